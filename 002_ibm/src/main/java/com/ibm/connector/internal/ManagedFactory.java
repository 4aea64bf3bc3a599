package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;

/**
 * Makes the Managed connections that a ConnectionSpec describes.
 */
public interface ManagedFactory {

	Managed createManaged(ConnectionSpec connectionSpec);
}
