package com.ibm.as400ad.webfacing.runtime.controller.struts.actions;

import com.ibm.as400ad.webfacing.common.WebfacingConstants;
import com.ibm.as400ad.webfacing.runtime.controller.ApplicationRequest;
import com.ibm.as400ad.webfacing.runtime.controller.ErrorHandler;
import com.ibm.as400ad.webfacing.runtime.controller.IDSPFObject;
import com.ibm.as400ad.webfacing.runtime.controller.IFieldValue;
import com.ibm.as400ad.webfacing.runtime.controller.RecordBeanFactory;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFSession;
import com.ibm.as400ad.webfacing.runtime.core.WFApplicationRuntimeError;
import com.ibm.as400ad.webfacing.runtime.core.WFUnsupportedException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingLevelCheckException;
import com.ibm.as400ad.webfacing.runtime.host.ADBDInputBuffer;
import com.ibm.as400ad.webfacing.runtime.host.ADBDOutputBuffer;
import com.ibm.as400ad.webfacing.runtime.host.IWFServerProtocol;
import com.ibm.as400ad.webfacing.runtime.host.WFCommunicationsException;
import com.ibm.as400ad.webfacing.runtime.host.WFConnection;
import com.ibm.as400ad.webfacing.runtime.host.WFInvalidSessionException;
import com.ibm.as400ad.webfacing.runtime.model.IIndicatorArea;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataBean;
import com.ibm.as400ad.webfacing.runtime.view.CursorPosition;
import com.ibm.as400ad.webfacing.runtime.view.IDeviceLayer;
import com.ibm.as400ad.webfacing.runtime.view.IRecordOperations;
import com.ibm.as400ad.webfacing.runtime.view.IRecordSaveArea;
import com.ibm.as400ad.webfacing.runtime.view.IScreenBuilder;
import com.ibm.as400ad.webfacing.runtime.view.RecordViewBean;
import com.ibm.as400ad.webfacing.runtime.view.ScreenBuilderModel;
import com.ibm.as400ad.webfacing.util.ITraceLogger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class WebFacingAction extends HttpAction
	implements IWFServerProtocol
{
    public final static String copyRight = new String("(c) Copyright Example Corporation 1999-2003, all rights reserved");
    public static final int REQUEST_INPUT_FROM_DEVICE = 0;
    public static final int READ_FROM_SAVE_AREA = 1;

    // Results of application request processing: whether the controller waits
    // for the next read or has to show an immediate write.
    public static final int WAIT_FOR_READ        = 2;
    public static final int IMMEDIATE_WRITE      = 3;

	/**
	 * Alias of REQUEST_INPUT_FROM_DEVICE. Both names hold the same value.
	 */
	public static final int RequestInputFromDevice = REQUEST_INPUT_FROM_DEVICE;
	public static final int ReadFromSaveArea       = READ_FROM_SAVE_AREA;
	
    /**
     * The struts framework calls this routine in the action class, 
     * performance begins here.
     * 
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @throws IOException
     * @throws ServletException
     */
	public ActionForward perform(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
        throws IOException, ServletException {
        
    	HttpSession session = request.getSession();
		ServletContext sc = getServlet().getServletContext();
		// Get application level object
		WFApplication wfapp = getWFApplication(sc);
		// Get client object based on request
	   	WFClient client = getWFClient(session);
		updateWFSession(client, sc, session);
		// The character encoding has to be set before any request parameter is read. The servlet
		// container applies it only when the body is first parsed, so a later call would leave
		// parameters decoded with the default encoding.
		wfapp.getJ2eeLevel().wfSetCharacterEncoding(request);
		try {
           // See if the first screen still has to be sent
			boolean notProcessed = sendFirstScreen(client);
			// When the first screen was just forwarded, the state loop is skipped entirely. No
			// host or browser data is processed on that request.
			if (!notProcessed) {
				// Client states 2 (wait for read) and 4 (immediate write) end the loop
				do {
					processStateTransition(wfapp, client, sc ,session, request, response);
					setControllerState(client.getState(), client);
				} while (
					client.getState() != 2
						&& client.getState() != 4);
			}
		} finally {
			// Runs even when a handler throws, so per-request session data is never carried into
			// the next request on the same thread.
			WFSession.clearSessionData();
		}

		// The forward name decides which session value its target page needs.
		if (client.getForward() != null
			&& client.getForward() == "end") {
			// end Of Session Processing
			putSessionValue(session, "RefererPage", client.getRefererPage()); 
                      
		}else if (
			client.getForward() != null
				&& client.getForward() == "firstScreen") {
					putSessionValue(session, "ApplicationTitle", client.getApplicationTitle()); 
		}
					
		return (mapping.findForward(client.getForward()));
	}

    /**
     * The <code>QualifiedFieldName</code> class represents the fully qualified name
     * of a field (field name and record format name) contained in the
     * parameter string passed from the browser to the servlet.
     */
    static class QualifiedFieldName {
        // _fieldName has HTML id's removed, aka: "lddd_"
        private String _recordName = "", _fieldName = "";
    
        /**
         * Creates a QualifiedFieldName with the supplied encoded parameter
         * name.  The encoded parameter name is expected in record name + "$" + field
         * name syntax.
         * @param fieldName - The encoded parameter name.
         */
        QualifiedFieldName(String fieldName) {
            // Ignore possible HTML prefix before actual field name
            // ie: lddd_<field_name>
            fieldName = deletePrefix(fieldName);
            // Only the first "$" splits the name. "REC$FLD" gives record REC and field FLD, and
            // "A$B$C" gives record A and field "B$C". A leading "$" or no "$" leaves the record
            // name empty.
            int firstDollar = fieldName.indexOf("$");
            if (firstDollar > 0) {
                _recordName = fieldName.substring(0, firstDollar);
                _fieldName = fieldName.substring(firstDollar + 1);
            } else
                _fieldName = fieldName;
        }
    
        /**
         * Get the record name.
         * In the case of indicator fields the record name is empty.
         * @return The record (format) name or an empty string if not provided.
         */
        String getRecordName() {
            return _recordName;
        }
    
        /**
         * Remove an HTML prefix of the form "l" + digits + "_" from the parameter name.
         * @return The parameter name without the prefix.
         */
        private String deletePrefix(String HTMLParmName) {
            // Null or empty names are returned unchanged.
            if ((HTMLParmName != null) && (HTMLParmName.length() > 0)) {
                int numIndex = HTMLParmName.indexOf("_");
    
                // The first "_" must be at index 2 or later, so at least one character lies
                // between 'l' and '_'. "l123_FLD" becomes "FLD", while "l_FLD" and "lx1_FLD" are
                // kept unchanged.
                if ((HTMLParmName.charAt(0) == 'l') && (numIndex >= 2)) {
                    String s = HTMLParmName.substring(1, numIndex);
                    boolean isDigit = true;
    
                    for (int i = 0; (i < s.length()) && isDigit; ++i) {
                        isDigit = Character.isDigit(s.charAt(i));
                    }
    
                    if (isDigit)
                        HTMLParmName = HTMLParmName.substring(numIndex + 1); // +1 to take off _
                }
            }
            return HTMLParmName;
        }
    
        /**
         * Get the field name.
         * @return The field name.
         */
        String getFieldName() {
            return _fieldName;
        }
    
    }

	private class FieldValueEnumeration implements Enumeration {

		private Enumeration _requestParms;
		private Vector _requestParmValueVector = new Vector();
		private Enumeration _requestParmValues;

		/**
		 * All field values are collected once, here, so the request parameters are read only once.
		 * For a parameter sent more than once, only the first value is used.
		 */
		public FieldValueEnumeration( HttpSession session, HttpServletRequest request ) {
            Object pObject = null;
 			_requestParms = request.getParameterNames();
 			while ( _requestParms.hasMoreElements() ){
 				String fieldName = (String) _requestParms.nextElement();
 				if (notAValidFieldElement(fieldName)) {
 					continue;
 				}
 				pObject = createFieldValue(fieldName, session, request);
 				if (pObject != null) {
 					_requestParmValueVector.addElement( pObject );
 				}
 			}
			_requestParmValues = _requestParmValueVector.elements();
		}

		/**
		 * Control parameters are excluded, so only screen data reaches the record save area.
		 */
		private boolean notAValidFieldElement(String fieldName) {
			// ignore any named HTML field elements that are not related to data field processing
			return ((fieldName.equals( "AID" )) || (fieldName.equals( "SFLRRN" ))
				|| (fieldName.equals( "PAGEID" )) || (fieldName.equals( "CURSOR" ))
				|| (fieldName.equals( "INSERTMODE" )) || (fieldName.equals( "W_WIDTH" )) || (fieldName.equals( "INPUTFIELD_HEIGHT" ))
				|| (fieldName.equals( "ENCODING_TEST" ))|| (fieldName.equals( "MNUDDS_OPTION" )) || fieldName.equals( "LOGOFF"));
		}

		public boolean hasMoreElements() {
			return _requestParmValues.hasMoreElements();
		}

		public Object nextElement() {
			return _requestParmValues.nextElement();
		}

		private IFieldValue createFieldValue( String fieldName, HttpSession session, HttpServletRequest request ){
			// get the application data from the servlet context
			ServletContext sctx = WebFacingAction.this.getServlet().getServletContext();
			String parmValue = request.getParameterValues(fieldName)[0];
			if (((WFApplication)sctx.getAttribute("WFApplication")).getWfAppProp().canHandleUTF8()){
				parmValue = WebfacingConstants.toUTF8String(parmValue);
			}
		
			return new FieldNameValuePair(new QualifiedFieldName( fieldName ), parmValue);
		}
	}
	
	public class FieldNameValuePair implements IFieldValue {
		QualifiedFieldName _fieldName;
		String _value;

		public FieldNameValuePair( QualifiedFieldName fieldName, String value) {
			this._fieldName = fieldName;
			this._value     = value;
		}

		public String record(){
			return _fieldName.getRecordName();
		}

		public String field(){
			return _fieldName.getFieldName();
		}

		public String value(){
			return _value;
		}

		/* (non-Javadoc)
		 * @see com.ibm.as400ad.webfacing.runtime.controller.IFieldValue#isBLANKSSatisfied()
		 */
		public boolean isBLANKSSatisfied() {
			// True for an empty value or one made only of characters up to and including a space.
			return _value.trim().equals(""); 
		}
	}
	
	/**
	 * Verify that the encoding specified on the client has resulted in the submitted data
	 * being received properly.
	 * 
	 * @param application the WFApplication object for the current http session.
	 * @param request the request object containing the information sent by the http client.
	 * @param traceLogger the logger used to record information if the encoding test fails.
	 * 
	 * @return <i>true</i> if the encoding was passed properly, <i>false</i> if the test
	 * data was not received/recorded properly. 
	 */
	private boolean checkEncoding(WFApplication application, HttpServletRequest request, ITraceLogger traceLogger){
		String encodingTest = request.getParameter("ENCODING_TEST");
		boolean checkPassed = false;
		if (encodingTest != null) {
			// The test field must arrive as exactly the expected single character. A missing field
			// passes.
			if (encodingTest.length() == 1 && encodingTest.equals("\u3310")){
				checkPassed = true;
			} else if (true == application.getWfAppProp().canHandleUTF8()){
				// the strings didn't match, re-encode and compare again.
				encodingTest = WebfacingConstants.toUTF8String(encodingTest);
				if (encodingTest.length() == 1 && encodingTest.equals("\u3310")){
					checkPassed = true;
				}

			}
		} else {
			checkPassed = true; // not provided
		}
		if (false == checkPassed){
			traceLogger.err(2, "Failed UTF-8 encoding check character length = "+encodingTest.length());
			// Try to log the sequence of bytes that was received
			byte[] bytes = null;
			try {
				bytes = encodingTest.getBytes("UTF-8");
			} catch (Throwable t){
				bytes = null;
			}
			if (null != bytes && bytes.length > 0){
				String hexChars = "";
				for (int i=0; i<bytes.length; i++){
					// Masking with 0xFF undoes sign extension. The byte -1 becomes "ff" instead of
					// "ffffffff", and 0x0A is padded to "0a".
					String hexString = Integer.toHexString(new Byte(bytes[i]).intValue() & 0xFF);
					if (hexString.length() < 2){
						hexString = "0"+hexString;
					}
					hexChars = hexChars + hexString;
				}
				traceLogger.err(2, "Failed UTF-8 encoding check character (hex) = "+hexChars);
			}
		}
		return checkPassed;
	}
	
    /**
     * Forward to the first screen or the page builder
     * 
     * @param client
     */
	private void displayScreen(WFClient client) {
		// Queued job information requests are submitted before the page is chosen.
		WFSession.getJobInfoRequestor().submitRequests();
		client.getTraceLogger();
		Boolean firstScreen = client.getFirstScreen();
		
		// An unset first-screen flag counts as true and is stored on the client.
		if (firstScreen == null)
			firstScreen = new Boolean( true );

		if (firstScreen) {
			client.setForward( "firstScreen" );
			client.setFirstScreen( firstScreen );
		} else {
			client.setForward( "pagebuilder" );
		}
	}

    /**
     * @param client
     * 
     * @return the retrieved state
     */
	private int getControllerState( WFClient client ) {
		client.getTraceLogger();

		int state = client.getState();

		// An unset state is treated as timed out
		if (state == -1) {
			state = 3;
			setControllerState( state, client );
		}
				
		return state;
	}
    /**
     * Retrieve ScreenBuilderModel for the client
     * 
     * @param client
     * 
     * @return the found ScreenBuilderModel
     */
	private ScreenBuilderModel getScreenBuilderModel(WFClient client) {
		ScreenBuilderModel sbm = client.getScreenBuilder();
				
		// Created on first use and kept on the client, so every later call returns the same model.
		if (null == sbm){
			sbm = new ScreenBuilderModel();
			client.setScreenBuilder(sbm);
		}

		return sbm;		
	}

    private void handleApplicationRequest(
        WFClient client,
		DataInputStream inputBuffer,
		RecordBeanFactory factory)
        throws
            WebfacingInternalException,
            WFApplicationRuntimeError,
            WebfacingLevelCheckException,
            WFUnsupportedException,
            IOException,
			WFCommunicationsException {

        ITraceLogger traceLogger = client.getTraceLogger();
        WFConnection connection = client.getConnection();
		// Process request
		int bufferRead =
			processApplicationRequests(
				inputBuffer,
				client.isForceDFRWRT(),
				getScreenBuilderModel(client),
				traceLogger,
				factory);
		// Maps the buffer result to the next controller state. REQUEST_INPUT_FROM_DEVICE shows the
		// page and waits for the browser (2). READ_FROM_SAVE_AREA answers the host at once and
		// reads its reply (1). WAIT_FOR_READ only reads the next host reply (1). IMMEDIATE_WRITE
		// shows the page and ends the loop in state 4.
		switch (bufferRead) {
			case REQUEST_INPUT_FROM_DEVICE:
				displayScreen(client);
				client.setState(2);
				break;

			case READ_FROM_SAVE_AREA: 
				// Sends the saved input back to the host without a browser round trip. State 1
				// then makes the loop read the host's answer.
				connection.putData(new ADBDInputBuffer(getScreenBuilderModel(client), true));
				client.setState(1);
				break;

			case WAIT_FOR_READ: 
				client.setState(1);
				break;

			case IMMEDIATE_WRITE: 
				client.setImmediateWriteRequest(true);
				displayScreen(client);
				client.setState(4);
				break;

			default:
				throw new WebfacingInternalException(_resmri.getString("WF0028"));
		}
    }

	public int processApplicationRequests(
		InputStream applicationRequests,
		boolean forceDeferredWrite,
		IRecordOperations operations,
		ITraceLogger logger,
		RecordBeanFactory factory)
		throws
			IOException,
			WFApplicationRuntimeError,
			WebfacingLevelCheckException,
			WebfacingInternalException,
			WFUnsupportedException,
			WFCommunicationsException
		{
		// Only the result of the last request in the buffer is returned, because each case
		// overwrites returnState. An empty buffer yields WAIT_FOR_READ.
		int returnState = WAIT_FOR_READ;

		DataInputStream data = new DataInputStream( applicationRequests );
		final ADBDOutputBuffer adbdOutputBuffer = new ADBDOutputBuffer(data, factory);

		// Job CCSID and bidi mode are set before any request is replayed, because the record
		// operations below depend on them.
		operations.setJobCCSID( adbdOutputBuffer.getJobCCSID() );
		
		operations.setIsInBiDiMode(adbdOutputBuffer.isInBidiMode());

		for (Enumeration applicationRequestEnum = adbdOutputBuffer.getApplicationRequests();
			 applicationRequestEnum.hasMoreElements();) {
			ApplicationRequest applicationRequest = (ApplicationRequest) applicationRequestEnum.nextElement();

			switch (applicationRequest.getRequestType()) {
				case 1 : // read
				case 2 : // read modified
                    returnState = 
                        readRecord(applicationRequest.getDSPFObject(), applicationRequest.getRecordName(), operations,
							applicationRequest.getIndArea());
		
                break;
				case 5 : // write
					RecordDataBean rdb = applicationRequest.getRecordDataBean();
					boolean forceWRT = rdb.isDeferWrite(forceDeferredWrite);
                    returnState =
						writeRecord(applicationRequest.getDSPFObject(), rdb, operations, forceWRT, factory);
            
                break;
				
				case 6 : // write and read
				
					rdb = applicationRequest.getRecordDataBean();
					IDSPFObject dspfObject = applicationRequest.getDSPFObject();
                    // The write is always forced here, so its IMMEDIATE_WRITE result is never
                    // produced. The following read decides the returned state.
                    writeRecord(dspfObject, rdb, operations, true, factory);
					
                    returnState = readRecord(dspfObject, rdb.getRecordName(), operations, applicationRequest.getIndArea());

                break;
				
				case 7 : // start commitment control is not supported
					throw new WebfacingInternalException(_resmri.getString("WF0002"));
										
				case 16 : // close
					operations.close(applicationRequest.getDSPFObject());
                    returnState = WAIT_FOR_READ;
					
				break;
				case 17 : // open
					operations.open(applicationRequest.getDSPFObject());
                    returnState = WAIT_FOR_READ;
					
				break;
				
			default :
				// An unknown request type aborts the whole buffer, and the type number is put into
				// the message.
				throw new WebfacingInternalException(WebfacingConstants.replaceSubstring(_resmri.getString("WF0003"), "&1", Byte.toString(applicationRequest.getRequestType())));	
											
			}
		}
	
		return returnState;
	}
	
	public int writeRecord(
		IDSPFObject dspfObject,
		RecordDataBean rdb,
		IRecordOperations operations,
		boolean forceWRT,
		RecordBeanFactory factory)
		throws
			WebfacingInternalException,
			WebfacingLevelCheckException,
            WFApplicationRuntimeError {
	 
		// IMMEDIATE_WRITE only when the write produced a result and was not deferred. A forced
		// write always returns WAIT_FOR_READ.
		if ((operations.write(dspfObject, rdb, forceWRT, factory) != null) && (!forceWRT)) 
			return IMMEDIATE_WRITE;
		return WAIT_FOR_READ;
	}
	
	public int readRecord(
		IDSPFObject dspfObject,
		String recordName,
		IRecordOperations operations,
		IIndicatorArea ia)
		throws WFApplicationRuntimeError, WebfacingInternalException, WebfacingLevelCheckException {
					
        // True means the record must be filled in by the user. False means the input can be
        // answered from the save area without the browser.
        boolean wasRead = operations.read(dspfObject, recordName, ia);
		if (wasRead)
            return REQUEST_INPUT_FROM_DEVICE;
		else
            return READ_FROM_SAVE_AREA;
	}
	
	private void handleHostRequestErrors( Exception e, WFClient client, ServletContext sc, HttpServletRequest request, HttpServletResponse response ) {
		ITraceLogger logger = client.getTraceLogger();
		// The first matching branch wins, so a subclass must be tested before any of its parent
		// classes. The final branch catches everything else.
		if (e instanceof IOException) {
			logger.err(2, "While processing application requests received " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
				_resmri.getString(
				"WF0096"),
				_resmri.getString(
				"WF0097"));
        } else if (e instanceof WFCommunicationsException) {
			logger.err(2, e, "Communications error " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
					_resmri.getString("WF0096"),e.getMessage());
        } else if (e instanceof WFApplicationRuntimeError) {
			WFApplicationRuntimeError er = (WFApplicationRuntimeError) e;
			logger.err(2, "While processing application requests received " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
				WebfacingConstants.replaceSubstring(_resmri.getString("WF0098"), "&1", er.getMsgid()),
				_resmri.getString("WF0099"));
		} else if (e instanceof WebfacingLevelCheckException) {
			logger.err(2, "While processing application requests received " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
				_resmri.getString("WF0096"),
				_resmri.getString("WF0100"));
        } else if (e instanceof WebfacingInternalException) {
			logger.err(2, "While processing application requests received " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
				_resmri.getString("WF0096"),e.getMessage());
        } else if (e instanceof WFUnsupportedException) {
			logger.err(2, "While processing application requests received " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
					e.getMessage(),_resmri.getString("WF0096"));
        } else if (e instanceof Exception) {
			logger.err(2, "While processing application requests received " + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e,
				_resmri.getString("WF0096"),
				_resmri.getString("WF0102"));
		}
		// Resets the state to 2 so the loop ends and the error page written above is what the
		// browser gets.
		client.resetState( 2 );
	}

    /**
     * Process input from the browser
     * 
     * @param wfapp
     * @param client
     * @param sc
     * @param session
     * @param request
     * @param response
     */
	private void processBrowserRequest(
		WFApplication wfapp,
	    WFClient client,
		ServletContext sc,
	    HttpSession session,
		HttpServletRequest request,
		HttpServletResponse response)
	{
		ITraceLogger logger = client.getTraceLogger();
		try {
                    String aidEndOfJob = null;
                    // For initial screen (start new session) "AID" is not in the request
                    String tempValue = request.getParameter( "AID" );
                    if (tempValue != null) {
                    	// AID arrives as "key:...". Only the text before the first colon is used
                    	// as the key.
                    	StringTokenizer tokenizer = new StringTokenizer(tempValue, ":");
                    	aidEndOfJob = tokenizer.nextToken();
                    }
                    
                    // Look for the logoff signal
                    String logoffField = request.getParameter("LOGOFF");
                	// Logoff can be signalled either by the LOGOFF field or by an AID of LOGOFF,
                	// compared case-insensitively.
                	if ((logoffField != null && logoffField.equalsIgnoreCase("LOGOFF")) || (aidEndOfJob != null && aidEndOfJob.equalsIgnoreCase( "LOGOFF" ))) {
                        
                        WFConnection connection = client.getConnection();
		            // With no host connection there is nothing to log off, so the loop just ends.
		            if ( connection == null ) {
		     	       client.resetState(2);
						return;
						} // end if no connection for LOGOFF
                connection.logoff();
                // After logoff the host reply is read in the next pass, which normally leads to
                // the end page.
                client.resetState(1);
				return;
                	} // end if sign off requested
                                                             
                	// Check the encoding test field
				if(!checkEncoding(wfapp, request, logger)){
                		logger.err(1,
                        "The check field was received incorrectly by the application server.\n This is likely caused by the wfclient encoding being incorrect.\n");
                		new ErrorHandler( sc, request, response, logger )
                			.handleError(_resmri.getString("WF0116") );
					client.resetState(2);
					return;
				}
                            
				// Check the page ID
				String pageID = request.getParameter("PAGEID");
				// A missing or different PAGEID sends the client to state 5, which redisplays the
				// current screen instead of applying the submitted values.
				if (!client.getPageID().toString().equals(pageID)) {
					client.resetState(5);
					return;
				}
                // If DDS information is requested, then process here:
				String stringTemp = request.getParameter( "SpecialRequest");
				// Any SpecialRequest ends the loop without contacting the host. Only DSPFFD writes
				// output.
				if (stringTemp != null) {
					if (stringTemp.equals("DSPFFD")) {
						writeDDSDetails(client, response, getScreenBuilderModel(client));
					}
					client.resetState(2);
					return;
				}
				
				// Check for width request parameter
				stringTemp = request.getParameter( "W_WIDTH");
				if (stringTemp != null) {
					client.setWWidth(stringTemp);
				}
				
                // Check for INSERTMODE request
                stringTemp = request.getParameter( "INSERTMODE");
                if (stringTemp != null) {
                    client.setInsertKeyMode(stringTemp);
                }
                
				// Process the response input from the user     
                boolean processed = false;
				String rrn = request.getParameter( "SFLRRN" );

				String cursorPos = request.getParameter( "CURSOR" ).trim();
                	// When MNUDDS_OPTION is present, the submitted field values are not applied.
                	// See processDeviceInputRequest.
                	String menuOption = request.getParameter( "MNUDDS_OPTION" );
				
                if (aidEndOfJob != null) {
                	// Process the values submitted
					processed = processDeviceInputRequest(menuOption, aidEndOfJob, new CursorPosition( cursorPos ),
								new FieldValueEnumeration( session, request ), getScreenBuilderModel(client));
 					// True means the AID key was handled without the host, so the current screen
 					// is shown again. Otherwise the input buffer is sent and the host reply is
 					// read in state 1.
 					if (processed) {
						displayScreen(client);
						client.setState( 2 ); // Skip over the processing of host response since no host request was made
						return;
					} else {
						ADBDInputBuffer inputBHandler = new ADBDInputBuffer(getScreenBuilderModel(client), false);
						WFConnection con = client.getConnection();
						con.putData(inputBHandler);
				        client.resetState( 1 );
				        return;
					} // end if no immediate processing
				} // end if AID key was provided	
                else if (rrn != null) {
   					// Case of subfile roll processing
					StringTokenizer T = new StringTokenizer( rrn, ":" );
					String recordName = T.nextToken();
					Integer recordNumber = new Integer( T.nextToken() );
					processRelativeRecordNumberRequest(recordName, recordNumber, new CursorPosition( cursorPos ),
								new FieldValueEnumeration( session, request ), getScreenBuilderModel(client));
					displayScreen(client);
					client.setState( 2 ); // Skip over the processing of host response since no host request was made
					return;
				} else {
					// Without an AID key or a subfile roll there is no input to process.
					displayScreen(client);
					client.resetState( 2 );
					return;
				}
		} catch (WebfacingLevelCheckException e) {
			logger.err( 2, "Level Check Exception while writing input buffer back to the WebFacing Server. \n" + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e, _resmri.getString("WF0088"), _resmri.getString("WF0089"));
		} catch (WFInvalidSessionException e) {
				logger.err( 2, "Internal Exception while building Host Application Response. \n" + e.toString());
                // An invalid session is treated as a timeout. Returning here skips the reset to 2,
                // so the next pass shows the timeout page.
                client.resetState(3);
                	return;
		} catch (WebfacingInternalException e) {
			logger.err( 2, "Internal Exception while building Host Application Response. \n" + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e, _resmri.getString("WF0088"), _resmri.getString("WF0090"));
		} catch (IOException e) {
			logger.err( 2, "IO Exception while writing input buffer back to the WebFacing Server. \n" + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e, _resmri.getString("WF0088"), _resmri.getString("WF0091"));
		} catch (Exception e) {
			logger.err( 2, "Unexpected exception while building Host Application Response. \n" + e.toString());
			new ErrorHandler( sc, request, response, logger ).handleError( e, _resmri.getString("WF0092"), _resmri.getString("WF0093"));
		}
		// Reached only after one of the error handlers above has written an error page.
		client.resetState( 2 );

	} // End of processBrowserRequests

	// This is the case when the user input has been processed (reply to server)
	public boolean processDeviceInputRequest(
		String recordFormatName,
		String aidKey,
		CursorPosition cursorPosition,
		Enumeration fieldValues,
		IRecordSaveArea operations)
		throws WebfacingLevelCheckException, WebfacingInternalException {

		// The save area must be prepared before the cursor and field values are applied.
		operations.prepareForRead();
		operations.setCursor( cursorPosition );
        // A menu option replaces field processing: either the field values or the menu option are
        // applied, never both.
        if (recordFormatName == null) {
  	    	setChangedFieldValues(fieldValues, operations);
        } else {
            operations.setSystemMenuOption(recordFormatName);
        }
       // The caller treats true as handled locally, with no data sent to the host.
       return operations.setAIDKey(aidKey);
	}

	private void setChangedFieldValues(Enumeration fieldValues,
			IRecordSaveArea operations )
			throws WebfacingLevelCheckException, WebfacingInternalException {
		IFieldValue fieldValue;
		while (fieldValues.hasMoreElements() ){
			fieldValue = (IFieldValue) fieldValues.nextElement();
			operations.setFieldValue(fieldValue);
		}
	}

	/**
	 * The user has requested a roll for a subfile record.
	 * 
	 * @param recordNameSFL --  the name of the subfile on the screen
	 * @param relativeRecordNumber -- the relative record number
	 * @param cp -- the cursor position
	 * @param nve -- the enumeration of name-value pairs
	 * @param operations -- records interface
	 */
	  public void processRelativeRecordNumberRequest(String recordNameSFL, int relativeRecordNumber, CursorPosition cp, Enumeration nve, IRecordSaveArea operations) throws WebfacingLevelCheckException, WebfacingInternalException {

		// The cursor and changed fields are applied before the relative record number, the same
		// order as for an AID key.
		operations.setCursor(cp);
		setChangedFieldValues(nve, operations);
		operations.setRelativeRecordNumber(recordNameSFL, relativeRecordNumber);

	}

	public void processEndOfSession(HttpSession session )
		throws WebfacingInternalException {
		removeWebAppSessionAttributes( session );
	}

    /**
     * Process host requests
     * 
     * @param client
     * @param sc
     * @param session
     * @param request
     * @param response
     */
	private void processHostData( WFClient client, ServletContext sc, HttpSession session, HttpServletRequest request, HttpServletResponse response ) {
		// Preset to 2 so that host reply types which set no state, and every error path, end the
		// loop.
		client.resetState( 2 );
		try {
				DataInputStream inputBuffer =
					new DataInputStream( client.getConnection().getData());
						
				RecordBeanFactory factory = RecordBeanFactory.getRecordBeanFactory( sc);
				// The first byte of the host reply selects how the rest of the buffer is read.
				byte b = new Byte( inputBuffer.readByte()).byteValue();

				switch (b) {
					case 8 : // the invoked command could not be run
                        String cmdVal = "";
						// Get the command from the invocation parm
						try {
							// The invocation name comes from the "inv" request parameter. It is
							// used only to look up the command shown in the error message.
							cmdVal = request.getParameter( "inv" );
						} catch (Exception e) {
							throw new WebfacingInternalException(_resmri.getString("WF0026") );
						}
						String cmd = LogonAction.getInvocationProperties( sc, cmdVal ).getCLCommand( request ).trim();
						new ErrorHandler( sc, request, response, client.getTraceLogger() ).handleError( _resmri.getString("WF0086"), WebfacingConstants.replaceSubstring(_resmri.getString("WF0087"), "&1", cmd) );
						break;
					case 9 : // application requests
                        handleApplicationRequest(client, inputBuffer, factory);
                        break;
					case 12 :
						client.setForward( "end" );	
						break;
					// Like type 12, this forwards to the end page. It also removes the web
					// application's session attributes first.
					case 18 : // end of session
						processEndOfSession(session);
						client.setForward( "end" );
						break;
					// Unknown reply types are ignored, and the state stays 2.
					default :
						break;
				}
		} catch (Exception e) {
			handleHostRequestErrors( e, client, sc, request, response );
		}
	}

	private void processImmediateWriteBrowserRequest( WFClient client ) {
		// Protection is reversed on the immediate-write screen. Then the loop continues with the
		// host reply in state 1.
		getScreenBuilderModel(client).reverseProtectForImmediateWrite();
        client.resetState(1);
	}

    /**
     * The main state transition loop, handle input from user or the host.
     * 
     * @param wfapp
     * @param client
     * @param sc
     * @param session
     * @param request
     * @param response
     */
	private void processStateTransition( WFApplication wfapp, WFClient client, ServletContext sc, HttpSession session, HttpServletRequest request, HttpServletResponse response ) {
		ITraceLogger logger = client.getTraceLogger();
		client.getConnection();
		// Each case first resets the state to 2. That way a handler that returns early, or fails
		// before choosing a next state, ends the loop in perform.
		switch (getControllerState( client )) {
			case 1: // Host data available
				client.resetState( 2 );
                processHostData( client, sc, session, request, response );
                break;
			case 2: // Web page has response from user
				client.resetState( 2 );
				processBrowserRequest(wfapp, client, sc, session, request, response);
				break;
			case 3: // Session timed out
				client.resetState( 2 );
				new ErrorHandler( sc, request, response, logger )
					.handleError( WebfacingConstants.replaceSubstring(_resmri.getString("WF0094"), "&1", Integer.toString(session.getMaxInactiveInterval()/60) ));
				break;
			case 4: // Immediate write
				client.resetState(2);
				processImmediateWriteBrowserRequest(client);
                break;
			case 5: // Screen got refreshed 
				client.resetState( 2 );
				processRefresh(client);
				break;
			default :
				break;
		}
	}
	
	private void setControllerState( int state, WFClient client ) {
		client.setState( state );
	}

    /**
     * User refreshed the page in the browser
     * 
     * @param client
     */
	private void processRefresh(WFClient client) {
		// A refresh only redisplays the current screen. The host is not contacted.
		client.resetState( 2 );
 		displayScreen(client);
	}

	// Send the very first screen for the client
	private boolean sendFirstScreen(WFClient client) {
		Boolean firstScreenBoolean = client.getFirstScreen();

		if (null != firstScreenBoolean && firstScreenBoolean.booleanValue()) {
			// The flag is cleared once the forward is chosen, so the next request goes through
			// the state loop.
            displayScreen(client); 
			client.setFirstScreen(new Boolean(false));
			return (true);
		}
		return (false);
	}

	private void writeDDSDetails( WFClient client, HttpServletResponse response, IScreenBuilder screenBuilderModel )
		throws WebfacingInternalException {
		PrintWriter out;

		try {
			// The content type is set before getWriter, because the writer's encoding is fixed
			// once it has been obtained.
			response.setContentType( "text/html" );
			out = response.getWriter();
		} catch (IOException e) {
			throw new WebfacingInternalException(
				WebfacingConstants.replaceSubstring(_resmri.getString("WF0024"), "&1", "WebFacingAction.writeDDSDetails()") );
		}
		out.println( "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\">" );
		out.println( "<html>" );
		out.println( "<head>" );
		out.println( "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\">" );
		out.println("<title>"+client.getApplicationTitle() +" - "+
			_resmri.getString("DDS_details_") +"</title>");
		out.println( "</head>" );
		out.println( "<body>" );
		out.println("<h1 align='center'> "+ _resmri.getString("DDS_details_about_") +"</h1>");
		RecordViewBean recordViewBean;
		String htmlTableString = null;

		Iterator iter = screenBuilderModel.getRecordLayersOnDevice();
		Iterator recordViewBeans;
		IDeviceLayer layer;
		while (iter.hasNext()) {
             layer = (IDeviceLayer) iter.next();
			recordViewBeans = layer.getRecords();
			while (recordViewBeans.hasNext()) {
				recordViewBean = (RecordViewBean) recordViewBeans.next();
				htmlTableString = recordViewBean.toHTML();
				out.println( htmlTableString );
			}
		}
		out.println( "</body>" );
		out.println( "</html>" );
	}
	
} //End of WebFacingAction class
