/*
 * Base class for these actions: ActionSupport supplies message lookup and field errors, and
 * ServletContextAware lets the framework inject the context that subclasses read.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.opensymphony.xwork2.ActionSupport;

import javax.servlet.ServletContext;

import org.apache.struts2.util.ServletContextAware;

public class MessageHandler extends ActionSupport  implements ServletContextAware {

	public static final String copyRight = new String(
	"(C) Copyright Sample Vendor 2015 all rights reserved");

	ServletContext servletContext;

	public void setServletContext(ServletContext context) {
		servletContext = context;
	}

}
