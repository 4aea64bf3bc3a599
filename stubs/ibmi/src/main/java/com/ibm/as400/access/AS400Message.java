/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400Message: a message that the
 * simulated host (ibmi.host) sent back.
 */
package com.ibm.as400.access;

public class AS400Message implements java.io.Serializable {

    private final String id;
    private final String text;

    AS400Message(ibmi.host.HostMessage message) {
        id = message.getId();
        text = message.getText();
    }

    public String getID() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String toString() {
        return id + " " + text;
    }

    static AS400Message[] list(java.util.List<ibmi.host.HostMessage> messages) {
        AS400Message[] list = new AS400Message[messages.size()];
        for (int i = 0; i < list.length; i++)
            list[i] = new AS400Message(messages.get(i));
        return list;
    }
}
