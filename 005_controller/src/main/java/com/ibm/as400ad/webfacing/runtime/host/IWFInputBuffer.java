package com.ibm.as400ad.webfacing.runtime.host;

/**
 * Data that the runtime sends to the host job.
 */
public interface IWFInputBuffer
{
	byte[] toByteArray();
}
