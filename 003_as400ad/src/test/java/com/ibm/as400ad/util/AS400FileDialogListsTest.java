/*
 * Checks the folder and object lists that AS400FileDialog uses, over a simulated host, and the
 * matching local lists of PCFileDialog. In IFS mode, AS400Directory lists ".", ".." and
 * subfolders, while AS400Objects lists files. In library mode, the directory list shows the
 * libraries for *ALL, and the object list shows one library's objects filtered by suffix. The test
 * sets the system on each host list before its path or keyword.
 */
package com.ibm.as400ad.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import com.ibm.as400.access.AS400;
import com.ibm.as400ad.TestHost;

/** The two lists of AS400FileDialog over the stand-in folder, in IFS and in library mode. */
public class AS400FileDialogListsTest {

    @Test
    public void listsFoldersFilesLibrariesAndPrograms() throws Exception {
        TestHost host = new TestHost();
        host.write("home/dev/Hello.class", "");
        host.write("home/dev/lib/x.jar", "");
        host.write("QSYS.LIB/TESTLIB.LIB/ECHO.PGM", "");
        host.write("QSYS.LIB/TESTLIB.LIB/DATA.FILE", "");
        host.write("QSYS.LIB/QGPL.LIB/TOOL.PGM", "");
        AS400 system = host.signOn();
        Frame frame = new Frame();

        AS400Directory folders = new AS400Directory(frame, AS400FileDialog.SYSTEM_IFS);
        folders.setSystem(system);
        folders.setPath("/home/dev");
        // Only the folder lib shows here; Hello.class appears in the object list instead.
        assertArrayEquals(new String[] { ".", "..", "lib" }, folders.getItems());
        AS400Objects files = new AS400Objects();
        files.setSystem(system);
        files.setPath("/home/dev");
        assertArrayEquals(new String[] { "Hello.class" }, files.getItems());

        AS400Directory libraries = new AS400Directory(frame, AS400FileDialog.SYSTEM_LIBRARY);
        libraries.setSystem(system);
        libraries.setKeyWord("*ALL");
        // Expected in this order, with QGPL.LIB first even though TESTLIB was written first.
        assertArrayEquals(new String[] { "QGPL.LIB", "TESTLIB.LIB" }, libraries.getItems());
        AS400Objects programs = new AS400Objects();
        programs.setSystem(system);
        // The .PGM filter leaves DATA.FILE out.
        programs.setFilter(".PGM");
        programs.setPath("/QSYS.LIB/TESTLIB.LIB");
        assertArrayEquals(new String[] { "ECHO.PGM" }, programs.getItems());
        frame.dispose();
    }

    /** PCFileDialog's lists start at the root of this machine's file system, which has no drive. */
    @Test
    public void localListsStartAtTheRoot() throws Exception {
        File dir = Files.createTempDirectory("local").toFile();
        new File(dir, "sub").mkdir();
        Files.writeString(new File(dir, "A.java").toPath(), "");
        PCDirectory folders = new PCDirectory();
        // Where the separator is a backslash the drive is C:; otherwise the drive is empty and the
        // list starts at the root.
        folders.setDrive(File.separatorChar == '\\' ? "C:" : "");
        assertTrue(Arrays.asList(folders.getItems()).contains(dir.getParentFile().getName()));
        assertFalse(Arrays.asList(folders.getItems()).contains(".."));
        // setPath gets the path without its leading root part; for example /tmp/local1 becomes
        // tmp/local1.
        folders.setPath(dir.getPath().substring(dir.getPath().indexOf(File.separatorChar) + 1));
        assertArrayEquals(new String[] { ".", "..", "sub" }, folders.getItems());
        PCObjects files = new PCObjects();
        files.setFilter("java");
        files.setPath(folders.getFullPath());
        assertArrayEquals(new String[] { "A.java" }, files.getItems());
        PCObjects unsorted = new PCObjects();
        unsorted.setFilter("java");
        // With sorting off, and below with no filter, only A.java is listed, because the folder
        // sub never appears among the objects.
        unsorted.setSort(false);
        unsorted.setPath(folders.getFullPath());
        assertArrayEquals(new String[] { "A.java" }, unsorted.getItems());
        PCObjects unfiltered = new PCObjects();
        unfiltered.setPath(folders.getFullPath());
        assertArrayEquals(new String[] { "A.java" }, unfiltered.getItems());
    }
}
