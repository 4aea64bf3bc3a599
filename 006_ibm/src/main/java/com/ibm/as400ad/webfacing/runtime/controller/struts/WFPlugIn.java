package com.ibm.as400ad.webfacing.runtime.controller.struts;

import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * Struts plug-in that sets up the WebFacing application when the module starts.
 */
public class WFPlugIn implements PlugIn {
  
  public static final String copyRight =
    new String("(c) Copyright Acme Software 2002, all rights reserved");

  /**
   * Constructor for WFPlugIn.
   */
  public WFPlugIn() {
    super();
  }

  public void destroy() {
  }

  /**
   * Sets up the WebFacing application for the servlet context.
   *
   * @param actionServlet The ActionServlet we are associated with
   * @param modconfig The module we are associated with
   *
   * @exception ServletException if a servlet exception occurs
   */
  public void init(
    ActionServlet actionServlet,
    ModuleConfig modconfig)
    throws ServletException {

    // Only the servlet context is used; the module config is ignored.
    ServletContext servletCtx = actionServlet.getServletContext();
    // Called for its effect; the returned application is not kept here.
    HttpSessionManager.getWFApplication(servletCtx);
  }
}
