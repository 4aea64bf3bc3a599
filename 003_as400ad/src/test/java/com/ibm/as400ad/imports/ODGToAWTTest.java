/*
 * Turns the test resource Order.odg into Java sources with ODGToAWT, compiles them with the system
 * compiler, and checks their content. generate fills a UIInfoStruct with a fresh output folder and
 * the create and positioning choices, and the ODGToAWT constructor alone writes the files. The
 * bean tests expect three sources: Order, OrderListener and OrderEventMulticaster. The last test
 * loads these to check how the multicaster chains listeners, while the applet test expects
 * Order.java alone.
 */
package com.ibm.as400ad.imports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Test;

/** The import as TestScreen's Finish runs it: an .odg file made by hand turned into Java sources. */
public class ODGToAWTTest {

    private File generate(String create, String positioning) throws Exception {
        // The prefix only names the choices, for example odgBeanRelative; createTempDirectory
        // still gives each call its own folder.
        File dir = Files.createTempDirectory("odg" + create + positioning).toFile();
        UIInfoStruct uiInfo = new UIInfoStruct();
        uiInfo.javaSourceDir = dir.getPath() + File.separator;
        uiInfo.create = create;
        uiInfo.positioning = positioning;
        new ODGToAWT(new Frame(), new File(getClass().getResource("/Order.odg").toURI()).getPath(), uiInfo);
        return dir;
    }

    private void assertCompiles(File dir, String... names) throws Exception {
        // The sources compile against the test class path, so generated code can use the project's
        // classes; -nowarn keeps warnings out of the output.
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", dir.getPath(), "-cp", System.getProperty("java.class.path")));
        for (String name : names) {
            File source = new File(dir, name);
            assertTrue(name + " written", source.isFile());
            args.add(source.getPath());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // run answers 0 only when compilation succeeds; with null streams the compiler writes its
        // diagnostics to the standard output and error streams.
        assertTrue("generated sources compile", javac.run(null, null, null, args.toArray(new String[0])) == 0);
    }

    @Test
    public void beanInRelativeAndAbsoluteLayoutCompiles() throws Exception {
        for (String positioning : new String[] { "Relative", "Absolute" }) {
            File dir = generate("Bean", positioning);
            assertCompiles(dir, "Order.java", "OrderListener.java", "OrderEventMulticaster.java");
            String source = Files.readString(new File(dir, "Order.java").toPath());
            // Absolute layout is expected to place the NOTES area with setLocation(10,110), and
            // relative layout to use GridBagConstraints.
            assertTrue(positioning.equals("Absolute") ? source.contains("multiLine1NOTES.setLocation(10,110);")
                    : source.contains("GridBagConstraints"));
            for (String part : new String[] { "staticText1Customer", "entryField1CUSTNO", "checkBox1Rush",
                    "radioButton1Mail", "radioButton2Phone", "multiLine1NOTES", "pushButton1OK" })
                assertTrue(part, source.contains(part));
        }
    }

    @Test
    public void appletInRelativeAndAbsoluteLayoutCompiles() throws Exception {
        for (String positioning : new String[] { "Relative", "Absolute" }) {
            File dir = generate("Applet", positioning);
            assertCompiles(dir, "Order.java");
            assertTrue(Files.readString(new File(dir, "Order.java").toPath()).contains("extends java.applet.Applet"));
        }
    }

    @Test
    public void beansMulticasterTellsEveryListenerAndDropsARemovedOne() throws Exception {
        File dir = generate("Bean", "Relative");
        assertCompiles(dir, "Order.java", "OrderListener.java", "OrderEventMulticaster.java");
        // The loader's parent is the test's own loader, so the generated listener, the proxies and
        // this test share one EventObject class.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader())) {
            Class<?> listener = loader.loadClass("as400ad.UI.OrderListener");
            Class<?> multicaster = loader.loadClass("as400ad.UI.OrderEventMulticaster");
            List<Integer> told = new ArrayList<>();
            Object[] listeners = new Object[3];
            for (int i = 0; i < listeners.length; i++) {
                int number = i;
                // Each proxy records its index on any method call and answers null, which suits a
                // void listener method.
                listeners[i] = Proxy.newProxyInstance(loader, new Class<?>[] { listener }, (proxy, method, arguments) -> {
                    told.add(number);
                    return null;
                });
            }
            Method add = multicaster.getMethod("add", listener, listener), remove = multicaster.getMethod("remove", listener, listener);
            Method pushed = listener.getMethod("pushButton1OKActionPerformed", EventObject.class);
            // Two nested add calls chain all three listeners in the order 0, 1, 2.
            Object all = add.invoke(null, add.invoke(null, listeners[0], listeners[1]), listeners[2]);
            pushed.invoke(all, new EventObject(this));
            pushed.invoke(remove.invoke(null, all, listeners[1]), new EventObject(this));
            // The first event reaches 0, 1 and 2 in the order they were added; after listener 1 is
            // removed, the second event reaches only 0 and 2.
            assertEquals(List.of(0, 1, 2, 0, 2), told);
        }
    }
}
