/*
 * A pooled, managed AS/400 session that signs on once and stays signed on across reuse. open()
 * logs on through AS400LogonLogoff, which stores the AS400 object and the ProgramCallDocument in
 * this connection's logon items. The _isLoggedOn flag makes repeated logon and logoff calls do
 * nothing. Sign-off happens in prepareManagedForReuse(), or in close() once destroyManaged() has
 * cleared the in-use flag. A table keyed by subfile name holds per-session conversation objects
 * until the connection is closed for good.
 */
package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.LogonException;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ResourceException;

import java.util.Hashtable;

public class AS400Connection implements Managed {
	
	/**
	 * Read at construction, and the logon items below are built from its logon info.
	 */
	private RuntimeContext _runtimeContext = RuntimeContext.getCurrent();

	//logon state
	private boolean _isLoggedOn = false;
	/**
	 * Starts true; only destroyManaged() sets it to false, and close() checks it to decide whether
	 * to sign off.
	 */
	private boolean _isInUse = true;
	/**
	 * Set when logon or logoff fails and by prepareManagedForReuse().
	 */
	private boolean _isDirty = false;

	private Object _userSessionObject = null ;
	
	/**
	 * A Hashtable, so puts and gets are synchronized, and a null name or value throws
	 * NullPointerException.
	 */
	private Hashtable _hashSubfiles = new Hashtable();
	
	
	//connectionSpec that describes the connecton
	private AS400ConnectionSpec _connectionSpec = null;

	//interactionSpec that describes the interaction	
	private AS400InteractionSpec _interactionSpec = null;
	
	//reference back to the communication object making the request
	private AS400Communication _communication = null;
	
	//logon logoff info items
	private AS400LogonInfoItems _logonInfoItems = new AS400LogonInfoItems(_runtimeContext.getLogonInfo());
	
	private AS400LogonLogoff _logonLogoff = new AS400LogonLogoff();
	
	/**
	 * Decremented on each close().
	 */
	private int iUseCount = 0;

	/**
	 * Constructor for AS400Connection.
	 */
	public AS400Connection() {
		super();
	}

	/**
	 * @see com.ibm.connector.Connection#call(InteractionSpec, Object, Object)
	 */
	public synchronized void call(
		InteractionSpec interactionSpec,
		Object input,
		Object output)
		throws
			ResourceException,
			CommunicationException {
		
		//if the connection is dirty we should not continue processing it
		if (isDirty()) {
			return;
		}
	}

	/**
	 * @see com.ibm.connector.Connection#close()
	 */
	public void close() {
		// While in use, close() leaves the session signed on so the pooled connection can be
		// reused; the counter drops either way.
		if(! isInUse()) {
			//close session only if we are going to destroy
			try {
				_hashSubfiles.clear();
				// Any logoff error is swallowed, so close() never fails on sign-off problems.
				logoff();
			}
			catch (LogonException logonException) {
				// logoff errors are ignored on close
			}
		} 
		iUseCount--;
	}

	/**
	 * @see com.ibm.connector.internal.Managed#isDirty()
	 */
	public boolean isDirty() {
		// Reports false in every state.
		return false;
	}

	public AS400 getAS400System() {
		return _logonInfoItems.getAS400System();
	}

	
	/**
	 * @see com.ibm.connector.internal.Managed#getConnectionSpec()
	 */
	public ConnectionSpec getConnectionSpec() {
		// Creates a default spec when none was set; the managed factory normally sets one first.
		if(_connectionSpec == null) {
			try {
				_connectionSpec = new AS400ConnectionSpec();
			}
			catch (Throwable t) {
				System.err.println("Exception creating connectionSpec property.");
			}
		}
		return _connectionSpec;
		
		
	}

	public AS400LogonInfoItems getLogonInfoItems() {
		return _logonInfoItems;
	}
	
	
	public ProgramCallDocument getPgmCallDoc() {
		return _logonInfoItems.getPgmCallDoc(); 
	}

	public Object getUserSessionObject () {
		return _userSessionObject;
	}
	
	public Object getValue (String subfileName) {
		Object value = null;
		
		// Null when no object was stored under that subfile name.
		return _hashSubfiles.get(subfileName);
	}

	/**
	 * @see com.ibm.connector.internal.Managed#isInUse()
	 */
	public boolean isInUse() {
		return _isInUse;
	}


	public boolean isLoggedOn() {
		return _isLoggedOn;
	}

	public void logoff() throws LogonException {
		if(_isLoggedOn) {
			// The helper is only invoked when the spec names a logon/logoff class; otherwise only
			// the flag is reset.
			if (((AS400ConnectionSpec)getConnectionSpec()).getLogonLogoffClassName() != "") {
				try {
					_logonLogoff.logoff(this);
				}
				catch (Exception e) {
					// The flag stays true when logoff fails, so a later logoff tries again.
					_isDirty = true;
					throw new LogonException(e.getMessage());
				}
			}
			_isLoggedOn = false;
		}
	}

	public void logon(AS400Communication communication) throws LogonException {
		if(! _isLoggedOn) {
			if (((AS400ConnectionSpec)getConnectionSpec()).getLogonLogoffClassName() != "") {
				try {
					_logonLogoff.logon(this, _logonInfoItems);
				}
				catch (LogonException le) {
					// A failed logon leaves _isLoggedOn false, so the next open() retries the
					// sign-on.
					_isDirty = true;
					throw le;
				}
				catch (Exception e) {
					_isDirty = true;
					throw new LogonException(e.getMessage());
				}
			}
			_isLoggedOn = true;
		}
	}

	public void open(AS400Communication communication)
		throws LogonException, ResourceException, CommunicationException {
		
		//if not logged on log on now
		if (! isLoggedOn()) {
			// A reused connection that is already signed on keeps its earlier communication
			// reference.
			logon(communication);
			//store the reference back to the communication object
			_communication = communication;
		}
	}

	/**
	 * @see com.ibm.connector.internal.Managed#prepareManagedForReuse()
	 */
	public void prepareManagedForReuse() {
		try {
			// Marked dirty before signing off. The session object is cleared only if logoff
			// succeeds.
			_isDirty = true;
			logoff();
			_userSessionObject = null;
		}
		catch (LogonException logonException) {
			_isDirty = true;
		}
	}
	
	/**
	 * @see com.ibm.connector.internal.Managed#destroyManaged()
	 */
	public void destroyManaged() {
		// The in-use flag must be cleared first; otherwise close() would skip the sign-off.
		_isInUse = false;
		close();
	}
	
	public void putValue (String subfileName, Object conversationObj) {
		_hashSubfiles.put(subfileName, conversationObj);
	}
	
	/**
	 * @see com.ibm.connector.internal.Managed#setConnectionSpec(ConnectionSpec)
	 */
	public void setConnectionSpec(ConnectionSpec connectionSpec) {
		_connectionSpec = (AS400ConnectionSpec) connectionSpec;
	}

	public void setUserSessionObject(Object userSessionObject) {
		_userSessionObject = userSessionObject;
	}
}
