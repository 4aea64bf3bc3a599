package com.ibm.connector;

/**
 * A communication with the resource failed.
 */
public class CommunicationException extends RuntimeException {

	public CommunicationException() {
		super();
	}

	public CommunicationException(String message) {
		super(message);
	}
}
