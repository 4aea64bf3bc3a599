/*
 * Stand-in for the IBM i client API class com.ibm.as400.data.PcmlMessageLog: switches the trace of
 * the PCML program calls (parameters sent and received) to the standard output stream.
 */
package com.ibm.as400.data;

public class PcmlMessageLog {

    private static boolean traceEnabled;

    public static void setTraceEnabled(boolean enabled) {
        traceEnabled = enabled;
    }

    static void trace(String text) {
        if (traceEnabled)
            System.out.println("PCML: " + text);
    }
}
