/*
 * Sets up each test's host and sessions. copy duplicates the folder "host" of the working
 * directory into a new temporary directory and points the system property ibmi.root at it, so one
 * test's writes never reach the next. session builds an HttpSession as a dynamic proxy over a
 * synchronized map, answering only the calls listed in its switch.
 */
package webdemo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/** A fresh copy of the example's host folder for one test, and plain sessions without a container. */
public class ExampleHost {

    public static File copy() throws IOException {
        Path from = new File("host").toPath(), to = Files.createTempDirectory("webdemo");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk lists each directory before its contents, so copying a directory first
            // creates it empty for its files; the walk's root maps onto the existing temporary
            // directory itself, which is why REPLACE_EXISTING is needed.
            for (Path p : (Iterable<Path>) files::iterator)
                Files.copy(p, to.resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // Each call repoints the property at its own new copy.
        System.setProperty("ibmi.root", to.toString());
        return to.toFile();
    }

    /** A session with an id, its values, and invalidate telling the bound listeners. */
    public static HttpSession session(String id) {
        Map<String, Object> values = Collections.synchronizedMap(new HashMap<>());
        return (HttpSession) Proxy.newProxyInstance(ExampleHost.class.getClassLoader(), new Class<?>[] { HttpSession.class },
                (proxy, method, args) -> {
                    // Old and new API names share one map, so a value put with putValue can be
                    // read with getAttribute.
                    switch (method.getName()) {
                    case "getId":
                        return id;
                    case "getValue": case "getAttribute":
                        return values.get(args[0]);
                    case "putValue": case "setAttribute":
                        return values.put((String) args[0], args[1]);
                    case "removeValue": case "removeAttribute":
                        // Only removal tells a value it was unbound, passing the proxy as the
                        // session; putting a value tells no one.
                        Object old = values.remove(args[0]);
                        if (old instanceof HttpSessionBindingListener)
                            ((HttpSessionBindingListener) old).valueUnbound(new HttpSessionBindingEvent((HttpSession) proxy, (String) args[0]));
                        return null;
                    case "getValueNames":
                        return values.keySet().toArray(new String[0]);
                    // Identity hashCode and equals let the proxy serve as a map key; without these
                    // cases the default branch would throw.
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    // Any other call, invalidate among them, throws UnsupportedOperationException.
                    default:
                        throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
