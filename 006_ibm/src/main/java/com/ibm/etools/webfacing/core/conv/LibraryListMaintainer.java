package com.ibm.etools.webfacing.core.conv;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.systems.core.messages.SystemMessage;
import com.ibm.etools.systems.core.messages.SystemMessageException;
import com.ibm.etools.webfacing.WFTrace;

/**
 * Keeps the library of the member being converted in the library list of the host job, so that
 * the DDS references into it resolve: a library that wasn't in the list is added (ADDLIBLE), and
 * removed again (RMVLIBLE) when the conversion is done.
 */
public class LibraryListMaintainer
{
	private ISeriesConnection connection;
	private String addedLibrary;

	/** Puts the library into the connection's library list; a library the host refuses fails with the host's message. */
	public void setCurrentMembersLibrary(ISeriesConnection connection, String library) throws SystemMessageException
	{
		if (connection == null || (connection == this.connection && library.equalsIgnoreCase(addedLibrary)))
			return;
		removeLibraryIfTemporarilyAddedToList();
		AS400Message[] messages = run(connection, "ADDLIBLE LIB(" + library + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < messages.length; i++)
		{
			String id = messages[i].getID();
			if ("CPC2196".equals(id)) //$NON-NLS-1$
			{
				this.connection = connection;
				addedLibrary = library;
			} else if (!"CPF2103".equals(id)) // the library is in the list already //$NON-NLS-1$
				throw new SystemMessageException(new SystemMessage(id, messages[i].getText()));
		}
	}

	public void removeLibraryIfTemporarilyAddedToList()
	{
		if (addedLibrary != null)
			run(connection, "RMVLIBLE LIB(" + addedLibrary + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		addedLibrary = null;
		connection = null;
	}

	private static AS400Message[] run(ISeriesConnection connection, String command)
	{
		CommandCall call = new CommandCall(connection.getAS400ToolboxObject(null));
		try
		{
			call.run(command);
		} catch (Exception e)
		{
			WFTrace.logError("LibraryListMaintainer: " + command, e); //$NON-NLS-1$
		}
		return call.getMessageList();
	}
}
