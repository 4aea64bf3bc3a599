package com.ibm.as400ad.webfacing.runtime.core;

/**
 * The interactive host server is of a lower level than the runtime.
 */
public class WFServerDownLevelException extends WFException
{
	public WFServerDownLevelException(String message)
	{
		super(message);
	}
}
