package com.ibm.as400ad.webfacing.common;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * A named invocation of the application: the CL command it starts and the settings it overrides.
 * Its settings are those of the application's settings (see WFAppProperties) named
 * Invocation.&lt;name&gt;.&lt;setting&gt;, such as Invocation.ORDERS.CLCommand.
 */
public class InvocationProperties implements Serializable
{
	/** Prefix of the invocations' setting names and of their keys in the application's map. */
	public static final String PREFIX = "Invocation.";

	/** A parameter of the CL command, such as &amp;ORDER, filled from the request parameter ORDER. */
	private static final Pattern PARAMETER = Pattern.compile("&([A-Za-z@#$][A-Za-z0-9@#$_]*)");

	private final String name;
	private final WFAppProperties settings;

	InvocationProperties(String name, WFAppProperties settings)
	{
		this.name = name;
		this.settings = settings;
	}

	/** All the invocations in the settings, keyed by PREFIX and name. */
	public static HashMap getAllInvocationProperties(ServletContext context) throws WFException
	{
		WFAppProperties settings = WFAppProperties.getWFAppProperties(context);
		HashMap all = new HashMap();
		for (Enumeration names = settings.names(); names.hasMoreElements();)
		{
			String setting = (String) names.nextElement();
			int end = setting.indexOf('.', PREFIX.length());
			if (setting.startsWith(PREFIX) && end > PREFIX.length())
			{
				String name = setting.substring(PREFIX.length(), end);
				all.put(PREFIX + name, new InvocationProperties(name, settings));
			}
		}
		return all;
	}

	/** The named invocation; a name the settings don't hold fails. */
	public static InvocationProperties getInvocationProperties(ServletContext context, String name) throws WFException
	{
		InvocationProperties invocation = (InvocationProperties) getAllInvocationProperties(context).get(PREFIX + name);
		if (invocation == null)
			throw new WFException(PREFIX + name);
		return invocation;
	}

	private String get(String setting)
	{
		return settings.get(PREFIX + name + "." + setting);
	}

	private Boolean flag(String setting)
	{
		String value = get(setting);
		return value == null ? null : Boolean.valueOf(value);
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The CL command, its parameters filled from the request's parameters of their names. A
	 * parameter stands inside a quoted CL string, such as PARM('&amp;ORDER'), so a value's quotes are
	 * doubled and the value stays inside it.
	 */
	public String getCLCommand(HttpServletRequest request)
	{
		String command = get("CLCommand");
		if (command == null)
			return null;
		StringBuffer filled = new StringBuffer();
		Matcher parameter = PARAMETER.matcher(command);
		while (parameter.find())
		{
			String value = request == null ? null : request.getParameter(parameter.group(1));
			parameter.appendReplacement(filled, Matcher.quoteReplacement(value != null ? value.replace("'", "''") : parameter.group()));
		}
		parameter.appendTail(filled);
		return filled.toString();
	}

	public String getTitle()
	{
		return get("Title");
	}

	public String getHostAddress()
	{
		return get("HostName");
	}

	public String getHostPort()
	{
		return get("HostPort");
	}

	public String getUserID()
	{
		return get("UserID");
	}

	public String getPassword()
	{
		return get("Password");
	}

	public Boolean isPromptAtRuntime()
	{
		return flag("PromptAtRuntime");
	}

	public String getFixedHeight()
	{
		return get("FixedHeight");
	}

	public String getInsertMode()
	{
		return get("InsertMode");
	}

	public Boolean forceDFRWRT()
	{
		return flag("ForceDFRWRT");
	}
}
