/*
 * Checks the two Struts 1 plug-ins and the two version banners. The first test inits the web
 * plug-in on a servlet whose context is a test context, then reads the WFApplication attribute it
 * stores. It then inits the portal plug-in on the same servlet and checks that same object. So the
 * portal plug-in must change the stored application, not just replace the attribute. The second
 * test captures standard output while both Version mains run.
 */
package webruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.struts.WFPlugIn;
import com.ibm.as400ad.webfacing.runtime.controller.struts.portal.WFPortalPlugIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import javax.servlet.ServletContext;

import org.apache.struts.action.ActionServlet;
import org.junit.Test;

/** The Struts 1 plug-ins that set the application up in an ActionServlet, and the version banners. */
public class PlugInTest {

    @Test
    public void thePlugInsSetUpTheApplicationOfTheServlet() throws Exception {
        ServletContext context = TestContext.create(new HashMap<>());
        // The override hands the plug-ins the test context, since without init the servlet has no
        // config to supply one.
        ActionServlet servlet = new ActionServlet() {
            public ServletContext getServletContext() {
                return context;
            }
        };
        new WFPlugIn().init(servlet, null);
        WFApplication app = (WFApplication) context.getAttribute("WFApplication");
        assertEquals(WFApplication.CLIENTTYPE_WEB, app.getClientType());
        assertEquals(2, app.getAllInvocations().size());
        assertEquals(130, app.getJ2eeLevel().getJ2EELevelNumeric());
        new WFPortalPlugIn().init(servlet, null);
        assertEquals(WFApplication.CLIENTTYPE_PORTAL, app.getClientType());
    }

    @Test
    public void theVersionsPrintTheirBanners() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            com.ibm.etools.iseries.webfacing.runtime.Version.main(new String[0]);
            com.ibm.etools.iseries.webfacing.portal.runtime.Version.main(new String[0]);
        } finally {
            // Restored in finally so a failing main still leaves the real standard output in
            // place.
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().matches("(?s)\\n.*\\nVersion: 8\\.5.*\\nVersion: 9\\.5\\.0\\.0.*"));
    }
}
