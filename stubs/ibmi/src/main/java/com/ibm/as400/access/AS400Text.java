/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400Text: converts between Java
 * strings and fixed-length EBCDIC text of the job's code page (CCSID 37 unless the system property
 * "ibmi.ccsid" names another), blank-padded on the right.
 */
package com.ibm.as400.access;

import java.nio.charset.Charset;
import java.util.Arrays;

public class AS400Text implements java.io.Serializable {

    private final int length;

    public AS400Text(int length) {
        this.length = length;
    }

    static Charset charset() {
        return Charset.forName("IBM" + String.format("%03d", Integer.getInteger("ibmi.ccsid", 37)));
    }

    public byte[] toBytes(Object value) {
        byte[] bytes = new byte[length];
        Arrays.fill(bytes, charset().encode(" ").get());
        byte[] text = ((String) value).getBytes(charset());
        System.arraycopy(text, 0, bytes, 0, Math.min(text.length, length));
        return bytes;
    }

    public Object toObject(byte[] bytes) {
        return new String(bytes, 0, Math.min(length, bytes.length), charset());
    }
}
