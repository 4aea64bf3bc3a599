package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.core.WFException;
import com.ibm.etools.iseries.webfacing.runtime.platform.J2eeLevel;

import java.io.DataInputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * This class is a factory for data stream handler implementation classes that
 * must be loaded conditionally.
 * 
 * Whenever this class is instantiated, it checks to see if it is being run on a
 * J2EE 1.3 or above environment. If so, then it loads the full 5250 handler;
 * otherwise, or if loading fails, it uses a default handler.
 */
public class ForeignDataStreamHandler implements IForeignDataStreamHandler
{

	public static final String Copyright = "(C) Copyright IBM Corp. 2004.  All Rights Reserved."; //$NON-NLS-1$

	/**
	 * Shared by all instances: the first constructor call picks the handler and later calls reuse
	 * it, whatever their application's level.
	 */
	private static IForeignDataStreamHandler fds5250 = null;

	private ForeignDataStreamHandler()
	{
		super(); // no default instantiation - requires a wf app instance to
		// instantiate properly
	}

	/**
	 * Loads the proper data stream handler implementation based on running app
	 * server environment. Loads a default or the full implementation depending
	 * on app server version level.
	 * 
	 * @param wfApp a webfacing application in which this component will operate.
	 */
	public ForeignDataStreamHandler(WFApplication wfApp)
	{
		// Not synchronized, so two first calls at once may each build a handler; the last
		// assignment wins.
		if (null == fds5250)
		{
			J2eeLevel level = wfApp.getJ2eeLevel();
			try
			{
				// A numeric level of 130 or more stands for J2EE 1.3 and up; only then is the full
				// handler tried.
				if (level.getJ2EELevelNumeric() >= 130)
				{
					// Loaded by name so this class has no compile-time or link-time dependency on
					// the 5250 implementation.
					fds5250 = (IForeignDataStreamHandler) Class.forName("com.ibm.etools.iseries.webfacing.systemscreens.ForeignDataStreamHandler5250").newInstance(); //$NON-NLS-1$
				}
			}
			catch (Throwable ignoreExc)
			{
			}
			finally
			{
				// Runs after both success and any Throwable, so the field is never left null once
				// a constructor returns.
				if (null == fds5250)
				{
					// failed picking up the proper 5250 implementation - use the default instead
					fds5250 = new Default5250SystemScreenHandler();
				}
			}

		}
	}

	/**
	 * @see com.ibm.etools.iseries.webfacing.systemscreens.IForeignDataStreamHandler#handleDataStream(int, com.ibm.as400ad.webfacing.runtime.controller.WFClient, com.ibm.as400ad.webfacing.runtime.controller.WFApplication, java.io.DataInputStream)
	 */
	public void handleDataStream(int iType, WFClient wfclient, WFApplication wfApp, DataInputStream inputStream) throws WFException, IOException
	{
		// Only type 29 is delegated; every other type is dropped silently.
		switch (iType)
		{
			case 29:
				if (null != fds5250)
					fds5250.handleDataStream(iType, wfclient, wfApp, inputStream);
				break;
		}
	}

	/**
	 * @see com.ibm.etools.iseries.webfacing.systemscreens.IForeignDataStreamHandler#handleBrowserData(int, com.ibm.as400ad.webfacing.runtime.controller.WFClient, javax.servlet.http.HttpServletRequest)
	 */
	public void handleBrowserData(int iType, WFClient wfclient, HttpServletRequest req) throws WFException, IOException
	{
		switch (iType)
		{
			case 29:
				if (null != fds5250)
					fds5250.handleBrowserData(iType, wfclient, req);
				break;
		}
	}
}
