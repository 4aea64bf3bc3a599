/*
 * Stand-in for the IBM i client API interface com.ibm.as400.access.AS400DataType: a host data type
 * that converts Java values to its bytes and back.
 */
package com.ibm.as400.access;

public interface AS400DataType extends java.io.Serializable {

    int getByteLength();

    byte[] toBytes(Object value);

    Object toObject(byte[] bytes, int offset);
}
