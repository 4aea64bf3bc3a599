package com.ibm.as400ad.webfacing.common;

/**
 * Answers which optional parts are installed with the application, from the classes on its class
 * path.
 */
public class CheckForPlugins
{
	/** The edition feature that single sign-on needs: its runtime version class. */
	private static final String AE_CLASS = "com.ibm.etools.iseries.webfacing.portal.runtime.Version";
	/** The portal's API, present when the application runs as a portlet. */
	private static final String PORTAL_CLASS = "org.apache.jetspeed.portlet.PortletResponse";

	public static boolean hasAE()
	{
		return loadable(AE_CLASS);
	}

	public static boolean hasPortal()
	{
		return loadable(PORTAL_CLASS);
	}

	private static boolean loadable(String className)
	{
		try
		{
			Class.forName(className, false, CheckForPlugins.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException | LinkageError e)
		{
			return false;
		}
	}
}
