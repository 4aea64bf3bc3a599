/*
 * Stand-in for the IDE's connection to an IBM i (com.ibm.etools.iseries.core.api), which the
 * IDE's remote systems plug-ins provide. Over the IBM i stand-in: there is a connection to each
 * host that the simulated host's hosts file names, and its members are the source members of
 * the simulated host folder (/QSYS.LIB/LIB.LIB/FILE.FILE/MEMBER.MBR, text files).
 */
package com.ibm.etools.iseries.core.api;

import com.ibm.as400.access.AS400;
import com.ibm.etools.iseries.core.cache.IISeriesCacheManager;

import ibmi.host.Host;

import org.eclipse.swt.widgets.Shell;

public class ISeriesConnection {

    private final String hostName;
    private final IISeriesCacheManager cache = new IISeriesCacheManager() {
        private boolean disabled;

        public boolean isCachingDisabled() {
            return disabled;
        }

        public void setCachingDisabled(boolean disabled) {
            this.disabled = disabled;
        }
    };

    private ISeriesConnection(String hostName) {
        this.hostName = hostName;
    }

    /** The connection of the host name, null when the host has none. */
    public static ISeriesConnection getConnection(String hostName) {
        try {
            return hostName != null && Host.answers(hostName) ? new ISeriesConnection(hostName) : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public String getHostName() {
        return hostName;
    }

    public IISeriesCacheManager getCacheManager() {
        return cache;
    }

    /** The client API's connections, one a host for the IDE's session. */
    private static final java.util.Map<String, AS400> signedOn = new java.util.concurrent.ConcurrentHashMap<String, AS400>();

    /** The client API's connection to the host; it asks for the user when the IDE has none for the host. */
    public AS400 getAS400ToolboxObject(Shell shell) {
        return signedOn.computeIfAbsent(hostName.toUpperCase(), name -> new AS400(hostName));
    }

    public ISeriesMember getISeriesMember(Shell shell, String library, String file, String member) {
        return new ISeriesMember(library, file, member);
    }
}
