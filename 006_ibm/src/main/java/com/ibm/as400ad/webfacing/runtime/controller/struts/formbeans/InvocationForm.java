/*
 * Holds the request values for starting a session (inv, clcmd, host, port, credentials and
 * password-change fields) and validates a logon or password-change post. validate calls myValidate
 * only when no portal is detected. myValidate sets pgmInv from the referer header and HTTP method,
 * keeps the referring page in the session under "RefererPage", restores saved values on a logon
 * post and reports field errors on the supplied ActionSupport. On success passwords are replaced
 * by their encoded form; on failure the password is cleared and the form is stored as "savedInv"
 * so restoreForm can refill inv, clcmd, host and port on the next logon post.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans;

import com.ibm.as400ad.webfacing.common.CheckForPlugins;
import com.ibm.as400ad.webfacing.common.Encoder;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.struts.actions.InvocationAction;
import com.opensymphony.xwork2.ActionSupport;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

 
public class InvocationForm implements Serializable {

	private static final long serialVersionUID = -5373597726928537279L;
	public static final String COPYRIGHT = new String("© Copyright Example Vendor 1999, 2015, all rights reserved");
	private String inv = null;
	private String userid = null;
	private String password = null;
	private String refererPage = null;
	private String clcmd = null;
	private String host = null;
	private String port = null;
	private String wfLink = null;
	private String logon = null;
	private String chplogon = null;
	private String newPassword = null;
	private String confirmPassword = null;
	/**
	 * Only setPgmInv writes this flag, and only ever to true, so once set it stays true for this
	 * instance.
	 */
	private boolean pgmInv = false;

	private static boolean found13 = false;
	private static boolean v13 = true;

	public InvocationForm() {
	}

	public boolean isValidCredentials() {
		if (password == null || password.equals("") || userid == null || userid.equals("") || userid.length() > 10) {
			return false;
		}
		return true;
	}

	/**
	 * fromIndex and fromLogon always return opposite values, decided only by whether logon is
	 * null.
	 */
	public boolean fromIndex() {

		if (logon == null) {
			return true;
		}
		return false;
	}

	public boolean fromLogon() {
		if (logon != null)
			return true;
		return false;
	}

	public String getInv() {
		return inv;
	}

	public String getPassword() {
		return password;
	}

	public String getUserid() {
		return userid;
	}

	public void setInv(String invocation) {
		this.inv = invocation;
	}

	/**
	 * The argument must be non-null because it is trimmed.
	 */
	public void setPassword(String pw) {
		password = pw.trim();
	}

	public void setUserid(String uid) {
		userid = uid.trim();
	}

	public String getRefererPage() {
		return refererPage;
	}

	public void setRefererPage(String page) {
		refererPage = page;
	}

	public String getClcmd() {
		return clcmd;
	}

	public void setClcmd(String clcmd) {
		this.clcmd = clcmd;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getWfLink() {
		return wfLink;
	}

	public void setWfLink(String wfLink) {
		this.wfLink = wfLink;
	}

	/**
	 * When CheckForPlugins.hasPortal() is true no validation runs, no errors are added and the
	 * fields stay untouched.
	 */
	public void validate(ActionSupport action, HttpServletRequest request) {
		if (!CheckForPlugins.hasPortal()) {
			myValidate(action, request);
		}
	}

	public void myValidate(ActionSupport action, HttpServletRequest request) {
		WFClient wfclient = (WFClient) request.getSession().getAttribute("WFClient");

		if (wfclient != null)
			wfclient.getTraceLogger();

		// The header is null when absent, which setPgmInv treats as a program invocation.
		String refererStr = request.getHeader("referer");

		setPgmInv(refererStr, request.getMethod());

		// On a request without logon, the referer header becomes the referer page unless one was
		// already set, and is saved in the session; on a logon post a missing page is read back
		// from that session entry.
		if (getLogon() == null) {
			if (getRefererPage() == null) {
				setRefererPage(refererStr);
			}

			request.getSession().setAttribute("RefererPage", getRefererPage());
		} else if (getRefererPage() == null) {
			setRefererPage((String) request.getSession().getAttribute("RefererPage"));
		}

		if (getLogon() != null) {
			restoreForm(request.getSession());
		}

		// Saving the form here lets a later logon post copy inv, clcmd, host and port back through
		// restoreForm.
		if (getLogon() == null && isPgmInv()) {
			request.getSession().setAttribute("savedInv", this);
		}

		// The password-change checks apply only when the referer page is exactly
		// "ChangePassword.jsp" and logon is not "cancel"; otherwise control falls through to the
		// plain logon checks.
		if ((getRefererPage() != null && getLogon() != null) && !getLogon().toLowerCase().equals("cancel")) {

			try {
				if ("ChangePassword.jsp".equals(getRefererPage())) {
					// All three passwords must be 1 to 128 characters. E.g. old "a", new "b",
					// confirm "c" adds WF0131 on newPassword, while a 129-character new password
					// adds WF0133 on password.
					if (this.getPassword() != null && this.getPassword().length() >= 1
							&& this.getNewPassword() != null && this.getNewPassword().length() >= 1
							&& this.getConfirmPassword() != null && this.getConfirmPassword().length() >= 1) {
						if (this.getPassword().length() <= 128 && this.getNewPassword().length() <= 128
								&& this.getConfirmPassword().length() <= 128) {
							if (!this.getNewPassword().equals(this.getConfirmPassword())) {
								action.addFieldError("newPassword", action.getText("security.error.newpassword.WF0131"));
							}
						} else {
							action.addFieldError("password", action.getText("security.error.newpassword.WF0133"));
						}
					} else {
						action.addFieldError("password", action.getText("security.error.password.required"));
					}

					// getFieldErrors covers the whole action, so errors added earlier also block
					// encoding. On success the referer page is reset from the session, and the
					// return skips the logon checks below.
					if (action.getFieldErrors().isEmpty()) {
						setPassword(Encoder.encodePassword(getPassword()));
						setNewPassword(Encoder.encodePassword(getNewPassword()));
						setConfirmPassword(Encoder.encodePassword(getConfirmPassword()));
						setRefererPage((String) request.getSession().getAttribute("RefererPage"));
					} else {
						setPassword("");
						request.getSession().setAttribute("savedInv", this);
					}
					return;
				}
			} catch (Throwable t) {
				// Any Throwable from the password-change branch is printed to System.out, after
				// which the logon checks below still run.
				t.printStackTrace(System.out);
			}
		}

		// The user id must be 1 to 10 characters and the password 1 to 128; e.g. "USER12345678"
		// (12 chars) adds security.error.userid.invalid.
		if ((getLogon() != null) && !getLogon().toLowerCase().equals("cancel")) {

			if (getUserid() == null || getUserid().length() < 1) {
				action.addFieldError("userid", action.getText("security.error.userid.required"));
			} else if (getUserid().length() > 10) {
				action.addFieldError("userid", action.getText("security.error.userid.invalid"));
			}

			if (getPassword() == null || getPassword().length() < 1) {
				action.addFieldError("password", action.getText("security.error.password.required"));
			} else if (getPassword().length() > 128) {
				action.addFieldError("password", action.getText("security.error.password.invalid"));
			}

			if (action.getFieldErrors().isEmpty()) {
				// Encoding happens only after the length checks, so those checks see the plain
				// text.
				setPassword(Encoder.encodePassword(getPassword()));
			} else {
				setPassword("");
				request.getSession().setAttribute("savedInv", this);
			}
		}
	}

	public void restoreForm(HttpSession ses) {
		// The saved entry may be an InvocationForm or an InvocationAction whose form is used; any
		// other or missing value leaves this form unchanged. The entry is removed after copying,
		// so it is restored at most once, and credentials are never copied.
		Object attr = ses.getAttribute("savedInv");

		InvocationForm form = null;
		if (attr instanceof InvocationForm)
			form = (InvocationForm) ses.getAttribute("savedInv");
		else if (attr instanceof InvocationAction && attr != null) {
			form = ((InvocationAction) attr).getInvocationForm();
		}

		if (form != null) {
			setInv(form.getInv());
			setClcmd(form.getClcmd());
			setPort(form.getPort());
			setHost(form.getHost());
			ses.removeAttribute("savedInv");
		}
	}

	public String getLogon() {
		return logon;
	}

	/**
	 * Any non-null value other than "cancel" (in any case) is stored as "Logon", so later checks
	 * only tell apart null, "Logon" and a cancel value.
	 */
	public void setLogon(String logon) {
		if (logon != null && !logon.equalsIgnoreCase("cancel"))
			this.logon = "Logon";
		else
			this.logon = logon;
	}

	public void setConfirmPassword(String cpw) {
		confirmPassword = cpw.trim();
	}

	public void setNewPassword(String cpw) {
		newPassword = cpw.trim();
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public String getChplogon() {
		return chplogon;
	}

	public void setChplogon(String chplogon) {
		this.chplogon = chplogon;
	}

	public boolean isPgmInv() {
		return pgmInv;
	}

	public void setPgmInv(String refererStr) {

		// Acts only when logon is null: a missing referer, or any of clcmd, host or port being
		// set, sets pgmInv; otherwise the flag keeps its current value.
		if (logon == null) {
			if (refererStr == null) {
				pgmInv = true;
			} else if (getClcmd() != null || host != null || port != null)
				pgmInv = true;
		}
	}

	public void setPgmInv(String refererStr, String method) {
		setPgmInv(refererStr);
		// A GET request that carries inv also sets pgmInv, even with a referer present; unlike the
		// one-argument overload, this check does not look at logon.
		if (!pgmInv && inv != null && "GET".equalsIgnoreCase(method))
			pgmInv = true;

	}

}
