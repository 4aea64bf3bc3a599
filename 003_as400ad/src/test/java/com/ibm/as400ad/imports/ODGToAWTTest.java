package com.ibm.as400ad.imports;

import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Test;

/** The import as TestScreen's Finish runs it: an .odg file made by hand turned into Java sources. */
public class ODGToAWTTest {

    private File generate(String create, String positioning) throws Exception {
        File dir = Files.createTempDirectory("odg" + create + positioning).toFile();
        UIInfoStruct uiInfo = new UIInfoStruct();
        uiInfo.javaSourceDir = dir.getPath() + File.separator;
        uiInfo.create = create;
        uiInfo.positioning = positioning;
        new ODGToAWT(new Frame(), new File(getClass().getResource("/Order.odg").toURI()).getPath(), uiInfo);
        return dir;
    }

    private void assertCompiles(File dir, String... names) throws Exception {
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", dir.getPath(), "-cp", System.getProperty("java.class.path")));
        for (String name : names) {
            File source = new File(dir, name);
            assertTrue(name + " written", source.isFile());
            args.add(source.getPath());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        assertTrue("generated sources compile", javac.run(null, null, null, args.toArray(new String[0])) == 0);
    }

    @Test
    public void beanInRelativeAndAbsoluteLayoutCompiles() throws Exception {
        for (String positioning : new String[] { "Relative", "Absolute" }) {
            File dir = generate("Bean", positioning);
            assertCompiles(dir, "Order.java", "OrderListener.java", "OrderEventMulticaster.java");
            String source = Files.readString(new File(dir, "Order.java").toPath());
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
}
