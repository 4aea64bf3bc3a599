/*
 * Exercises ImportTaskGuide through its static state and private handlers. The simulated host
 * holds library DEMOLIB with display file ORDERS and the empty file EMPTY, plus library NOFILES,
 * which holds only a program. wizard() builds that host and installs a new guide in
 * ImportTaskGuide.imports before each test. The tests then select nodes with AS400Node, which
 * fills the shared recordList, and call conn1 and conn2 as the wizard's pages would. call and the
 * conn2 lookup reach private members by name, so renaming those members breaks these tests.
 */
package com.ibm.as400ad.imports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Test;

import com.ibm.as400ad.ModalDialogs;
import com.ibm.as400ad.TestHost;
import com.ibm.as400ad.util.SGError;

/** The import wizard over the native library stand-in and a simulated host with one display file. */
public class ImportTaskGuideTest {

    private static final String ORDERS = "QSYS.LIB/DEMOLIB.LIB/ORDERS.FILE/";
    private ImportResourceBundle res;
    private ImportTaskGuide guide;

    @Before
    public void wizard() throws Exception {
        TestHost host = new TestHost();
        String layout = Files.readString(new File(getClass().getResource("/Order.odg").toURI()).toPath());
        // Three record formats are listed, but only ORDHDR and ORDNOTE get a layout file, and the
        // test selects just those two.
        host.write(ORDERS + "RECORDS", "R ORDHDR\nR ORDNOTE\nR TRAILER\n");
        host.write(ORDERS + "ORDHDR.odg", layout);
        host.write(ORDERS + "ORDNOTE.odg", layout);
        host.write("QSYS.LIB/DEMOLIB.LIB/EMPTY.FILE/RECORDS", "");
        host.write("QSYS.LIB/NOFILES.LIB/TOOL.PGM", "");
        res = (ImportResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.imports.ImportResourceBundle");
        // Set to false before the guide is built; the first test expects it still to be false
        // afterwards.
        ImportTaskGuide.checkLog = false;
        guide = new ImportTaskGuide(res);
        // Static, so the node actions in the tests reach this guide; each test disposes it at the
        // end.
        ImportTaskGuide.imports = guide;
    }

    private Object call(String getter) throws Exception {
        Method method = ImportTaskGuide.class.getDeclaredMethod(getter);
        method.setAccessible(true);
        return method.invoke(guide);
    }

    @Test
    public void convertsTwoRecordsOfADisplayFileIntoJava() throws Exception {
        assertFalse("the host list was read", ImportTaskGuide.checkLog);
        String[] libraries = new String[1000];
        // Answers the count it filled in, 2 here, and writes the library names into the array
        // starting at index 0.
        assertEquals(2, ImportTaskGuide.getLibList("TESTHOST", "*LIBL", libraries));
        assertEquals("DEMOLIB", libraries[0]);

        new AS400Node("ORDERS", null, "File", "DEMOLIB").selectNode();
        assertArrayEquals(new String[] { "R ORDHDR", "R ORDNOTE", "R TRAILER" }, ImportTaskGuide.recordList.getItems());
        ImportTaskGuide.recordList.select(0);
        ImportTaskGuide.recordList.select(1);
        // conn1 answers 0 and stores the two selected formats in ivjUInfo.odgFileName without
        // their leading "R ".
        assertEquals(0, guide.conn1(null));
        assertArrayEquals(new String[] { "ORDHDR", "ORDNOTE" }, guide.ivjUInfo.odgFileName);

        File out = Files.createTempDirectory("import").toFile();
        ((java.awt.TextField) call("getDirField")).setText(out.getPath());
        ((java.awt.Checkbox) call("getAppletCheckbox")).setState(true);
        Method conn2 = ImportTaskGuide.class.getDeclaredMethod("conn2", java.awt.event.ActionEvent.class);
        conn2.setAccessible(true);
        // The null is cast to Object so that invoke passes it as the single ActionEvent argument
        // rather than as a null argument array.
        conn2.invoke(guide, (Object) null);
        File ui = new File(out, "as400ad/UI");
        for (String name : new String[] { "ORDHDR.java", "ORDNOTE.java" }) {
            File source = new File(ui, name);
            assertTrue(Files.readString(source.toPath()).contains("extends java.applet.Applet"));
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-d", out.getPath(),
                    "-cp", System.getProperty("java.class.path"), source.getPath()));
        }
        guide.dispose();
    }

    @Test
    public void emptyLibraryAndDisplayFileAreReported() throws Exception {
        String shown = ModalDialogs.close(SGError.class,
                () -> new AS400Node("NOFILES", null, "Library", "TESTHOST").openCloseNode());
        // Opening a library with no files must report FileListErr2 followed by the library name.
        assertTrue(shown, shown.contains(res.handleGetObject("FileListErr2") + "NOFILES"));
        shown = ModalDialogs.close(SGError.class, () -> new AS400Node("EMPTY", null, "File", "DEMOLIB").selectNode());
        assertTrue(shown, shown.contains((String) res.handleGetObject("RecListErr2")));
        // When a file has no records, the shared record list must be left empty.
        assertEquals(0, ImportTaskGuide.recordList.getItemCount());
        guide.dispose();
    }
}
