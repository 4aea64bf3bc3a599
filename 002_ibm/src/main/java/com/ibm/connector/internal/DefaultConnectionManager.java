package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.Identifier;

/**
 * The connection manager of a RuntimeContext that was given none: no pooling, every reserve makes
 * a new connection and every release destroys it.
 */
public class DefaultConnectionManager implements ConnectionManager {

	public Managed reserve(ManagedFactory factory, ConnectionSpec connectionSpec) {
		return factory.createManaged(connectionSpec);
	}

	public void release(Managed managed) {
		if (managed != null)
			managed.destroyManaged();
	}

	public void clearForSessionID(Identifier sessionID) {
	}
}
