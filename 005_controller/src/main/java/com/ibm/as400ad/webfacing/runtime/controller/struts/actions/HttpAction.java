/*
 * Serves as the Struts action base that keeps the web application and each user's client objects
 * reachable: one WFApplication per servlet context, built on first use under a class-wide lock and
 * stored as a context attribute, and a WFClient kept in the HTTP session. Subclasses such as
 * CmdKeysBuilderAction call getWFApplication and getWFClient, then updateWFSession to load the
 * client's trace logger, job info, screen builder and character mappings into the static
 * WFSession, then WFClientBeanFission to copy display values into session attributes. The two
 * remove methods clear those session keys, and the wider one also drops credentials and the
 * invocation.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.common.MappingProperties;
import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFInvocation;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.IHttpSessionVariable;
import com.ibm.etools.iseries.webfacing.runtime.platform.J2eeLevel;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HttpAction extends Action implements IHttpSessionVariable
{
	//----------------------------------------------------------------------
	// HTTP specific values
	//----------------------------------------------------------------------

	public static final String copyRight = new String("(c) Copyright IBM Corporation 1999-2003, all rights reserved");

	/**
	 * Message bundle for runtime texts: WF0104 is logged here when application setup fails, and
	 * subclasses read their error messages from it.
	 */
	protected static ResourceBundle _resmri =
		WebfacingConstants.RUNTIME_MRI_BUNDLE;

	/**
	 * Read from the JVM when the class loads, and used to join the trace directory path in
	 * updateWFSession.
	 */
	public static String FILE_SEPARATOR = System.getProperty("file.separator");

	// Some useful constants we need the entire system to know..
	public static final int WAIT_FOR_INVOCATION = 0;
	public static final int WAIT_FOR_HOST_BUFFER = 1;
	public static final int WAIT_FOR_BROWSER_REQUEST = 2;
	public static final int INVALID_SESSION = 3;
	public static final int IMMEDIATE_WRITE_PENDING = 4;
	public static final int REFRESH = 5;

	/* 
	  * @see org.apache.struts.action.Action#perform(ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse)
	 */
	public ActionForward perform(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException
	{

		HttpSession session = request.getSession();

		WFApplication wfApplication =
			(WFApplication) getServlet().getServletContext().getAttribute(
				"WFApplication");

		WFClient wfClient = (WFClient) getSessionValue(session, "WFClient");
		return null;

	}

	/**
	 ** Retrieve a value previously stored with
	 ** putSessionValue().
	 **/
	protected static Object getSessionValue(
		HttpSession session,
		String key)
	{
		Object ret = null;
		try
		{
			// Any Throwable, such as the IllegalStateException an invalidated session throws, is
			// logged at level 3 and null is returned, so callers can't tell a failure from a
			// missing key.
			ret = session.getAttribute(key);
		} catch (Throwable e)
		{
			WFSession.getTraceLogger().err(
				3,
				"Get of value failed with exception: " + e);
		}
		return ret;
	}

	/* Store a fixed String in session
	 ** Can be Accessed by getSessionValue Method.
	 **/
	protected static void putSessionValue(
		HttpSession session,
		String key,
		Object value)
	{
		try
		{
			// A null value removes the key instead of storing it, so getSessionValue returns null
			// for that key either way.
			if (null != value)
			{
				session.setAttribute(key, value);
			} else
			{
				session.removeAttribute(key);
			}
		} catch (Throwable e)
		{
			// the value itself is not logged, it may hold a password
			WFSession.getTraceLogger().err(
				3,
				"Put of value ("
					+ key
					+ ") failed with exception: "
					+ e);
		}
	}

	/**
	 ** Returns a WFClient instance. This method will create a new instance if one
	 ** is not available in the session.
	 **/
	protected static WFClient getWFClient(HttpSession session)
	{
		WFClient wfClient = (WFClient) getSessionValue(session, "WFClient");
		// The new client is only returned, not stored in the session, so another call with the
		// same session creates another client unless the caller saves this one under WFClient.
		if (wfClient == null)
		{
			wfClient = new WFClient();
		}

		return wfClient;
	}

	/**
	 ** Returns a WFApplication object that is stored as an attriubte of the
	 ** ServletContext object.
	 **/
	protected static synchronized WFApplication getWFApplication(ServletContext ctx)
	{
		// The method is synchronized on the class, so two first requests through it can't both
		// build and store an application.
		WFApplication wfApplication =
			(WFApplication) ctx.getAttribute("WFApplication");

		// if this is the first time here, we need to construct the wfApplication object
		//
		if (wfApplication == null)
		{
			// Pick the J2eeLevel implementation that matches the servlet API level of the server.

			J2eeLevel j2eeLevel = null;
			Class j2eeLevelClass = null;
			try {
				// 2.3 (23) and every later level, 2.4 included, get J2ee13. Earlier levels fall back to J2ee12.
				switch (Math.min(servletVersion(ctx), 23))
				{
					case 23 :
						j2eeLevelClass = Class.forName("com.ibm.etools.iseries.webfacing.runtime.platform.J2ee13");
						break;
					case 22:
					default :
						j2eeLevelClass =  Class.forName("com.ibm.etools.iseries.webfacing.runtime.platform.J2ee12");
						break;
				}
			}
			catch (ClassNotFoundException e) {
				j2eeLevelClass = null;
			}
			
			try {
			    j2eeLevel = (J2eeLevel)j2eeLevelClass.newInstance();
			}
			catch (InstantiationException e){
				j2eeLevel = null;
			}
			catch (IllegalAccessException f){
				j2eeLevel = null;
			}
			
			// create the wfapplication object and set the application round the servletcontext object
			try
			{
				// The object goes into the context only after the properties, command key
				// overrides and J2eeLevel are all set, so other requests never find a half-built
				// application.
				wfApplication = new WFApplication();
				wfApplication.setWfAppProp(new WFAppProperties(ctx));
				wfApplication.initCmdKeyOverrides(ctx);
				wfApplication.setJ2eeLevel(j2eeLevel);
				ctx.setAttribute("WFApplication", wfApplication);
			} catch (WFException wfe)
			{
				// On WFException nothing is stored and null is returned, so the next call runs the
				// whole setup again.
				wfApplication = null;
				ctx.log(_resmri.getString("WF0104"), wfe);
			}
		}

		return wfApplication;
	}

	/**
	 ** Returns the Servlet Version this server supports.
	 **/
	private static int servletVersion(ServletContext ctx)
	{
		// Packs the version as major*10+minor, so 2.3 becomes 23, the form the switch in
		// getWFApplication expects.
		int spec =
			(10 * (ctx).getMajorVersion()) + (ctx).getMinorVersion();
		return spec;
	}

	public static void updateWFSession(
		WFClient wfClient,
		ServletContext ctx,
		HttpSession session)
	{

		// WFSession holds these as static values, so each request calls this with its own client
		// before code that reads them; the trace directory is WEB-INF/trace under the context's
		// real path.
		WFSession.setTraceLogger(
			wfClient.getTraceLogger(),
			ctx.getRealPath("/")
				+ FILE_SEPARATOR
				+ "WEB-INF"
				+ FILE_SEPARATOR
				+ "trace");
		WFSession.setJobInfoRequestor(wfClient.getHostJobInfo());
		WFSession.setScreenBuilderModel(wfClient.getScreenBuilder());
		// Mappings are loaded only when the session holds them, and otherwise this call leaves
		// WFSession's mapping settings unchanged.
		if (getSessionValue(session, "InputCharMapping") != null)
			WFSession.setInputCharMappingProperties(
				(MappingProperties) getSessionValue(session,
					"InputCharMapping"));
		if (getSessionValue(session, "OutputCharMapping") != null)
			WFSession.setOutputCharMappingProperties(
				(MappingProperties) getSessionValue(session,
					"OutputCharMapping"));
	}

	public static void WFClientBeanFission(
		WFApplication wfApplication,
		WFClient wfClient,
		HttpSession session)
	{
		// Each value gets its own session attribute, and removeWebAppSessionAttributes removes the
		// same four keys.
		session.setAttribute(
			"ApplicationTitle",
			wfClient.getApplicationTitle());
		session.setAttribute("FixedHeightForEachRow", wfClient.getFixedRowHeight());
		session.setAttribute("WWidth", wfClient.getWWidth());
		session.setAttribute(
			"AdminEmail",
			wfApplication.getWfAppProp().getContactAdminURL());
	}

	public static void removeWebAppSessionAttributes(HttpSession session)
	{
		session.removeAttribute("ApplicationTitle");
		session.removeAttribute("HostJobInfo");
		session.removeAttribute("traceLogger");

		session.removeAttribute("ImmediateWriteRequest");
		session.removeAttribute("FixedHeightForEachRow");
		session.removeAttribute("WWidth");
		session.removeAttribute("screenbuilder");
		session.removeAttribute("WFConnection");
		session.removeAttribute("AdminEmail");

		session.removeAttribute("controllerState");
		session.removeAttribute("DebugHostApplication");
		session.removeAttribute("FirstScreen");
		session.removeAttribute("errorBean");
		session.removeAttribute("ErrorJSPDetailLevel");
		session.removeAttribute("FORCE_UTF8");

		session.removeAttribute("appHelpTable");
		session.removeAttribute("FORCE_DFRWRT");
		session.removeAttribute("INSERTMODE");

		session.removeAttribute("clcommand_from_program_call");
		session.removeAttribute("clcommand_from_inv");

		session.removeAttribute("pageId");
		session.removeAttribute("InputCharMapping");
		session.removeAttribute("OutputCharMapping");

		((WFInvocation) getSessionValue(session, "WFInvocation")).reset(false);
		// Before this, the session's WFInvocation is reset with false but kept, and only
		// removeWFSessionAttributes takes it out.
		session.removeAttribute("WFClient");
	}

	public static void removeWFSessionAttributes(HttpSession session)
	{

		// Runs first because removeWebAppSessionAttributes reads WFInvocation, which is removed
		// below; this method also drops the stored user ID, password and challenge flag.
		removeWebAppSessionAttributes(session);
		session.removeAttribute("USERID");
		session.removeAttribute("PWD");
		session.removeAttribute("ChallengeIssued");
		session.removeAttribute("WFInvocation");

	}

}
