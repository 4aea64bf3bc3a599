/*
 * Builds a ServletContext as a dynamic proxy over the given parameter map, its own attribute map
 * and a fresh temporary folder, answering as a 3.1 container; every method not listed answers
 * null.
 */
package webruntime;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

/** A servlet context of a 3.1 container for the runtime's classes: its parameters, attributes and web root. */
class TestContext {

    static ServletContext create(Map<String, String> parameters) throws Exception {
        Map<String, Object> attributes = new HashMap<>();
        String root = Files.createTempDirectory("webroot").toString();
        return (ServletContext) Proxy.newProxyInstance(TestContext.class.getClassLoader(), new Class<?>[] { ServletContext.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                    case "getInitParameter": return parameters.get(args[0]);
                    case "getInitParameterNames": return Collections.enumeration(parameters.keySet());
                    case "getAttribute": return attributes.get(args[0]);
                    case "setAttribute": attributes.put((String) args[0], args[1]); return null;
                    // Every path asked for maps to the same temporary folder.
                    case "getRealPath": return root;
                    case "getMajorVersion": return 3;
                    case "getMinorVersion": return 1;
                    // Identity answers keep the proxy usable as a map key and in comparisons,
                    // since a null answer could not be unboxed to int or boolean.
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    default: return null;
                    }
                });
    }
}
