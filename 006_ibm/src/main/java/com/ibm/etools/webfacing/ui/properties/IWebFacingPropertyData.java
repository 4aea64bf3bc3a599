package com.ibm.etools.webfacing.ui.properties;

/**
 * The settings of a project that its property pages show: those of the web app
 * (WebContent/WEB-INF/classes/conf/wfapp.properties).
 */
public interface IWebFacingPropertyData
{
	String getPropertyValue(String name);
}
