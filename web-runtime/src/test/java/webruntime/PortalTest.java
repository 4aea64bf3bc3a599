/*
 * Runs the web app as a portlet variant inside the example portal against the sample host, and
 * follows one user through it with a cookie-keeping client: the portlet start page, a refused
 * sign-on, then the accepted one. SampleHost must be started first, since its port becomes the
 * variant's WFAppPortName. Both servers are stopped in the finally block.
 */
package webruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

import portal.ExamplePortal;

/** The portal variant, started in the example portal: the portlet's start goes on to the sign-on and the screens, in portal mode. */
public class PortalTest {

    /** Answers the sign-on page with user DEMO, as its form does: the invocation and its parameter go with the user. */
    private static String logon(HttpClient browser, String base, String password) throws Exception {
        // The password goes into the body unencoded, so callers pass only letters and digits. The
        // browser's cookies carry the session that the portlet start opened.
        return browser.send(HttpRequest.newBuilder(URI.create(base + "/WFInvocation.do")).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("inv=ORDINQ&ORDER=1001&userid=DEMO&password=" + password + "&invocationForm.logon=Logon")).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void thePortletStartsInPortalModeWithItsNamespaceAndGoesOnToTheScreensAfterARefusedSignOn() throws Exception {
        SampleHost.start();
        WebAppContext variant = new WebAppContext();
        // Files under src/portal are found before those of the shared webapp folder, so the
        // portal's pages replace the servlet ones of the same name.
        variant.setBaseResource(new ResourceCollection(new String[] { "src/portal", "src/main/webapp" }));
        variant.setDescriptor("src/portal/WEB-INF/web.xml");
        // Parent-first class loading makes the webapp use the test's own runtime classes. The cast
        // of the servlet-context attribute further down needs that.
        variant.setParentLoaderPriority(true);
        variant.setInitParameter("WFAppPortName", SampleHost.port());
        Server portal = ExamplePortal.start(variant, 0);
        try {
            String base = "http://localhost:" + ((ServerConnector) portal.getConnectors()[0]).getLocalPort();
            HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
            String page = browser.send(HttpRequest.newBuilder(URI.create(base + "/PortletInit.do?inv=ORDINQ&ORDER=1001")).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            assertTrue(page, page.contains("<h1>Sign on</h1>") && page.contains("name=\"ORDER\" value=\"1001\""));
            WFApplication app = (WFApplication) variant.getServletContext().getAttribute(WFApplication.WFAPPLICATION_BEAN);
            assertEquals(WFApplication.CLIENTTYPE_PORTAL, app.getClientType());
            page = logon(browser, base, "WRONG");
            assertTrue(page, page.contains("The password of user DEMO is not correct.") && page.contains("name=\"ORDER\" value=\"1001\""));
            page = logon(browser, base, "DEMO");
            // The screen's field now has a prefixed name, where the servlet run of the same screen
            // uses the plain f3_19.
            assertTrue(page, page.contains("name=\"PC_7_0_ABf3_19\"") && page.contains("Customer  . . : Harbor Supplies"));
        } finally {
            portal.stop();
            SampleHost.server.close();
        }
    }
}
