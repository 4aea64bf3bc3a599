/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.CommandCall: runs a CL command in
 * the job of the connection on the simulated host (ibmi.host.HostJob).
 */
package com.ibm.as400.access;

import ibmi.host.HostMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommandCall {

    private final AS400 system;
    private AS400Message[] messages = new AS400Message[0];

    public CommandCall(AS400 system) {
        this.system = system;
    }

    public boolean run(String command) throws AS400SecurityException, IOException {
        List<HostMessage> sent = new ArrayList<>();
        boolean ended = system.job().runCommand(command, sent);
        messages = AS400Message.list(sent);
        return ended;
    }

    public AS400Message[] getMessageList() {
        return messages;
    }
}
