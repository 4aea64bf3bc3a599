/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.RecordFormat: the fields of a
 * record, in the order their bytes follow each other.
 */
package com.ibm.as400.access;

import java.util.ArrayList;
import java.util.List;

public class RecordFormat implements java.io.Serializable {

    private final List<FieldDescription> fields = new ArrayList<>();

    public void addFieldDescription(FieldDescription field) {
        fields.add(field);
    }

    public FieldDescription[] getFieldDescriptions() {
        return fields.toArray(new FieldDescription[0]);
    }

    public Record getNewRecord() {
        return new Record(this);
    }

    /** The position of the named field. */
    int index(String name) {
        for (int i = 0; i < fields.size(); i++)
            if (fields.get(i).getFieldName().equals(name))
                return i;
        throw new IllegalArgumentException("No field " + name + " in the record format.");
    }
}
