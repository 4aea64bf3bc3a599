/*
 * Stand-in for the IDE's DDS model: an element of a DDS source as the editor selects it.
 */
package com.ibm.etools.iseries.dds.dom.synch;

import com.ibm.etools.iseries.dds.dom.DdsStatement;

public interface IDdsElementWithSource {

    DdsStatement getClosestDdsStatement();
}
