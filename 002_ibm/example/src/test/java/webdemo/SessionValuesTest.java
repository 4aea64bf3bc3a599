/*
 * Checks the runtime values that JSP fields read from the session, the debug support's socket, and
 * the printout of web.xml's host settings. Output values sit in the session under "Affinity_O_"
 * plus the field name and the user's input under "Affinity_I_", each as a String array; the
 * expected results show that input is used once and the output is shown after it.
 */
package webdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;

import javax.servlet.http.HttpSession;

import org.junit.Test;

import com.ibm.connector.as400.WebIntConfigHandler;
import com.ibm.webtools.as400.EntryFieldRuntimeValue;
import com.ibm.webtools.as400.GenericDebugSupport;
import com.ibm.webtools.as400.ListboxRuntimeValue;
import com.ibm.webtools.as400.TextAreaRuntimeValue;

/** The values that JSP fields take from the session, the debug socket, and the web.xml reader. */
public class SessionValuesTest {

    @Test
    public void fieldsPreferTheUsersInputOnceThenTheOutput() {
        HttpSession session = ExampleHost.session("S");
        session.putValue("Affinity_O_name", new String[] { "from host" });
        // With the third argument null the field shows the given default, although an output value
        // exists.
        assertEquals("default", EntryFieldRuntimeValue.getValue(session, "name", null, "default"));
        assertEquals("from host", EntryFieldRuntimeValue.getValue(session, "name", "name", "default"));
        session.putValue("Affinity_I_name", new String[] { "typed" });
        assertEquals("typed", EntryFieldRuntimeValue.getValue(session, "name", "name", "default"));
        // After the entry field has shown "typed", the text area gets "from host", so the input
        // was used up by that one read; 810 to 812 repeat the check for the text area itself.
        assertEquals("from host", TextAreaRuntimeValue.getValue(session, "name", "name"));
        session.putValue("Affinity_I_name", new String[] { "typed" });
        assertEquals("typed", TextAreaRuntimeValue.getValue(session, "name", "name"));
        assertEquals("from host", TextAreaRuntimeValue.getValue(session, "name", "name"));
    }

    @Test
    public void listboxMarksTheStarredOrChosenOption() {
        HttpSession session = ExampleHost.session("S");
        // Each option is label;value, with a trailing * marking the preselected one.
        session.putValue("Affinity_O_status", new String[] { "Open;O;*", "Closed;C" });
        String options = ListboxRuntimeValue.getValue(session, "status", "status");
        assertTrue(options, options.contains("<option value='O' selected>Open") && options.contains("<option value='C'>Closed"));
        // An input value outranks the star: choosing C moves the selection away from O.
        session.putValue("Affinity_I_status", new String[] { "C" });
        options = ListboxRuntimeValue.getValue(session, "status", "status");
        assertTrue(options, options.contains("<option value='O'>Open") && options.contains("<option value='C' selected>Closed"));
    }

    @Test
    public void debugSocketListensAndFlagsTheSession() throws Exception {
        HttpSession session = ExampleHost.session("S");
        GenericDebugSupport debug = new GenericDebugSupport(session);
        // Merely connecting to the debug port is expected to set the session flag; the test polls
        // up to 100 × 20 ms, two seconds, for it.
        new Socket(InetAddress.getLoopbackAddress(), debug.getSocketPort()).close();
        for (int wait = 0; wait < 100 && session.getValue("_debugCallsDebugStart") == null; wait++)
            Thread.sleep(20);
        assertEquals(Boolean.TRUE, session.getValue("_debugCallsDebugStart"));
        // Removing the value lets the proxy call valueUnbound if the value is a binding listener.
        session.removeValue("debug");
    }

    @Test
    public void configHandlerPrintsTheHostSettingsOfAWebXml() {
        // System.out is swapped to capture what main prints and restored in finally, so later
        // output is not lost even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            WebIntConfigHandler.main(new String[] { "src/main/webapp/WEB-INF/web.xml" });
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("WDT_HOSTNAME = localhost")
                && printed.toString().contains("WDT_USERID = WEBUSER") && printed.toString().contains("WDT_RUNTIMELIB = WEBDEMO"));
    }
}
