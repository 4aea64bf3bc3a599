package com.ibm.etools.webfacing.core.model;

import com.ibm.etools.webfacing.ui.properties.WebFacingCLProperty;

/**
 * A CL command of a project and the name of the invocation that starts it.
 */
public interface ICLCommand
{
	String getInvocationName();

	String getClCommand();

	/** Takes the command's settings (host, port, user...) of a project that is created or migrated. */
	void setCreationPropertyValues(WebFacingCLProperty properties);
}
