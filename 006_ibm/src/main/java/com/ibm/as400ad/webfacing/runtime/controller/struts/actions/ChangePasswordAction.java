/*
 * Changes a host password after a failed sign-on and then resumes the original invocation. The
 * user, host, port, clcmd and invocation session attributes that InvocationAction stores on an
 * invalid sign-on are read here. The form's old and new passwords are decoded and sent to
 * AS400.changePassword. On success those session attributes are removed, copied into the
 * InvocationForm, and "wfinvocation" is returned so the invocation runs again. A host rejection
 * becomes a newPassword field error and the page is shown again. Other failures go to
 * WFClient.handleError, and the result is then "error" or "changePassword".
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400ad.webfacing.common.CheckForPlugins;
import com.ibm.as400ad.webfacing.common.Encoder;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.InvocationForm;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;
import com.opensymphony.xwork2.Validateable;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 * Because it implements Validateable, the framework can call validate() before execute(); the
 * portal path in execute runs the form's myValidate itself.
 */
public class ChangePasswordAction extends MessageHandler implements Validateable {

	public static final String copyRight = new String(
	"(C) Copyright Sample Vendor 1999, 2015 all rights reserved");

	ServletContext servletContext;

	/**
	 * Returns true at the first pair of equal adjacent characters, so "abbc" stops at i=1. Strings
	 * shorter than two characters never enter the loop and give false.
	 */
	private boolean containsRepeatedConsecutiveChars(String str) {
		boolean repeat = false;
		for (int i = 0; i <= str.length() - 2; i++) {
			if (str.charAt(i) == str.charAt(i + 1)) {
				return true;
			}
		}
		return repeat;
	}

	/**
	 * Runtime message bundle that supplies the WF0102 and WF0103 texts used when the change fails
	 * for non-security reasons.
	 */
	protected static ResourceBundle _resmri = WebfacingConstants.RUNTIME_MRI_BUNDLE;

	/**
	 * Form holding the submitted old, new and confirm passwords, and later the invocation data. It
	 * is created in the constructor and can be replaced through setInvocationForm.
	 */
	private InvocationForm iform;

	/**
	 * Constructor
	 */
	public ChangePasswordAction() {
		super();
		iform = new InvocationForm();
	}

