package com.ibm.ivj.eab.command;

import java.beans.PropertyChangeSupport;

/**
 * A unit of work with an input and an output object. execute runs beforeInternalExecution,
 * internalExecute and afterInternalExecution in turn, with one CommandEvent; subclasses override
 * the steps.
 */
public abstract class Command {

	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	private Object input;
	private Object output;

	public Object getInput() {
		return input;
	}

	public void setInput(Object input) {
		Object old = this.input;
		this.input = input;
		firePropertyChange("input", old, input);
	}

	public Object getOutput() {
		return output;
	}

	public void setOutput(Object output) {
		Object old = this.output;
		this.output = output;
		firePropertyChange("output", old, output);
	}

	public void execute() {
		CommandEvent event = new CommandEvent(this);
		beforeInternalExecution(event);
		internalExecute(event);
		afterInternalExecution(event);
	}

	public void beforeInternalExecution(CommandEvent event) {
	}

	protected abstract void internalExecute(CommandEvent event);

	public void afterInternalExecution(CommandEvent event) {
	}

	protected void firePropertyChange(String name, Object oldValue, Object newValue) {
		propertyChange.firePropertyChange(name, oldValue, newValue);
	}

	/** Reports an exception that a generated property getter caught; the command goes on. */
	protected void internalExceptionHandler(Throwable exception) {
		System.err.println("Exception in " + getClass().getName() + ": " + exception);
		exception.printStackTrace();
	}
}
