package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.ui.properties.WebFacingCLProperty;

/**
 * A CL command of a project and its invocation. The invocations page lists the commands in the
 * project's order: each knows the invocation that follows it, null for the last.
 */
public class CLCommand implements ICLCommand
{
	private String invocationName;
	private String clCommand;
	private String nextInvocationName;
	private WebFacingCLProperty creationProperties;

	public CLCommand(String invocationName, String clCommand)
	{
		this.invocationName = invocationName;
		this.clCommand = clCommand;
	}

	public String getInvocationName()
	{
		return invocationName;
	}

	public String getClCommand()
	{
		return clCommand;
	}

	/** The command as the invocations page shows it. */
	public String getHtmlPrompt()
	{
		return clCommand.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}

	public String getNextInvocationName()
	{
		return nextInvocationName;
	}

	public void setNextInvocationName(String nextInvocationName)
	{
		this.nextInvocationName = nextInvocationName;
	}

	public WebFacingCLProperty getCreationPropertyValues()
	{
		return creationProperties;
	}

	public void setCreationPropertyValues(WebFacingCLProperty properties)
	{
		creationProperties = properties;
	}
}
