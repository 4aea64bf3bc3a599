/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.UserSpace: a user space object of
 * the simulated host, created, read, changed and deleted through the host's user space APIs
 * (QUSCRTUS, QUSRTVUS, QUSCHGUS, QUSRUSAT, QUSDLTUS) in the connection's job.
 */
package com.ibm.as400.access;

import ibmi.host.Host;

import java.io.IOException;

public class UserSpace {

    private final AS400 system;
    private final String path;
    private final String name;
    private final String library;

    public UserSpace(AS400 system, String path) {
        this.system = system;
        this.path = path;
        // Here the path is only split on slashes, with no checks: a path that does not name a user
        // space object is not refused, and one with fewer than two parts ends in an index
        // exception. The real class rejects a path name that is not valid with an exception of its
        // own.
        String[] parts = path.toUpperCase().split("/");
        name = parts[parts.length - 1].replaceFirst("\\.USRSPC$", "");
        library = parts[parts.length - 2].replaceFirst("\\.LIB$", "");
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The program call is the only way this stand-in reaches a user space. */
    public void setMustUseProgramCall(boolean mustUseProgramCall) {
    }

    private byte[] qualifiedName() {
        return Host.text(String.format("%-10s%-10s", name, library), 20);
    }

    private static byte[] binary(int value) {
        byte[] bytes = new byte[4];
        Host.binary(value, bytes, 0);
        return bytes;
    }

    /** Calls a user space API; its escape message becomes the exception of the matching kind. */
    private void call(String api, ProgramParameter... parameters)
            throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        ProgramCall program = new ProgramCall(system);
        if (program.run("/QSYS.LIB/" + api + ".PGM", parameters))
            return;
        AS400Message escape = program.getMessageList()[program.getMessageList().length - 1];
        if (escape.getID().equals("CPF9801") || escape.getID().equals("CPF9810"))
            throw new ObjectDoesNotExistException(escape.toString());
        if (escape.getID().equals("CPF9870"))
            throw new IOException(escape.toString());
        throw new ErrorCompletingRequestException(escape.toString());
    }

    public void create(int length, boolean replace, String extendedAttribute, byte initialValue, String textDescription, String authority)
            throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        call("QUSCRTUS", new ProgramParameter(qualifiedName()), new ProgramParameter(Host.text(extendedAttribute, 10)),
                new ProgramParameter(binary(length)), new ProgramParameter(new byte[] { initialValue }),
                new ProgramParameter(Host.text(authority, 10)), new ProgramParameter(Host.text(textDescription, 50)),
                new ProgramParameter(Host.text(replace ? "*YES" : "*NO", 10)));
    }

    public int getLength() throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        ProgramParameter receiver = new ProgramParameter(24);
        call("QUSRUSAT", receiver, new ProgramParameter(binary(24)), new ProgramParameter(Host.text("SPCA0100", 8)),
                new ProgramParameter(qualifiedName()));
        return Host.binary(receiver.getOutputData(), 8);
    }

    public int read(byte[] buffer, int offset)
            throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        return read(buffer, offset, 0, buffer.length);
    }

    /** Reads length bytes at the user space offset into the buffer; answers the count read. */
    public int read(byte[] buffer, int userSpaceOffset, int bufferOffset, int length)
            throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        length = Math.min(length, getLength() - userSpaceOffset);
        ProgramParameter receiver = new ProgramParameter(Math.max(length, 0));
        call("QUSRTVUS", new ProgramParameter(qualifiedName()), new ProgramParameter(binary(userSpaceOffset + 1)),
                new ProgramParameter(binary(length)), receiver);
        if (length > 0)
            System.arraycopy(receiver.getOutputData(), 0, buffer, bufferOffset, length);
        return length;
    }

    public void write(byte[] data, int userSpaceOffset)
            throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        call("QUSCHGUS", new ProgramParameter(qualifiedName()), new ProgramParameter(binary(userSpaceOffset + 1)),
                new ProgramParameter(binary(data.length)), new ProgramParameter(data), new ProgramParameter(Host.text("0", 1)));
    }

    public void delete() throws AS400SecurityException, ErrorCompletingRequestException, InterruptedException, IOException, ObjectDoesNotExistException {
        call("QUSDLTUS", new ProgramParameter(qualifiedName()));
    }
}
