/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.ZonedDecimalFieldDescription: a zoned decimal field.
 */
package com.ibm.as400.access;

public class ZonedDecimalFieldDescription extends FieldDescription {

    public ZonedDecimalFieldDescription(AS400ZonedDecimal dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
