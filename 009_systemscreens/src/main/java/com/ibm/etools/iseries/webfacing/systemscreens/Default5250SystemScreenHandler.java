/*
 * Answers a data stream of type 29 by dropping the client's HTML output container and at once
 * writing a fixed three-byte reply to the host connection, then setting the client to wait for the
 * next host buffer. The input stream is never read, and any other type is ignored.
 */
package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.common.GenericInputBufferWriter;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.controller.WFState;
import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.io.DataInputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * This is a default class used instead of a real implementation when 5250
 * support from J2EE version level is not supported.
 * 
 */
public class Default5250SystemScreenHandler implements IForeignDataStreamHandler
{

	public static final String Copyright = "(C) Copyright IBM Corp. 2004.  All Rights Reserved."; //$NON-NLS-1$

	public Default5250SystemScreenHandler()
	{
		super();
	}

	/**
	 * @see com.ibm.etools.iseries.webfacing.systemscreens.IForeignDataStreamHandler#handleDataStream(int, com.ibm.as400ad.webfacing.runtime.controller.WFClient, com.ibm.as400ad.webfacing.runtime.controller.WFApplication, java.io.DataInputStream)
	 */
	public void handleDataStream(int iType, WFClient wfclient, WFApplication wfApp, DataInputStream inputStream) throws WFException, IOException
	{
		if (29 == iType)
		{
			wfclient.setHtmlOutputContainer(null);
			// handleBrowserData never reads its request argument, so passing null sends the reply
			// without any browser round trip.
			handleBrowserData(iType, wfclient, null);
		}
	}

	/**
	 * @see com.ibm.etools.iseries.webfacing.systemscreens.IForeignDataStreamHandler#handleBrowserData(int, com.ibm.as400ad.webfacing.runtime.controller.WFClient, javax.servlet.http.HttpServletRequest)
	 */
	public void handleBrowserData(int iType, WFClient wfclient, HttpServletRequest req) throws WFException, IOException
	{
		// This method repeats the type check because it can also be called directly through the
		// interface.
		if (29 == iType)
		{
			// send back AID char, NO AID
			byte[] buf = { (byte) 2, (byte) '\2', (byte) '3' };
			GenericInputBufferWriter genericInputBufferWriter = new GenericInputBufferWriter(buf);
			 wfclient.getConnection().put5250Data(genericInputBufferWriter);
			// The state is reset after the put, so the client waits for the host's answer to the
			// reply just sent.
			wfclient.resetState(WFState.WAIT_FOR_HOST_BUFFER);
		}
	}
}
