package com.ibm.as400ad.webfacing.runtime.core;

/**
 * An internal failure of the web runtime, such as a missing setting or an unusable screen.
 */
public class WebfacingInternalException extends WFException {

	public WebfacingInternalException() {
		super();
	}

	public WebfacingInternalException(String message) {
		super(message);
	}
}
