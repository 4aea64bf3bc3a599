package com.ibm.as400ad.webfacing.util;

/**
 * The trace logger that a web session keeps: a TraceLogger for the session's id.
 */
public class TraceLoggerProxy extends TraceLogger {

	public TraceLoggerProxy(String sessionId) {
		super(sessionId);
	}
}
