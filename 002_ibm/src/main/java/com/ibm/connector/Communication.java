package com.ibm.connector;

/**
 * One transaction's use of a connection: connect, execute interactions, disconnect.
 */
public interface Communication {

	void connect() throws CommunicationException, AlreadyConnectedException, NoConnectionAvailableException, LogonException;

	void disconnect() throws CommunicationException, NotConnectedException;

	void execute(InteractionSpec interactionSpec, Object input, Object output);

	ConnectionSpec getConnectionSpec();

	void setConnectionSpec(ConnectionSpec connectionSpec);
}
