package com.ibm.connector.as400;

import com.ibm.connector.connectionmanager.ConnectionManager;

/**
 * Ends a program call session on a thread of its own: the session's connections are logged off and
 * dropped from the pool.
 */
public class SessionEnd extends Thread {

	private final String id;
	private final ConnectionManager connectionManager;

	public SessionEnd(String id, ConnectionManager connectionManager) {
		this.id = id;
		this.connectionManager = connectionManager;
	}

	public void run() {
		connectionManager.clearForSessionID(new ProgramCallSessionID(id));
	}
}
