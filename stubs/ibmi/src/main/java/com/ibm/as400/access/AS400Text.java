/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400Text: converts between Java
 * strings and fixed-length EBCDIC text of the host job's code page (ibmi.host.Host.charset()) or
 * of a CCSID given, blank-padded on the right.
 */
package com.ibm.as400.access;

import ibmi.host.Host;

import java.nio.charset.Charset;
import java.util.Arrays;

public class AS400Text implements AS400DataType {

    private final int length;
    private final Charset charset;

    public AS400Text(int length) {
        this.length = length;
        this.charset = Host.charset();
    }

    public AS400Text(int length, AS400 system) {
        this(length);
    }

    public AS400Text(int length, int ccsid, AS400 system) {
        this.length = length;
        this.charset = Charset.forName("IBM" + String.format("%03d", ccsid));
    }

    public int getByteLength() {
        return length;
    }

    public byte[] toBytes(Object value) {
        byte[] bytes = new byte[length];
        Arrays.fill(bytes, charset.encode(" ").get());
        byte[] text = ((String) value).getBytes(charset);
        System.arraycopy(text, 0, bytes, 0, Math.min(text.length, length));
        return bytes;
    }

    public Object toObject(byte[] bytes) {
        return toObject(bytes, 0);
    }

    public Object toObject(byte[] bytes, int offset) {
        return new String(bytes, offset, Math.min(length, bytes.length - offset), charset);
    }
}
