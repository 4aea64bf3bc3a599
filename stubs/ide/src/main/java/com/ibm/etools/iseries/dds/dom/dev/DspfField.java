/*
 * Stand-in for the IDE's DDS model: a named field of a record format.
 */
package com.ibm.etools.iseries.dds.dom.dev;

import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.Record;
import com.ibm.etools.iseries.dds.dom.Usage;

public class DspfField extends DdsStatement {

    private final String name;
    private final Usage usage;

    public DspfField(DspfRecord record, String name, Usage usage) {
        super(record.getModel(), record);
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public Usage getUsage() {
        return usage;
    }

    public Record getRecord() {
        return (Record) getParent();
    }
}
