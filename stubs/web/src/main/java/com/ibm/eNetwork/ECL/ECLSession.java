/*
 * Stand-in for the host-access class com.ibm.eNetwork.ECL.ECLSession: only the session property
 * value that the system-screen handler sets.
 */
package com.ibm.eNetwork.ECL;

public class ECLSession {

    public static final String SESSION_ON = "true";
}