	/**
	 * This method handles the Password information supplied by the user.
	 * It returns the user back to change existing password
	 * if the host rejects the password change.
	 * 
	 * Upon successful change of password, the "wfinvocation" result is
	 * returned to invoke the application.
	 */
	public String execute() throws java.io.IOException,
	ServletException {

		HttpServletRequest request = ServletActionContext.getRequest();
		HttpSession session = request.getSession();

		WFClient wfclient = (WFClient) HttpSessionManager.getWFClient(session);
		
		// With the portal plugin present, the form is validated here explicitly, and any field
		// error sends the user straight back to the change-password page without contacting the
		// host.
		if (CheckForPlugins.hasPortal()) {
			iform.myValidate(this, request);
			if (!this.getFieldErrors().isEmpty()) {
				return "changePassword";
			}
		}
		
		String oldPwdText = iform.getPassword();
		String newPwdText = iform.getNewPassword();
		String cnfPwdText = iform.getConfirmPassword();
       
		String oldPwd = oldPwdText;
		String newPwd = newPwdText;
		String cnfPwd = cnfPwdText;
		boolean msg = false;
		try {
			// These attributes are written by InvocationAction when WFInvocation.logon throws
			// WFInvalidSignOnException.
			String user = (String) session.getAttribute("user");
			String host = (String) session.getAttribute("host");
			String port = (String) session.getAttribute("port");
			String clcmd = (String) session.getAttribute("clcmd");
			String invocation = (String) session.getAttribute("invocation");
			AS400 as400 = new AS400(host,user);
			// The form carries passwords in Encoder's encoded form, so both are decoded before the
			// host call. A rejection surfaces as AS400SecurityException.
			as400.changePassword(Encoder.decodePassword(oldPwd),Encoder.decodePassword(newPwd));

			// Clear the logon error state kept in the session
			session.removeAttribute("exception");
			// The sign-on failure data is removed only after a successful change, so a failed
			// attempt can be retried with the same session values.
			session.removeAttribute("user");
			session.removeAttribute("host");
			session.removeAttribute("port");
			session.removeAttribute("clcmd");
			session.removeAttribute("invocation");

			// Set values into iform
			iform.setChplogon(null);
			iform.setInv(invocation);
			iform.setClcmd(clcmd);
			iform.setUserid(user);
			iform.setHost(host);
			iform.setPort(port);
			iform.setRefererPage(null);
			System.out.println("ChangePasswordAction.execute (return wfinvocation)");
			return "wfinvocation";
		} catch (AS400SecurityException secerror) {
			msg = true;

			// Map the host return code to a password error message
			switch (secerror.getReturnCode()) {

			case 8:
			case 23:
				addFieldError("newPassword", getText("security.error.newpassword.WF0143"));
				break;
			case 11:
				addFieldError("newPassword", getText("security.error.newpassword.WF0134"));
				break;
			case 12:
				if (containsRepeatedConsecutiveChars(newPwd)) {
					// Consecutive characters repeated not allowed error message
					addFieldError("newPassword", getText("security.error.newpassword.WF0135"));
				}
				else {
					addFieldError("newPassword", getText("security.error.newpassword.WF0138"));
				}
				break;
			case 13:
				addFieldError("newPassword", getText("security.error.newpassword.WF0140"));
				break;
			case 14:
				addFieldError("newPassword", getText("security.error.newpassword.WF0145"));
				break;
			case 15:
				addFieldError("newPassword", getText("security.error.newpassword.WF0137"));
				break;
			case 17:
				addFieldError("newPassword", getText("security.error.newpassword.WF0136"));
				break;
			case 18:
				addFieldError("newPassword", getText("security.error.newpassword.WF0138"));
				break;
			case 19:
				addFieldError("newPassword", getText("security.error.newpassword.WF0133"));
				break;
			case 20:
				addFieldError("newPassword", getText("security.error.newpassword.WF0132"));
				break;
			case 21:
				addFieldError("newPassword", getText("security.error.newpassword.WF0141"));
				break;
			case 39:
				addFieldError("newPassword", getText("security.error.newpassword.WF0142"));
				break;
			case 44:
				addFieldError("newPassword", getText("security.error.newpassword.WF0144"));
				break;
			default:
				addFieldError("newPassword", getText("security.error.newpassword.WF0140"));
				break;
			}

			//return to change password with error
			if (msg) {
				// The decoded values are put back into the form so the change-password page can
				// show the entered fields again with the error.
				iform.setPassword(Encoder.decodePassword(oldPwd));
				iform.setNewPassword(Encoder.decodePassword(newPwd));
				iform.setConfirmPassword(Encoder.decodePassword(cnfPwd));

				return "changePassword";
			}
		}catch (java.net.UnknownHostException e) {
			// Unknown-host and other I/O failures share WF0103; any other throwable gets WF0102.
			wfclient.handleError(e, _resmri.getString("WF0103"),e.getMessage());
		}
		catch (IOException e) {
			wfclient.handleError(e, _resmri.getString("WF0103"),e.getMessage());
		} catch (Throwable t) {
			wfclient.handleError(t, _resmri.getString("WF0102"),t.getMessage());
		}
		// Reached only after one of the three non-security catch blocks. The client's error flag
		// decides between the error page and another try.
		if (wfclient.isError())
			return "error";
		else
			return "changePassword";
	}

	public InvocationForm getInvocationForm() {
		return iform;
	}

	public void setInvocationForm(InvocationForm invocationForm) {
		iform = invocationForm;
	}

	/**
	 * This setter overrides the one in MessageHandler and stores the context in this class's own
	 * servletContext field.
	 */
	public void setServletContext(ServletContext context) {
		servletContext = context;
	}

	/**
	 * Delegates field checks to the form, which records errors on this action.
	 */
	public void validate() {

		HttpServletRequest request = ServletActionContext.getRequest();
		iform.validate(this,request);
	}
}
