/*
 * Holds the changeable name of the style a project's pages use, as read from a style element of
 * the project definition.
 */
package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.core.model.IStyleName;

/**
 * The style that a project's pages use.
 */
public class StyleName implements IStyleName
{
	private String styleName;

	public StyleName(String styleName)
	{
		this.styleName = styleName;
	}

	public String getStyleName()
	{
		return styleName;
	}

	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}
}
