/*
 * Answers a request with a small HTML page showing the servlet container's major and minor API
 * version. It fetches the shared WFApplication through HttpSessionManager only to set the
 * request's character encoding before writing.
 */
package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class J2eeAction extends HttpAction
{
	public static final String copyRight = new String("(c) Copyright IBM Corporation 1999-2003, all rights reserved");

	public J2eeAction()
	{
		super();
	}


	public ActionForward perform(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException
	{

		ServletContext ctx = (ServletContext) getServlet().getServletContext();
		WFApplication wfApplication = HttpSessionManager.getWFApplication(ctx);

		response.setContentType("text/html");

		// The encoding call goes through the J2eeLevel object held by the application, not through
		// the request directly.
		wfApplication.getJ2eeLevel().wfSetCharacterEncoding(request);

		PrintWriter out = response.getWriter();

		out.println(
			  "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n"
			+ "<HTML>\n"
			+ "<HEAD><TITLE>J2EE</TITLE></HEAD>\n"
			+ "<BODY>\n"
			+ "<H2>Major: "+ctx.getMajorVersion()+"</H2>\n"
			+ "<H2>Minor: "+ctx.getMinorVersion()+"</H2>\n"
			+ "</BODY></HTML>");

		// The page is already written to the response, so null tells Struts there is nothing to
		// forward to.
		return null;
	}

}
