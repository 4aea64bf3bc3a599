/*
 * Stand-in for the IDE's DDS model: a parsed display file source, its file level and its errors.
 */
package com.ibm.etools.iseries.dds.dom;

import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfFileLevel;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;

public class DdsModel {

    private final String sourceFileInfo;
    private final ErrorContainer errors = new ErrorContainer();
    private DspfFileLevel fileLevel;

    /** A model of the source library/file(member). */
    public DdsModel(String sourceFileInfo) {
        this.sourceFileInfo = sourceFileInfo;
    }

    public String getSourceFileInfo() {
        return sourceFileInfo;
    }

    public ErrorContainer getErrorContainer() {
        return errors;
    }

    public DspfFileLevel getFileLevel() {
        return fileLevel;
    }

    public void setFileLevel(DspfFileLevel fileLevel) {
        this.fileLevel = fileLevel;
    }

    /** Checks the references within the source: a field that REFFLD(field *SRC) names must be one of the file. */
    public void resolveReferences() {
        for (DspfRecord record : fileLevel.getRecords())
            for (DdsStatement statement : record.getStatements())
                if (statement instanceof DspfField) {
                    Keyword reffld = statement.getKeywordContainer().findKeyword(KeywordId.REFFLD_LITERAL);
                    if (reffld != null && reffld.getParmAt(1) != null && "*SRC".equalsIgnoreCase(reffld.getParmAt(1).getValue())
                            && fileLevel.findField(reffld.getParmAt(0).getValue()) == null)
                        errors.getErrors().add(new CompileError("DDS0012", "Referenced field " + reffld.getParmAt(0).getValue() + " not found", 0));
                }
    }
}
