package com.ibm.etools.iseries.webfacing.runtime.platform;

import javax.servlet.ServletRequest;

/**
 * This class is an implementation of J2eeLevel for J2ee 1.2
 * 
 */
public class J2ee12 implements J2eeLevel {

	/**
	 * Copyright statement string member
	 */
	public static final String COPYRIGHT = new String(
			"(c) Copyright IBM Corporation 2002-2004, all rights reserved.");


	/**
	 * The request is left untouched, so the container keeps its own default body encoding.
	 */
	public void wfSetCharacterEncoding(ServletRequest request){
		// This is J2EE12, so
		// don't do anything
	}
	public String getJ2EELevel() {
		return "J2EE12";
	}
	public int getJ2EELevelNumeric() {
		return 120;
	}

}
