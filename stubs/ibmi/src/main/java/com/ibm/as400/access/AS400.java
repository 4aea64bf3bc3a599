/*
 * Stand-in for the IBM i client API class com.ibm.as400.access.AS400: a connection to the
 * simulated host of ibmi.host. Connecting checks the system name against the host's hosts file
 * and signs on against its users file; the services then share one job on that host.
 */
package com.ibm.as400.access;

import ibmi.host.Host;
import ibmi.host.HostJob;
import ibmi.host.HostMessage;

import java.io.IOException;
import java.net.UnknownHostException;

public class AS400 implements java.io.Serializable {

    public static final int FILE = 0;
    public static final int COMMAND = 2;

    private String systemName;
    private String userId;
    private String password;
    private transient HostJob job;

    public AS400() {
    }

    public AS400(String systemName) {
        this.systemName = systemName;
    }

    public AS400(String systemName, String userId, String password) {
        this(systemName);
        this.userId = userId == null ? null : userId.toUpperCase();
        this.password = password;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getUserId() {
        return userId;
    }

    public void connectService(int service) throws AS400SecurityException, IOException {
        job();
    }

    public void disconnectService(int service) {
    }

    public void disconnectAllServices() {
        job = null;
    }

    /** The job of this connection on the host, signed on at the first use. */
    synchronized HostJob job() throws AS400SecurityException, IOException {
        if (job == null) {
            if (systemName == null || !Host.answers(systemName))
                throw new UnknownHostException(systemName);
            HostMessage refused = Host.signOn(userId, password);
            if (refused != null)
                throw new AS400SecurityException(refused.getText());
            job = new HostJob(userId);
        }
        return job;
    }
}
