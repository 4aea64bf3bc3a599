package com.ibm.connector.infrastructure;

/**
 * Coordinates the resources that take part in one unit of work.
 */
public interface Coordinator {

	/** Forgets every resource registered with it. */
	void clearAllRegistered();
}
