/*
 * Contract for handling a host data stream. handleDataStream reads the host stream for a page and
 * client from a DataInputStream, and handleBrowserData takes the browser's request for a page and
 * client.
 */
package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.io.DataInputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * Interface to handle a host data stream
 */
public interface IForeignDataStreamHandler
{
	public static final String Copyright = "(C) Copyright Example Corp. 2004.  All Rights Reserved.";
    public abstract void handleDataStream(int pageId, WFClient wfclient, WFApplication wfapp, DataInputStream contentStream) throws WFException, IOException;
    public abstract void handleBrowserData(int pageId, WFClient wfclient, HttpServletRequest request) throws WFException, IOException;
}
