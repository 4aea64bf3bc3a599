/*
 * Stand-in for the DDS conversion engine: a record format of a display file's XML description.
 */
package com.ibm.as400ad.code400.dom;

public class RecordNode {

    private final String name;

    public RecordNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
