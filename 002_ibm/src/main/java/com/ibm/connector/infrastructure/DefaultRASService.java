package com.ibm.connector.infrastructure;

/**
 * Traces to the standard error stream, at the level set (0, no tracing, by default).
 */
public class DefaultRASService implements RASService {

	private int traceLevel = 0;

	public int getTraceLevel() {
		return traceLevel;
	}

	public void setTraceLevel(int traceLevel) {
		this.traceLevel = traceLevel;
	}

	public void logTraceInfo(String text) {
		System.err.println(text);
	}
}
