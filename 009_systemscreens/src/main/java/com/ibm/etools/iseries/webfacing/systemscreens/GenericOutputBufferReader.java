package com.ibm.etools.iseries.webfacing.systemscreens;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Implements extracting application data from generic output message.
 */
public class GenericOutputBufferReader
{

	public static final String Copyright = "(C) Copyright IBM Corp. 2005.  All Rights Reserved."; //$NON-NLS-1$
	private int _codepage = 37;
	private int _datatype;
	private ByteArrayOutputStream _data;
	private byte[] _ba;

	/**
	 * Creates an instance of this type and reads codepage (if needed) and data
	 * stream from input stream.
	 * 
	 * @param daf identifier of datatype
	 * @param inData the stream from which codepage (if needed) and data stream
	 *        is read
	 */
	public GenericOutputBufferReader(int daf, DataInputStream inData) throws IOException
	{
		setDataType(daf);
		readCodepage(inData);
		readDataStream(inData);
	}

	private void readCodepage(DataInputStream inData) throws IOException
	{
		// Only type 29 streams carry a leading four-byte codepage; other types start straight with
		// data and keep the default of 37.
		if (29 == _datatype)
		{
			setCodepage(inData.readInt());
		}
	}

	/**
	 * Sets the CCSID of the host for this data object. The default value is 37.
	 * 
	 * @param ccsid the CCSID code for the host codepage.
	 */
	private void setCodepage(int ccsid)
	{
		_codepage = ccsid;
	}

	/**
	 * Returns the CCSID of the host codepage for this data object.
	 * 
	 * @return the CCSID of the host codepage.
	 */
	public int getCodepage()
	{
		return _codepage;
	}

	private void setDataType(int daf)
	{
		_datatype = daf;
	}

	private void readDataStream(DataInputStream input) throws IOException
	{
		_data = new ByteArrayOutputStream();
		boolean isEOF = false;
		// Consumes the stream until end of file; any IOException other than EOFException escapes
		// from the constructor and leaves partial data.
		while (false == isEOF)
		{
			try
			{
				_data.write(input.readByte());
			}
			catch (EOFException eofExc)
			{
				isEOF = true;
			}
		}
		// Drops any cached array so the next toByteArray rebuilds it from the newly read data.
		_ba = null;
	}

	/**
	 * Returns the data byte array contained by this reader.
	 * 
	 * @return the data byte array contained by this reader.
	 */
	public byte[] toByteArray()
	{
		// The array is built once and cached; callers get the same array and changes to it are
		// seen by later calls.
		byte[] buf = _ba;
		if (null == buf)
		{
			if (null != _data)
			{
				buf = _data.toByteArray();
			}
			else
			{
				buf = new byte[0]; // no data
			}
			_ba = buf;
		}
		return buf;
	}

	public String toString()
	{
		final int len = toByteArray().length;
		// There is no separator before "data=", so four bytes 0x0A print as "cp=37,len=4data= 0a
		// 0a 0a 0a".
		String result = "cp=" + getCodepage() + ",len=" + len + "data=";
		for (int i = 0; i < len; i++)
		{
			// The mask removes sign extension, so byte -1 prints as "ff" rather than "ffffffff".
			String s = Integer.toHexString((int) _ba[i] & 255);
			if (s.length() < 2)
			{
				s = "0" + s;
			}
			result += (" " + s);
		}
		return result;
	}

	/**
	 * Returns the datastream byte at a given index.
	 * 
	 * @param index the index of the datastream byte to retrieve.
	 * @return the byte at the given index.
	 */
	public byte getByte(int index)
	{
		// An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
		return toByteArray()[index];
	}
}
