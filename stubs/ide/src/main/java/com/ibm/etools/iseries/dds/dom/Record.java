/*
 * Stand-in for the IDE's DDS model: a record format.
 */
package com.ibm.etools.iseries.dds.dom;

public interface Record {

    String getName();
}
