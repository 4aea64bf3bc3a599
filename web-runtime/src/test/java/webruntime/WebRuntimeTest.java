/*
 * Runs the web app in an embedded Jetty server and drives it over HTTP with a cookie-keeping
 * client, from the index and sign-on forms through host screens to the error pages. The sample
 * host is started once for the class and shared by all tests. Each test starts its own app with
 * start or startOnHost, and @After stops it. Helpers build form posts from name, value pairs:
 * answer sends a screen's PAGEID, AID and fields, and submit replays a page's form with its hidden
 * fields. One test instead plays the host itself on a loopback socket to check the bytes the
 * runtime sends back.
 */
package webruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ibmi.hostserver.InteractiveServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.CookieManager;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The web runtime in Jetty, driven over HTTP as a browser would, with the interactive host server stand-in on a copy of the sample host. */
public class WebRuntimeTest {

    private Server server;
    private String base;
    /**
     * JUnit builds a new instance for each test, so each test begins with an empty cookie store
     * and thus no session.
     */
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

    /** Starts the app; the parameters are context parameters name, value, ... that override its settings. */
    private void start(String... parameters) throws Exception {
        // Port 0 takes a free port; the real one can be read from the connector only after start,
        // for base.
        server = new Server(0);
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        app.setParentLoaderPriority(true);
        // Annotation scanning is added to the WEB-INF, web.xml and jetty-web.xml configurations.
        app.setConfigurations(new Configuration[] { new AnnotationConfiguration(), new WebInfConfiguration(),
                new WebXmlConfiguration(), new JettyWebXmlConfiguration() });
        // Only container-classpath jars whose names match, here the JSP and Struts 2 ones, are
        // scanned, so their descriptors and initializers are found without scanning every jar.
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$|.*/struts2-core-[^/]*\\.jar$");
        // Pairs become context parameters, which the runtime reads ahead of its settings file.
        for (int i = 0; i < parameters.length; i += 2)
            app.setInitParameter(parameters[i], parameters[i + 1]);
        server.setHandler(app);
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @BeforeClass
    public static void startHost() throws Exception {
        SampleHost.start();
    }

    @AfterClass
    public static void stopHost() throws Exception {
        SampleHost.server.close();
    }

    /** Starts the app on the host server stand-in. */
    private void startOnHost(String... parameters) throws Exception {
        // The host port is appended last, so it replaces any WFAppPortName a caller passes.
        String[] all = java.util.Arrays.copyOf(parameters, parameters.length + 2);
        all[parameters.length] = "WFAppPortName";
        all[parameters.length + 1] = SampleHost.port();
        start(all);
    }

    /** Answers the screen of the page with the key and fields: name, value, ... */
    private String answer(String page, String aid, String... fields) throws Exception {
        // The page must carry a numeric PAGEID hidden field, whose value is echoed. For a page
        // with PAGEID 3, answer(page, "[enter]", "f3_19", "1002") posts
        // PAGEID=3&AID=%5Benter%5D&f3_19=1002.
        Matcher pageId = Pattern.compile("name=\"PAGEID\" value=\"(\\d+)\"").matcher(page);
        assertTrue(page, pageId.find());
        // copyOf pads the four fixed entries with nulls, which the arraycopy then fills with the
        // fields.
        String[] form = java.util.Arrays.copyOf(new String[] { "PAGEID", pageId.group(1), "AID", aid }, 4 + fields.length);
        System.arraycopy(fields, 0, form, 4, fields.length);
        return post("/WebFacing.do", form);
    }

    /** Waits a moment for the host jobs to end, as they do after the runtime's sign-off. */
    private static void assertNoHostJob() throws Exception {
        // Polls up to 50 times at 100 ms, about five seconds, then fails with the jobs still
        // listed.
        for (int i = 0; i < 50 && !InteractiveServer.activeJobs().isEmpty(); i++)
            Thread.sleep(100);
        assertTrue(InteractiveServer.activeJobs().toString(), InteractiveServer.activeJobs().isEmpty());
    }

    private String get(String path) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Posts a form: name, value, ... */
    private String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2)
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        return browser.send(HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    private String logon(String user, String password) throws Exception {
        // The first post opens the invocation and shows its sign-on page; the second answers that
        // page in the same session.
        post("/WFInvocation.do", "inv", "ORDERS");
        return post("/WFInvocation.do", "inv", "ORDERS", "userid", user, "password", password, "invocationForm.logon", "Logon");
    }

    @Test
    public void indexListsTheInvocationsOfTheSettings() throws Exception {
        start("Invocation.PAYROLL.CLCommand", "CALL PGM(PAY/PAYROLL)");
        String index = get("/");
        // Invocations come both from the settings file and from context parameters, each listed
        // with its command.
        assertTrue(index, index.contains("value=\"Order entry\"") && index.contains("CALL PGM(DEMOLIB/ORDERS)"));
        assertTrue(index, index.contains("value=\"PAYROLL\"") && index.contains("CALL PGM(PAY/PAYROLL)"));
    }

    @Test
    public void anInvocationAsksForTheUserAndChecksTheFields() throws Exception {
        start();
        String logon = post("/WFInvocation.do", "inv", "ORDERS");
        assertTrue(logon, logon.contains("<h1>Sign on</h1>") && logon.contains("name=\"inv\" value=\"ORDERS\""));
        // Each field is checked on its own: an empty user ID reports only that, while an over-long
        // ID and an empty password both report.
        String empty = post("/WFInvocation.do", "inv", "ORDERS", "userid", "", "password", "x", "invocationForm.logon", "Logon");
        assertTrue(empty, empty.contains("Enter a user ID.") && !empty.contains("Enter a password."));
        String tooLong = post("/WFInvocation.do", "inv", "ORDERS", "userid", "ELEVENCHARS", "password", "", "invocationForm.logon", "Logon");
        assertTrue(tooLong, tooLong.contains("A user ID has 1 to 10 characters.") && tooLong.contains("Enter a password."));
    }

    @Test
    public void withNoHostTheLogonShowsTheHostErrorPage() throws Exception {
        // Port 1 has no listener here, so the connection fails and the error page names the host
        // and port.
        start("WFAppPortName", "1");
        String error = logon("DEMO", "DEMO");
        assertTrue(error, error.contains("The connection to the host could not be made.") && error.contains("localhost:1"));
    }

    /** A CL command given on the logon page with the user and password. */
    private String command(String command) throws Exception {
        // Posts a clcmd in place of an inv, so the command given is run after the allowed-prefix
        // check.
        return post("/WFInvocation.do", "clcmd", command, "userid", "DEMO", "password", "DEMO", "invocationForm.logon", "Logon");
    }

    @Test
    public void aCommandMustStartWithAnAllowedPrefix() throws Exception {
        start("WFAppPortName", "1");
        String refused = command("dltlib demolib");
        // The refused command is shown upper-cased.
        assertTrue(refused, refused.contains("The CL command DLTLIB DEMOLIB is not allowed by this application."));
        // the error page released the lock: an allowed command goes on to the host
        String allowed = command("WRKACTJOB");
        assertTrue(allowed, allowed.contains("The connection to the host could not be made."));
        // *ALL allows any command, which then fails only at the connection to port 1.
        start2("WFAppAllowedCLCMDPrefixes", "*ALL", "WFAppPortName", "1");
        String any = command("DLTLIB DEMOLIB");
        assertTrue(any, any.contains("The connection to the host could not be made."));
    }

    private void start2(String... parameters) throws Exception {
        // Stops the running app before a new one replaces it in the server field.
        stop();
        start(parameters);
    }

    /** Posts the page's form with its hidden fields and the fields given: name, value, ... */
    private String submit(String page, String... fields) throws Exception {
        Matcher action = Pattern.compile("<form action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, action.find());
        java.util.List<String> form = new java.util.ArrayList<>();
        // Only hidden inputs written in exactly this attribute order are replayed. &quot; is
        // unescaped before &amp;, so a value written &amp;quot; comes back as the text &quot;
        // rather than a quote.
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(page);
        while (hidden.find())
            java.util.Collections.addAll(form, hidden.group(1), hidden.group(2).replace("&quot;", "\"").replace("&amp;", "&"));
        // The given fields follow the hidden ones in the body.
        java.util.Collections.addAll(form, fields);
        return post(action.group(1), form.toArray(new String[0]));
    }

    @Test
    public void aRefusedSignOnGoesBackToTheLogonWithTheHostsReasonAndTheInvocationsParameters() throws Exception {
        startOnHost();
        String page = logon("demo", "WRONG");
        // The host's message keeps the user ID as typed, in lower case.
        assertTrue(page, page.contains("<h1>Sign on</h1>") && page.contains("The password of user demo is not correct."));
        page = logon("NOBODY", "X");
        assertTrue(page, page.contains("User profile NOBODY was not found on the host."));
        page = post("/WFInvocation.do", "inv", "ORDINQ", "ORDER", "1002", "userid", "DEMO", "password", "WRONG", "invocationForm.logon", "Logon");
        // The invocation's ORDER parameter survives the refused sign-on as a hidden field, which
        // submit then replays.
        assertTrue(page, page.contains("The password of user DEMO is not correct.") && page.contains("name=\"ORDER\" value=\"1002\""));
        page = submit(page, "userid", "DEMO", "password", "DEMO", "invocationForm.logon", "Logon");
        assertTrue(page, page.contains("value=\"1002\"") && page.contains("Item  . . . . : Steel bracket"));
        // F3 ends the program, so its host job does not stay active into the tests that count
        // jobs.
        answer(page, "[pf3]");
    }

    @Test
    public void anExpiredPasswordIsChangedOnlyWhenTheSettingAllowsAndTheInvocationGoesOn() throws Exception {
        startOnHost("WFAppChangeExpiredPassword", "false");
        String page = logon("NEWUSER", "WELCOME");
        assertTrue(page, page.contains("<h1>Sign on</h1>") && page.contains("The password of user NEWUSER has expired."));
        stop();
        // The app is restarted without the setting, whose default allows the change.
        startOnHost();
        page = post("/WFInvocation.do", "inv", "ORDINQ", "ORDER", "1003", "userid", "NEWUSER", "password", "WELCOME", "invocationForm.logon", "Logon");
        assertTrue(page, page.contains("<h1>Change password for NEWUSER</h1>"));
        page = submit(page, "invocationForm.password", "WELCOME", "invocationForm.newPassword", "FRESH1", "invocationForm.confirmPassword", "FRESH1");
        assertTrue(page, page.contains("value=\"1003\"") && page.contains("Item  . . . . : Oak shelf"));
        // The change reaches the users file of the host copy.
        assertTrue(Files.readAllLines(SampleHost.folder.resolve("users")).contains("NEWUSER FRESH1"));
        answer(page, "[pf3]");
    }

    @Test
    public void theOrderInquiryShowsTheOrdersAskedForUntilF3EndsItsJob() throws Exception {
        startOnHost();
        String page = get("/WFInvocation.do?inv=ORDINQ&ORDER=1001");
        assertTrue(page, page.contains("name=\"ORDER\" value=\"1001\""));
        page = post("/WFInvocation.do", "inv", "ORDINQ", "ORDER", "1001", "userid", "DEMO", "password", "DEMO", "invocationForm.logon", "Logon");
        assertTrue(page, page.contains("value=\"1001\"") && page.contains("Customer  . . : Harbor Supplies"));
        // The screen offers F3 as a link and no Enter button.
        assertTrue(page, page.contains("href=\"javascript:ms('[pf3]','')\">F3</a>") && !page.contains("value=\"ENTER\""));
        page = answer(page, "[enter]", "f3_19", "1002");
        assertTrue(page, page.contains("Item  . . . . : Steel bracket"));
        page = answer(page, "[enter]", "f3_19", "9999");
        assertTrue(page, page.contains("Order 9999 not found."));
        // The not-found order is answered within the same job, the only one active.
        assertEquals(1, InteractiveServer.activeJobs().size());
        page = answer(page, "[pf3]");
        assertTrue(page, page.contains("<h1>The application has ended</h1>"));
        assertNoHostJob();
    }

    @Test
    public void orderEntryAddsTheOrderToTheHostFileAndASignOffEndsItsJob() throws Exception {
        startOnHost();
        post("/WFInvocation.do", "inv", "ORDERS");
        String page = post("/WFInvocation.do", "inv", "ORDERS", "userid", "DEMO", "password", "DEMO", "invocationForm.logon", "Logon");
        // A quantity that is not a number is refused, and the entered values are shown again.
        page = answer(page, "[enter]", "f3_19", "Acme", "f4_19", "Bolt", "f5_19", "ten");
        assertTrue(page, page.contains("Quantity ten is not a number.") && page.contains("value=\"Acme\""));
        page = answer(page, "[enter]", "f3_19", "Acme", "f4_19", "Bolt", "f5_19", "7");
        assertTrue(page, page.contains("Order 1004 added."));
        // Orders are stored one per line, with fields split by semicolons.
        assertTrue(Files.readAllLines(SampleHost.folder.resolve("QSYS.LIB/DEMOLIB.LIB/ORDDTA.FILE")).contains("1004;Acme;Bolt;7"));
        // LOGOFF as the AID signs off and ends the job.
        page = answer(page, "LOGOFF");
        assertTrue(page, page.contains("<h1>The application has ended</h1>"));
        assertNoHostJob();
    }

    @Test
    public void aProgramThatTheHostLacksOrAnExtendedScreenEndsInTheErrorPage() throws Exception {
        startOnHost();
        String page = command("CALL PGM(DEMOLIB/NOPGM)");
        // A program the host lacks ends on the error page with the command and leaves no job
        // behind.
        assertTrue(page, page.contains("The command of this invocation could not be run on the host.")
                && page.contains("The command was: CALL PGM(DEMOLIB/NOPGM)"));
        assertNoHostJob();
        page = command("CALL PGM(DEMOLIB/ORDINQEX) PARM('1001')");
        assertTrue(page, page.contains("System screen rendering is not enabled."));
        assertNoHostJob();
    }

    @Test
    public void aScreensAnswerGoesBackAsCursorAidAndChangedFieldsAndApplicationRequestsAreRefused() throws Exception {
        // A backlog of one on the loopback address; this socket plays the host for a single
        // connection.
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<byte[]> answer = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = peer.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    // Reads the runtime's opening request, an int and four strings. It answers
                    // with an int, a device name, another int, then one screen record with its
                    // length first.
                    in.readInt();
                    for (int i = 0; i < 4; i++)
                        in.readUTF();
                    out.writeInt(0);
                    out.writeUTF("QPADEV0001");
                    out.writeInt(37);
                    byte[] screen = { 29, 0, 0, 0, 37, 0x04, 0x40, 0x04, 0x11, 0, 0x18, 0x11, 2, 5, 0x1D, 0x40, 0, 0x24, 0, 4, (byte) 0xC1, (byte) 0xC2, 0x40, 0x40 };
                    out.writeInt(screen.length);
                    out.write(screen);
                    // The runtime's answer to that screen comes as a type byte and a
                    // length-prefixed body. The reply then sent is a record of the kind the
                    // runtime refuses.
                    byte type = in.readByte();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    out.writeInt(1);
                    out.write(9);
                    // The returned bytes are the type followed by the body, as the assertion
                    // compares them.
                    return java.nio.ByteBuffer.allocate(1 + data.length).put(type).put(data).array();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            start("WFAppPortName", Integer.toString(peer.getLocalPort()));
            String page = command("CALL PGM(X/Y)");
            // The screen's input field appears as a text field with its size, length and initial
            // value.
            assertTrue(page, page.contains("<input type=\"text\" name=\"f2_6\" size=\"4\" maxlength=\"4\" value=\"AB\">"));
            page = answer(page, "[pf5]", "f2_6", "XYZ");
            // The wait is bounded at ten seconds, so a runtime that never answers fails the test
            // rather than hanging it. The assertion message names the parts of the expected bytes.
            assertEquals("type 1: cursor 1 1, AID F5, SBA 2 6 XYZ", "[1, 1, 1, 53, 17, 2, 6, -25, -24, -23]",
                    java.util.Arrays.toString(answer.get(10, java.util.concurrent.TimeUnit.SECONDS)));
            assertTrue(page, page.contains("The data from the host could not be processed.") && page.contains("requests of type 9"));
        }
    }

    @Test
    public void thePageBuildsItsCommandKeysFromTheKeyList() throws Exception {
        // F3 is not enabled when a key is active, so it goes to the application key list and shows
        // as a plain link to its URI.
        start("F3_URI", "/end.jsp", "F3_Label", "Exit", "F3_EnabledWhenKeyActive", "false");
        String page = get("/webfacing/PageBuilder.jsp");
        assertTrue(page, page.contains("<button class=\"cmdkey\" type=\"submit\" name=\"AID\" value=\"ENTER\">Enter</button>"));
        assertTrue(page, page.contains("<a class=\"cmdkey\" href=\"/end.jsp\">Exit</a>"));
        assertTrue(page, page.contains("<a class=\"cmdkey\" href=\"/index.jsp\" target=\"_blank\">Invocations</a>"));
    }
}
