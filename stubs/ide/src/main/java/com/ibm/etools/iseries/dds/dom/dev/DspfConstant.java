/*
 * Stand-in for the IDE's DDS model: a constant of a record format, a quoted text or one of the
 * keywords DATE, TIME, MSGCON, SYSNAME and USER.
 */
package com.ibm.etools.iseries.dds.dom.dev;

import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.KeywordId;

public class DspfConstant extends DdsStatement {

    private final String text;

    /** A constant of the text, or of the keywords when the text is null. */
    public DspfConstant(DspfRecord record, String text) {
        super(record.getModel(), record);
        this.text = text;
    }

    public String getDisplayedText() {
        return text;
    }

    public boolean isTextConstant() {
        return text != null;
    }

    private boolean has(String keyword) {
        return getKeywordContainer().isKeywordSpecified(KeywordId.get(keyword));
    }

    public boolean isDateConstant() {
        return has("DATE");
    }

    public boolean isTimeConstant() {
        return has("TIME");
    }

    public boolean isMessageConstant() {
        return has("MSGCON");
    }

    public boolean isSystemConstant() {
        return has("SYSNAME");
    }

    public boolean isUserConstant() {
        return has("USER");
    }
}
