package com.ibm.connector;

/**
 * The communication is already connected.
 */
public class AlreadyConnectedException extends RuntimeException {

	public AlreadyConnectedException() {
		super();
	}

	public AlreadyConnectedException(String message) {
		super(message);
	}
}
