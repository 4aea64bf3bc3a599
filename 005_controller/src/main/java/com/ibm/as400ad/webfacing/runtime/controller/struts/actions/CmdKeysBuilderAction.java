package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.runtime.controller.CmdKeyOverride;
import com.ibm.as400ad.webfacing.runtime.controller.ErrorHandler;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;
import com.ibm.as400ad.webfacing.runtime.controller.struts.formbeans.CmdKeyBuilderForm;
import com.ibm.as400ad.webfacing.runtime.dhtmlview.CmdKeysInterface;
import com.ibm.as400ad.webfacing.runtime.view.AIDKeyDictionary;
import com.ibm.as400ad.webfacing.runtime.view.IScreenBuilder;
import com.ibm.as400ad.webfacing.runtime.view.def.AIDKey;
import com.ibm.as400ad.webfacing.util.ITraceLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Builds the command key buttons, either for the page or for the application area, and includes
 * the matching JSP into the response. It always returns null because the output is already
 * written.
 */
public class CmdKeysBuilderAction extends BuilderAction
{
	public static final String copyRight = new String("(c) Copyright IBM Corporation 1999-2003, all rights reserved");

	/**
	 ** 
	 ** Process the specified HTTP request, and create the corresponding HTTP
	 ** response (or forward to another web component that will create it). Return
	 ** an ActionForward instance describing where and how control should be
	 ** forwarded, or null if the response has already been completed.
	 **
	 ** @param mapping The ActionMapping used to select this instance
	 ** @param form The ActionForm that was populated. (can be null)
	 ** @param request The HTTP request we are processing
	 ** @param response The HTTP response we are creating
	 **
	 ** @exception IOException if an input/output error occurs
	 ** @exception ServletException if a servlet exception occurs
	 **
	 ** @return Where control should be forwarded, or null if response has
	 **         already been completed.
	 **/
	public ActionForward perform(ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws IOException, ServletException
	{
		CmdKeyBuilderForm cmdKeyBuilderForm = (CmdKeyBuilderForm) form;

		HttpSession session = request.getSession();

		ServletContext ctx = (ServletContext) getServlet().getServletContext();

		WFApplication wfApplication = getWFApplication(ctx);

		WFClient wfClient = getWFClient(session);

		WFAppProperties appProp = null;
		
		updateWFSession(wfClient, ctx, session);
		ITraceLogger log = WFSession.getTraceLogger();
		Object err=null;
		
		appProp = wfApplication.getWfAppProp();

		// if we have a forward to the builder, we'll send it here..
		ActionForward actFwd = null;
		String pageId = "";
		String wsView ="";
		int bcount;
		boolean slim;

		bcount = cmdKeyBuilderForm.getBcount();
		// Only the exact lowercase string "true" turns this on; "TRUE" or "yes" leave it false.
		slim = appProp.getKeepCmdKeyNameOption().equals("true") ? true : false;

		try
		{

			// An error bean already in the session means nothing is rendered here.
			if (getSessionValue(session, "errorBean") != null)
				return null;

			WFClientBeanFission(wfApplication, wfClient, session);
		
			buildClientScript(wfApplication, wfClient, request, response);

			IScreenBuilder sb = wfClient.getScreenBuilder();

			Iterator iter = null;
			String oneCmdButtonHeight = null;
			String oneCmdButtonWidth = null;
			boolean inCmdKeyByPage=true;

			//Get application level overriden cmdkeys
			HashMap app_cmdKeyOvrs = wfApplication.getAppCmdKeyOvrs();
			Collection app_cmdKeys = wfApplication.getAppCmdKeyList();
			Iterator iter_aa =  app_cmdKeys.iterator();
			HashMap page_cmdKeyOvrs = wfApplication.getPageCmdKeyOvrs();

			// With no "caller" attribute this is the page-level call: its size comes from the form
			// and its keys from all active keys. Otherwise it is the application area, whose size
			// comes from the properties and whose keys come from the form's list.
			if ((String)request.getAttribute("caller") == null   ) {

				oneCmdButtonWidth = cmdKeyBuilderForm.getWidth();
				oneCmdButtonHeight = cmdKeyBuilderForm.getHeight();

				Collection keys = new Vector();
				
				Iterator iter1 = sb.getActiveKeys();
				while (iter1.hasNext())
				{
					AIDKey aidKey = (AIDKey) iter1.next();
               
					// Page-level overrides are set on the key object the screen builder returned,
					// not on a copy.
					if ( page_cmdKeyOvrs.containsKey(aidKey.getKeyCode())) 
					{
						CmdKeyOverride over = (CmdKeyOverride)page_cmdKeyOvrs.get(aidKey.getKeyCode());
                  
						aidKey.setOverridingInfo(over.getUri(), over.getTarget(), over.getLabel());
					}
                  
					// Keys with an application-level override are left out here, since those
					// buttons come from iter_aa instead.
					if (!app_cmdKeyOvrs.containsKey(aidKey.getKeyCode())) { //this cmd button shouln't be overriden by application command buttons.
						// Enter never gets a button; the name check ignores case.
						if (!aidKey.getKeyName().toLowerCase().equals("enter"))
							keys.add(aidKey);
					}
				}                  

				iter = keys.iterator();
			} else {

				inCmdKeyByPage=false;

				Collection keys = new Vector();

				oneCmdButtonWidth = appProp.getAppAreaButtonWidth();
				oneCmdButtonHeight = appProp.getAppAreaButtonHeight();

				// Commas and square brackets both split tokens, so "[F3,F12]" yields F3 and F12,
				// and an empty list yields no buttons. A key listed twice gets two buttons, in
				// list order.
				StringTokenizer allCmdkeys = new StringTokenizer(cmdKeyBuilderForm.getCmdkeylist(),",[]" );
				while (allCmdkeys.hasMoreTokens()) {
					byte cmdKey = AIDKeyDictionary.getKeyCode(allCmdkeys.nextToken());

					Iterator iter1 = sb.getActiveKeys();
					while (iter1.hasNext()) {
						AIDKey aidKey = (AIDKey) iter1.next();
   	               
						if (aidKey.getKeyCode().byteValue() ==  cmdKey) {
							// The override goes on a new key object, so the screen builder's
							// active key stays unchanged.
							AIDKey appLevelAidKey = new AIDKey(aidKey.getKeyName(),aidKey.getKeyLabel());
							
							if ( page_cmdKeyOvrs.containsKey(appLevelAidKey.getKeyCode())) 
							{
								CmdKeyOverride over = (CmdKeyOverride)page_cmdKeyOvrs.get(appLevelAidKey.getKeyCode());
                     
								appLevelAidKey.setOverridingInfo(over.getUri(), over.getTarget(), over.getLabel());
							}
							
							if (!app_cmdKeyOvrs.containsKey(appLevelAidKey.getKeyCode())) { //this cmd button shouln't be overriden by application command buttons.
								keys.add(appLevelAidKey);
							}
						}
					}                  
				}

				iter = keys.iterator();
				// The application area shows no application-level override buttons.
				iter_aa = null;
			}

			// Set up the CmdKeysInterface used by the JSP; the last argument is true for the application area
			CmdKeysInterface wfCmdKeys = (CmdKeysInterface) request.getAttribute("WFCmdKeys");
			// A bean already on the request is reloaded rather than replaced, so the JSP always
			// reads the same attribute.
			if (wfCmdKeys == null)
			   wfCmdKeys = new CmdKeysInterface(iter, iter_aa, oneCmdButtonWidth , oneCmdButtonHeight, bcount, slim, cmdKeyBuilderForm.isShowFlyOver(), !inCmdKeyByPage);
		    else
			   wfCmdKeys.reload(iter, iter_aa, oneCmdButtonWidth, oneCmdButtonHeight, bcount, slim, cmdKeyBuilderForm.isShowFlyOver(), !inCmdKeyByPage); 
 
			request.setAttribute("WFCmdKeys", wfCmdKeys);

			try {
				RequestDispatcher dispatch = null;

				if (inCmdKeyByPage) {
					actFwd = mapping.findForward("cmdkeys");
					dispatch = ctx.getRequestDispatcher(actFwd.getPath());
				}
				else {
					actFwd = mapping.findForward("cmdkeysAppArea");
					dispatch = ctx.getRequestDispatcher(actFwd.getPath());
				}
				
				// Include rather than forward, so this action keeps the response and can return
				// null.
				dispatch.include(request, response);
				
			} catch (Throwable e)
			{
				log.err(1,e,"Calling CmdKeys JSP failed with Exception : " ) ;
				ErrorHandler errHandler =
					new ErrorHandler(ctx, request, response, log, true);
				errHandler.handleError(e, HttpAction._resmri.getString("WF0083"));

			}

		} catch (Exception e1)
		{
			log.err(1,e1,"Exception within CmdKeysBuilderAction.perform() : " ) ;
			ErrorHandler errHandler =
				new ErrorHandler(ctx, request, response, log, true);
			errHandler.handleError(e1, HttpAction._resmri.getString("WF0083"));
		} catch (Throwable t)
		{
			log.err(1,t,"Throwable within CmdKeysBuilderAction.perform() : " ) ;
			ErrorHandler errHandler =
				new ErrorHandler(ctx, request, response, log, true);
			errHandler.handleError(t, HttpAction._resmri.getString("WF0083"));
		}

		// Return value is a cmd key button image/no image is
		//already written .
		return null;

	}

}
