/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.DateFieldDescription: a date field, held as EBCDIC text.
 */
package com.ibm.as400.access;

public class DateFieldDescription extends FieldDescription {

    public DateFieldDescription(AS400Text dataType, String fieldName) {
        super(dataType, fieldName);
    }
}
