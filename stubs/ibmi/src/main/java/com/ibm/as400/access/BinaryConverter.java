/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.BinaryConverter: host binary numbers
 * (high byte first) to and from Java ints.
 */
package com.ibm.as400.access;

import ibmi.host.Host;

public class BinaryConverter {

    public static void intToByteArray(int value, byte[] bytes, int offset) {
        Host.binary(value, bytes, offset);
    }

    public static int byteArrayToInt(byte[] bytes, int offset) {
        return Host.binary(bytes, offset);
    }
}
