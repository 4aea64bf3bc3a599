/*
 * Runs CopyPcTo400 synchronously against a fresh simulated host, with a callback that records when
 * the copy ends. One test copies the .java files of a temporary folder into /home/dev/pkg/ and
 * checks that notes.txt is left out. The other points the wildcard at a folder that does not exist
 * and expects an SGError dialog, which ModalDialogs reads and closes, followed by the end
 * callback.
 */
package com.ibm.as400ad.exports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.ibm.as400ad.ModalDialogs;
import com.ibm.as400ad.TestHost;
import com.ibm.as400ad.util.CopyPcTo400;
import com.ibm.as400ad.util.SGError;

/** ExportJava's Finish: CopyPcTo400 copies the local files a wildcard names into a new IFS folder. */
public class CopyPcTo400Test {

    @Test
    public void copiesMatchingFilesIntoNewFolder() throws Exception {
        TestHost host = new TestHost();
        File local = Files.createTempDirectory("src").toFile();
        Files.writeString(new File(local, "A.java").toPath(), "class A {}");
        Files.writeString(new File(local, "B.java").toPath(), "class B {}");
        Files.writeString(new File(local, "notes.txt").toPath(), "not copied");

        // A one-element array lets the lambda set the flag, since a captured local variable must
        // be effectively final.
        boolean[] stopped = { false };
        CopyPcTo400 copier = new CopyPcTo400(host.signOn(), () -> stopped[0] = true);
        copier.setFromTo(local.getPath() + File.separator + "*.java", "/home/dev/pkg/");
        copier.run();

        File target = new File(host.root, "home/dev/pkg");
        String[] copied = target.list();
        // File.list answers names in no fixed order, so they are sorted before being compared.
        java.util.Arrays.sort(copied);
        assertArrayEquals(new String[] { "A.java", "B.java" }, copied);
        assertEquals("class B {}", Files.readString(new File(target, "B.java").toPath()));
        assertEquals(true, stopped[0]);
    }

    @Test
    public void failedCopyIsShownBeforeTheEnd() throws Exception {
        TestHost host = new TestHost();
        boolean[] stopped = { false };
        CopyPcTo400 copier = new CopyPcTo400(host.signOn(), () -> stopped[0] = true);
        // The folder "gone" is never created, so the wildcard names files in a folder that is
        // absent.
        copier.setFromTo(new File(Files.createTempDirectory("src").toFile(), "gone").getPath() + File.separator + "*.java", "/home/dev/pkg/");
        assertEquals("ファイルのエクスポート・エラーです。\n", ModalDialogs.close(SGError.class, copier::run));
        assertEquals(true, stopped[0]);
    }
}
