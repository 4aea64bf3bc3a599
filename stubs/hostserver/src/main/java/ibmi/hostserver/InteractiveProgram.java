/*
 * Stand-in for an IBM i host: an interactive program of the simulated host, which works with the
 * user through the display of its job. A program object /QSYS.LIB/LIB.LIB/NAME.PGM whose line
 * "class=..." names a class that implements this interface is one.
 */
package ibmi.hostserver;

import java.io.IOException;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;

public interface InteractiveProgram {

    /**
     * Runs the program with the values of the CALL's PARM. A HostMessage thrown is the program's
     * escape message; an IOException, the display's end.
     */
    void run(HostJob job, Display display, String[] parameters) throws HostMessage, IOException;
}
