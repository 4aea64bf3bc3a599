/*
 * A short example of a portal for the web runtime's portal variant; it is no portal. It runs the
 * variant on Jetty on this machine's loopback address and hands each request on to it with a
 * response that is the stand-in portal API's PortletResponse, carrying the namespace of the one
 * portlet it shows.
 */
package portal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.jetspeed.portlet.PortletResponse;
import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

public class ExamplePortal {

    /** The namespace of the portlet. */
    public static final String NAMESPACE = "PC_7_0_AB_";

    /** Runs the variant's war (the argument) on port 8080, or the port of the second argument. */
    public static void main(String[] args) throws Exception {
        WebAppContext variant = new WebAppContext();
        variant.setWar(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        Server portal = start(variant, port);
        System.out.println("Example portal: http://localhost:" + port + "/PortletInit.do?inv=ORDINQ&ORDER=1001");
        portal.join();
    }

    /** Starts the variant on the loopback port (0: any free one), its requests handed on with a PortletResponse. */
    public static Server start(WebAppContext variant, int port) throws Exception {
        Server portal = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        variant.setContextPath("/");
        variant.setConfigurations(new Configuration[] { new AnnotationConfiguration(), new WebInfConfiguration(), new WebXmlConfiguration(),
                new JettyWebXmlConfiguration() });
        variant.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$|.*/struts2-core-[^/]*\\.jar$");
        variant.addFilter(Portlet.class, "/*", EnumSet.of(DispatcherType.REQUEST));
        portal.setHandler(variant);
        portal.start();
        return portal;
    }

    /** Hands a request on with the portlet's response. */
    public static class Portlet implements Filter {

        public void init(FilterConfig config) {
        }

        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
            chain.doFilter(request, new Response((HttpServletResponse) response));
        }

        public void destroy() {
        }
    }

    private static class Response extends HttpServletResponseWrapper implements PortletResponse {

        Response(HttpServletResponse response) {
            super(response);
        }

        public String encodeNamespace(String name) {
            return NAMESPACE + name;
        }
    }
}
