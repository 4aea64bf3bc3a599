/*
 * Stand-in for the IDE's DDS model: the file level of a display file source, its file keywords
 * and its records.
 */
package com.ibm.etools.iseries.dds.dom.dev;

import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.DdsStatement;

import java.util.ArrayList;
import java.util.List;

public class DspfFileLevel extends DdsStatement {

    private final List<DspfRecord> records = new ArrayList<DspfRecord>();

    public DspfFileLevel(DdsModel model) {
        super(model, null);
    }

    public List<DspfRecord> getRecords() {
        return records;
    }

    /** The field of the name in any record, or null. */
    public DspfField findField(String name) {
        for (DspfRecord record : records)
            for (DdsStatement statement : record.getStatements())
                if (statement instanceof DspfField && ((DspfField) statement).getName().equalsIgnoreCase(name))
                    return (DspfField) statement;
        return null;
    }
}
