package com.ibm.etools.iseries.webfacing.runtime.host.core;

/**
 * The interactive host server is of a lower level than the runtime.
 */
public class WFServerDownLevelException extends WFConnectionException
{
	public WFServerDownLevelException(String message)
	{
		super(message);
	}
}
