package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.core.model.IWebFacingElement;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;

import org.eclipse.swt.graphics.Image;

/**
 * The common part of the elements of the project model: the name, image and children flag that
 * the views show, and the project the element belongs to. An element sets its image in
 * initImage when it is first shown.
 */
public class WebFacingElement implements IWebFacingElement
{
	private String name;
	private Image image;
	private boolean hasChildren;
	private IWebFacingProject webfacingProject;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Image getImage()
	{
		if (image == null)
			initImage();
		return image;
	}

	public void setImage(Image image)
	{
		this.image = image;
	}

	/** Sets the element's image; elements without one keep none. */
	public void initImage()
	{
	}

	public boolean hasChildren()
	{
		return hasChildren;
	}

	public void setHasChildren(boolean hasChildren)
	{
		this.hasChildren = hasChildren;
	}

	public IWebFacingProject getWebfacingProject()
	{
		return webfacingProject;
	}

	public void setWebfacingProject(IWebFacingProject webfacingProject)
	{
		this.webfacingProject = webfacingProject;
	}
}
