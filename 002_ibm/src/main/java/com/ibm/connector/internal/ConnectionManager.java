package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.Identifier;

/**
 * Hands out connections to the session of the current RuntimeContext and takes them back.
 */
public interface ConnectionManager {

	Managed reserve(ManagedFactory factory, ConnectionSpec connectionSpec);

	void release(Managed managed);

	/** Drops every connection of the session. */
	void clearForSessionID(Identifier sessionID);
}
