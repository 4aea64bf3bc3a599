package com.ibm.as400ad;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.ibm.as400.access.AS400;

/** A fresh simulated IBM i folder for one test: host TESTHOST, user DEVELOPER with password SECRET. */
public class TestHost {

    public final File root;

    public TestHost() throws IOException {
        root = Files.createTempDirectory("ibmi").toFile();
        System.setProperty("ibmi.root", root.getPath());
        write("hosts", "TESTHOST\n");
        write("users", "DEVELOPER SECRET\n");
    }

    /** Writes a file of the host, by its IFS path, making its folders. */
    public File write(String path, String text) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    public AS400 signOn() {
        return new AS400("TESTHOST", "developer", "secret");
    }
}
