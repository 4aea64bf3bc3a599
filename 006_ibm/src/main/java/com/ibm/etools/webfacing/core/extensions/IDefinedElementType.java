package com.ibm.etools.webfacing.core.extensions;

import org.eclipse.swt.graphics.Image;

/**
 * A kind of project that another plug-in defines (extension point definedElementTypes), such as
 * the portlet project: its type name, as the project definition gives it, and its images.
 */
public interface IDefinedElementType
{
	String getProjectType();

	/** The image of an element of the project (0: the project) at a J2EE level. */
	Image getImageForElement(int elementType, String j2eeLevel);

	/** The folder of the styles of projects of this kind. */
	String getStyleTemplatePath();
}
