/*
 * Runs a host program described by a PCML document over a pooled AS/400 connection. connect()
 * reserves an AS400Connection from the runtime context's connection manager, opens it (which signs
 * on), and copies the connection's AS400 object onto the spec. execute() needs a prior connect():
 * it binds the connection's ProgramCallDocument to the ProgramCallRecord input and calls the
 * program named by the interaction spec. Any failure surfaces as an InvalidTransactionException
 * whose text uses <BR> markers for display. disconnect() hands the connection back to the manager
 * and forgets it.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InvalidTransactionException;
import com.ibm.connector.LogonException;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.connectionmanager.ConnectionManager;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.java.JavaRuntimeContext;
import com.ibm.connector.internal.ResourceException;
import com.ibm.webtools.as400.util.Trace;

public class AS400Communication
	implements 
		Communication {

	//connection that is established on behalf of this transaction
	private AS400Connection _connection = null;

	//connectionSpec that describes the connecton
	private AS400ConnectionSpec _connectionSpec = null;
	
	/**
	 * Captured once at construction; connect() and disconnect() both reach the connection manager
	 * through it.
	 */
	private JavaRuntimeContext _runtimeContext;

	/**
	 * Filled only when a program call reports failure; later successful calls leave the previous
	 * array in place, and it is null until a first failure.
	 */
	private AS400Message[] _as400Msgs = null;
	
	/**
	 * Constructor for AS400Communication.
	 */
	public AS400Communication() {
		super();
		
		_runtimeContext = (JavaRuntimeContext) RuntimeContext.getCurrent();
	}

	/**
	 * @see com.ibm.connector.Communication#connect()
	 */
	public void connect()
		throws CommunicationException,
		AlreadyConnectedException,
		NoConnectionAvailableException,
		LogonException {
			
		// setConnectionSpec must run before connect(). A spec with no server fails here, before
		// any connection is reserved.
		if (_connectionSpec.getServer() == null)
			throw new CommunicationException(" Server name is not defined or set.");

		// reserve and open the connection 
		_connection = (AS400Connection)
			((ConnectionManager) _runtimeContext.getConnectionManager())
			.reserve(
				new AS400ConnectionManagedFactory(),
				getConnectionSpec());
		//call open on connection object
		_connection.open(this);

		// Lets code holding only the spec reach the signed-on system. The connection takes that
		// object from its logon items, which logon fills in.
		_connectionSpec.setAS400Object(_connection.getAS400System());	
	}



	/**
	 * @see com.ibm.connector.Communication#disconnect()
	 */
	public void disconnect()
		throws CommunicationException, NotConnectedException {
			
		//release the connection	
		_runtimeContext.getConnectionManager().release(_connection);
		// Cleared so the released connection is no longer used by this communication; execute()
		// needs a new connect() after this.
		_connection = null;
	}

	/**
	 * @see com.ibm.connector.Communication#execute(InteractionSpec, Object, Object)
	 */
	public void execute(
		InteractionSpec interactionSpec,
		Object input,
		Object output)
		throws
			CommunicationException,
			LogonException,
			InvalidTransactionException,
			NotConnectedException,
			IllegalArgumentException,
			ResourceException {
			
		// Only AS400InteractionSpec is accepted; any other spec type fails this cast with
		// ClassCastException.
		AS400InteractionSpec iSpec = (AS400InteractionSpec)interactionSpec;
			
		//if only connection is wanted
		if (iSpec.isConnectionOnly()) {
			// connect() has already signed on, so a connection-only interaction ends here without
			// reading input.
			return;
		}
		// Input must be a ProgramCallRecord. The output argument is not read or written in this
		// method.
		ProgramCallRecord pcRecord = (ProgramCallRecord) input;

		//get PCML document from connection
		ProgramCallDocument doc = _connection.getPgmCallDoc();
			
		// Without a document on the connection there is nothing to call, so the method returns
		// quietly.
		if (doc == null) {
			return;
		}			

		// set PCML document to the input record	
		pcRecord.setPCML(doc);
			
		// The document is bound to the record before prepareCall, and both happen before the
		// program call.
		pcRecord.prepareCall();
	
		int iRetryCount = 1;
		boolean called;

		// Run a program.
		try {
			// callProgram returns false when the host reports a failure; definition problems throw
			// PcmlException instead.
			called = doc.callProgram(iSpec.getProgramName());
		} catch (PcmlException e) {
			int iMsgCount=0;
			// The alias and the library's message are wrapped with a list of likely causes; <BR>
			// and newline pairs let the text display both as HTML and as plain text.
			String msg = "<BR>** Program Call Definition Error ** : The program alias, [" + iSpec.getProgramName() + "], caused error : \n"
					+ "<BR>" + e.getLocalizedMessage() + "\n"
					+ "<BR>Potential causes : \n"
					+ "<BR>  1) for 'Value is not set.' error. Please make sure the pcml file was \n"
					+ "<BR>     successfully published and the WAS application server was restarted. \n"
					+ "<BR>  2) for 'ObjectDoesNotExistException' error. Please make sure the host object defined \n"
					+ "<BR>     in the above program alias is correct and exists on the host. \n"
					+ "<BR>  3) For all other errors, please check the setting of the reported field in \n"
					+ "<BR>     Program Call Definition Page of Web Interaction Wizard. \n";
							
			Trace.string(msg);
			throw new InvalidTransactionException(msg);
		}

		try {
			// A false result is turned into an exception carrying the host's messages for this
			// program.
			if (!called) {
				//get messages
				_as400Msgs = doc.getMessageList(iSpec.getProgramName());
				String as400Msgs = "";
				// Example: messages MCH3401 and CPF9999 produce the MCH3401 text with its cause
				// hint and a separator, and then a separator alone for CPF9999. The separator is
				// added for every message.
				for ( int i = 0 ; i < _as400Msgs.length; i++ ) {
					String msgId = _as400Msgs[i].getID();
					String msgText = _as400Msgs[i].getText();
					String hostMsg = "Host error message : " + msgId + " - " + msgText + "\n";
					// only messages with a known cause are reported in detail
					if ( msgId.compareTo("MCH3401") == 0 ) {
						as400Msgs += hostMsg + "<BR>  Possible cause can be :\n"
						  + "<BR>    The host program/service program defined in the program alias, " + iSpec.getProgramName() + " cannot be found.\n"
						  + "<BR>    Please check the name of the object and the libary path\n\n";
					} else if ( msgId.compareTo("CPF226E") == 0 ) {
						as400Msgs += hostMsg + "<BR>  Possible cause can be :\n"
						  + "<BR>    the entry point of service program defined in the program alias, " + iSpec.getProgramName() + " cannot be found.\n"
						  + "<BR>    Please check the entrypoint which is case-sensitive.\n\n";
					}
					as400Msgs += "<BR> --------------------------------------------------- \n\n";
				}
				// The header is put in front of the collected messages, so it appears once however
				// many messages there are.
				as400Msgs = "<BR>** Host Program Execution Error ** : The program, [" + iSpec.getProgramName() + "], caused host error : \n" + "<BR>" + as400Msgs + "\n" ;
						
				Trace.string(as400Msgs);
						
				throw new InvalidTransactionException(as400Msgs);
						
			} // callProgram failed
		} catch (PcmlException e) {
			// message list could not be read; the failed call is still reported
			String msg = "<BR>** Host Program Execution Error ** : The program, [" + iSpec.getProgramName() + "], caused host error : \n" + "<BR>" + e.getLocalizedMessage() + "\n";
			Trace.string(msg);
			throw new InvalidTransactionException(msg);
		}
	}

	/**
	 * Null before connect() and after disconnect().
	 */
	public AS400Connection getAS400Connection () {
		return _connection;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public AS400Message[] getAS400Messages () {
		return _as400Msgs;
	}

	/**
	 * @see com.ibm.connector.Communication#getConnectionSpec()
	 */
	public ConnectionSpec getConnectionSpec() {
		return _connectionSpec;
	}

	/**
	 * @see com.ibm.connector.Communication#setConnectionSpec(ConnectionSpec)
	 */
	public void setConnectionSpec(ConnectionSpec connectionSpec) {
		_connectionSpec = (AS400ConnectionSpec) connectionSpec;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return super.toString();
	}
}
