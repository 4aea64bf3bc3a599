/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.PackedDecimalFieldDescription: a packed decimal field.
 */
package com.ibm.as400.access;

public class PackedDecimalFieldDescription extends FieldDescription {

    public PackedDecimalFieldDescription(AS400PackedDecimal dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
