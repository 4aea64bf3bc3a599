package com.ibm.etools.webfacing.core.model;

import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;

import org.eclipse.core.resources.IProject;

/**
 * A project of the tooling: the workspace project, its definition (config/configuration.xml) and
 * its folders of display files, help panels, CL commands and styles.
 */
public interface IWebFacingProject extends IWebFacingElement
{
	IProject getProject();

	WebFacingProjectDefinition getDefinition();

	void setDefinition(WebFacingProjectDefinition definition);

	IDDSFolder getDDSFolder();

	IUIMFolder getUIMFolder();

	ICLFolder getCLFolder();

	IStyleFolder getStyleFolder();

	String getProjectJ2EELevel();

	boolean isMigrationRequired();

	boolean isHATSEnabled();
}
