package com.ibm.as400ad.util;

/**
 * Implemented by objects that want to be told when a process
 * has stopped; processStopPerformed is called at that point.
 */
public abstract interface ProcessCaller {
	/**
	 * Called once the watched process has stopped.
	 */
	public abstract void processStopPerformed();
}
