package com.ibm.as400ad.webfacing.runtime.host;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

/**
 * The host refused the sign-on. The message starts with the runtime message id WF0&lt;rc&gt;, where
 * rc is the host server's return code (123 to 129), then the host's text.
 */
public class WFInvalidSignOnException extends WFException
{
	public WFInvalidSignOnException(String message)
	{
		super(message);
	}
}
