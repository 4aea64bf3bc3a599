/*
 * Runs the example web app in Jetty on a free port against a fresh host copy and drives it over
 * HTTP. The client's CookieManager keeps the session cookie between requests, as a browser would,
 * so a test's requests share one web session and one host job. The tests cover the inquiry page,
 * subfile paging and selections, page buttons of an ended session, the forward targets of
 * SFHandler, and the host programs that run when the session ends.
 */
package webdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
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
import org.junit.Before;
import org.junit.Test;

/** The example web app in Jetty, driven over HTTP as a browser would. */
public class WebAppTest {

    private File host;
    private Server server;
    private String base;
    private final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    @Before
    public void start() throws Exception {
        host = ExampleHost.copy();
        // Port 0 takes any free port; the actual port is read back from the connector after start.
        server = new Server(0);
        WebAppContext app = new WebAppContext("src/main/webapp", "/");
        // Parent-first loading gives the app the test classpath's classes instead of loading them
        // again from the webapp.
        app.setParentLoaderPriority(true);
        app.setConfigurations(new Configuration[] { new AnnotationConfiguration(), new WebInfConfiguration(),
                new WebXmlConfiguration(), new JettyWebXmlConfiguration() });
        // Only container jars matching this pattern, the apache-jsp jar, are scanned, which is how
        // its JSP support gets initialized.
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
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

    /** Posts the subfile form as its page buttons do: the checked rows of the page, the page's selected RRNs. */
    private String page(String action, String checked, String selected) throws Exception {
        // The form fields are those the subfile page's buttons post: the subfile id, its page, the
        // action, the page's checkbox states and the RRNs that were selected when the page was
        // shown.
        return submit("SFID=ORDSFL&SFJSPName=/orders.jsp&SFAction=" + action + "&SFSelectedRRN=" + checked + "&SFOrigSelectedRRN=" + selected);
    }

    private String submit(String form) throws Exception {
        return browser.send(HttpRequest.newBuilder(URI.create(base + "/SFHandler")).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The rows of a subfile page: RRN, with a * when it is checked. */
    private static List<String> rows(String html) {
        List<String> rows = new ArrayList<>();
        // Each row checkbox gives its RRN, and "checked" after the value marks it selected.
        Matcher row = Pattern.compile("name=\"row\" value=\"(\\d+)\" (checked)?").matcher(html);
        while (row.find())
            rows.add(row.group(1) + (row.group(2) == null ? "" : "*"));
        return rows;
    }

    @Test
    public void inquiryPageShowsTheProgramsOutputs() throws Exception {
        String page = get("/inquiry.jsp?custno=1003");
        // The name's angle brackets come out escaped.
        assertTrue(page, page.contains("<td id=\"name\">Cole &lt;Imports&gt;</td>"));
        assertTrue(page, page.contains("<td id=\"balance\">310.75</td>"));
        assertTrue(page, page.contains("<td id=\"orders\">1</td>"));
    }

    @Test
    public void subfilePagesWithinItsBoundsAndKeepsSelections() throws Exception {
        // With five rows a page and twelve orders for 1001: PGDN checks rows 2 and 4 and moves to
        // 6 to 10; the next PGDN stops at the last full page, 8 to 12, and stays there; PGUP goes
        // back five to 3 to 7 with 4 still checked; PGUP then unchecks 4 and stops at the top, and
        // the last PGUP keeps 2 checked.
        assertEquals(List.of("1", "2", "3", "4", "5"), rows(get("/orders.jsp?custno=1001")));
        assertEquals(List.of("6", "7", "8", "9", "10"), rows(page("PGDN", "0;1;0;1;0;", "")));
        assertEquals(List.of("8", "9", "10", "11", "12"), rows(page("PGDN", "", "")));
        assertEquals(List.of("8", "9", "10", "11", "12"), rows(page("PGDN", "", "")));
        assertEquals(List.of("3", "4*", "5", "6", "7"), rows(page("PGUP", "", "")));
        assertEquals(List.of("1", "2*", "3", "4", "5"), rows(page("PGUP", "0;0;0;0;0;", "4;")));
        assertEquals(List.of("1", "2*", "3", "4", "5"), rows(page("PGUP", "0;1;0;0;0;", "2;")));
        // Without custno the page keeps the session's customer; ITEM shows padded to its 20
        // characters.
        assertTrue(get("/orders.jsp").contains("<td>Hammer              </td>"));
        assertEquals(List.of("1"), rows(get("/orders.jsp?custno=1003")));
    }

    @Test
    public void subfilePageButtonsOfAnEndedSessionShowTheFirstPage() throws Exception {
        // A first request carries no session cookie, so PGDN finds no subfile in the session and
        // shows page one of the customer named in the encoded page path.
        assertEquals(List.of("1", "2", "3", "4", "5"), rows(submit("SFID=ORDSFL&SFJSPName=/orders.jsp%3Fcustno%3D1001&SFAction=PGDN&SFSelectedRRN=0;1;0;0;0;&SFOrigSelectedRRN=")));
    }

    @Test
    public void subfileHandlerForwardsOnlyToTheApplicationsPages() throws Exception {
        get("/orders.jsp?custno=1001");
        // The page paths name WEB-INF plainly, through a dot segment, through a dot-dot segment,
        // and with a doubly percent-encoded W; none may return web.xml.
        for (String page : new String[] { "/WEB-INF/web.xml", "/./WEB-INF/web.xml", "/orders.jsp/../WEB-INF/web.xml", "/%2557EB-INF/web.xml" }) {
            String answer = submit("SFID=ORDSFL&SFJSPName=" + page + "&SFAction=PGDN&SFSelectedRRN=&SFOrigSelectedRRN=");
            assertTrue(page, !answer.contains("<web-app"));
        }
    }

    @Test
    public void endingTheSessionRunsTheSubfileAndHostCleanupPrograms() throws Exception {
        get("/orders.jsp?custno=1001");
        page("PGDN", "", "");
        get("/end.jsp");
        String ended = Files.readString(new File(host, "QSYS.LIB/WEBDEMO.LIB/SESSIONS.FILE").toPath());
        // Two lines from the same job are expected: first ORDSFL's cleanup with the subfile id and
        // customer 1001, then @AFFCLNUP's bare job name, the order in which Setup.sessionDestroyed
        // removes the session's values.
        assertTrue(ended, ended.matches("(QZRCSRVS  WEBUSER   \\d{6}) ORDSFL 1001\n\\1\n"));
    }
}
