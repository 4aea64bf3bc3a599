/*
 * Stand-in for the IDE's calls into Windows: the environment of the process.
 */
package com.ibm.etools.iseries.core;

public class NativeWindowsCalls {

    public static String getEnvironmentVariable(String name) {
        return System.getenv(name);
    }
}
