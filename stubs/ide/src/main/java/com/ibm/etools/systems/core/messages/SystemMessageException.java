/*
 * Stand-in for the IDE's remote systems exception that carries a message.
 */
package com.ibm.etools.systems.core.messages;

public class SystemMessageException extends Exception {

    private final SystemMessage message;

    public SystemMessageException(SystemMessage message) {
        super(message.getFullMessageID() + " " + message.getLevelOneText());
        this.message = message;
    }

    public SystemMessage getSystemMessage() {
        return message;
    }
}
