package com.ibm.etools.webfacing.core.model;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The CL commands of a project, each started by an invocation of the web app.
 */
public interface ICLFolder extends IWebFacingElement
{
	Enumeration getCLCommands();

	ICLCommand[] getCLCommandsArray();

	Vector getCLCommandsVector();

	void setCLCommands(Vector clCommands);
}
