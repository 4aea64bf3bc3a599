package com.ibm.etools.webfacing.ui.util;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Whether a project's web app runs together with a host-access application: it does when the web
 * app holds WEB-INF/classes/conf/wfhats.xml, the file in which the runtime finds that
 * application's context root.
 */
public class HATSEnabled
{
	public static final String WFHATS_XML = "wfhats.xml"; //$NON-NLS-1$

	private static IFile file(IProject project)
	{
		return WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME)
				.getFolder(ICoreConstants.CLASSES_FOLDER_NAME).getFolder(ICoreConstants.CONF_FOLDER_NAME).getFile(WFHATS_XML);
	}

	public static boolean isEnabled(IProject project)
	{
		return file(project).exists();
	}

	public static boolean isEnabled(IWebFacingProject project)
	{
		return isEnabled(project.getProject());
	}

	/** The web app runs alone from now on. */
	public static void disable(IProject project)
	{
		try
		{
			if (isEnabled(project))
				file(project).delete(true, null);
		} catch (CoreException e)
		{
			WFTrace.logError("HATSEnabled.disable()", e); //$NON-NLS-1$
		}
	}
}
