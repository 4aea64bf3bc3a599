package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.ProgramCallDocument;
import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.internal.LogonInfoItems;

/**
 * extends LogonInfoItems in order to add any type specific attributes of LogonInfo to the generic class
 */
public class AS400LogonInfoItems extends LogonInfoItems {

	private AS400 _as400;
	private ProgramCallDocument _doc;
	
	/**
	 * Constructor for AS400LogonInfoItems.
	 * @param logonInfo
	 */
	public AS400LogonInfoItems(LogonInfo logonInfo) {
		super(logonInfo);
	}
	
	public AS400 getAS400System () {
		return _as400;
	}

	/**
	 * Null until logon or logoff builds a document.
	 */
	public ProgramCallDocument getPgmCallDoc () {
		return _doc;
	}

	public void setAS400System (AS400 as400) {
		_as400 = as400;
	}

	public void setPgmCallDoc (ProgramCallDocument doc) {
		_doc = doc;
	}
}
