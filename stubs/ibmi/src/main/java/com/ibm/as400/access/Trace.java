/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.Trace: logs to the standard error
 * stream when the system property "ibmi.trace" is true.
 */
package com.ibm.as400.access;

public class Trace {

    public static final int DIAGNOSTIC = 0;
    public static final int ERROR = 2;

    public static boolean isTraceOn() {
        return Boolean.getBoolean("ibmi.trace");
    }

    public static boolean isTraceErrorOn() {
        return isTraceOn();
    }

    public static boolean isTraceDiagnosticOn() {
        return isTraceOn();
    }

    public static void log(int category, String message) {
        System.err.println((category == ERROR ? "[error] " : "[diagnostic] ") + message);
    }

    public static void log(int category, String message, int value) {
        log(category, message + " " + value);
    }

    public static void log(int category, String message, byte[] data) {
        log(category, message + " " + java.util.HexFormat.of().formatHex(data));
    }

    public static void log(int category, String message, Throwable exception) {
        log(category, message + " " + exception);
    }
}
