/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400Text: converts between Java
 * strings and fixed-length EBCDIC text of the host job's code page (ibmi.host.Host.charset()),
 * blank-padded on the right.
 */
package com.ibm.as400.access;

import ibmi.host.Host;

public class AS400Text implements AS400DataType {

    private final int length;

    public AS400Text(int length) {
        this.length = length;
    }

    public AS400Text(int length, AS400 system) {
        this(length);
    }

    public int getByteLength() {
        return length;
    }

    public byte[] toBytes(Object value) {
        return Host.text((String) value, length);
    }

    public Object toObject(byte[] bytes) {
        return toObject(bytes, 0);
    }

    public Object toObject(byte[] bytes, int offset) {
        return new String(bytes, offset, Math.min(length, bytes.length - offset), Host.charset());
    }
}
