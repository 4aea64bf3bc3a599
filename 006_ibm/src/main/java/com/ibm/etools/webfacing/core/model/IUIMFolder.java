package com.ibm.etools.webfacing.core.model;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The UIM help panel groups (source members) of a project.
 */
public interface IUIMFolder extends IWebFacingElement
{
	Enumeration getUIMFiles();

	IUIMFile[] getUIMFilesArray();

	Vector getUIMFilesVector();

	void setUIMFiles(Vector files);
}
