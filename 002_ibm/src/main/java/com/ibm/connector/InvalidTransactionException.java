/*
 * Unchecked, so callers need not declare it; either constructor may be used.
 */
package com.ibm.connector;

/**
 * The resource refused the interaction.
 */
public class InvalidTransactionException extends RuntimeException {

	public InvalidTransactionException() {
		super();
	}

	public InvalidTransactionException(String message) {
		super(message);
	}
}
