package com.ibm.etools.webfacing;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The tooling's trace: entries go to the plug-in's log, or to the error stream when the plug-in
 * isn't started (outside a workbench).
 */
public class WFTrace
{
	public static void logError(String text, Throwable exception)
	{
		log(IStatus.ERROR, text, exception);
	}

	public static void logError(String text)
	{
		log(IStatus.ERROR, text, null);
	}

	public static void logWarning(String text)
	{
		log(IStatus.WARNING, text, null);
	}

	public static void logInfo(String text)
	{
		log(IStatus.INFO, text, null);
	}

	private static void log(int severity, String text, Throwable exception)
	{
		WebFacingPlugin plugin = WebFacingPlugin.getPlugin();
		if (plugin != null)
			plugin.getLog().log(new Status(severity, WebFacingPlugin.PLUGIN_ID, text, exception));
		else
		{
			System.err.println(text);
			if (exception != null)
				exception.printStackTrace();
		}
	}
}
