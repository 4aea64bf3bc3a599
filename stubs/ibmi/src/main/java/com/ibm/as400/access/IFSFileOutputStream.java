/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.IFSFileOutputStream: writes a file
 * of the integrated file system of the simulated host (ibmi.host.Host), replacing its contents.
 */
package com.ibm.as400.access;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public class IFSFileOutputStream extends FilterOutputStream {

    public IFSFileOutputStream(AS400 system, String name) throws AS400SecurityException, IOException {
        super(new FileOutputStream(new IFSFile(system, name).file()));
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
    }
}
