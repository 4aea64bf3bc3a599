/*
 * Signs an AS400Connection on and off the host. logon() picks an AS400 object and stores it in the
 * logon items. It then checks the sign-on, adds each library from the spec to the library list,
 * and builds the ProgramCallDocument for the spec's project. Every failure becomes a
 * LogonException carrying the text gathered so far. logoff() disconnects all services and rebuilds
 * the document on the same AS400 object.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.LogonException;
import com.ibm.connector.internal.LogonInfoItems;
import com.ibm.webtools.as400.util.Trace;

/**
 * Simple process to logon/logoff from AS400
 */
public class AS400LogonLogoff {

	/**
	 * Constructor for AS400LogonLogoff.
	 */
	public AS400LogonLogoff() {
		super();
	}

	public void logoff(AS400Connection connection) {
		AS400LogonInfoItems ITEM = connection.getLogonInfoItems();
		AS400 as400 = connection.getAS400System();
		
		AS400ConnectionSpec spec = (AS400ConnectionSpec)connection.getConnectionSpec();
		String projectName = spec.getProjectName();
		
		
		// Drops every host service connection but keeps the AS400 object, so the next logon reuses
		// it.
		as400.disconnectAllServices();
		
		ProgramCallDocument doc = null;
		try {
			// A fresh document is built for the same system and project; on PcmlException the
			// previous document stays in the item.
			doc = new ProgramCallDocument (as400, projectName);
			ITEM.setPgmCallDoc(doc);
		} catch (PcmlException pcmlE) {
		}
	}

	public void logon(AS400Connection connection, LogonInfoItems item) throws LogonException{
		AS400ConnectionSpec 		spec = (AS400ConnectionSpec)connection.getConnectionSpec();
		
		AS400 as400System = null;
		String logMsg = "";
		
		// The connection reads its system from the same item passed in here, so a second logon on
		// one connection reuses the earlier object.
		as400System = connection.getAS400System();
		if(as400System == null) {		
			// In ET400 mode the caller supplies the AS400 object through the spec instead of
			// credentials.
			if (spec.isET400Mode() ) {
				as400System = spec.getAS400Object();
				if (as400System != null) {
					logMsg += " Sigon information from caller-provided as400 object : \n"
						+ " Host=[" + as400System.getSystemName() + "], LogonID=[" + as400System.getUserId() +"]\n";
				}
			} else {
				String host = spec.getServer();
				String logonID = spec.getLogonID();
				String logonPwd = spec.getLogonPassword();
				as400System = new AS400( host, logonID, logonPwd );
				logMsg += " Sigon information : " + "Host=[" + host + "], LogonID=[" + logonID  +"]\n";
			}
		}
		
		((AS400LogonInfoItems)item).setAS400System(as400System);
		
		String projectName = spec.getProjectName();
		String[] as400LibList = spec.getAS400LibList();
		logMsg +=  " ProjectName = [" + projectName + "]\n" ;

		CommandCall cmd = new CommandCall (as400System);

		try {
			// Bad credentials throw AS400SecurityException, which goes to the first handler below.
			as400System.validateSignon();
			if ( as400LibList != null ) {
				for (int i = 0 ; i < as400LibList.length ; i ++) {
					logMsg += " Adding library : " + as400LibList[i] + "]\n";
					// Example: the list {"LIBA","LIBB"} runs "ADDLIBLE LIBA" and then "ADDLIBLE
					// LIBB".
					cmd.run( "ADDLIBLE " + as400LibList[i] );
				}
			}	
		} catch (AS400SecurityException e) {
			// The header replaces the log, with the earlier sign-on details embedded after it.
			logMsg = "<BR>**  AS/400 Host Signon Error ** : \n<BR> Sigon error occurs when adding library list : " 
			     + e.getLocalizedMessage() + "\n"
				 + "<BR> " + logMsg + "\n" 				
				 + "<BR>Check the host name, logon ID and password.\n";
			Trace.string(logMsg);
			throw new LogonException(logMsg);
		} catch (Throwable t) {
			Trace.string(" Error in adding library list : " + t);
			// The command's host messages explain library-list failures and are added to the
			// exception text.
			AS400Message[] messageList = cmd.getMessageList();
			for ( int i = 0; i < messageList.length; i++ ) {
				String msgID = messageList[i].getID();
				String msgText = messageList[i].getText();
				Trace.string( msgID + " - " + msgText);
				logMsg += " Host Error message :\n";
				logMsg += "   " + msgID + " : " + msgText + "\n";		
				logMsg = " Error in adding library :\n" + logMsg;
			}
			throw new LogonException(logMsg);
		}

		//instantiate the doc based on the path and store it in the item
		ProgramCallDocument doc = null;
		try {
			doc = null;
			// Built only after sign-on and library setup succeed, so the document sees the updated
			// library list.
			doc = new ProgramCallDocument (as400System, projectName);
			((AS400LogonInfoItems)item).setPgmCallDoc(doc);
		} catch (PcmlException pcmlE) {
			Trace.string(" Unable to create ProgramCallDocument : " + pcmlE);
			logMsg = " Error in processing ProgramCall project : " 
				 + "ProjectName = [" + projectName + "]\n";				
			// A PcmlException and any other exception both yield the same project-name message;
			// only the trace text differs.
			throw new LogonException(logMsg);
		} catch (Exception e) {
			Trace.string(" Exception caught in creating ProgramCallDocument : " + e);	
			logMsg = " Error in processing ProgramCall project : " 
				 + "ProjectName = [" + projectName + "]\n";				
			throw new LogonException(logMsg);
		}
	}
}
