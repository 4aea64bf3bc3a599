package com.ibm.connector.internal;

/**
 * A managed resource failed.
 */
public class ResourceException extends RuntimeException {

	public ResourceException(String message) {
		super(message);
	}
}
