package com.ibm.etools.iseries.webfacing.runtime.platform;

import java.io.UnsupportedEncodingException;

import javax.servlet.ServletRequest;

/**
 * This class is an implementation of J2eeLevel for J2ee 1.3
 * 
 */
public class J2ee13 implements J2eeLevel {
	/**
	 * Copyright statement string member
	 */
	public static final String COPYRIGHT = new String(
			"(c) Copyright IBM Corporation 2002-2004, all rights reserved.");

	/** 
	 * @see com.ibm.etools.iseries.webfacing.runtime.platform.J2eeLevel#wfSetCharacterEncoding(
	 * javax.servlet.ServletRequest)
	 */
	public void wfSetCharacterEncoding(ServletRequest request){
		// Sets the request body decoding to UTF-8. It must run before any parameter is read, or
		// the container may already have decoded them.
		try{
			// This is only supported in J2EE 1.3
			// setCharacterEncoding is new in 2.3
			
			// The default encoding used by WF
			//				and by JSPs is UTF-8			
			request.setCharacterEncoding("UTF-8");
		}
		catch (UnsupportedEncodingException e){
			// The specified encoding is not found; ignored.
		}
	}

	public String getJ2EELevel() {
		return "J2EE13";
	}

	/**
	 * Numeric form of the level, so callers can compare levels by size, for example 130 > 120.
	 */
	public int getJ2EELevelNumeric() {
		return 130;
	}

}
