/*
 * Stand-in for the IDE's remote systems message: its id and text, such as a host's message.
 */
package com.ibm.etools.systems.core.messages;

public class SystemMessage {

    private final String id;
    private final String text;

    public SystemMessage(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getFullMessageID() {
        return id;
    }

    public String getLevelOneText() {
        return text;
    }
}
