/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.ServiceProgramCall: calls one
 * procedure of a service program object of the simulated host (ibmi.host.HostProgram).
 */
package com.ibm.as400.access;

import java.io.IOException;

public class ServiceProgramCall extends ProgramCall {

    public static final int NO_RETURN_VALUE = 0;

    private String procedure;

    public ServiceProgramCall(AS400 system, String serviceProgram, ProgramParameter[] parameters) {
        super(system);
        setProgram(serviceProgram, parameters);
    }

    public void setProcedureName(String procedure) throws java.beans.PropertyVetoException {
        this.procedure = procedure;
    }

    public void setReturnValueFormat(int format) throws java.beans.PropertyVetoException {
    }

    public boolean run() throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException, ObjectDoesNotExistException {
        return call(procedure);
    }
}
