/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.CharConverter: Java strings to and
 * from the host's EBCDIC text.
 */
package com.ibm.as400.access;

import ibmi.host.Host;

import java.io.UnsupportedEncodingException;

public class CharConverter {

    public CharConverter(int ccsid, AS400 system) throws UnsupportedEncodingException {
        if (ccsid != Host.ccsid())
            throw new UnsupportedEncodingException("CCSID " + ccsid + " is not the host's CCSID " + Host.ccsid() + ".");
    }

    /** Converts the text into the array from its start, blank-filling what is left. */
    public int stringToByteArray(String text, byte[] bytes) {
        byte[] converted = Host.text(text, bytes.length);
        System.arraycopy(converted, 0, bytes, 0, bytes.length);
        return Math.min(text.length(), bytes.length);
    }

    public String byteArrayToString(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, Host.charset());
    }
}
