/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400SecurityException: the
 * simulated host (ibmi.host) refused a sign-on.
 */
package com.ibm.as400.access;

public class AS400SecurityException extends Exception {

    AS400SecurityException(String message) {
        super(message);
    }
}
