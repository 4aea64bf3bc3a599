package com.ibm.as400ad.webfacing.runtime.httpcontroller;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;
import com.ibm.as400ad.webfacing.runtime.controller.struts.actions.HttpAction;
import com.ibm.as400ad.webfacing.util.TraceLoggerProxy;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Where the runtime keeps its objects: the application in the servlet context, the client and its
 * invocation in the HTTP session, the session's data for the request's thread in WFSession.
 */
public class HttpSessionManager implements IHttpSessionVariable
{
	/** The application of the servlet context, set up from its settings at the first call. */
	public static synchronized WFApplication getWFApplication(ServletContext context)
	{
		WFApplication application = (WFApplication) context.getAttribute(WFApplication.WFAPPLICATION_BEAN);
		if (application == null)
		{
			new WFApplication().init(context);
			application = (WFApplication) context.getAttribute(WFApplication.WFAPPLICATION_BEAN);
		}
		return application;
	}

	/** The client of the session, made and kept in the session at the first call. */
	public static WFClient getWFClient(HttpSession session)
	{
		synchronized (session)
		{
			WFClient client = (WFClient) session.getAttribute("WFClient");
			if (client == null)
			{
				client = new WFClient();
				client.setTraceLogger(new TraceLoggerProxy(session.getId()));
				session.setAttribute("WFClient", client);
			}
			session.setAttribute("WFInvocation", client.getWFinvocation());
			return client;
		}
	}

	/** Gives the request's thread the client's session data, tracing to WEB-INF/trace. */
	public static void updateWFSession(WFClient client, ServletContext context)
	{
		WFSession.setTraceLogger(client.getTraceLogger(), context.getRealPath("/") + File.separator + "WEB-INF" + File.separator + "trace");
		WFSession.setJobInfoRequestor(client.getHostJobInfo());
		WFSession.setScreenBuilderModel(client.getScreenBuilder());
		WFApplication application = getWFApplication(context);
		if (application != null)
		{
			WFSession.setInputCharMappingProperties(application.getInputMappingProp());
			WFSession.setOutputCharMappingProperties(application.getOutputmappingProp());
		}
	}

	public static void removeWebAppSessionAttributes(HttpSession session)
	{
		HttpAction.removeWebAppSessionAttributes(session);
	}

	/** Includes the page of the path in the response. */
	public static void contextInclude(int clientType, ServletContext context, String path, HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{
		context.getRequestDispatcher(path).include(request, response);
	}
}
