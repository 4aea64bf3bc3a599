/*
 * Removes or refills a project's system screens folder, which sits in the webfacing folder under
 * the web content. Removal deletes the workspace folder if it exists. Copying imports the plug-in
 * template's matching folder into it, replacing files that are already there. Both methods log a
 * failure with WFTrace instead of throwing it.
 */
package com.ibm.etools.webfacing.wizard.util;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;

import java.io.File;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The pages of the system screens in a project: the project template's
 * WebContent/webfacing/systemscreens folder.
 */
public class SystemScreensHandler
{
	private static IFolder folder(IProject project)
	{
		return WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder(ICoreConstants.WEBFACING_FOLDER_NAME)
				.getFolder(ICoreConstants.SYSTEMSCREENS_FOLDER_NAME);
	}

	public static void removeSystemScreensProjectTemplate(IProgressMonitor monitor, IProject project)
	{
		try
		{
			// The folder is looked up again for the delete; the existence check skips the delete
			// when the project has no such folder.
			if (folder(project).exists())
				folder(project).delete(true, monitor);
		} catch (CoreException e)
		{
			WFTrace.logError("SystemScreensHandler.removeSystemScreensProjectTemplate()", e); //$NON-NLS-1$
		}
	}

	public static void copySystemScreensProjectTemplate(IProgressMonitor monitor, IProject project)
	{
		File template = new File(WebFacingPlugin.getPlugin().getWFProjectTemplatePath() + File.separator + ICoreConstants.TEMPLATE_WEB_FOLDER_NAME
				+ File.separator + ICoreConstants.WEBFACING_FOLDER_NAME + File.separator + ICoreConstants.SYSTEMSCREENS_FOLDER_NAME);
		// When the template folder is missing on disk, nothing is imported and nothing is logged.
		if (!template.isDirectory())
			return;
		try
		{
			FileSystemImportOperation.importFolder(folder(project).getFullPath(), template, monitor);
		} catch (Exception e)
		{
			WFTrace.logError("SystemScreensHandler.copySystemScreensProjectTemplate()", e); //$NON-NLS-1$
		}
	}
}
