/*
 * Declares the root of the tooling's project model: the workspace and the projects it knows, which
 * can be added to it and looked up by workspace project or by name.
 */
package com.ibm.etools.webfacing.core.model;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;

/**
 * The projects of the workspace that the tooling knows.
 */
public interface IWebFacingModel extends IWebFacingElement
{
	IWorkspace getWorkspace();

	void addWebFacingProject(IWebFacingProject project);

	IWebFacingProject getWebfacingProject(IProject project);

	IWebFacingProject getWebfacingProject(String projectName);

	IWebFacingProject[] getWebfacingProjectsArray();

	Vector getWebfacingProjectsVector();
}
