/*
 * Unchecked, though Communication.connect lists it; built with or without a detail message.
 */
package com.ibm.connector;

/**
 * No connection is available.
 */
public class NoConnectionAvailableException extends RuntimeException {

	public NoConnectionAvailableException() {
		super();
	}

	public NoConnectionAvailableException(String message) {
		super(message);
	}
}
