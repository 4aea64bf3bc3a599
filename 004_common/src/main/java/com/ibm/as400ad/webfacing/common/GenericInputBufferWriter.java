package com.ibm.as400ad.webfacing.common;

import com.ibm.as400ad.webfacing.runtime.host.IWFInputBuffer;

/**
 * An input buffer for the host that holds a data stream as it is, such as the answer to a system
 * screen.
 */
public class GenericInputBufferWriter implements IWFInputBuffer
{
	private final byte[] data;

	public GenericInputBufferWriter(byte[] data)
	{
		this.data = data;
	}

	public byte[] toByteArray()
	{
		return data;
	}

	/** The data in hexadecimal, for the trace. */
	public String toString()
	{
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < data.length; i++)
			hex.append(String.format("%02X", data[i] & 0xFF));
		return hex.toString();
	}
}
