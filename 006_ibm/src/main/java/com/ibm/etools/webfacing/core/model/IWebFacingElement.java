package com.ibm.etools.webfacing.core.model;

import org.eclipse.swt.graphics.Image;

/**
 * An element of the tooling's project model, as the project views show it: a name, an image and
 * whether it has children, within a project.
 */
public interface IWebFacingElement
{
	String getName();

	Image getImage();

	boolean hasChildren();

	IWebFacingProject getWebfacingProject();
}
