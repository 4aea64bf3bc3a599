/*
 * Builds a fresh settings object for a project on each call and hands it to the project. The
 * object is filled from the web app's properties file only when that file exists. A missing or
 * unreadable file leaves the project with empty settings rather than none.
 */
package com.ibm.etools.webfacing.ui.properties;

import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;

import java.io.InputStream;
import java.util.Properties;

import org.eclipse.core.resources.IFile;

/**
 * Gives a project the settings that its property pages show, read from its web app's
 * WEB-INF/classes/conf/wfapp.properties.
 */
public class ResolvePropertyObjects
{
	public void getProjectData(WebFacingProject project)
	{
		WebFacingProjectProperty data = new WebFacingProjectProperty();
		IFile file = WebFacingPlugin.getPlugin().getWebContentFolder(project.getProject()).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME)
				.getFolder(ICoreConstants.CLASSES_FOLDER_NAME).getFile(WFAppProperties.WFAPP_PROPERTIES_FILE);
		if (file.exists())
		{
			Properties settings = new Properties();
			try (InputStream in = file.getContents())
			{
				settings.load(in);
			} catch (Exception e)
			{
				WFTrace.logError("ResolvePropertyObjects.getProjectData()", e); //$NON-NLS-1$
			}
			// If loading fails partway, the keys read before the failure are still copied.
			data.getValues().putAll(settings);
		}
		project.setPropertyObject(data);
	}
}
