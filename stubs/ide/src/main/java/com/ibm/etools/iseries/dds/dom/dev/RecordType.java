/*
 * Stand-in for the IDE's DDS model: the kinds of record formats.
 */
package com.ibm.etools.iseries.dds.dom.dev;

public final class RecordType {

    public static final RecordType RECORD_LITERAL = new RecordType(), SFL_LITERAL = new RecordType(), SFLCTL_LITERAL = new RecordType(),
            SFLMSG_LITERAL = new RecordType();

    private RecordType() {
    }
}
