/*
 * Stand-in for the host-access class com.ibm.eNetwork.HOD.common.HODVersionBase: the version of
 * the host-access classes, which is this stand-in's.
 */
package com.ibm.eNetwork.HOD.common;

public class HODVersionBase {

    public static String getECLVersion() {
        return "stand-in 1.0";
    }
}
