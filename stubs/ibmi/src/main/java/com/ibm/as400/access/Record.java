/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.Record: the field values of one
 * record of a RecordFormat, converted from and to the record's host bytes.
 */
package com.ibm.as400.access;

import java.io.CharConversionException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class Record implements java.io.Serializable {

    private RecordFormat format;
    private Object[] values;

    public Record() {
    }

    /** A record whose fields hold blanks and zeros. */
    public Record(RecordFormat format) {
        this.format = format;
        FieldDescription[] fields = format.getFieldDescriptions();
        values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++)
            values[i] = fields[i].getDataType() instanceof AS400Text ? "" : BigDecimal.ZERO;
    }

    public Record(RecordFormat format, String recordName) {
        this(format);
    }

    public Record(RecordFormat format, byte[] contents) throws UnsupportedEncodingException {
        this(format, contents, 0);
    }

    public Record(RecordFormat format, byte[] contents, String recordName) throws UnsupportedEncodingException {
        this(format, contents, 0);
    }

    public Record(RecordFormat format, byte[] contents, int offset, String recordName) throws UnsupportedEncodingException {
        this(format, contents, offset);
    }

    /** The fields converted from the bytes at offset. */
    public Record(RecordFormat format, byte[] contents, int offset) throws UnsupportedEncodingException {
        this.format = format;
        FieldDescription[] fields = format.getFieldDescriptions();
        values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            AS400DataType type = fields[i].getDataType();
            values[i] = type.toObject(contents, offset);
            offset += type.getByteLength();
        }
    }

    public Object getField(String name) throws UnsupportedEncodingException {
        return values[format.index(name)];
    }

    public void setField(String name, Object value) {
        values[format.index(name)] = value;
    }

    /** The record's host bytes, field after field. */
    public byte[] getContents() throws CharConversionException, UnsupportedEncodingException {
        FieldDescription[] fields = format.getFieldDescriptions();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i++)
            bytes.writeBytes(fields[i].getDataType().toBytes(values[i]));
        return bytes.toByteArray();
    }
}
