/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400PackedDecimal: converts between
 * BigDecimal and packed decimal (two digits a byte, the sign in the last half byte: F plus, D minus).
 */
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.BigInteger;

public class AS400PackedDecimal implements AS400DataType {

    private final int digits;
    private final int decimals;

    public AS400PackedDecimal(int numDigits, int numDecimalPositions) {
        digits = numDigits;
        decimals = numDecimalPositions;
    }

    public int getByteLength() {
        return digits / 2 + 1;
    }

    /** The digits of value at this scale, as many as the field holds, most significant first. */
    static String digits(Object value, int digits, int decimals) {
        BigInteger unscaled = new BigDecimal(value.toString()).setScale(decimals).unscaledValue().abs();
        String text = unscaled.toString();
        if (text.length() > digits)
            throw new IllegalArgumentException("value " + value + " does not fit " + digits + " digits");
        return "0".repeat(digits - text.length()) + text;
    }

    public byte[] toBytes(Object value) {
        String text = digits(value, digits % 2 == 0 ? digits + 1 : digits, decimals);
        byte[] bytes = new byte[getByteLength()];
        for (int i = 0; i < text.length() - 1; i += 2)
            bytes[i / 2] = (byte) ((text.charAt(i) - '0') << 4 | (text.charAt(i + 1) - '0'));
        int sign = new BigDecimal(value.toString()).signum() < 0 ? 0xD : 0xF;
        bytes[bytes.length - 1] = (byte) ((text.charAt(text.length() - 1) - '0') << 4 | sign);
        return bytes;
    }

    public Object toObject(byte[] bytes) {
        return toObject(bytes, 0);
    }

    public Object toObject(byte[] bytes, int offset) {
        StringBuilder text = new StringBuilder();
        int length = getByteLength();
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + i] & 0xFF;
            text.append(b >> 4);
            if (i < length - 1)
                text.append(b & 0xF);
        }
        int sign = bytes[offset + length - 1] & 0xF;
        BigDecimal value = new BigDecimal(new BigInteger(text.toString()), decimals);
        return sign == 0xD || sign == 0xB ? value.negate() : value;
    }
}
