/*
 * Stand-in for the IDE's DDS model: the help specification (H) of a record format.
 */
package com.ibm.etools.iseries.dds.dom.dev;

import com.ibm.etools.iseries.dds.dom.DdsStatement;

public class HelpSpecification extends DdsStatement {

    public HelpSpecification(DspfRecord record) {
        super(record.getModel(), record);
    }
}
