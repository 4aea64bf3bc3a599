package webdemo;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.ProgramCallCommand;

/**
 * Puts the host connection of the example, from the WDT_ context parameters of web.xml, into the
 * servlet context, where the subfile pages' program call commands find it.
 */
public class Setup implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		ServletContext context = event.getServletContext();
		AS400ConnectionSpec spec = new AS400ConnectionSpec();
		spec.setServer(context.getInitParameter("WDT_HOSTNAME"));
		spec.setLogonID(context.getInitParameter("WDT_USERID"));
		spec.setLogonPassword(context.getInitParameter("WDT_PASSWORD"));
		spec.setAS400LibList(libraries(context));
		spec.setProjectName("webdemo.orders");
		spec.setLogonLogoffClassName("com.ibm.connector.as400.AS400LogonLogoff");
		context.setAttribute(ProgramCallCommand.CONNECTIONSPEC_KEY, spec);
	}

	public void contextDestroyed(ServletContextEvent event) {
	}

	/** The libraries of WDT_RUNTIMELIB, separated by semicolons. */
	public static String[] libraries(ServletContext context) {
		return context.getInitParameter("WDT_RUNTIMELIB").split(";");
	}
}
