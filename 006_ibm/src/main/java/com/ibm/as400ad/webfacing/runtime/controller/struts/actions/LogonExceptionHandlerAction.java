/*
 * Turns the WFInvalidSignOnException that InvocationAction left in the session into a logon-page
 * field error. The three characters at offsets 3–5 of the exception message are read as a number.
 * For example, a message starting "ABC125" yields 125, the expired case, which returns
 * "changePassword" when the changeExpiredPassword application property is "true". Otherwise codes
 * 123–129 get a specific message naming the user, other codes get a generic message with host and
 * user, the sign-on session attributes are removed, and "logon" is returned.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFInvalidSignOnException;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

public class LogonExceptionHandlerAction extends MessageHandler {

	public static final String copyRight = new String(
	"(C) Copyright Sample Vendor 1999, 2015, all rights reserved");

	public LogonExceptionHandlerAction() {
		super();
	}

	public String execute() throws java.io.IOException, ServletException {

        HttpServletRequest request = ServletActionContext.getRequest();
        WFInvalidSignOnException wfisoe = (WFInvalidSignOnException) request.getSession()
		.getAttribute("exception");

		HttpSession session = request.getSession();
		String userID = (String) request.getSession().getAttribute("user");
		String host = (String) request.getSession().getAttribute("host");
		// Message id digits of the sign-on error
		String error = wfisoe.getMessage().substring(3, 6);
		WFAppProperties WFAppProp = (WFAppProperties)servletContext.getAttribute(WFAppProperties.WFAPPPROPERTIES);
		// This return happens before the session attributes are removed, so ChangePasswordAction
		// can still read user, host and the invocation data.
		if (error.equals("125") && WFAppProp.getChangeExpiredPassword().equals("true")) {
			return "changePassword";
		}
		switch (Integer.parseInt(error)) {
		case 123:
			addFieldError("logon", getText("security.error.password.invalid", new String[]{userID}));
			break;
		case 124:
			addFieldError("logon", getText("security.error.profile.disabled", new String[]{userID}));
			break;
		case 125:
			addFieldError("logon", getText("security.error.password.expired", new String[]{userID}));
			break;
		case 126:
			addFieldError("logon", getText("security.error.profile.nopassword", new String[]{userID}));
			break;
		case 127:
			addFieldError("logon", getText("security.error.profile.incorrect", new String[]{userID}));
			break;
		case 128:
			addFieldError("logon", getText("security.error.userid.notfound", new String[]{userID}));
			break;
		case 129:
			addFieldError("logon", getText("security.error.profile.noallocated", new String[]{userID}));
			break;
		default:
			addFieldError("logon", getText("security.error.logon.failed", new String[]{host, userID}));
			break;
		}

		// The failure data is cleared so a later logon does not see stale values.
		session.removeAttribute("user");
		session.removeAttribute("host");
		session.removeAttribute("exception");
		session.removeAttribute("port");
		session.removeAttribute("clcmd");
		session.removeAttribute("invocation");

		return "logon";
	}
}
