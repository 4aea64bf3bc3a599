package com.ibm.etools.iseries.webfacing.runtime.host.core;

import java.io.IOException;

/**
 * The connection of a session to its host job, which it may share with a host-access application of the
 * same server when the application is set up to run with one (see WFHatsXmlParser).
 */
public class WFConnection extends com.ibm.as400ad.webfacing.runtime.host.WFConnection
{
	/** Connects and signs on; the password is given encoded. */
	public WFConnection(String host, String port, String user, String password, String clcmd, String sessionId)
			throws WFConnectionException
	{
		int rc;
		try
		{
			rc = signOn(host, port, user, password, clcmd, sessionId);
		} catch (IOException e)
		{
			throw new WFConnectionException(e.getMessage());
		}
		if (rc == SERVER_DOWN_LEVEL)
			throw new WFServerDownLevelException(refusedText);
		if (rc != SIGNED_ON)
			throw new WFInvalidSignOnException(refusedText);
	}

	public boolean isInteroperate()
	{
		return WFHatsXmlParser.getInstance().getWfhatsAppHatsContextRoot().length() > 0;
	}
}
