package com.ibm.etools.iseries.webfacing.runtime.host.core;

/**
 * The host refused the sign-on. The message starts with the runtime message id WF0&lt;rc&gt;, where
 * rc is the host server's return code (123 to 129), then the host's text.
 */
public class WFInvalidSignOnException extends WFConnectionException
{
	public WFInvalidSignOnException(String message)
	{
		super(message);
	}
}
