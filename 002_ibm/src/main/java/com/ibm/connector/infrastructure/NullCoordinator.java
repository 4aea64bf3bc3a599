package com.ibm.connector.infrastructure;

/**
 * The coordinator of connections that take part in no coordinated unit of work: nothing registers.
 */
public class NullCoordinator implements Coordinator {

	public void clearAllRegistered() {
	}
}
