package com.ibm.etools.webfacing.core.conv;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.webfacing.WFTrace;

/**
 * Checks, before members of a host are converted, that the workbench has a connection to that
 * host; a member of a host without one can't be retrieved.
 */
public class ConvertableObjectHandler
{
	/** Whether the host has a connection; when it hasn't, says so in the trace. */
	public boolean checkDefineConnection(String hostName)
	{
		if (ISeriesConnection.getConnection(hostName) != null)
			return true;
		WFTrace.logWarning("No connection is defined for host " + hostName); //$NON-NLS-1$
		return false;
	}
}
