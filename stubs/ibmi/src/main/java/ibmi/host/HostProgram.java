/*
 * Stand-in for an IBM i host: the behaviour of a program object on the simulated host. A program
 * object /QSYS.LIB/LIB.LIB/NAME.PGM (or .SRVPGM) is a file whose line "class=..." names a class
 * that implements this interface; whoever installs the program supplies that class.
 */
package ibmi.host;

public interface HostProgram {

    /**
     * Runs the program. Each parameter is the caller's buffer, input data in front, that the
     * program changes in place to give its output. A HostMessage thrown is the program's escape
     * message.
     */
    void call(HostJob job, byte[][] parameters) throws HostMessage;
}
