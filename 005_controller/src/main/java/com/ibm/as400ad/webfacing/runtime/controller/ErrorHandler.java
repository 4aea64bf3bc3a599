/*
 * Each handleError overload wraps its messages and optional exception in a WFClient.Error and
 * passes it to show. show stores the error and a detail level in the session, then forwards the
 * request to ERROR_PAGE. Both attributes are set before the forward so the page can read them.
 */
package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.util.ITraceLogger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Shows an error to the user: the error goes to the session as "errorBean", with the detail level
 * that the error page shows, and the request goes to the error page.
 */
public class ErrorHandler
{
	public static final String ERROR_PAGE = "/webfacing/error.jsp";

	private final ServletContext context;
	private final HttpServletRequest request;
	private final HttpServletResponse response;
	private final ITraceLogger traceLogger;
	private final boolean showDetails;
	private final int detailLevel;

	public ErrorHandler(ServletContext context, HttpServletRequest request, HttpServletResponse response, ITraceLogger traceLogger)
	{
		// Without explicit choices, details are shown at level 1.
		this(context, request, response, traceLogger, true, 1);
	}

	public ErrorHandler(ServletContext context, HttpServletRequest request, HttpServletResponse response, ITraceLogger traceLogger,
			boolean showDetails, int detailLevel)
	{
		this.context = context;
		this.request = request;
		this.response = response;
		this.traceLogger = traceLogger;
		this.showDetails = showDetails;
		this.detailLevel = detailLevel;
	}

	public void handleError(String message)
	{
		show(new WFClient.Error(null, new String[] { message }));
	}

	public void handleError(Throwable exception, String message)
	{
		show(new WFClient.Error(exception, new String[] { message }));
	}

	public void handleError(Throwable exception, String message, String detail)
	{
		// The detail becomes the second message after the main one.
		show(new WFClient.Error(exception, new String[] { message, detail }));
	}

	private void show(WFClient.Error error)
	{
		request.getSession().setAttribute("errorBean", error);
		// The level stored is detailLevel only when showDetails is true; showDetails false with
		// detailLevel 3 stores 0.
		request.getSession().setAttribute("ErrorJSPDetailLevel", new Integer(showDetails ? detailLevel : 0));
		try
		{
			context.getRequestDispatcher(ERROR_PAGE).forward(request, response);
		} catch (Exception e)
		{
			// A failed forward is traced rather than thrown, naming messages[0], which each
			// overload fills with its message.
			traceLogger.err(1, e, "Showing the error page failed: " + error.getMessages()[0]);
		}
	}
}
