package webruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.After;
import org.junit.Test;

/** The web runtime in Jetty, driven over HTTP as a browser would. */
public class WebRuntimeTest {

    private Server server;
    private String base;
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager())
            .followRedirects(HttpClient.Redirect.NORMAL).build();

    /** Starts the app; the parameters are context parameters name, value, ... that override its settings. */
    private void start(String... parameters) throws Exception {
        server = new Server(0);
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        app.setParentLoaderPriority(true);
        app.setConfigurations(new Configuration[] { new AnnotationConfiguration(), new WebInfConfiguration(),
                new WebXmlConfiguration(), new JettyWebXmlConfiguration() });
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$|.*/struts2-core-[^/]*\\.jar$");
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
        post("/WFInvocation.do", "inv", "ORDERS");
        return post("/WFInvocation.do", "inv", "ORDERS", "userid", user, "password", password, "invocationForm.logon", "Logon");
    }

    @Test
    public void indexListsTheInvocationsOfTheSettings() throws Exception {
        start("Invocation.PAYROLL.CLCommand", "CALL PGM(PAY/PAYROLL)");
        String index = get("/");
        assertTrue(index, index.contains("value=\"Order entry\"") && index.contains("CALL PGM(DEMOLIB/ORDERS)"));
        assertTrue(index, index.contains("value=\"PAYROLL\"") && index.contains("CALL PGM(PAY/PAYROLL)"));
    }

    @Test
    public void anInvocationAsksForTheUserAndChecksTheFields() throws Exception {
        start();
        String logon = post("/WFInvocation.do", "inv", "ORDERS");
        assertTrue(logon, logon.contains("<h1>Sign on</h1>") && logon.contains("name=\"inv\" value=\"ORDERS\""));
        String empty = post("/WFInvocation.do", "inv", "ORDERS", "userid", "", "password", "x", "invocationForm.logon", "Logon");
        assertTrue(empty, empty.contains("Enter a user ID.") && !empty.contains("Enter a password."));
        String tooLong = post("/WFInvocation.do", "inv", "ORDERS", "userid", "ELEVENCHARS", "password", "", "invocationForm.logon", "Logon");
        assertTrue(tooLong, tooLong.contains("A user ID has 1 to 10 characters.") && tooLong.contains("Enter a password."));
    }

    @Test
    public void withNoHostTheLogonShowsTheHostErrorPage() throws Exception {
        start("WFAppPortName", "1");
        String error = logon("DEMO", "DEMO");
        assertTrue(error, error.contains("The connection to the host could not be made.") && error.contains("localhost:1"));
    }

    /** A CL command given on the logon page with the user and password. */
    private String command(String command) throws Exception {
        return post("/WFInvocation.do", "clcmd", command, "userid", "DEMO", "password", "DEMO", "invocationForm.logon", "Logon");
    }

    @Test
    public void aCommandMustStartWithAnAllowedPrefix() throws Exception {
        start("WFAppPortName", "1");
        String refused = command("dltlib demolib");
        assertTrue(refused, refused.contains("The CL command DLTLIB DEMOLIB is not allowed by this application."));
        // the error page released the lock: an allowed command goes on to the host
        String allowed = command("WRKACTJOB");
        assertTrue(allowed, allowed.contains("The connection to the host could not be made."));
        start2("WFAppAllowedCLCMDPrefixes", "*ALL", "WFAppPortName", "1");
        String any = command("DLTLIB DEMOLIB");
        assertTrue(any, any.contains("The connection to the host could not be made."));
    }

    private void start2(String... parameters) throws Exception {
        stop();
        start(parameters);
    }

    @Test
    public void aRefusedSignOnGoesBackToTheLogonWithTheHostsReason() throws Exception {
        try (SignOnHost host = new SignOnHost(123, "Password not correct for user profile DEMO.")) {
            start("WFAppPortName", Integer.toString(host.port()));
            String page = logon("demo", "WRONG");
            assertEquals("demo", host.user);
            assertTrue(page, page.contains("<h1>Sign on</h1>") && page.contains("The password of user demo is not correct."));
        }
        try (SignOnHost host = new SignOnHost(128, "User profile NOBODY not found.")) {
            start2("WFAppPortName", Integer.toString(host.port()));
            String page = logon("NOBODY", "X");
            assertTrue(page, page.contains("User profile NOBODY was not found on the host."));
        }
    }

    @Test
    public void anExpiredPasswordIsChangedOnlyWhenTheSettingAllows() throws Exception {
        try (SignOnHost host = new SignOnHost(125, "Password has expired.")) {
            start("WFAppPortName", Integer.toString(host.port()));
            String page = logon("DEMO", "OLD");
            assertTrue(page, page.contains("<h1>Change password for DEMO</h1>"));
            start2("WFAppPortName", Integer.toString(host.port()), "WFAppChangeExpiredPassword", "false");
            page = logon("DEMO", "OLD");
            assertTrue(page, page.contains("<h1>Sign on</h1>") && page.contains("The password of user DEMO has expired."));
        }
    }

    @Test
    public void thePageBuildsItsCommandKeysFromTheKeyList() throws Exception {
        start("F3_URI", "/end.jsp", "F3_Label", "Exit", "F3_EnabledWhenKeyActive", "false");
        String page = get("/webfacing/PageBuilder.jsp");
        assertTrue(page, page.contains("<button class=\"cmdkey\" type=\"submit\" name=\"AID\" value=\"ENTER\">Enter</button>"));
        assertTrue(page, page.contains("<a class=\"cmdkey\" href=\"/end.jsp\">Exit</a>"));
        assertTrue(page, page.contains("<a class=\"cmdkey\" href=\"/index.jsp\" target=\"_blank\">Invocations</a>"));
    }
}
