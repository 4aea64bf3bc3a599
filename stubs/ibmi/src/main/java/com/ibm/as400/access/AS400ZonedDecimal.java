/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400ZonedDecimal: converts between
 * BigDecimal and zoned decimal (one EBCDIC digit a byte, the sign in the zone of the last: F plus,
 * D minus).
 */
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.BigInteger;

public class AS400ZonedDecimal implements AS400DataType {

    private final int digits;
    private final int decimals;

    public AS400ZonedDecimal(int numDigits, int numDecimalPositions) {
        digits = numDigits;
        decimals = numDecimalPositions;
    }

    public int getByteLength() {
        return digits;
    }

    public byte[] toBytes(Object value) {
        String text = AS400PackedDecimal.digits(value, digits, decimals);
        byte[] bytes = new byte[digits];
        for (int i = 0; i < digits; i++)
            bytes[i] = (byte) (0xF0 | (text.charAt(i) - '0'));
        if (new BigDecimal(value.toString()).signum() < 0)
            bytes[digits - 1] &= (byte) 0xDF;
        return bytes;
    }

    public Object toObject(byte[] bytes) {
        return toObject(bytes, 0);
    }

    public Object toObject(byte[] bytes, int offset) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < digits; i++)
            text.append(bytes[offset + i] & 0xF);
        int zone = (bytes[offset + digits - 1] & 0xF0) >> 4;
        BigDecimal value = new BigDecimal(new BigInteger(text.toString()), decimals);
        return zone == 0xD || zone == 0xB ? value.negate() : value;
    }
}
