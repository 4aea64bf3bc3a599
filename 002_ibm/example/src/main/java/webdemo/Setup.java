package webdemo;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.ProgramCallCommand;

/**
 * Puts the host connection of the example, from the WDT_ context parameters of web.xml, into the
 * servlet context, where the subfile pages' program call commands find it; orders how a web
 * session's values go as it ends.
 */
public class Setup implements ServletContextListener, HttpSessionListener {

	/** The project name that prefixes the session keys of the runtime's values. */
	public static final String PROJECT = "webdemo.orders";

	public void contextInitialized(ServletContextEvent event) {
		ServletContext context = event.getServletContext();
		AS400ConnectionSpec spec = new AS400ConnectionSpec();
		spec.setServer(context.getInitParameter("WDT_HOSTNAME"));
		spec.setLogonID(context.getInitParameter("WDT_USERID"));
		spec.setLogonPassword(context.getInitParameter("WDT_PASSWORD"));
		spec.setAS400LibList(libraries(context));
		spec.setProjectName(PROJECT);
		spec.setLogonLogoffClassName("com.ibm.connector.as400.AS400LogonLogoff");
		context.setAttribute(ProgramCallCommand.CONNECTIONSPEC_KEY, spec);
	}

	public void contextDestroyed(ServletContextEvent event) {
	}

	public void sessionCreated(HttpSessionEvent event) {
	}

	/**
	 * Runs before the session's values go. The subfile of orders.jsp goes first, while the customer
	 * its exit program is called with and the host job holding its buffer are still there, so its
	 * host cleanup runs; then the affinity listener ends the session's host connection.
	 */
	public void sessionDestroyed(HttpSessionEvent event) {
		HttpSession session = event.getSession();
		session.removeAttribute(PROJECT + "ORDSFL");
		session.removeAttribute("affinity");
	}

	/** The libraries of WDT_RUNTIMELIB, separated by semicolons. */
	public static String[] libraries(ServletContext context) {
		return context.getInitParameter("WDT_RUNTIMELIB").split(";");
	}
}
