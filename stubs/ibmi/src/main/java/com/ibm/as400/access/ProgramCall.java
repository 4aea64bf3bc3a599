/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.ProgramCall: calls a program object
 * of the simulated host (ibmi.host.HostProgram, or a system API of ibmi.host.HostJob) in the job of
 * the connection, passing each parameter's input data and taking back its output data.
 */
package com.ibm.as400.access;

import ibmi.host.HostMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProgramCall {

    private AS400 system;
    private String program;
    private ProgramParameter[] parameters = new ProgramParameter[0];
    private AS400Message[] messages = new AS400Message[0];

    public ProgramCall(AS400 system) {
        this.system = system;
    }

    public void setSystem(AS400 system) throws java.beans.PropertyVetoException {
        this.system = system;
    }

    public void setProgram(String program) throws java.beans.PropertyVetoException {
        this.program = program;
    }

    public void setProgram(String program, ProgramParameter[] parameters) {
        this.program = program;
        this.parameters = parameters;
    }

    public String getProgram() {
        return program;
    }

    public boolean run(String program, ProgramParameter[] parameters)
            throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException, ObjectDoesNotExistException {
        setProgram(program, parameters);
        return run();
    }

    public boolean run() throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException, ObjectDoesNotExistException {
        return call(null);
    }

    /** Calls the program, or the named procedure of a service program. */
    boolean call(String procedure) throws AS400SecurityException, IOException {
        byte[][] buffers = new byte[parameters.length][];
        for (int i = 0; i < buffers.length; i++)
            buffers[i] = parameters[i].buffer();
        List<HostMessage> sent = new ArrayList<>();
        boolean ended = system.job().callProgram(program, procedure, buffers, sent);
        messages = AS400Message.list(sent);
        if (ended)
            for (int i = 0; i < buffers.length; i++)
                parameters[i].setOutput(buffers[i]);
        return ended;
    }

    public AS400Message[] getMessageList() {
        return messages;
    }
}
