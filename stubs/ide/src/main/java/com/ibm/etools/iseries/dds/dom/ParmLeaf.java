/*
 * Stand-in for the IDE's DDS model: a parameter of a keyword, quotes taken off.
 */
package com.ibm.etools.iseries.dds.dom;

public class ParmLeaf {

    private final String value;

    public ParmLeaf(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
