/*
 * Stand-in for the IDE's DDS model: a record format of a display file, its keywords and its
 * fields and constants.
 */
package com.ibm.etools.iseries.dds.dom.dev;

import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.iseries.dds.dom.Record;

import java.util.ArrayList;
import java.util.List;

public class DspfRecord extends DdsStatement implements Record {

    private final String name;
    private final List<DdsStatement> statements = new ArrayList<DdsStatement>();

    public DspfRecord(DspfFileLevel file, String name) {
        super(file.getModel(), file);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public DspfFileLevel getFile() {
        return (DspfFileLevel) getParent();
    }

    public List<DdsStatement> getStatements() {
        return statements;
    }

    /** A subfile record (SFL keyword). */
    public boolean isSFL() {
        return getKeywordContainer().isKeywordSpecified(KeywordId.get("SFL"));
    }

    public RecordType getType() {
        if (isSFL())
            return RecordType.SFL_LITERAL;
        if (getKeywordContainer().isKeywordSpecified(KeywordId.get("SFLMSGRCD")))
            return RecordType.SFLMSG_LITERAL;
        if (getKeywordContainer().isKeywordSpecified(KeywordId.get("SFLCTL")))
            return RecordType.SFLCTL_LITERAL;
        return RecordType.RECORD_LITERAL;
    }
}
