/*
 * Calls the example's host programs through the generated bean and through ProgramCallCommand, and
 * checks how failures surface and how the connection pool assigns host jobs to sessions. Before
 * every test the host folder is copied afresh, so ORDADD's writes and deleted program files don't
 * carry over.
 */
package webdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;

import com.ibm.as400.access.AS400;
import com.ibm.connector.InvalidTransactionException;
import com.ibm.connector.LogonException;
import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.AS400InteractionSpec;
import com.ibm.connector.as400.ProgramCallCommand;
import com.ibm.connector.as400.ProgramCallRecord;
import com.ibm.connector.as400.ProgramCallServer;
import com.ibm.webtools.as400.GenericDebugSupport;

/** Host programs called through ProgramCallBean and ProgramCallCommand, and the pool's sessions. */
public class ProgramCallTest {

    /**
     * The test's host copy, from which a test may delete objects.
     */
    private File host;

    @Before
    public void host() throws Exception {
        host = ExampleHost.copy();
    }

    private static OrderInquiryBean bean(String user, String password) {
        return new OrderInquiryBean("localhost", user, password, new String[] { "WEBDEMO" });
    }

    @Test
    public void beanMarshalsTextZonedPackedAndBinaryBothWays() {
        OrderInquiryBean bean = bean("WEBUSER", "WEBPASS");
        bean.addOrder("1002", "Ladder", (short) 3, "45.50");
        // 5014 and 136.50 hold only if the copied data has no order above 5013 and customer 1002
        // starts at a balance of 0.00, since 0.00 + 3 × 45.50 = 136.50.
        assertEquals("5014", bean.getOrderNumber());
        assertEquals("136.50", bean.getNewBalance());
        bean.inquire("1002");
        // The bean's text comes back HTML-escaped, "&" as "&amp;".
        assertEquals("Baker &amp; Sons", bean.getName());
        assertEquals("136.50", bean.getBalance());
        // The order just added is the customer's only one.
        assertEquals("1", bean.getOrders());
    }

    @Test
    public void aCallTheHostRefusesFailsInsteadOfLeavingTheLastCallsValues() {
        // A successful call runs first, so a failure that fell back to earlier output values would
        // show up as customer 1001's name.
        bean("WEBUSER", "WEBPASS").inquire("1001");
        OrderInquiryBean unknown = bean("WEBUSER", "WEBPASS");
        try {
            unknown.inquire("9999");
            fail("customer 9999 shown as " + unknown.getName());
        } catch (RuntimeException e) {
            // HostData.customer's CPF9898 for an unknown customer reaches the caller as a
            // RuntimeException caused by InvalidTransactionException.
            assertTrue(e.getCause() instanceof InvalidTransactionException);
        }
    }

    @Test
    public void wrongPasswordFailsTheSignOn() {
        try {
            // the pool keys connections by host, logon ID and PCML document, not by password: this
            // logon ID, in another case, is one that no pooled connection has signed on with yet
            bean("webuser", "WRONG").inquire("1001");
            fail("signed on with a wrong password");
        } catch (LogonException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("AS/400 Host Signon Error"));
        }
    }

    /** A command whose spec names the example's host, library and PCML document. */
    private static ProgramCallCommand command(String program) {
        // The spec mirrors what Setup.contextInitialized builds from web.xml, but the command is
        // used without a web session.
        ProgramCallCommand command = new ProgramCallCommand();
        AS400ConnectionSpec spec = (AS400ConnectionSpec) command.getConnectionSpec();
        spec.setServer("localhost");
        spec.setLogonID("WEBUSER");
        spec.setLogonPassword("WEBPASS");
        spec.setAS400LibList(new String[] { "WEBDEMO" });
        spec.setProjectName("webdemo.orders");
        ((AS400InteractionSpec) command.getInteractionSpec()).setProgramName(program);
        return command;
    }

    @Test
    public void missingProgramAndMissingValueComeBackAsTheirMessages() {
        // Deleting the program object makes the call fail with MCH3401.
        new File(host, "QSYS.LIB/WEBDEMO.LIB/ORDINQ.PGM").delete();
        // Each part of the test begins a server session under its own id.
        ProgramCallServer.getServer().sessionBegin("missing");
        ProgramCallCommand command = command("ORDINQ");
        command.setInput(new ProgramCallRecord() {
            {
                setValue("ORDINQ.CUSTNO", "1001");
            }
        });
        try {
            command.execute();
            fail("called a missing program");
        } catch (InvalidTransactionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("MCH3401") && e.getMessage().contains("cannot be found"));
        }
        ProgramCallServer.getServer().sessionBegin("unset");
        command = command("ORDINQ");
        // An empty record sets no CUSTNO, so the call must fail with "Value is not set".
        command.setInput(new ProgramCallRecord() {
        });
        try {
            command.execute();
            fail("called without the input value");
        } catch (InvalidTransactionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Value is not set"));
        }
    }

    /** Connects session id's command, connection only, and answers the connection's AS400. */
    private static AS400 connect(HttpSession session, AS400ConnectionSpec spec) {
        // The spec goes into the session under the key where a session-built command looks for it,
        // much as Setup puts it into the servlet context.
        session.putValue(ProgramCallCommand.CONNECTIONSPEC_KEY, spec);
        ProgramCallCommand command = new ProgramCallCommand(session);
        ((AS400InteractionSpec) command.getInteractionSpec()).setConnectionOnly(true);
        command.execute();
        // A connection-only command signs on without calling a program; the signed-on AS400 is
        // then read back from the spec.
        return spec.getAS400Object();
    }

    @Test
    public void poolKeepsEachSessionInItsOwnJobUntilTheSessionEnds() throws Exception {
        AS400ConnectionSpec spec = (AS400ConnectionSpec) command("ORDINQ").getConnectionSpec();
        HttpSession a = ExampleHost.session("A"), b = ExampleHost.session("B");
        AS400 first = connect(a, spec);
        String jobA = GenericDebugSupport.getJobNumber(first);
        // The same session gets the very same AS400 object again, and a second session a different
        // host job.
        assertSame(first, connect(a, spec));
        AS400 other = connect(b, spec);
        assertNotEquals(jobA, GenericDebugSupport.getJobNumber(other));
        // The job name is the job, the user and a six-digit number, with the first two padded to
        // ten characters and separated by slashes.
        assertTrue(jobA, jobA.matches("QZRCSRVS  /WEBUSER   /\\d{6}"));

        ProgramCallServer.getServer().sessionEnd("A");
        String job = jobA;
        // The job changes asynchronously once session A ends, so the test polls up to 100 × 50 ms,
        // five seconds, for a new job number on A's old connection.
        for (int wait = 0; wait < 100 && job.equals(jobA); wait++) {
            Thread.sleep(50);
            job = GenericDebugSupport.getJobNumber(first);
        }
        assertNotEquals("a new job after the session ended", jobA, job);
        // Ending A leaves B's job in place: connecting B again lands in the same job.
        assertEquals(GenericDebugSupport.getJobNumber(other), GenericDebugSupport.getJobNumber(connect(b, spec)));
    }
}
