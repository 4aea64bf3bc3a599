package com.ibm.as400ad.webfacing.util;

/**
 * The trace of one web session. Each entry has a detail level, 1 the most important; the kinds are
 * errors, events and debugging, each switched on or off for the application in TraceLogger.
 */
public interface ITraceLogger {

	void err(int level, String text);

	void err(int level, Throwable exception);

	void err(int level, Throwable exception, String text);

	void evt(int level, String text);

	void dbg(int level, String text);
}
