/*
 * Stand-in for the DDS conversion engine: its log, to the error stream; DBG (system property convert.dbg) adds timings.
 */
package com.ibm.as400ad.webfacing.convert.util;

public class Logger {

    public static boolean DBG = Boolean.getBoolean("convert.dbg");

    private boolean exceptionsOnlyToSysOut = true;

    public void setLogExceptionsOnlyToSysOut(boolean only) {
        exceptionsOnlyToSysOut = only;
    }

    public void logMessage(String message) {
        if (DBG || !exceptionsOnlyToSysOut)
            System.err.println(message);
    }

    public void close() {
        System.err.flush();
    }
}
