package com.ibm.etools.iseries.webfacing.runtime.host.core;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

/**
 * The runtime could not connect to the interactive host server or sign on to it.
 */
public class WFConnectionException extends WFException
{
	public WFConnectionException(String message)
	{
		super(message);
	}
}
