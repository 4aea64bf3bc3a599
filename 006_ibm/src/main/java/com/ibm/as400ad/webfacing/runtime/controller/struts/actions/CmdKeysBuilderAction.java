/*
 * Renders the command-key list page for a WebFacing client. If the request carries a "caller"
 * attribute, the form's count, field name, title and key list are copied into request attributes.
 * The JSP whose location is configured for the "cmdkeysAppArea" result is then included under
 * "/webfacing", and null is returned because the include has already written the response. Without
 * a caller, the client's stored forward is returned. Include failures are logged and reported
 * through WFClient.handleError with WF0083.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.CmdKeyBuilderForm;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;
import com.ibm.as400ad.webfacing.util.TraceLogger;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.config.entities.ResultConfig;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

public class CmdKeysBuilderAction extends MessageHandler {

	public static final String COPYRIGHT = new String(
			"(c) Copyright Sample Vendor 1999-2015, all rights reserved");

	private CmdKeyBuilderForm ckbForm = new CmdKeyBuilderForm();

	/**
	 * @see com.opensymphony.xwork2.ActionSupport#execute()
	 */
	public String execute() throws java.io.IOException, ServletException {

		HttpServletRequest request = ServletActionContext.getRequest();
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpSession session = request.getSession();

		// servletContext is the MessageHandler field the framework sets through
		// ServletContextAware.
		WFApplication wfapp = HttpSessionManager.getWFApplication(servletContext);

		WFClient wfclient = (WFClient) HttpSessionManager.getWFClient(session);

		// A "caller" request attribute marks a request included from the application area rather
		// than a direct request.
		boolean isInAppArea = request.getAttribute("caller") != null;

		if (isInAppArea) {
			request.setAttribute("count", ckbForm.getCount());
			request.setAttribute("fieldname", ckbForm.getFieldname());
			request.setAttribute("title", ckbForm.getTitle());
			request.setAttribute("cmdkeylist", ckbForm.getCmdkeylist());

			try {
				String path = null;
				if (isInAppArea) {
					path = new StringBuffer("/webfacing")
							.append(myGetPath("cmdkeysAppArea")).toString();
				} else {
					path = new StringBuffer("/webfacing")
							.append(myGetPath("cmdkeys")).toString();
				}

				// The client type from WFApplication selects how HttpSessionManager performs the
				// include.
				HttpSessionManager.contextInclude(wfapp.getClientType(),
						servletContext, path, request, response);
			} catch (Throwable t) {
				if (TraceLogger.ERR) {
					wfclient
							.getTraceLogger()
							.err(
									1,
									t,
									"Calling CmdKeys JSP failed with Exception : ");
				}
				wfclient.handleError(t, getText("WF0083"));
			}

			// A null result tells Struts not to run any result, since the JSP output is already in
			// the response.
			return null;
		} else {

			return wfclient.getForward();
		}

	}

	// Looks up the location configured for the given result name
	public String myGetPath(String result) throws Exception {

		Map results = ActionContext.getContext().getActionInvocation()
				.getProxy().getConfig().getResults();

		ResultConfig rc = (ResultConfig) results.get(result);
		String path = (String) rc.getParams().get("location");
		return path;
	}

	public CmdKeyBuilderForm getCkbForm() {
		return ckbForm;
	}

	public void setCkbForm(CmdKeyBuilderForm form) {
		ckbForm = form;
	}

}
