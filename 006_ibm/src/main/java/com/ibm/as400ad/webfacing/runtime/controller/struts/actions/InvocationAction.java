/*
 * Handles a logon or a program/CL-command invocation and returns the next forward. First it
 * refuses a reused connected session, takes the client lock and resets the client. A supplied CL
 * command is checked against the allowed prefixes, the WFInvocation is initialised, and any user
 * ID and password given for a program invocation are checked. WFInvocation.logon is then called.
 * An invalid sign-on stores its details in the session for LogonExceptionHandlerAction and
 * ChangePasswordAction and forwards to "logonerror". Other failures go through
 * WFClient.handleError. The finally block clears per-thread session data and releases the lock
 * unless an error was recorded.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.common.CheckForPlugins;
import com.ibm.as400ad.webfacing.common.Encoder;
import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFInvocation;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;
import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.InvocationForm;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.host.HostJobInfo;
import com.ibm.as400ad.webfacing.runtime.host.WFInvalidSSOException;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.ClientLock;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLogger;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFConnectionException;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFInvalidSignOnException;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFServerDownLevelException;
import com.opensymphony.xwork2.Validateable;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

public class InvocationAction extends MessageHandler implements Validateable {

	public static final String copyRight = new String(
	"\u00a9 Copyright Sample Vendor 1999-2015, all rights reserved");

	/**
	 * Supplies WF0146 and WF0148 texts.
	 */
	private static ResourceBundle _resmri = WebfacingConstants.RUNTIME_MRI_BUNDLE;

	/**
	 * Form filled from request parameters through the setters below or through setInvocationForm.
	 */
	private InvocationForm iform;

	/**
	 * Constructor
	 */
	public InvocationAction() {
		super();
		iform = new InvocationForm();
	}

	/**
	 * Handles a logon or program invocation request and returns the
	 * forward for the next page.
	 */
	public String execute() throws java.io.IOException, ServletException {
		HttpServletRequest request = ServletActionContext.getRequest();

		// A form returning from the change-password page carries a new password, and that becomes
		// the password used for logon.
		if (iform.getNewPassword() != null) {
			iform.setPassword(iform.getNewPassword());
		}

		HttpSession session = request.getSession();
		WFApplication wfapp = HttpSessionManager.getWFApplication(servletContext);

		WFClient wfclient = HttpSessionManager.getWFClient(session);

		// For client type 0, a client that already has a connection is sent to "sessionerror"
		// unless the application properties ignore the reuse check.
		if (wfclient != null && wfapp.getClientType() == 0
				&& wfclient.getConnection() != null
				&& !wfapp.getWfAppProp().ignoreSessionReuseCheck()) {
			return "sessionerror";
		}

		try {

			// A request with neither a logon action nor an invocation name is treated as logon
			// "cancel".
			if (iform.getLogon() == null && iform.getInv() == null)
				iform.setLogon("cancel");

			if (CheckForPlugins.hasPortal()) {
				iform.myValidate(this, request);
				if (!this.getFieldErrors().isEmpty()) {
					return "logon";
				}
			}

			// When the lock status is INTERMEDTHREAD, null is returned so no result is rendered.
			// The finally block still runs and releases the lock if no error is set.
			int lockstatus = wfclient
			.acquireLockWithWait();
			if (lockstatus == ClientLock.INTERMEDTHREAD) return null;
			// Reset the client
			wfclient.resetSession();
			HttpSessionManager.getWFClient(session);
			ITraceLogger trace = wfclient.getTraceLogger();
			HttpSessionManager.updateWFSession(wfclient, servletContext);

			if (TraceLogger.EVT)
				trace.evt(3,
				"Handling request in LogonAction");

			// Add user-agent:
			wfclient.setUserAgent(request.getHeader("user-agent"));

			boolean useInvocation = true;
			String invPropClcmd = null;
			WFInvocation wfinvocation = wfclient.getWFinvocation();
			// Without an explicit command, the CL command comes from the invocation properties for
			// the named invocation; with one, the command must match an allowed prefix.
			if (iform.getClcmd() == null) {
				InvocationProperties invProp = WFInvocation
				.getInvocationProperties(iform.getInv(), wfapp,
						wfinvocation);
				if (invProp != null) {
					invPropClcmd = invProp.getCLCommand(request);
				}
			} else {
				useInvocation = false;
				//If command line command, check if the command is allowed (i.e. exists in the Allowed CLCMD list)
				String clcmd = iform.getClcmd();
				// The loop stops at the first match, and "*ALL" allows any command. For example,
				// the prefix "WRKSPLF" accepts "wrksplf select(*current)", because its first seven
				// characters match ignoring case. An empty prefix list leaves the command
				// disallowed.
				clcmd = clcmd.toUpperCase();
				Properties allowedCommands = wfapp.getWfAppProp()
				.getAllowedCLCMDPrefixes();
				boolean disallowed = true;
				for (Enumeration e = allowedCommands.elements(); disallowed
				&& e.hasMoreElements();) {
					String cmd = (String) e.nextElement();
					if ("*ALL".equalsIgnoreCase(cmd)) {
						disallowed = false;
					} else if (clcmd.length() >= cmd.length()
							&& cmd.equalsIgnoreCase(clcmd.substring(0, cmd
									.length()))) {
						disallowed = false;
					}
				}
				if (disallowed) {
					String errmsg = _resmri.getString("WF0148");
					// The "&1" placeholder in WF0148 is replaced with the upper-cased command
					// before it is logged and reported, and the user is forwarded to "clcmderror".
					errmsg = WebfacingConstants.replaceSubstring(errmsg,
							"&1", clcmd);
					if (TraceLogger.ERR) {
						trace.err(2, errmsg);
					}
					wfclient.handleError(errmsg);
					wfclient.setForward("clcmderror");
					return wfclient.getForward();
				}
			}
			wfinvocation.init(wfclient, wfapp, iform.fromIndex(), iform
					.isPgmInv(), iform.getInv(), iform.getClcmd(), iform
					.getHost(), iform.getPort(),
					iform.getRefererPage(), invPropClcmd, request
					.getContextPath());

			if (!wfclient.isError()) {
                try {
                    // When validation fails, logon is skipped; the helper has already set forward
                    // "logon" and saved the form in the session.
                    if (validatePgmInv_Id_Pwd(iform, request, wfclient))
                    {
				WFInvocation.logon(wfapp, wfclient, iform.fromLogon(), iform.isValidCredentials(),
						iform.getInv(), iform.getClcmd(), iform.getLogon(), iform.getUserid(), iform.getPassword(),session.getId());
                    }
				}
				catch (WFInvalidSSOException wfissoe) {
					if (TraceLogger.ERR) {
						wfclient.getTraceLogger().err(2, wfissoe);
					}
					System.out.println(wfissoe.getMessage());
					wfclient.handleError(wfissoe, getText("WF0103"),wfissoe.getMessage());
				}
				catch (WFInvalidSignOnException wfisoe) {
					if (TraceLogger.ERR) {
						trace.err(2, wfisoe);
					}
					// The host connection is dropped and the entered password blanked.
					// ChangePasswordAction and LogonExceptionHandlerAction then read the
					// invocation or command, the exception, and the user, host and port from the
					// session.
					wfclient.logoff();
					if (iform.fromLogon()) iform.setPassword("");
					if (useInvocation) {
						session.setAttribute("invocation",iform.getInv());
					}
					else {
						session.setAttribute("clcmd",wfinvocation.getClcmd());
					}
					session.setAttribute("exception", wfisoe);
					session.setAttribute("user", wfinvocation.getUserid());
					session.setAttribute("host", wfinvocation.getHost());
					session.setAttribute("port", wfinvocation.getPort());
					wfinvocation.setPassword(null);
					wfinvocation.setUserid(null);
					wfclient.setForward("logonerror");
				} catch (WFConnectionException wfie) {
					// A down-level server gets WF0105; other connection failures get WF0103 with
					// the exception text.
					if ((Object) wfie instanceof WFServerDownLevelException) {
						if (TraceLogger.ERR) {
							trace.err(2,"WebFacing server down level version error. \n" + wfie);
						}
						wfclient.handleError(wfie, getText("WF0105"));
					} else {
						if (TraceLogger.ERR) {
							wfclient.getTraceLogger().err(2, wfie);
						}
						wfclient.handleError(wfie, getText("WF0103"),wfie.getMessage());
					}
				} catch (Throwable t) {
					if (TraceLogger.ERR) {
						trace.err(2,
								"Internal Throwable caught during classic logon. \n" + t);
					}
					// Unexpected throwables are wrapped in a plain Exception carrying only their
					// string form, and reported with WF0104.
					wfclient.handleError(new Exception(t.toString()),
							getText("WF0104"));
				}
				// After a clean logon, job information is cached from the live connection. An
				// "end" forward also passes the referer page on the request.
				if (!wfclient.isError()) {
					if (wfclient.getConnection() != null) {
						HostJobInfo jobInfo = new HostJobInfo(
								wfclient.getConnection(), wfapp.getWfAppProp()
								.cacheJobDate());
						wfclient.setHostJobInfo(jobInfo);
					}
					if (wfclient.getForward() != null
							&& wfclient.getForward().equals("end")) {
						request.setAttribute("RefererPage",
								wfclient.getRefererPage());
					}
					return wfclient.getForward();
				}
			}
		} catch (WebfacingInternalException wfie) {
			if (TraceLogger.ERR) {
				wfclient
				.getTraceLogger()
				.err(
						2,
						"Internal Exception while discarding previous connection upon invocation. \n"
						+ wfie);
			}
			wfclient.handleError(wfie, _resmri.getString("WF0146"));
			return wfclient.getForward();
		} catch (Exception exp) {
			if (TraceLogger.ERR) {
				wfclient.getTraceLogger()
				.err(
						2,
						"Exception caught in LogonAction: " + exp.toString());
			}
			wfclient.setForward("error");
			return wfclient.getForward();
		} finally {
			// Clear per-thread session data
			WFSession.clearSessionData();
			// The lock is kept when an error is recorded and released otherwise.
			if (!wfclient.isError()) { // Leave lock if error forward to error
				// page
				wfclient.releaseLock();
			}
		}
		// Reached when init or logon recorded an error without returning a forward.
		return "error";

	}

	/**
	 * Checks credentials only for a program invocation that did not come from the logon page and
	 * has a user ID or password set. The user ID needs 1–10 characters, so an 11-character ID is
	 * invalid, and the password needs 1–128. Any error sets forward "logon", blanks the password,
	 * stores the form as "savedInv" and returns false. Otherwise the password is encoded in place
	 * and true is returned.
	 */
	private boolean validatePgmInv_Id_Pwd(InvocationForm iform, HttpServletRequest request, WFClient wfclient)
	{
		String userID = iform.getUserid();
		String password = iform.getPassword();
		//validate user ID and password if invoking program and at least one thing has been entered
		if (!iform.fromLogon() && iform.isPgmInv() && ((userID != null) || (password != null))) {
	  		if (userID == null || userID.length() < 1) addFieldError("userid", getText("security.error.userid.required"));
			else if (userID.length() > 10) addFieldError("userid",getText("security.error.userid.invalid"));
			
			if (password == null ||	password.length() < 1) addFieldError("password",	getText("security.error.password.required"));
			else if (password.length() > 128) addFieldError("password",	getText("security.error.password.invalid",userID));
			
			if (!this.getFieldErrors().isEmpty()) {
				wfclient.setForward("logon");
				iform.setPassword("");
				request.getSession().setAttribute("savedInv",iform);
				return false; //do not go on to logon
			}
			
			iform.setPassword(Encoder.encodePassword(password));
		}
		return true;
	}

	public InvocationForm getInvocationForm() {
		return iform;
	}

	public void setInvocationForm(InvocationForm invocationForm) {
		iform = invocationForm;
	}

	public void validate() {

		HttpServletRequest request = ServletActionContext.getRequest();
		iform.validate(this,request);
	}

	public void getInv() {

		iform.getInv();
	}

	/**
	 * Setters copy request parameters directly into the form.
	 */
	public void setInv(String inv) {

		iform.setInv(inv);
	}

	public void getClcmd() {

		iform.getClcmd();
	}

	public void setClcmd(String clcmd) {

		iform.setClcmd(clcmd);
	}

	public void getHost() {

		iform.getHost();
	}

	public void setHost(String host) {

		iform.setHost(host);
	}

	public void getPort() {

		iform.getPort();
	}

	public void setPort(String port) {

		iform.setPort(port);
	}

	public void getUserid() {

		iform.getUserid();
	}

	public void setUserid(String userid) {

		iform.setUserid(userid);
	}

	public void getPassword() {

		iform.getPassword();
	}

	public void setPassword(String password) {

		iform.setPassword(password);
	}
}
