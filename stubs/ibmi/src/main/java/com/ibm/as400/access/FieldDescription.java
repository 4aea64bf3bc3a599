/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.FieldDescription: a named field of
 * a record format and the host data type of its bytes.
 */
package com.ibm.as400.access;

public abstract class FieldDescription implements java.io.Serializable {

    private final AS400DataType dataType;
    private final String fieldName;

    FieldDescription(AS400DataType dataType, String fieldName) {
        this.dataType = dataType;
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    AS400DataType getDataType() {
        return dataType;
    }
}
