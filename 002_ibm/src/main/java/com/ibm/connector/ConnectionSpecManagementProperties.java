package com.ibm.connector;

/**
 * The pooling properties of a ConnectionSpec; 0 means no limit.
 */
public interface ConnectionSpecManagementProperties {

	long getConnectionTimeout();

	long getMaxConnections();

	long getMinConnections();

	long getReapTime();

	long getUnusedTimeout();

	void setConnectionTimeout(long timeout);

	void setMaxConnections(long max);

	void setMinConnections(long min);

	void setReapTime(long time);

	void setUnusedTimeout(long timeout);
}
