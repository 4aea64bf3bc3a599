package com.ibm.connector.infrastructure;

/**
 * The tracing service of a RuntimeContext: level 0 traces nothing, higher levels more.
 */
public interface RASService {

	int getTraceLevel();

	void logTraceInfo(String text);
}
