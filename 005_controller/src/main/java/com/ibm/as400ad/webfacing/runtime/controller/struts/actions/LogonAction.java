/*
 * Handles the Struts logon request that starts or resumes a host application session. perform
 * fetches or creates the session's WFInvocation, then either marks a refresh for disconnect or
 * calls initializeInvocation. That method resolves settings from the form, the invocation's
 * properties and the application properties, and validates credentials. It then opens a
 * WFConnection and sets the Struts forward name on the WFClient. The invocation and client are
 * written back to the HTTP session, and the forward stored on the client picks the returned
 * ActionForward.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400.access.AS400;
import com.ibm.as400ad.webfacing.common.Encoder;
import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.as400ad.webfacing.common.MappingProperties;
import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.ErrorHandler;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFInvocation;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;
import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.LogonForm;
import com.ibm.as400ad.webfacing.runtime.core.WFServerDownLevelException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.host.HostJobInfo;
import com.ibm.as400ad.webfacing.runtime.host.WFConnection;
import com.ibm.as400ad.webfacing.runtime.host.WFInvalidSignOnException;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLoggerProxy;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This provides the standard Struts Action for logging in on to the host.
 */
public class LogonAction extends HttpAction {

	/**
	 * The forward name is held on the WFClient rather than returned by helpers, so each step
	 * (getInvocation, initializeInvocation, the refresh branch) may overwrite it and only the last
	 * value reaches findForward.
	 */
	public ActionForward perform(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {

		LogonForm logonForm = (LogonForm) form;

		HttpSession session = request.getSession();
		ServletContext servletContext = getServlet().getServletContext();
		WFApplication webFacingApp = HttpSessionManager.getWFApplication(servletContext);

		WFClient wfClient = HttpSessionManager.getWFClient(session);
		// getInvocation runs before the refresh test because it may reset the invocation and
		// client, and it installs the trace logger that initializeInvocation relies on.
		WFInvocation wfInvocation = getInvocation(wfClient, session, request, logonForm);

		webFacingApp.getJ2eeLevel().wfSetCharacterEncoding(request);

		updateWFSession(wfClient, servletContext, session);

		// A refresh skips all logon work; the client is pointed at the "webfacing" forward with no
		// first screen so the next stage handles the state change.
		if (wfInvocation.isRefresh(logonForm, wfClient.getConnection()))
		{
			wfClient.setState(5); // To perform a disconnect
			wfClient.setFirstScreen(null);
			wfClient.setForward("webfacing");
		}
		else
		{
			// initializeInvocation sets the forward itself: "webfacing" on success, "start",
			// "logon" or "end" for early exits, and null after an error page has been produced.
			initializeInvocation(wfInvocation, webFacingApp, wfClient, servletContext, session, request, response, logonForm);

			if (wfClient.getForward() != null && wfClient.getForward().equals("webfacing"))
			{
				// set client in available state
				wfClient.setState(1);
			}
		}

		// Both objects are stored again even when they came from the session, so a newly created
		// invocation is kept for the next request.
		putSessionValue(session, "WFInvocation", wfInvocation);
		putSessionValue(session, "WFClient", wfClient);

		// Clear the session data
		WFSession.clearSessionData();

		// On the "end" forward, the referer and the form's logon value (for example "cancel") are
		// placed in the session for the page that ends the application.
		if (wfClient.getForward() != null && wfClient.getForward() == "end")
		{
			putSessionValue(session, "RefererPage", wfClient.getRefererPage());
			putSessionValue(session, "Logon", logonForm.getLogon());
		}

		return (mapping.findForward(wfClient.getForward()));
	}

	/**
	 * Every failure is caught here and turned into an ErrorHandler call plus a null forward, so
	 * perform never sees an exception from this method.
	 */
	private void initializeInvocation(	WFInvocation inv,
										WFApplication wfApp,
										WFClient wfClient,
										ServletContext servletContext,
										HttpSession session,
										HttpServletRequest request,
										HttpServletResponse response,
										LogonForm logonForm)
	{

		ITraceLogger tl = wfClient.getTraceLogger();
		// Defaults to success; each early return below replaces this value first.
		wfClient.setForward("webfacing");

		try
		{
			WFConnection conn = null;
			// check for ignoreBrowserCheck
			WFAppProperties wfAppProp = wfApp.getWfAppProp();
			if (!wfAppProp.ignoreBrowserTypeCheck())
			{
				// Check the browser type/version
				if (!checkBrowserLevel(servletContext, request, response))
				{
					wfClient.setForward("start");
					return;
				}
			}

			String invName = logonForm.getInv();
			// Values posted in the form win; the invocation's retained name and command are the
			// fallback for requests that omit them.
			if (invName == null)
				invName = inv.getName();

			String clCmd = logonForm.getClcmd();
			if (clCmd == null)
				clCmd = inv.getClcmd();

			// If an invocation was specified, look up the table.
			InvocationProperties invProp = null;
			// A named invocation is looked up even when a command is also given; with neither,
			// WF0122 is thrown and reaches the outer catch, producing the WF0104 error page.
			if (invName != null)
			{
				invProp = getInvocationProperties(servletContext, invName);
			}
			else if (clCmd == null)
			{
				throw new WebfacingInternalException(_resmri.getString("WF0122"));
			}

			// Display settings are applied only on a first pass (no challenge yet) or after an
			// error; a resubmitted logon challenge keeps the values set earlier.
			if (!logonForm.isChallengeIssued() || (getSessionValue(session, "errorBean") != null))
			{

				// Set the errorBean to null in session
				putSessionValue(session, "errorBean", null);

				// Retrieve properties and set them in the invocation object.
				inv.setName(invName);
				inv.setClcmd(clCmd);
				// The invocation's command is cached in clcmdInv so the connect step can reuse it
				// instead of asking the properties again.
				if (invProp != null && clCmd == null) {
					// get the command and temporarily save it in the invocation.
					inv.setClcmdInv(invProp.getCLCommand(request));
				}

				putSessionValue(session, "ErrorJSPDetailLevel", new Integer(wfAppProp.getErrorJSPDetail()));

				if (invProp != null)
					wfClient.setApplicationTitle(invProp.getTitle());
				else
					wfClient.setApplicationTitle("");
				// determine the fixedHeight
				if (invProp != null && invProp.getFixedHeight() != null && !invProp.getFixedHeight().equals(""))
				{
					wfClient.setFixedRowHeight(invProp.getFixedHeight());
				}
				else
				{
					wfClient.setFixedRowHeight(wfAppProp.getFixedHeight());
				}
				wfClient.setWWidth(wfAppProp.getInitialWWidth());

				// determine forceDFRWRT
				if (invProp != null && invProp.forceDFRWRT() != null)
				{
					wfClient.setForceDFRWRT(invProp.forceDFRWRT());
				}
				else
				{
					wfClient.setForceDFRWRT(wfAppProp.forceDFRWRT());
				}
			}

			// Find the insert key mode, if one has been specified
			String insertMode = null;
			// Lookup order is invocation properties, then application properties, then "false".
			if (invProp != null)
			{
				insertMode = invProp.getInsertMode();
			}
			if (insertMode == null)
			{
				insertMode = wfAppProp.getInsertMode();
			}
			if (insertMode == null)
			{
				insertMode = "false"; // the default
			}
			wfClient.setInsertKeyMode(insertMode);

			// Load input or output character remapping tables
			putSessionValue(session, "InputCharMapping", MappingProperties.getMappingProperties(MappingProperties.INPUTCHARMAPPING_FILENAME));
			putSessionValue(session, "OutputCharMapping", MappingProperties.getMappingProperties(MappingProperties.OUTPUTCHARMAPPING_FILENAME));

			// determine the host to logon to
			if (logonForm.getHost() != null && !logonForm.getHost().equals(""))
			{
				inv.setHost(logonForm.getHost());
			}
			else if (invProp != null && invProp.getHostAddress() != null && !invProp.getHostAddress().equals(""))
			{
				inv.setHost(invProp.getHostAddress());
			}
			else
			{
				inv.setHost(wfAppProp.getHostName());
			}

			// Safety check
			if (inv.getHost() == null)
			{
				throw new WebfacingInternalException(_resmri.getString("WF0030"));
			}

			// determine the port
			if (logonForm.getPort() != null && !logonForm.getPort().equals(""))
			{
				inv.setPort(logonForm.getPort());
			}
			else if (invProp != null && invProp.getHostPort() != null && !invProp.getHostPort().equals(""))
			{
				inv.setPort(invProp.getHostPort());
			}
			else
			{
				inv.setPort(wfAppProp.getHostPort());
			}

			// determine the user ID
			String userid = null;
			// Stored credentials come from the invocation properties when non-empty, otherwise
			// from the application properties, which may also be empty.
			if (invProp != null && invProp.getUserID() != null && !invProp.getUserID().equals(""))
			{
				userid = invProp.getUserID();
			}
			else
			{
				userid = wfAppProp.getUserID();
			}

			// determine the password to logon with
			String password = null;
			if (invProp != null && invProp.getPassword() != null && !invProp.getPassword().equals(""))
			{
				password = invProp.getPassword();
			}
			else
			{
				password = wfAppProp.getPassword();
			}

			// determine whether this application needs to prompt at runtime
			boolean disablePrompting = false;
			if (invProp != null && invProp.isPromptAtRuntime() != null)
			{
				// The property says whether to prompt, so it is inverted: prompt-at-runtime true
				// gives disablePrompting false.
				disablePrompting = invProp.isPromptAtRuntime().booleanValue() ? false : true;
			}
			else
			{
				disablePrompting = wfAppProp.needToPrompt() ? false : true;
			}

			// Determine whether a new login is needed or the user id and password
			// can be retrieved from the instance variables of invocation.
			boolean fromServer = false;
			// When stored credentials are incomplete or prompting is on, and retention is enabled,
			// credentials kept from an earlier successful challenge are reused and fromServer
			// suppresses another prompt.
			if ((password == null || password.equals("") || userid == null || userid.equals("")) || !disablePrompting)
			{
				if (wfAppProp.promptRetain())
				{
					if (inv.isChallengeIssued() && (inv.getUserid() != null && inv.getPassword() != null))
					{
						// The login process was already done; reuse the retained credentials.
						userid = inv.getUserid();
						password = inv.getPassword();
						fromServer = true;
					}
				}
			}

			boolean newCredentials = false;
			// Cancel is matched case-insensitively and ends the flow before any validation.
			if (logonForm.getLogon() != null && logonForm.getLogon().toLowerCase().equals("cancel"))
			{
				inv.setLogon(logonForm.getLogon());
				wfClient.setForward("end");
				return;
			}

			// Form credentials replace any stored ones when the user pressed logon or the request
			// names an invocation or command, provided the form reports them valid; they count as
			// new only after a challenge was issued.
			if (((logonForm.getLogon() != null) && (logonForm.getLogon().toLowerCase().equals("logon")))
				|| (logonForm.getInv() != null || logonForm.getClcmd() != null))
			{
				if (logonForm.isValidCredentials())
				{
					userid = logonForm.getUserid();
					password = logonForm.getPassword();
					disablePrompting = true;
					if (logonForm.isChallengeIssued())
						newCredentials = true;
				}
			}

			// Falls back to the logon page when credentials are incomplete, the user ID exceeds
			// ten characters, or prompting is on and nothing was retained; e.g. a nine-character
			// ID with a password and prompting disabled passes.
			if ((password == null || password.equals("") || userid == null || userid.equals("") || userid.length() > 10) || (!disablePrompting && !fromServer))
			{
				if (logonForm.isChallengeIssued())
				{
					// preserve member variables retained in the inv
					inv.setName(invName);
					inv.setClcmd(clCmd);
				}

				// Validate the input values
				if (!logonForm.fromIndex()) // only validate if a logon
				{
					ActionErrors errors = new ActionErrors();
					if ((logonForm.getUserid() != null) && (!logonForm.getUserid().equals("")))
					{
						if (logonForm.getUserid().length() > 10)
						{
							errors.add("userid", new ActionError("security.error.userid.invalid"));
						}
					}
					else
					{
						errors.add("userid", new ActionError("security.error.userid.required"));
					}

					if ((logonForm.getPassword() == null) || (logonForm.getPassword().equals("")))
					{
						errors.add("password", new ActionError("security.error.password.required"));
					}

					this.saveErrors(request, errors);
				}

				// throw the user back to the Logon menu
				wfClient.setForward("logon");
				return;
			}

			// if we got past the above code, we're good for a logon
			String clCommand = "";
			// An explicit command is trimmed; otherwise the command cached during the first pass
			// is preferred over a fresh lookup; with neither, an empty command is passed.
			if (clCmd != null)
			{
				clCommand = clCmd.trim();
			}
			else if (invProp != null)
			{
				if(inv.getClcmdInv() != null) {
					clCommand = inv.getClcmdInv();
				} else {
					clCommand = invProp.getCLCommand(request);
				}
			}

			try
			{
				// The connection gets the trimmed password as held, while the AS400 object below
				// is given Encoder.decodePassword of it.
				conn = new WFConnection(session, inv.getHost(), inv.getPort(), userid.trim(), password.trim(), clCommand);

				wfClient.setConnection(conn);
				HostJobInfo hostJobInfo = new HostJobInfo(conn);

				// keep the host job info object for accessing from DBCS jsps
				WFSession.setJobInfoRequestor(hostJobInfo);
				wfClient.setHostJobInfo(hostJobInfo);
				wfClient.setHostObj(new AS400(inv.getHost(), userid.trim(), Encoder.decodePassword(password.trim())));

				// With retention on, only credentials entered in answer to a challenge are saved;
				// with retention off, any saved credentials and the challenge flag are cleared
				// after each sign-on.
				if (wfAppProp.promptRetain() && newCredentials && logonForm.isChallengeIssued())
				{
					// Update with the userid/password entered by the end-user
					inv.setPassword(password);
					inv.setUserid(userid);
					inv.setChallengeIssued(true);
				}
				else if (!wfAppProp.promptRetain())
				{
					inv.setPassword(null);
					inv.setUserid(null);
					inv.setChallengeIssued(false);
				}

			}
			catch (WFInvalidSignOnException we)
			{
				tl.err(2, we);
				// After a challenge, a failed sign-on returns to the logon form with a message
				// naming host and user, and the password field is blanked; otherwise an error page
				// is shown.
				if (logonForm.isChallengeIssued())
				{
					// preserve member variables retained in the inv
					inv.setName(invName);
					inv.setClcmd(clCmd);

					logonForm.setPassword("");
					ActionErrors errors = new ActionErrors();
					errors.add("logon", new ActionError("security.error.logon.failed", inv.getHost(), userid));
					this.saveErrors(request, errors);
					wfClient.setForward("logon");
					return;
				}

				ErrorHandler eh = new ErrorHandler(servletContext, request, response, tl);
				eh.handleError(we, _resmri.getString("WF0103"), we.getMessage());

				// Retained credentials are dropped so the next attempt cannot reuse the rejected
				// pair.
				if (wfAppProp.promptRetain() && newCredentials && logonForm.isChallengeIssued())
				{
					// Clear the userid and password since they are not valid
					inv.setPassword(null);
					inv.setUserid(null);
				}
				wfClient.setForward(null);
			}
			catch (WebfacingInternalException wi)
			{
				tl.err(2, wi);
				ErrorHandler eh = new ErrorHandler(servletContext, request, response, tl);
				eh.handleError(wi, _resmri.getString("WF0103"), wi.getMessage());
				wfClient.setForward(null);
			}
		}
		catch (WebfacingInternalException we)
		{
			tl.err(2, "Internal Exception while initializing invocation. \n" + we);
			ErrorHandler eh = new ErrorHandler(servletContext, request, response, tl);
			eh.handleError(we, _resmri.getString("WF0104"));
			wfClient.setForward(null);
		}
		catch (WFServerDownLevelException sdle)
		{
			tl.err(2, "WebFacing server down level version error. \n" + sdle);
			ErrorHandler eh = new ErrorHandler(servletContext, request, response, tl);
			eh.handleError(sdle, _resmri.getString("WF0105"));
			wfClient.setForward(null);
		}
		catch (Throwable t)
		{
			tl.err(2, "Internal Throwable caught while initializing invocation. \n" + t);
			ErrorHandler eh = new ErrorHandler(servletContext, request, response, tl);
			Exception e = new Exception(t.toString());
			eh.handleError(e, _resmri.getString("WF0104"));
			wfClient.setForward(null);
		}
	}

	/**
	 * Null or empty names throw WF0026; any lookup failure is rethrown as WF0027 with the name
	 * substituted for "&1", so callers see only WebfacingInternalException.
	 */
	static InvocationProperties getInvocationProperties(ServletContext sc, String invocName) throws WebfacingInternalException
	{

		if (invocName == null || invocName.length() == 0)
		{
			throw new WebfacingInternalException(_resmri.getString("WF0026"));
		}

		InvocationProperties invProp = null;
		try
		{
			invProp = InvocationProperties.getInvocationProperties(sc, invocName);
		}
		catch (Exception e)
		{
			throw new WebfacingInternalException(WebfacingConstants.replaceSubstring(_resmri.getString("WF0027"), "&1", invocName));
		}
		return invProp;
	}

	private WFInvocation getInvocation(WFClient client, HttpSession session, HttpServletRequest request, LogonForm form)
	{
		WFInvocation inv = (WFInvocation) getSessionValue(session, "WFInvocation");

		// An error bean left in the session marks the previous request as failed; isNew and the
		// reset below both use it.
		boolean badClientState = getSessionValue(session, "errorBean") != null;

		if (inv == null)
		{
			// WebFacing app is just starting
			inv = new WFInvocation();
		}

		// For a new invocation the retained state is reset and the referer is recorded, first from
		// the header, then from a "refererPage" parameter, else null.
		if (inv.isNew(form, client, badClientState))
		{
			// Clear old Error bean
			putSessionValue(session, "errorBean", null);

			inv.reset(false);

			String refererPage = request.getHeader("referer");
			if (refererPage == null)
			{
				refererPage = request.getParameter("refererPage");
			}
			client.setRefererPage(refererPage);
		}
		else
		{

			// A continuing invocation with no host connection and a pending error is fully reset,
			// together with the client, so the logon starts over.
			if (client.getConnection() == null && badClientState)
			{
				inv.reset(true);
				client.reset();
			}
		}

		// Set the trace logger, if needed
		if (client.getTraceLogger() == null)
			client.setTraceLogger(new TraceLoggerProxy(session.getId()));

		// "start" is a provisional forward; perform's branches overwrite it before the mapping is
		// consulted.
		client.setForward("start");

		return inv;
	}

	/**
	 * Returns false only after writing an error page; any parsing failure, including a missing
	 * user-agent header, falls through to true.
	 */
	private boolean checkBrowserLevel(ServletContext sc, HttpServletRequest request, HttpServletResponse response)
	{
		String userAgent = request.getHeader("user-agent");
		try
		{
			// Agents lacking the "MSIE" token are rejected outright.
			if (userAgent.indexOf("MSIE") < 0)
			{
				ErrorHandler eh = new ErrorHandler(sc, request, response, WFSession.getTraceLogger(), false, 1);
				eh.handleError(WebfacingConstants.replaceSubstring(_resmri.getString("WF0095"), "&1", " <a href=\"http://www.microsoft.com/ie\">http://www.microsoft.com/ie</a>."));
				return false;
			}
			// get IE version level by extracting the IE version string
			// from the userAgent string.
			String IEVersion = userAgent.substring(userAgent.indexOf("MSIE") + 5);
			String VersionLevel = "";
			// get the version level and stip off any following characters.
			for (int i = 0; i < IEVersion.length() && IEVersion.charAt(i) >= '0' && IEVersion.charAt(i) < '9'; i++)
				VersionLevel += IEVersion.charAt(i);

			// If the version level is < "5.0", do not continue.
			if (Double.parseDouble(VersionLevel) < 5.0)
			{
				ErrorHandler eh = new ErrorHandler(sc, request, response, WFSession.getTraceLogger(), false, 1);
				eh.handleError(WebfacingConstants.replaceSubstring(_resmri.getString("WF0095"), "&1", " <a href=\"http://www.microsoft.com/ie\">http://www.microsoft.com/ie</a>."));
				return false;
			}
		}
		catch (Exception e)
		{
		} //do nothing, let it try with the application

		return true;
	}

}
