/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.IFSFile: a path of the integrated
 * file system of the simulated host (ibmi.host.Host), reached through a signed-on connection.
 */
package com.ibm.as400.access;

import ibmi.host.Host;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class IFSFile implements java.io.Serializable {

    private final AS400 system;
    private final String path;

    public IFSFile(AS400 system, String path) {
        this.system = system;
        this.path = path;
    }

    private IFSFile(IFSFile parent, String name) {
        this(parent.system, parent.path.endsWith("/") ? parent.path + name : parent.path + "/" + name);
    }

    /** The file behind this path, once the connection is signed on. */
    File file() throws IOException {
        try {
            system.job();
        } catch (AS400SecurityException e) {
            throw new IOException(e.getMessage(), e);
        }
        return Host.resolve(path);
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() throws IOException {
        return file().exists();
    }

    public boolean isDirectory() throws IOException {
        return file().isDirectory();
    }

    public boolean isFile() throws IOException {
        return file().isFile();
    }

    public boolean mkdirs() throws IOException {
        return file().mkdirs();
    }

    public String[] list(IFSFileFilter filter) throws IOException {
        return list(filter, "*");
    }

    /** The names in this folder that match the pattern (* stands for any text) and the filter. */
    public String[] list(IFSFileFilter filter, String pattern) throws IOException {
        String[] names = file().list();
        if (names == null)
            return null;
        java.util.Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
        Pattern match = Pattern.compile(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
        List<String> listed = new ArrayList<>();
        for (String name : names)
            if (match.matcher(name).matches() && (filter == null || filter.accept(new IFSFile(this, name))))
                listed.add(name);
        return listed.toArray(new String[0]);
    }
}
