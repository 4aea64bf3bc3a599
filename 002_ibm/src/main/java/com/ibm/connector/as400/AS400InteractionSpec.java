/*
 * Per-call settings read by AS400Communication.execute: the program alias to look up in the PCML
 * document, and a flag that stops execute() right after the connection is made. The mode accessors
 * are inert: getMode() returns 0 and setMode() ignores its argument.
 */
package com.ibm.connector.as400;

import com.ibm.connector.InteractionSpec;
import com.ibm.connector.InteractionSpecModeProperties;

public class AS400InteractionSpec implements InteractionSpec, InteractionSpecModeProperties {

	//name of the program to run
	String _programPcml = "";
	
	/**
	 * False by default, so execute() runs the named program unless this is set.
	 */
	boolean _bConnnectionOnly = false;

	/**
	 * Constructor for AS400InteractionSpec.
	 */
	public AS400InteractionSpec() {
		super();
	}

	/**
	 * @see com.ibm.connector.InteractionSpecModeProperties#getMode()
	 */
	public int getMode() {
		return 0;
	}

	public String getProgramName () {
		return _programPcml;
	}

	public boolean isConnectionOnly () {
		return _bConnnectionOnly;
	}

	public void setConnectionOnly (boolean connectionOnly) {
		_bConnnectionOnly = connectionOnly;
	}

	/**
	 * @see com.ibm.connector.InteractionSpecModeProperties#setMode(int)
	 */
	public void setMode(int arg0) {
	}

	public void setProgramName (String programName) {
		_programPcml = programName;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		String superString = super.toString();
		return superString;
	}
}
