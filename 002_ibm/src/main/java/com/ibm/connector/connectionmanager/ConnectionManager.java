package com.ibm.connector.connectionmanager;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The pool of connections that the servers share. A connection belongs to the session that first
 * reserved it (the session ID of the current RuntimeContext): when that session reserves again with
 * an equal ConnectionSpec it gets the same connection back, so it stays in one host job. Released
 * connections stay with their session until the session is cleared.
 */
public class ConnectionManager implements com.ibm.connector.internal.ConnectionManager {

	/** A pooled connection, the session it belongs to and whether that session holds it now. */
	private static class Entry {
		final Managed managed;
		final Identifier sessionID;
		boolean reserved = true;

		Entry(Managed managed, Identifier sessionID) {
			this.managed = managed;
			this.sessionID = sessionID;
		}
	}

	private final Vector entries = new Vector();

	private static String message(String key) {
		return ResourceBundle.getBundle("com.ibm.connector.connectionmanager.ConnectionManagerResourceBundle").getString(key);
	}

	/**
	 * The session's free connection for an equal spec, or a new one from the factory; a dirty
	 * connection is not handed out again.
	 */
	public synchronized Managed reserve(ManagedFactory factory, ConnectionSpec connectionSpec) {
		RuntimeContext context = RuntimeContext.getCurrent();
		RASService ras = context.getRASService();
		if (ras.getTraceLevel() >= 2)
			ras.logTraceInfo(message("IVJC0059E") + " " + connectionSpec);
		Identifier sessionID = context.getSessionID();
		for (Iterator i = entries.iterator(); i.hasNext();) {
			Entry entry = (Entry) i.next();
			if (!entry.reserved && entry.sessionID.equals(sessionID) && connectionSpec.equals(entry.managed.getConnectionSpec())) {
				if (entry.managed.isDirty()) {
					i.remove();
					entry.managed.destroyManaged();
					continue;
				}
				entry.reserved = true;
				return entry.managed;
			}
		}
		Managed managed = factory.createManaged(connectionSpec);
		entries.addElement(new Entry(managed, sessionID));
		return managed;
	}

	/** Hands the connection back; it stays with its session. */
	public synchronized void release(Managed managed) {
		for (Iterator i = entries.iterator(); i.hasNext();) {
			Entry entry = (Entry) i.next();
			if (entry.managed == managed) {
				entry.reserved = false;
				return;
			}
		}
		RuntimeContext.getCurrent().getRASService().logTraceInfo(message("IVJC0053E"));
	}

	/** Destroys the session's connections; one still reserved is reported first. */
	public synchronized void clearForSessionID(Identifier sessionID) {
		for (Iterator i = entries.iterator(); i.hasNext();) {
			Entry entry = (Entry) i.next();
			if (entry.sessionID.equals(sessionID)) {
				if (entry.reserved)
					RuntimeContext.getCurrent().getRASService().logTraceInfo(message("IVJC0050E"));
				i.remove();
				entry.managed.destroyManaged();
			}
		}
	}
}
