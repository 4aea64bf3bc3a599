package com.ibm.as400ad.webfacing.runtime.core;

/**
 * A failure of the web runtime that the request handling reports to the user.
 */
public class WFException extends Exception {

	public WFException() {
		super();
	}

	public WFException(String message) {
		super(message);
	}

	public WFException(String message, Throwable cause) {
		super(message, cause);
	}
}
