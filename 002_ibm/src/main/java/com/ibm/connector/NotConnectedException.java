package com.ibm.connector;

/**
 * The communication is not connected.
 */
public class NotConnectedException extends RuntimeException {

	public NotConnectedException() {
		super();
	}

	public NotConnectedException(String message) {
		super(message);
	}
}
