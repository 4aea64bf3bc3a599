package com.ibm.as400ad.webfacing.common;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

/**
 * The settings of a web application. Each setting is taken from the web.xml context parameter of
 * its name, else from conf/wfapp.properties on the class path, else from its default.
 */
public class WFAppProperties implements Serializable
{
	/** Name of the servlet context attribute that holds the application's settings. */
	public static final String WFAPPPROPERTIES = "WFAppProperties";
	/** Context parameter: show only the visible labels of a screen. */
	public static final String WFSHOWVISIBLELABELSONLY = "WFShowVisibleLabelsOnly";
	/** The settings file on the class path. */
	public static final String WFAPP_PROPERTIES_FILE = "conf/wfapp.properties";

	private static final String[][] DEFAULTS = {
		{ "WFAppHostName", "" },
		{ "WFAppPortName", "4004" },
		{ "WFAppHostUID", "" },
		{ "WFAppHostPWD", "" },
		{ "WFAppPromptAtRuntime", "true" },
		{ "WFAppPromptRetain", "false" },
		{ "WFAppErrorJSPDetail", "1" },
		{ "WFAppFixedHeight", "" },
		{ "WFAppInitialWWidth", "13" },
		{ "WFAppInsertMode", "false" },
		{ "WFAppForceDFRWRT", "false" },
		{ "WFAppConvertToUppercase", "true" },
		{ "WFAppBeanCacheSize", "100" },
		{ "WFAppChangeExpiredPassword", "false" },
		{ "WFAppIgnoreBrowserTypeCheck", "true" },
		{ "WFAppUseSingleSignon", "false" },
		{ "WFAppCacheJobDate", "false" },
		{ "WFAppAllowedCLCMDPrefixes", "" },
		{ "WFAppContactAdminURL", "" },
		{ "WFAppIgnoreSessionReuseCheck", "false" } };

	private final Properties settings = new Properties();

	/** Reads the settings; a settings file that can't be read or a number that isn't one fails. */
	public WFAppProperties(ServletContext context) throws WFException
	{
		for (int i = 0; i < DEFAULTS.length; i++)
			settings.setProperty(DEFAULTS[i][0], DEFAULTS[i][1]);
		InputStream in = WFAppProperties.class.getClassLoader().getResourceAsStream(WFAPP_PROPERTIES_FILE);
		if (in != null)
		{
			try (InputStream file = in)
			{
				settings.load(file);
			} catch (IOException e)
			{
				throw new WFException(WFAPP_PROPERTIES_FILE, e);
			}
		}
		for (Enumeration names = context.getInitParameterNames(); names.hasMoreElements();)
		{
			String name = (String) names.nextElement();
			settings.setProperty(name, context.getInitParameter(name));
		}
		try
		{
			getBeanCacheSize();
		} catch (NumberFormatException e)
		{
			throw new WFException("WFAppBeanCacheSize", e);
		}
	}

	/** The application's settings, read once and kept in the servlet context. */
	public static synchronized WFAppProperties getWFAppProperties(ServletContext context) throws WFException
	{
		WFAppProperties properties = (WFAppProperties) context.getAttribute(WFAPPPROPERTIES);
		if (properties == null)
		{
			properties = new WFAppProperties(context);
			context.setAttribute(WFAPPPROPERTIES, properties);
		}
		return properties;
	}

	/** A setting by name, null when it is empty. */
	String get(String name)
	{
		String value = settings.getProperty(name);
		return value == null || value.trim().length() == 0 ? null : value.trim();
	}

	/** The names of all the settings. */
	Enumeration names()
	{
		return settings.propertyNames();
	}

	private boolean flag(String name)
	{
		return "true".equalsIgnoreCase(get(name));
	}

	public String getHostName()
	{
		return get("WFAppHostName");
	}

	public String getHostPort()
	{
		return get("WFAppPortName");
	}

	public String getUserID()
	{
		return get("WFAppHostUID");
	}

	public String getPassword()
	{
		return get("WFAppHostPWD");
	}

	public boolean needToPrompt()
	{
		return flag("WFAppPromptAtRuntime");
	}

	public boolean promptRetain()
	{
		return flag("WFAppPromptRetain");
	}

	public String getErrorJSPDetail()
	{
		return get("WFAppErrorJSPDetail");
	}

	public String getFixedHeight()
	{
		return get("WFAppFixedHeight");
	}

	public String getInitialWWidth()
	{
		return get("WFAppInitialWWidth");
	}

	public String getInsertMode()
	{
		return get("WFAppInsertMode");
	}

	public boolean forceDFRWRT()
	{
		return flag("WFAppForceDFRWRT");
	}

	public boolean convertToUppercase()
	{
		return flag("WFAppConvertToUppercase");
	}

	public int getBeanCacheSize()
	{
		return Integer.parseInt(get("WFAppBeanCacheSize"));
	}

	/** "true" when an expired password may be changed at logon. */
	public String getChangeExpiredPassword()
	{
		return flag("WFAppChangeExpiredPassword") ? "true" : "false";
	}

	public boolean ignoreBrowserTypeCheck()
	{
		return flag("WFAppIgnoreBrowserTypeCheck");
	}

	public boolean useSingleSignon()
	{
		return flag("WFAppUseSingleSignon");
	}

	public boolean cacheJobDate()
	{
		return flag("WFAppCacheJobDate");
	}

	/** The prefixes of the CL commands that a user may start, from a comma list; *ALL allows every command. */
	public Properties getAllowedCLCMDPrefixes()
	{
		Properties prefixes = new Properties();
		String list = get("WFAppAllowedCLCMDPrefixes");
		if (list != null)
			for (StringTokenizer tokens = new StringTokenizer(list, ", "); tokens.hasMoreTokens();)
			{
				String prefix = tokens.nextToken();
				prefixes.setProperty(prefix.toUpperCase(), prefix);
			}
		return prefixes;
	}

	public String getContactAdminURL()
	{
		return get("WFAppContactAdminURL");
	}

	public boolean ignoreSessionReuseCheck()
	{
		return flag("WFAppIgnoreSessionReuseCheck");
	}
}
