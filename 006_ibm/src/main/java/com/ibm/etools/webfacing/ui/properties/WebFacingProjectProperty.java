package com.ibm.etools.webfacing.ui.properties;

import java.util.Properties;

/**
 * Settings of a project: the host, user, password and port its web app signs on with, the style
 * of its pages and the detail of its error page. The names are those of the web app's settings.
 */
public class WebFacingProjectProperty implements IWebFacingPropertyData
{
	public static final String P_AS400 = "WFAppHostName"; //$NON-NLS-1$
	public static final String P_USERID = "WFAppHostUID"; //$NON-NLS-1$
	public static final String P_PASSWORD = "WFAppHostPWD"; //$NON-NLS-1$
	public static final String P_PORT = "WFAppPortName"; //$NON-NLS-1$
	public static final String P_ERROR = "WFAppErrorJSPDetail"; //$NON-NLS-1$
	public static final String P_STYLE = "WFAppStyleName"; //$NON-NLS-1$

	private final Properties values = new Properties();

	public void setPropertyValue(String name, String value)
	{
		values.setProperty(name, value);
	}

	public String getPropertyValue(String name)
	{
		return values.getProperty(name);
	}

	/** All the settings that are set. */
	public Properties getValues()
	{
		return values;
	}
}
