package com.ibm.etools.webfacing.core.model;

/**
 * The name of the style of a project's pages.
 */
public interface IStyleName
{
	String getStyleName();
}
