package com.ibm.etools.webfacing.core.model;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The display files (DDS source members) of a project.
 */
public interface IDDSFolder extends IWebFacingElement
{
	Enumeration getDDSFiles();

	IDDSFile[] getDDSFilesArray();

	Vector getDDSFilesVector();

	void setDDSFiles(Vector files);
}
