package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.Request;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFInvocation;
import com.ibm.as400ad.webfacing.runtime.controller.WFState;
import com.ibm.as400ad.webfacing.runtime.controller.WebFacingNotifier;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.dhtmlview.ClientScriptBean;
import com.ibm.as400ad.webfacing.runtime.dhtmlview.ScreenBean;
import com.ibm.as400ad.webfacing.runtime.help.HelpException;
import com.ibm.as400ad.webfacing.runtime.host.HostJobInfo;
import com.ibm.as400ad.webfacing.runtime.host.IWFServerProtocol;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.ClientLock;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.HttpSessionManager;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLogger;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFCommonConstants;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFConnection;
import com.ibm.etools.iseries.webfacing.runtime.host.core.WFHatsXmlParser;
import com.ibm.etools.iseries.webfacing.runtime.performance.IWFArmTransaction;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.config.entities.ResultConfig;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 *
 * This is the struts action class. It is responsible to call WFState
 * in order to dispatch to its next state.
 *
 */
public class WebFacingAction extends MessageHandler  implements IWFServerProtocol
{
	/**
	 * Constant for copyright notice
	 */
	public static final String 		COPYRIGHT  = new String (
		"\u00a9 Copyright IBM Corporation 1999-2015, all rights reserved");

	private String CURSOR;  //the field corresponds to the hidden input CURSOR.
    private String PAGEID;  //the field corresponds to the hidden input PAGEID.
    private String INSERTMODE;  //the field corresponds to the hidden input INSERTMODE.

