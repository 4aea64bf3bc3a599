package com.ibm.etools.webfacing.core.model;

/**
 * The styles of a project's pages.
 */
public interface IStyleFolder extends IWebFacingElement
{
}
