package com.ibm.as400ad.webfacing.runtime.controller.struts.portal.actions;

import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * <p/>
 * Initial Action for Portlet applications. It sets the unique ID of this WFClient.
 */
public class PortletInitAction extends Action {
	/** Copyright notice. */
	public static final String COPYRIGHT = new String("(C) Copyright IBM Corporation 2004 all rights reserved");

	/**
	 * Method called when Portlet invokes this action. Find the current WFClient and set its unique ID. Then forward to
	 * "webfacing".
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm actionForm, HttpServletRequest request,
			HttpServletResponse response) throws IOException, ServletException {
		// The WFClient is looked up through the request's session.
		WFClient wfClient = HttpSessionManager.getWFClient(request.getSession());

		try {
			String uniqueId = ((PortletResponse) response).encodeNamespace("");
			// The last character of the encoded namespace is dropped to form the unique ID, so an
			// empty result would make substring throw.
			wfClient.setUniqueId(uniqueId.substring(0, uniqueId.length() - 1));
		} catch (Throwable t) {
			wfClient.setUniqueId("PortletID");
		}

		// The forward named "webfacing" must exist in this action's mapping.
		return mapping.findForward("webfacing");
	}
}
