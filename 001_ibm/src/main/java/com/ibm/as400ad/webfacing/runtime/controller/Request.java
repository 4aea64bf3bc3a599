package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.host.IWFServerProtocol;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLogger;
import com.ibm.etools.iseries.webfacing.systemscreens.ForeignDataStreamHandler;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Provide services to handle requests. Application specific info is
 * accessible via the WFClient reference.
 */
public class Request implements IWFServerProtocol
{

 public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2000-2004.  All Rights Reserved.";
	protected static ResourceBundle _resmri = WebfacingConstants.RUNTIME_MRI_BUNDLE;

	/**
	 * Created lazily by the first handleDataStream call and shared by every request after that, so
	 * it keeps the WFApplication it was built with.
	 */
	private static ForeignDataStreamHandler foreignDataHandler = null;

	/**
	 * Called when the Java Server decides to end an existing session.
	 * Removes the web application attributes from the session.
	 */
	public static void processEndOfSession(HttpSession session) throws WebfacingInternalException
	{
		HttpSessionManager.removeWebAppSessionAttributes(session);
	}

	/**
	 * Prepare WFClient to display the next screen by forwarding to the page builder.
	 */
	static void displayScreen(WFClient aClient)
	{
		// Pending job info requests are submitted before the forward is set, so they go out ahead
		// of the page builder.
		WFSession.getJobInfoRequestor().submitRequests();

		ITraceLogger traceLogger = aClient.getTraceLogger();

		if(TraceLogger.DBG)
		{
			traceLogger.dbg(3, "Displaying subsequent screen");
		}

		// Only records where to forward; the forward itself is done by the caller.
		aClient.setForward("pagebuilder");
	}
	public static void handleDataStream(final int dataStreamType, final WFClient aClient, final WFApplication wfApp, final DataInputStream sis)
			throws WFException, IOException
	{
		// Unsynchronized check: two threads arriving together may each build a handler, and the
		// last assignment wins.
		if (null == foreignDataHandler)
		{
			foreignDataHandler = new ForeignDataStreamHandler(wfApp);
		}
		foreignDataHandler.handleDataStream(dataStreamType, aClient, wfApp, sis);
	}
	public static void handleBrowserData(final int dataStreamType, final WFClient aClient, final HttpServletRequest request)
			throws WFException, IOException
	{
		// Depends on handleDataStream having run first; until then the handler field is null.
		foreignDataHandler.handleBrowserData(dataStreamType, aClient, request);
	}
}
