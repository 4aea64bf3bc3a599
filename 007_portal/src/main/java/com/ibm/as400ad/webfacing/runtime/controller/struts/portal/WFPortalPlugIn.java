package com.ibm.as400ad.webfacing.runtime.controller.struts.portal;

import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;

import javax.servlet.GenericServlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * <p/> Struts Plug-in class which sets the server type to "Portal"
 */
public class WFPortalPlugIn implements PlugIn {
	/** Copyright notice */
	public static final String copyRight = new String("(c) Copyright IBM Corporation 2002, all rights reserved");

	/**
	 * Nothing to release; the client type set in init stays on the application.
	 */
	public void destroy() {
	}

	public void init(ActionServlet servlet, ModuleConfig config) throws ServletException {

		// The cast succeeds because ActionServlet extends HttpServlet and therefore
		// GenericServlet; it gives access to the shared servlet context.
		GenericServlet gService = (GenericServlet) servlet;
		ServletContext servletContext = gService.getServletContext();
		// client type 1 marks the application as running in a portal
		HttpSessionManager.getWFApplication(servletContext).setClientType(1);

	}

}
