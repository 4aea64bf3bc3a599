/*
 * Stand-in for an IBM i host: the behaviour of a program object on the simulated host. A program
 * object /QSYS.LIB/LIB.LIB/NAME.PGM, or a service program NAME.SRVPGM, is a file whose line
 * "class=..." names a class that implements this interface; whoever installs the program supplies
 * that class.
 */
package ibmi.host;

public interface HostProgram {

    /**
     * Runs the program, or for a service program the named procedure (null for a program). Each
     * parameter is the caller's buffer, input data in front, that the program changes in place to
     * give its output. A HostMessage thrown is the program's escape message.
     */
    void call(HostJob job, String procedure, byte[][] parameters) throws HostMessage;
}
