package com.ibm.connector;

/**
 * Signing on to the resource failed.
 */
public class LogonException extends RuntimeException {

	public LogonException() {
		super();
	}

	public LogonException(String message) {
		super(message);
	}
}
