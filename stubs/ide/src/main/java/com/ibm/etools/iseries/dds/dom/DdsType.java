/*
 * Stand-in for the IDE's DDS model: the kinds of DDS source.
 */
package com.ibm.etools.iseries.dds.dom;

public final class DdsType {

    public static final DdsType DSPF_LITERAL = new DdsType("DSPF"), PF_LITERAL = new DdsType("PF");

    private final String name;

    private DdsType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
