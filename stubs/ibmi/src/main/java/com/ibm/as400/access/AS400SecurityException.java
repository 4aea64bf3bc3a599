/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400SecurityException: the
 * simulated host (ibmi.host) refused a sign-on.
 */
package com.ibm.as400.access;

public class AS400SecurityException extends Exception {

    private final int returnCode;

    AS400SecurityException(String message) {
        this(message, 0);
    }

    AS400SecurityException(String message, int returnCode) {
        super(message);
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
