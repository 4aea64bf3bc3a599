/*
 * Stand-in for the IDE's DDS model: an error found in a source, with the message id of its kind
 * and its line.
 */
package com.ibm.etools.iseries.dds.dom;

public class CompileError {

    private final String messageId;
    private final String text;
    private final int line;

    public CompileError(String messageId, String text, int line) {
        this.messageId = messageId;
        this.text = text;
        this.line = line;
    }

    public String getMessageId() {
        return messageId;
    }

    public String toString() {
        return messageId + " line " + line + ": " + text;
    }
}
