package com.ibm.connector;

/**
 * Describes how to reach a resource; the connection manager pools connections by equal specs.
 */
public interface ConnectionSpec {

	/** A new Communication that connects through this spec. */
	Communication createCommunication();
}
