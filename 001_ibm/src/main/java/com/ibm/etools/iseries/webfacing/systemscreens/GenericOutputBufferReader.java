/*
 * Reads a host data stream into memory. The header layout depends on the data type. Type 29 starts
 * with a codepage int. Type 31 starts with a total length, a parameter count, an opcode byte, two
 * special-request bytes and a codepage, which is 15 bytes, and any header bytes beyond that are
 * skipped. Other types have no header. All remaining bytes are buffered and served as one cached
 * array through toByteArray, getByte and length.
 */
package com.ibm.etools.iseries.webfacing.systemscreens;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * <p>Read datastream contents, fix codepage, data type, opcode, skipped bytes, and store entire contents in a byte array for later use. 
 */
public class GenericOutputBufferReader
{
  public static final String Copyright = "(C) Copyright Example Inc. 2005-2006.  All Rights Reserved.";
  private int _datatype;
  private int _codepage = -1;
  private byte _opcode  = -1;
  private ByteArrayOutputStream _data;
  private byte[] _ba;
  private byte[] _skipped_bytes;
  private byte[] _special_request;
  private boolean _codePageSet = false;
  private int _num_parms = 0;
  public GenericOutputBufferReader(int datatype, DataInputStream dis)
                            throws IOException
  {
    setDataType(datatype);
    switch(datatype)
    {
      case 29:
        readCodepage(dis);
        readDataStream(dis);
        break;
      case 31:
        // Read total length (INT)
        int total = dis.readInt();
        // Read number of parms (INT)
        _num_parms = dis.readInt();
        // Read opcode (BYTE)
        setOpcode(dis.readByte());
        // Special request (2 bytes)
        _special_request = new byte[2];
        dis.readFully(_special_request);
        // Read codepage (INT)
        readCodepage(dis);
        // Skip remaining header bytes
        if (15 < total)
        {
          // Example: a total of 20 skips 5 bytes. They are kept so toString can show them in hex.
          skipBytes(dis,total - 15);
        }
        // Read data stream (BYTE ARRAY)
        readDataStream(dis);
        break;
      default:
        readDataStream(dis);
    }
    // No codepage was read for types other than 29 and 31. In that case -1 is passed, masked to
    // 65535, which is out of range, so the codepage becomes 37. The flag is then cleared so a
    // later setCodepage call still takes effect.
    if (false == _codePageSet)
    {
      setCodepage(getCodepage());
      _codePageSet = false;
    }
  } // constructor
  
  private void readCodepage(DataInputStream dis)
                     throws IOException
  {
    // If OUTPUT or 5250
    if (29 == _datatype || 31 == _datatype)
    {
      // Read codepage (INT)
      setCodepage(dis.readInt());
    }
  }
  
  public void setCodepage(int codepage)
  {
    if (false == _codePageSet)
    {
      // Only the low 16 bits are kept. Zero, values above 28671, and 31 all fall back to 37, so
      // 935 stays 935.
      _codepage = codepage & 0xFFFF;
      if (_codepage < 1 || _codepage > 28671 || _codepage == 31)
      {
        _codepage = 37;
      }
      _codePageSet = true;
    }
  }
  
  public int getCodepage()
  {
  	return _codepage;
  }
  
  private void setDataType(int dt)
  {
    _datatype = dt;
  }
  
  private void readDataStream(DataInputStream dis)
                       throws IOException
  {
    _data = new ByteArrayOutputStream();
    boolean eof = false;
    // Reading ends only at EOFException, so the data runs to the end of the stream. Any other
    // IOException escapes the constructor.
    while (false == eof)
    {
      try
      {
        _data.write(dis.readByte());
      }
      catch(EOFException e)
      {
        eof = true;
      }
    }
    // Clears the cached array so the next toByteArray rebuilds it from the new buffer.
    _ba = null;
  }
  
  public byte[] toByteArray()
  {
  	byte[] rc = _ba;
    // The array is built once and cached, and later calls return that same instance.
    if (null == rc)
    {
      if (null != _data)
      {
      	rc = _data.toByteArray();
      }
      else
      {
      	rc = new byte[0];
      }
      _ba = rc;
    }
    return rc;
  }
  
  public String toString()
  {
    byte[] ba = toByteArray();
    int baLength = ba.length;
    String rc = "cp=" + getCodepage() + ", len=" + baLength;
    // If opcode defined
    if (_opcode != -1)
    {
      // Display opcode
      rc += ", opcode=" + Integer.toHexString(0xFF & _opcode);
      // If bytes skipped
      if (null != _skipped_bytes)
      {
        // Add skipped
        rc += ", skipped=";
        for(int i = 0; i < _skipped_bytes.length; i++)
        {
          String s = Integer.toHexString(((int)_skipped_bytes[i]) & 0xFF);
          if (s.length() < 2)
          {
            s = "0" + s;
          }
          rc += " " + s;
        }
      }
    }
    // Add data
    rc += ", data=";
    for(int i = 0; i < baLength; i++)
    {
      // Reads _ba directly, which the toByteArray call at the top of the method has just filled.
      String s = Integer.toHexString(((int)_ba[i]) & 0xFF);
      if (s.length() < 2)
      {
        s = "0" + s;
      }
      rc += " " + s;
    }
    return rc;
  }
  
  public byte getByte(int i)
  {
    byte[] ba = toByteArray();
    // Index zero is the first data byte after the header. An index at or beyond length throws
    // ArrayIndexOutOfBoundsException.
    return ba[i];
  }
  
  public byte getOpcode()
  {
    return _opcode;
  }
  
  private void setOpcode(byte opcode)
  {
    _opcode = opcode;
  }
  
  private void skipBytes(DataInputStream dis,int numToSkip)
                  throws IOException
  {
    if (numToSkip > 0)
    {
      _skipped_bytes = new byte[numToSkip];
      dis.readFully(_skipped_bytes);
    }
  }

  public int length()
  {
    byte[] ba = toByteArray();
    int rc = ba.length;
    return rc;
  }

} // GenericOutputBufferReader
