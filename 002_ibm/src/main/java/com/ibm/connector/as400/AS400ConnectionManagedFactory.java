package com.ibm.connector.as400;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

/**
 * Builds AS400Connection objects for the connection manager, each bound to the given spec.
 */
public class AS400ConnectionManagedFactory implements ManagedFactory {
	
	/**
	 * Constructor for AS400ConnectionManagedFactory.
	 */
	public AS400ConnectionManagedFactory() {
		super();
	}

	/**
	 * Creates the instance of a Managed obejct as specified by The ConnectionSpec object.
	 * This is the AS400 specific version of this method. 
	 * @see com.ibm.connector.internal.ManagedFactory#createManaged(ConnectionSpec)
	 */
	public Managed createManaged(ConnectionSpec connectionSpec) {
		AS400Connection connection = new AS400Connection();
		// The spec must be an AS400ConnectionSpec, or this cast fails.
		AS400ConnectionSpec spec = (AS400ConnectionSpec) connectionSpec;
		connection.setConnectionSpec((ConnectionSpec) spec);
		return (Managed) connection;
	}

}
