/*
 * Stand-in for the IDE's source member of an IBM i: a member of the simulated host folder.
 */
package com.ibm.etools.iseries.core.api;

import ibmi.host.Host;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ISeriesMember {

    private final String library, file, member;

    ISeriesMember(String library, String file, String member) {
        this.library = library;
        this.file = file;
        this.member = member;
    }

    public String getFullName() {
        return library + "/" + file + "(" + member + ")";
    }

    /** Copies the member's source into the local file. */
    public void get(String localFile) throws IOException {
        File source = Host.resolve("/QSYS.LIB/" + library + ".LIB/" + file + ".FILE/" + member + ".MBR");
        if (!source.isFile())
            throw new FileNotFoundException(getFullName());
        Files.copy(source.toPath(), new File(localFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
