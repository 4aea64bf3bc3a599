package com.ibm.connector.infrastructure.java;

import com.ibm.connector.infrastructure.RuntimeContext;

/**
 * The RuntimeContext of a connector running in a plain Java virtual machine, tracing through a
 * JavaRASService.
 */
public class JavaRuntimeContext extends RuntimeContext {

	public JavaRuntimeContext() {
		super();
		setRASService(new JavaRASService());
	}
}
