package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;

/**
 * A connection that a connection manager pools.
 */
public interface Managed {

	ConnectionSpec getConnectionSpec();

	void setConnectionSpec(ConnectionSpec connectionSpec);

	/** A dirty connection is not handed out again. */
	boolean isDirty();

	boolean isInUse();

	/** Called before the connection is handed to another session. */
	void prepareManagedForReuse();

	/** Called when the connection leaves the pool for good. */
	void destroyManaged();
}
