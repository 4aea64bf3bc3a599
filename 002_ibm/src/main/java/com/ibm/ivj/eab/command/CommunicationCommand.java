/*
 * Connects a fresh Communication for each execute and passes the InteractionSpec, input and output
 * to it; the communication field links execute to internalExecute, so internalExecute works only
 * after execute has created and connected it.
 */
package com.ibm.ivj.eab.command;

import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;

import java.util.ResourceBundle;

/**
 * A command that runs its interaction over a Communication: it creates the communication from its
 * ConnectionSpec, connects, executes the InteractionSpec with its input and output, runs
 * afterInternalExecution, and then disconnects when asked to. On an error it disconnects and
 * rethrows.
 */
public class CommunicationCommand extends Command {

	private ConnectionSpec connectionSpec;
	private InteractionSpec interactionSpec;
	private Communication communication;
	/**
	 * True by default; when false, execute leaves the communication connected and the caller
	 * reaches it through getCommunication.
	 */
	private boolean disconnectCommunication = true;

	private static String message(String key) {
		return ResourceBundle.getBundle("com.ibm.ivj.eab.command.CommandResourceBundle").getString(key);
	}

	public ConnectionSpec getConnectionSpec() {
		return connectionSpec;
	}

	public void setConnectionSpec(ConnectionSpec connectionSpec) {
		ConnectionSpec old = this.connectionSpec;
		this.connectionSpec = connectionSpec;
		firePropertyChange("connectionSpec", old, connectionSpec);
	}

	public InteractionSpec getInteractionSpec() {
		return interactionSpec;
	}

	public void setInteractionSpec(InteractionSpec interactionSpec) {
		InteractionSpec old = this.interactionSpec;
		this.interactionSpec = interactionSpec;
		firePropertyChange("interactionSpec", old, interactionSpec);
	}

	public Communication getCommunication() {
		return communication;
	}

	public void setDisconnectCommunication(boolean disconnect) {
		disconnectCommunication = disconnect;
	}

	public void execute() {
		CommandEvent event = new CommandEvent(this);
		beforeInternalExecution(event);
		// beforeInternalExecution has already run, so it may still set the specs; a null spec
		// throws before a communication is made, leaving the field as the last run set it.
		if (connectionSpec == null)
			throw new CommunicationException(message("IVJC0864__Communication_no"));
		if (interactionSpec == null)
			throw new CommunicationException(message("IVJC0865__InteractionSpeci"));
		communication = connectionSpec.createCommunication();
		// Outside the try: if connect throws, no disconnect is tried.
		communication.connect();
		try {
			internalExecute(event);
			afterInternalExecution(event);
		} catch (RuntimeException failure) {
			try {
				communication.disconnect();
			} catch (RuntimeException disconnectFailure) {
				// A failed disconnect is only printed, so the caller sees the original failure
				// rethrown below.
				System.err.println(message("IVJC0863__disconnect_after") + ": " + disconnectFailure);
			}
			throw failure;
		}
		if (disconnectCommunication)
			communication.disconnect();
	}

	protected void internalExecute(CommandEvent event) {
		// Needs the connected communication that execute set up; it does not connect by itself.
		communication.execute(interactionSpec, getInput(), getOutput());
	}
}
