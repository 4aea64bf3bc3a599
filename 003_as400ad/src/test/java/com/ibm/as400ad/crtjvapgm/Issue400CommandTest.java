/*
 * Runs CrtJvaPgm's command through Issue400Command against a fresh simulated host that holds
 * /home/dev/Hello.class. Each run's output is read from the CompletionLog dialog through
 * ModalDialogs. The first test checks that the command creates Hello.JVAPGM, fails with
 * REPLACE(*NO) once that program exists, succeeds again with *YES, and reports a missing class.
 * The second signs on with a wrong password and checks that the error is shown and no program is
 * made.
 */
package com.ibm.as400ad.crtjvapgm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;

import org.junit.Before;
import org.junit.Test;

import com.ibm.as400ad.ModalDialogs;
import com.ibm.as400ad.TestHost;

/** CrtJvaPgm's Finish: the CRTJVAPGM command run through Issue400Command, its messages in CompletionLog. */
public class Issue400CommandTest {

    /**
     * host() builds a new host before each test, and TestHost points the ibmi.root property at its
     * new folder, so no test sees a JVAPGM file left by another.
     */
    private TestHost host;

    @Before
    public void host() throws Exception {
        host = new TestHost();
        host.write("home/dev/Hello.class", "class file");
    }

    /** The command as CrtJvaPgm builds it from its fields and choices. */
    private static String crtJvaPgm(String classFile, String replace) {
        // For example crtJvaPgm("/home/dev/Hello.class", "*NO") gives CRTJVAPGM
        // CLSF('/home/dev/Hello.class') OPTIMIZE(10) REPLACE(*NO) ENBPFRCOL(*NONE).
        return "CRTJVAPGM CLSF('" + classFile + "') OPTIMIZE(10) REPLACE(" + replace + ") ENBPFRCOL(*NONE)";
    }

    /** Runs the command as Finish does and answers the text that CompletionLog shows. */
    private static String run(Issue400Command issue, String command) throws Exception {
        issue.setCommand(command);
        // run executes on its own thread, and the dialog is disposed as soon as it shows; if no
        // CompletionLog appears within 200 polls of 50 ms, about ten seconds, the test fails.
        return ModalDialogs.close(CompletionLog.class, issue::run);
    }

    @Test
    public void createsTheJavaProgramOnceAndReportsHostErrors() throws Exception {
        Frame frame = new Frame();
        Issue400Command issue = new Issue400Command(frame, () -> { }, host.signOn());

        String log = run(issue, crtJvaPgm("/home/dev/Hello.class", "*NO"));
        assertTrue(log, log.contains("JVAC001 : "));
        assertTrue(new File(host.root, "home/dev/Hello.JVAPGM").isFile());

        // The program made by the first run already exists, so this second *NO run must report
        // CPF9870.
        log = run(issue, crtJvaPgm("/home/dev/Hello.class", "*NO"));
        assertTrue(log, log.contains("CPF9870 : "));
        log = run(issue, crtJvaPgm("/home/dev/Hello.class", "*YES"));
        assertTrue(log, log.contains("JVAC001 : "));

        log = run(issue, crtJvaPgm("/home/dev/Missing.class", "*YES"));
        assertTrue(log, log.contains("CPFA0A9 : "));
        assertFalse(log.contains("JVAC001"));
        frame.dispose();
    }

    @Test
    public void wrongPasswordShowsTheSignOnError() throws Exception {
        Frame frame = new Frame();
        // This constructor takes host, user and password instead of a signed-on AS400, and the
        // test expects the sign-on failure to appear in the CompletionLog text.
        String log = run(new Issue400Command(frame, () -> { }, "TESTHOST", "developer", "wrong"),
                crtJvaPgm("/home/dev/Hello.class", "*YES"));
        assertTrue(log, log.contains("Password not correct"));
        assertFalse(new File(host.root, "home/dev/Hello.JVAPGM").exists());
        frame.dispose();
    }
}
