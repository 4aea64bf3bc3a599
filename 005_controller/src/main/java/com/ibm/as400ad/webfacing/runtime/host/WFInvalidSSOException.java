package com.ibm.as400ad.webfacing.runtime.host;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

/**
 * The host refused a sign-on made through single sign-on.
 */
public class WFInvalidSSOException extends WFException
{
	public WFInvalidSSOException(String message)
	{
		super(message);
	}
}
