package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.util.ITraceLogger;

import java.io.DataInputStream;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * The state machine that handles each request of a client. The client's state says what the
 * runtime waits for: 1 data from the host, 2 the user's answer to a page, 3 nothing (the session
 * timed out), 4 an immediate write to show, 5 a refresh of the page. The machine runs until it
 * waits for the user (2 or 4) or an error stops it.
 */
public class WFState
{
	public static final int WAIT_FOR_HOST_BUFFER = 1;
	public static final int WAIT_FOR_BROWSER_REQUEST = 2;
	public static final int INVALID_SESSION = 3;
	public static final int IMMEDIATE_WRITE_PENDING = 4;
	public static final int REFRESH = 5;

	/**
	 * The first byte of a block from the host: the command could not run, application requests
	 * (screens of converted display files, which this runtime doesn't read), the application ended,
	 * the session ended.
	 */
	private static final int COMMAND_FAILED = 8, APPLICATION_REQUESTS = 9, APPLICATION_END = 12, SESSION_END = 18;

	private static final ResourceBundle _resmri = WebfacingConstants.RUNTIME_MRI_BUNDLE;

	public static void processRequest(WFApplication app, WFClient client, HttpServletRequest request)
	{
		if (client.getState() == -1)
			client.setState(INVALID_SESSION);
		do
		{
			transition(app, client, request);
		} while (!client.isError() && client.getState() != WAIT_FOR_BROWSER_REQUEST && client.getState() != IMMEDIATE_WRITE_PENDING);
	}

	private static void transition(WFApplication app, WFClient client, HttpServletRequest request)
	{
		ITraceLogger trace = client.getTraceLogger();
		int state = client.getState();
		client.resetState(WAIT_FOR_BROWSER_REQUEST);
		try
		{
			switch (state)
			{
				case WAIT_FOR_HOST_BUFFER:
					try
					{
						processHostData(app, client, request);
					} catch (Exception e)
					{
						trace.err(2, e, "Exception while processing the host's data; the host job is signed off");
						client.logoff();
						client.handleError(e, _resmri.getString("WF0096"), e.getMessage());
					}
					break;
				case WAIT_FOR_BROWSER_REQUEST:
					processBrowserRequest(client, request);
					break;
				case INVALID_SESSION:
					client.handleError(WebfacingConstants.replaceSubstring(_resmri.getString("WF0094"), "&1",
							Integer.toString(request.getSession().getMaxInactiveInterval() / 60)));
					break;
				case IMMEDIATE_WRITE_PENDING:
					client.resetState(WAIT_FOR_HOST_BUFFER);
					break;
				case REFRESH:
					displayScreen(client);
					break;
				default:
					break;
			}
		} catch (Exception e)
		{
			trace.err(2, e, "Exception while handling the request in state " + state);
			client.handleError(e, _resmri.getString("WF0092"), _resmri.getString("WF0093"));
		}
	}

	/** Reads the host's next block: a system screen, or the end of the command, application or session. */
	private static void processHostData(WFApplication app, WFClient client, HttpServletRequest request) throws Exception
	{
		DataInputStream data = new DataInputStream(client.getConnection().getData());
		int type = data.readByte();
		switch (type)
		{
			case COMMAND_FAILED:
				WFInvocation inv = client.getWFinvocation();
				String cmd = inv.getClcmd() != null ? inv.getClcmd() : inv.getClcmdInv();
				client.logoff();
				client.handleError(null, _resmri.getString("WF0086"), WebfacingConstants.replaceSubstring(_resmri.getString("WF0087"), "&1", cmd));
				break;
			case APPLICATION_REQUESTS:
				client.handleError(null, _resmri.getString("WF0096"), WebfacingConstants.replaceSubstring(_resmri.getString("WF0003"), "&1", Integer.toString(type)));
				break;
			case APPLICATION_END:
				client.logoff();
				client.setForward("end");
				break;
			case SESSION_END:
				Request.processEndOfSession(request.getSession());
				client.logoff();
				client.setForward("end");
				break;
			default:
				Request.handleDataStream(type, client, app, data);
				break;
		}
	}

	/**
	 * Takes the user's answer to the page: a sign-off, whose answer the host sends next, or the
	 * answer to a system screen.
	 */
	private static void processBrowserRequest(WFClient client, HttpServletRequest request) throws Exception
	{
		if ("LOGOFF".equalsIgnoreCase(request.getParameter("AID")) || request.getParameter("LOGOFF") != null)
		{
			if (client.getConnection() == null)
				client.setForward("end");
			else
			{
				client.getConnection().logoff();
				client.resetState(WAIT_FOR_HOST_BUFFER);
			}
		} else if (client.getPageID() != null && !client.getPageID().toString().equals(request.getParameter("PAGEID")))
		{
			displayScreen(client);
		} else if (client.hasHtml())
		{
			Request.handleBrowserData(client.getHtmlOutputContainer().getProtocol(), client, request);
		} else
		{
			displayScreen(client);
		}
	}

	/** Shows the current screen again. */
	private static void displayScreen(WFClient client)
	{
		if (client.hasHtml())
			client.setForward("systempagebuilder");
		else
			Request.displayScreen(client);
	}
}