	public String execute() throws IOException, ServletException
	{
		HttpServletRequest request = ServletActionContext.getRequest();
		HttpServletResponse response = ServletActionContext.getResponse();
		IWFArmTransaction tx = null;
		int txStatus = 0; // 0 is good, 1 warning, 2 errors
		try{

			HttpSession session = request.getSession();
			WFApplication wfapp = HttpSessionManager.getWFApplication(servletContext);
			WFClient wfclient = HttpSessionManager.getWFClient(session);

			// ARM transaction
			tx =wfapp.getTransaction();
			if(tx != null){
				tx.InitTransaction(wfclient, session.getId());
				tx.start(1);
			}
			request.setAttribute("UrlEncoding", wfclient.getUrlEncoding());
			session.setAttribute("UrlEncoding", wfclient.getUrlEncoding());

			session.removeAttribute("RefererPage");

			// Every return path below must stop the ARM transaction and, except for the
			// intermediate-thread and error returns, release this lock; a new exit that skips
			// releaseLock leaves the client locked for later requests.
			int lockstatus = wfclient.acquireLockWithWait();
			// An intermediate thread gets no response body and no lock release here; returning
			// null tells Struts that the response is already handled.
			if(lockstatus == ClientLock.INTERMEDTHREAD)
			{
			    txStatus = 1;
				if(tx != null)
					tx.stop(1, txStatus);
			  	return null;
			}
			response.setContentType("text/html; charset=utf-8");
			// Only the last waiting thread continues; unless the user pressed LOGOFF, the REFRESH
			// state makes the state machine redisplay the current screen instead of treating this
			// as new input.
			if(lockstatus == ClientLock.LASTTHREAD){
				if(wfclient.isEndApp()){//WebFacing Application has ended
					request.setAttribute("RefererPage", wfclient.getRefererPage());
					if(tx != null)
						tx.stop(1, txStatus);
					wfclient.releaseLock();
					return wfclient.getForward();
				}
				String logoff = request.getParameter("AID");
				// A null AID parameter is treated as not LOGOFF, and the comparison ignores case.
				if ((logoff == null) || (!(logoff.equalsIgnoreCase("LOGOFF")))){
					wfclient.setState(WFState.REFRESH);
				}
			}

			ITraceLogger trace = wfclient.getTraceLogger();

			/*
			 * Check whether the request was forwarded from HATS
			 */
			String forwarded = (String)request.getAttribute("forwarded");
			if ( forwarded != null && forwarded.equals("HATS") ) {
			    /*
			     * The request was forwarded from HATS to the WebFacing app.
			     * After an error other than a help request, reset the session.
			     */
			    if ( wfclient.isError()  && !(wfclient.getWferror().getException() instanceof HelpException)) {
			        wfclient.resetSession();
			        // The returned client is discarded, so wfclient still refers to the object on
			        // which resetSession was called.
			        HttpSessionManager.getWFClient(session);
                    trace = wfclient.getTraceLogger();
			    }

				if ( TraceLogger.EVT )
					trace.evt(2, "Request was forwarded from HATS");
				/*
				 * Determine whether the application was redisplayed (refreshed) or was invoked for the first time
				 */
				String refresh = (String)request.getAttribute("refresh");
				// A refresh redisplays the current screen; otherwise the application starts by
				// waiting for the host, and any earlier forwarded-to-HATS flag is cleared.
				if ( refresh != null && refresh.equals("refresh") ) {
					if ( TraceLogger.DBG )
						trace.dbg(4, "The forwarded request from HATS is a refresh");
					wfclient.setState(WFState.REFRESH);
				} else {
					wfclient.setForwardedToHATS(false);
					wfclient.setState(WFState.WAIT_FOR_HOST_BUFFER);
				}
				/**
				 * Check whether there is a connection with a 5250 host. If not, retrieve what HATS
				 * has saved for us in the HttpSession.
				 */
				if ( wfclient.getConnection() == null )
				{
					WFConnection connection = (WFConnection)session.getAttribute("WFCommonConnection");
					if ( connection == null ) {
						if ( TraceLogger.ERR )
							trace.err(2, "WFCommonConnection in HttpSession is null");
					}
					else if (connection.isInteroperate()) {
						if ( TraceLogger.DBG )
							trace.dbg(4, "Retrieving WFCommonConnection from the HttpSession and saving it in wfclient");
						wfclient.setConnection(connection);
						/*
						 * Update the invocation object with data that is relevant to the current 5250 host session
						 */
						WFInvocation wfinvocation= wfclient.getWFinvocation();
						/*
						 * Update the invocation object with the application title
						 */
						wfinvocation.setApplicationTitle("");
						/*
						 * Update the invocation object with the WFApplication properties
						 */
						WFAppProperties WFAppProp = wfapp.getWfAppProp();
						wfinvocation.setFixedRowHeight(WFAppProp.getFixedHeight());
						wfinvocation.setWWidth(WFAppProp.getInitialWWidth());
						wfinvocation.setForceDFRWRT(WFAppProp.forceDFRWRT());
						String insertKeyMode = WFAppProp.getInsertMode();
						wfinvocation.setInsertKeyMode(insertKeyMode);
						/*
						 * update the client with the insert key mode
						 */
						wfclient.setInsertKeyMode(insertKeyMode);
						// Integer.parseInt throws NumberFormatException on a null or non-numeric
						// setting; the outer catch then releases the lock and returns null.
						wfclient.setErrorJSPDetailLevel(Integer.parseInt(WFAppProp.getErrorJSPDetail() ));
						/*
						 * Update the invocation object with the refererPage
						 */
		                String refererStr = (String)request.getAttribute("refererPage");
                        if ( TraceLogger.DBG )
                            trace.dbg(4, "Retrieving refererPage from the request and save it in wfinvocation: "+refererStr);
                        wfinvocation.setRefererPage(refererStr);
						/*
						 * Tell wfclient that WebFacing is running within HATS:
						 */
						wfclient.setAppLaunchedByHATS(true);
						/*
						 * Retrieving from the connection the information required by the web application for display
						 */
						if ( wfclient.getHostJobInfo() == null ) {
						    // Job info is built only once per client, so a later connection handed
						    // over by HATS reuses the first one.
						    HostJobInfo jobInfo = new HostJobInfo(connection, wfapp.getWfAppProp().cacheJobDate());
						    wfclient.setHostJobInfo(jobInfo);
						}
						/*
						 * If not saved in the session yet, save wfHttpSessionBindingListener.
						 */
						if ( session.getAttribute("wfHttpSessionBindingListener") == null ) {
							if ( TraceLogger.DBG )
								trace.dbg(4, "Saving a new wfHttpSessionBindingListener in the HttpSession");
					        session.setAttribute("wfHttpSessionBindingListener", new WebFacingNotifier());
						}
					} else {
						if (TraceLogger.ERR)
							trace.err(2, "WFCommonConnection exists in HttpSession; however the session is not an interoperatig session");
					}
				}
				/*
				 * Disable socket timeouts on the interoperating connection:
				 */
				if ( wfclient.getConnection() != null && wfclient.getConnection().getSocket() != null)
					wfclient.getConnection().getSocket().setSoTimeout(0);
			}

            HttpSessionManager.updateWFSession(wfclient, servletContext);
            if ( TraceLogger.EVT )
                trace.evt(3, "Handling request via WFState machine");
			WFState.processRequest(wfapp, wfclient, request);
			/*
			 * Handle Application Linkage: if the current screen has a linkage record,
			 * forward the request to the linkage target.
			 */
			if ( !(wfclient.isError()) && wfclient.getLinkageRecord() != null )
			{
				if( TraceLogger.DBG )
					trace.dbg(4, "Application Linkage: prepare to forward the request to another application");

				String linkageurl = wfclient.getLinkageRecord().getRecordDataDefinition().getLinkageURL();

				if ( TraceLogger.DBG )
					trace.dbg(4, "Application Linkage: target URL is "+linkageurl);

				/*
				 * Find the context root and the entry point:
				 */
				String appConextRoot;
				int index;
				// For a URL with a leading slash, such as "/app/start", this yields root "/app"
				// and entry "/start"; "app/start" yields the same. With no second slash, the entry
				// point defaults to "/".
				if ( linkageurl.startsWith("/"))	{
					appConextRoot = ""; // the context root is "", which represents the default context.
					index = linkageurl.indexOf('/', 1);	// look for the 2nd "/": before index is the context root; starting with index is the entry point.
				}
				else	{
					appConextRoot = "/";
					index = linkageurl.indexOf('/', 0);	// look for the 1st "/": before index is the context root; starting with index is the entry point.
				}
				String appEntryPoint;
				if (index == -1)	{
					appConextRoot += linkageurl;
					appEntryPoint = "/";
				}
				else	{
					appConextRoot += linkageurl.substring(0,index);
					appEntryPoint = linkageurl.substring(index);
				}

				/*
				 * Try to invoke the specified application context:
				 * WebfacingInternalException is thrown if the specified application context does not exist.
				 */
				try
				{
					// An empty context root (a bare "/" linkage URL) counts as not found, as does
					// a context or dispatcher that cannot be obtained.
					if ( appConextRoot.equals("") || servletContext.getContext(appConextRoot) == null || servletContext.getContext(appConextRoot).getRequestDispatcher(appEntryPoint) == null )
					{
						throw new WebfacingInternalException();
					}

					/*
					 * Save the WF linkage record as "LinkageData" on the request object being passed to the target application.
					 */
					request.setAttribute("forwarded", "WF");

					Map fieldValues = wfclient.getLinkageRecord().getApplicationLinkageData();
					// For an empty map LinkageData is not set at all, so the target application
					// sees null.
					if ( fieldValues.isEmpty() ) {
						if ( TraceLogger.DBG )
							trace.dbg(4, "Application Linkage: record "+wfclient.getLinkageRecord().getRecordName()+" has no fields; "+"LinkageData"+" on the request is NULL");
					}
					else {
						if ( TraceLogger.DBG )	{
							trace.dbg(4, "Application Linkage: passing the following field values for record "+wfclient.getLinkageRecord().getRecordName()+" as "+"LinkageData"+" on the request");
							Iterator i = fieldValues.entrySet().iterator();
							while ( i.hasNext() ) {
								Map.Entry e = (Map.Entry)i.next();
								trace.dbg(4, new StringBuffer().append(e.getKey()).append(":\t<").append(e.getValue()).append(">").toString());
							}
						}
						request.setAttribute("LinkageData", fieldValues);
					}
					if ( TraceLogger.EVT )
						trace.evt(2, "Application Linkage: forwarding the request to another application: context root is "+appConextRoot+", entry point is "+appEntryPoint);
					if(tx != null)
						tx.stop(1, txStatus);
					// The lock is released before forwarding because the forward runs the target
					// application on this thread; holding it would block any later request from
					// the same client.
					wfclient.releaseLock();

					/*
					 * If the application is ending, clean up the session before forwarding.
					 */
					if ( wfclient.isEndApp() ) {
						if ( TraceLogger.DBG )
							trace.dbg(4, "Application Linkage: WebFacing application is ending; cleaning up the session ... ");
						Request.processEndOfSession(session);
						/*
						 * Also remove the interoperating connection objects from the HttpSession:
						 */
						if ( session.getAttribute("WFCommonConnection") != null ) {
							session.removeAttribute("WFCommonConnection");
							session.removeAttribute("hatsHttpSessionBindingListener");
						}
					}
					// After forwarding, null is returned so Struts renders no result of its own,
					// since the target application has already written the response.
					servletContext.getContext(appConextRoot).getRequestDispatcher(appEntryPoint).forward(request, response);
					return null;
				}
				/*
				 * If the destination application does not exist, log this as an error and keep running this current WF app.
				 */
				catch (WebfacingInternalException e) {
					// The message fills &1 with the URL, &2 with the record name, and &3 with the
					// record class package turned into a path, for example "a.b.C" becoming "a/b".
					String str = WFCommonConstants.replaceSubstring(getText("WF0157"), "&1", linkageurl);
					str = WFCommonConstants.replaceSubstring(str, "&2", wfclient.getLinkageRecord().getUntransformedRecordName());
					String filename = wfclient.getLinkageRecord().getRecordDataDefinition().getRecordClassName();
					int end = filename.lastIndexOf('.');
					if ( end != -1 )
						filename = filename.substring(0, end);
					filename = WebfacingConstants.undoReplaceSpecialChars(filename);
					filename = filename.replace('.', '/');
					str = WFCommonConstants.replaceSubstring(str, "&3", filename);
					if ( TraceLogger.ERR )
						trace.err(1, e, str);
					wfclient.handleError(e, str);
				}
			}

			// The application end is handled only when no error occurred; the linkage failure
			// above sets an error, so the current application keeps running instead.
			if ( !(wfclient.isError()) && wfclient.isEndApp() ) {
				request.setAttribute("RefererPage", wfclient.getRefererPage());
				if(tx != null)
					tx.stop(1, txStatus);
				wfclient.releaseLock();
				Request.processEndOfSession(session);
				/*
				 * Remove the interoperating connection objects from the HttpSession.
				 */
				if ( session.getAttribute("WFCommonConnection") != null ) {
					session.removeAttribute("WFCommonConnection");
					session.removeAttribute("hatsHttpSessionBindingListener");
				}
				return wfclient.getForward();
			}
			/*
			 * Forward the request to HATS if required.
			 */
			if ( !(wfclient.isError()) && wfclient.isForwardToHATSRequired() ) {
				if ( TraceLogger.DBG )
					trace.dbg(4, "Prepare to forward the request to HATS");
				// The flag is cleared before the attempt, so if HATS is missing the forward is not
				// retried on the next request.
				wfclient.setForwardToHATSRequired(false);
				/*
				 * Find the context root where HATS is installed:
				 */
				String hatsContextRoot = WFHatsXmlParser.getInstance().getWfhatsAppHatsContextRoot();
				try
				{
					if (hatsContextRoot.equals("") || servletContext.getContext(hatsContextRoot) == null || servletContext.getContext(hatsContextRoot).getRequestDispatcher("/entry") == null)
					{
						throw new WebfacingInternalException();
					}
					/*
					 * Pass the refererPage on the request and the connection in the HttpSession to HATS.
					 */
					request.setAttribute("forwarded", "WF");
					request.setAttribute("refererPage", wfclient.getRefererPage());
                    // A connection already in the session, for example one handed over by HATS
                    // earlier, is not overwritten.
                    if ( session.getAttribute("WFCommonConnection") == null ) {
        				if ( TraceLogger.DBG )
        					trace.dbg(4, "Savng WFCommonConnection in the HttpSession");
                        session.setAttribute("WFCommonConnection", wfclient.getConnection());
                    }
					if( session.getAttribute("wfHttpSessionBindingListener") == null ) {
						if ( TraceLogger.DBG )
							trace.dbg(4, "Saving a new wfHttpSessionBindingListener in the HttpSession");
				        session.setAttribute("wfHttpSessionBindingListener", new WebFacingNotifier());
					}
					/*
					 * Remember that the request was forwarded to HATS:
					 */
					wfclient.setForwardedToHATS(true);
					/*
				     * Try to forward to the specified application context:
				     */
					wfclient.releaseLock();
					if(tx != null)
						tx.stop(1, txStatus);
					 if ( TraceLogger.EVT )
					     trace.evt(2, "Forwarding the request to HATS");
					servletContext.getContext(hatsContextRoot).getRequestDispatcher("/entry").forward(request, response);
					return null;
				}
				/*
				 * If HATS can not be found, log this as an error and keep running this
				 * current WF app.
				 */
				catch (WebfacingInternalException e) {
					if ( TraceLogger.ERR )
						trace.err(1, e, getText("WF0180"));
					wfclient.handleError(e, getText("WF0180"));
				}
			}

			// From here on, an error returns the "error" result without releasing the client lock,
			// unlike the end-of-application and forward paths, which all release it before
			// returning.
			if ( wfclient.isError() ){
			    /*
				 * Unless the error comes from a help request, remove the WFConnection and the
				 * hatsHttpSessionBindingListener objects from the HttpSession.
				 */
				if ( !(wfclient.getWferror().getException() instanceof HelpException)) {
					if (session.getAttribute("WFCommonConnection") != null ) {
					    if ( TraceLogger.DBG )
							trace.dbg(4, "Removing WFCommonConnection from the HttpSession");
						session.removeAttribute("WFCommonConnection");
						if ( session.getAttribute("hatsHttpSessionBindingListener") != null  ) {
						    if ( TraceLogger.DBG )
								trace.dbg(4, "Removing hatsHttpSessionBindingListener from the HttpSession");
							session.removeAttribute("hatsHttpSessionBindingListener");
						}
					}
				}
				txStatus = 2;
				if(tx != null)
					tx.stop(1, txStatus);
			    return "error";
			}
			else{
			    // The page ID is incremented once per successful response, before the screen beans
			    // read it.
			    wfclient.incrPageID();
			    /*
				 * Determine the path of the screen builder page.
				 */
				String sbPath = null;
				if (wfclient.hasHtml()) {
					sbPath = "/webfacing" + myGetPath("systemscreenbuilder");
					session.setAttribute("htmlBean", wfclient.getHtmlOutputContainer());
				}
				else{
					sbPath = "/webfacing" + myGetPath("screenbuilder");
				}

				// For client type 1 the screen builder path goes in the session; otherwise it
				// lives only for this request.
				if (wfapp.getClientType() == 1)
					session.setAttribute("SB_Format_Path", sbPath);
				else
					request.setAttribute("SB_Format_Path", sbPath);

				try
				{
					ClientScriptBean wfClientScript = new ClientScriptBean();
					wfClientScript.init(wfclient, wfapp, wfclient.getScreenBuilder());
					request.setAttribute("wfclientscript", wfClientScript);
					ScreenBean wfScreen = new ScreenBean();
					wfScreen.init(wfclient, wfapp);
					request.setAttribute("wfscreen", wfScreen);
				}
				catch(WebfacingInternalException e)
				{
					if ( TraceLogger.ERR )
						trace.err(1, e, "WebfacingInternalException initializing Screen Bean within WebFacingAction.execute() : "+getText("WF0084"));
					wfclient.handleError(e,getText("WF0084"));
					txStatus = 2;
			    }
				catch (Exception e1)
				{
					// When the response is already committed, no error is recorded on the client,
					// so the normal forward result is still returned.
					if ( response.isCommitted() ){
						if ( TraceLogger.ERR )
							trace.err(2, "Exception initializing Screen Bean within WebFacingAction.execute() : response already committed");
						txStatus = 2;
					}
					else{
						if ( TraceLogger.ERR )
							trace.err(1, e1, "Exception initializing Screen Bean within WebFacingAction.execute() : "+getText("WF0085"));
						wfclient.handleError(e1,getText("WF0085"));
						txStatus = 2;
					}
				}
				catch(Throwable t1)
				{
					if ( TraceLogger.ERR )
						trace.err(1, t1, "Throwable initializing Screen Bean within WebFacingAction.execute() : "+getText("WF0085"));
					wfclient.handleError(t1,getText("WF0085"));
					txStatus = 2;
				}

				request.setAttribute("isNewDisplay", "true");

				request.setAttribute("ApplicationTitle", wfclient.getApplicationTitle());
				request.setAttribute("UniqueId", wfclient.getUniqueId());
				session.setAttribute("UniqueId", wfclient.getUniqueId());

				// On error the client lock is deliberately kept; only the success branch releases
				// it, so the error result is rendered while the client is still locked.
				if ( wfclient.isError() ){
				    /*
					 * Unless the error comes from a help request, remove the WFConnection and the
					 * hatsHttpSessionBindingListener objects from the HttpSession.
					 */
					if ( !(wfclient.getWferror().getException() instanceof HelpException)) {
						if (session.getAttribute("WFCommonConnection") != null ) {
						    if ( TraceLogger.DBG )
								trace.dbg(4, "Removing WFCommonConnection from the HttpSession");
							session.removeAttribute("WFCommonConnection");
							if ( session.getAttribute("hatsHttpSessionBindingListener") != null  ) {
							    if ( TraceLogger.DBG )
									trace.dbg(4, "Removing hatsHttpSessionBindingListener from the HttpSession");
								session.removeAttribute("hatsHttpSessionBindingListener");
							}
						}
					}
				}
				else
				{
					wfclient.releaseLock();
				}
				if(tx != null)
					tx.stop(1, txStatus);
				return wfclient.getForward();
			}
		}
		catch(Exception exp){

			// The catch looks the client up again because the one in the try block is out of
			// scope; that lookup or the release can itself throw, and the exception would then
			// escape execute.
			WFClient wfclient = HttpSessionManager.getWFClient(request.getSession());
			wfclient.releaseLock();

			if ( TraceLogger.ERR )
				wfclient.getTraceLogger().err(2, exp, "Exception caught in WebFacingAction: " + exp.toString());

			txStatus = 2;
			if(tx != null)
				tx.stop(1, txStatus);
			return null;
		}
	}

	/**
	 * Returns the "location" parameter of the named result in this action's Struts configuration;
	 * an unknown result name makes rc null and throws NullPointerException.
	 */
	public String myGetPath(String result) throws Exception
	{
		Map results = ActionContext.getContext().getActionInvocation().getProxy().getConfig().getResults();
		ResultConfig rc = (ResultConfig)results.get(result);
		String path = (String)rc.getParams().get("location");
		return path;
	}

	public String getCURSOR(){
		return CURSOR;
	}
	public void setCURSOR(String value){
		this.CURSOR = value;
	}

	public String getINSERTMODE(){
		return INSERTMODE;
	}

	public String getPAGEID(){ return PAGEID; }
	public void setINSERTMODE(String value){
		this.INSERTMODE = value;
	}
	public void setPAGEID(String value)
	{
	    this.PAGEID = value;
	}
}
