package com.ibm.as400ad.webfacing.runtime.help;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

/**
 * A help request could not be answered; the application goes on.
 */
public class HelpException extends WFException
{
	public HelpException(String message)
	{
		super(message);
	}
}
