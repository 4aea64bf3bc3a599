package com.ibm.etools.webfacing.core.conv;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.core.ICoreConstants;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Prepares a project's conversion log (config/&lt;log&gt;) for a conversion: a conversion of all the
 * project's members starts a new log, one of some members adds to the old one.
 */
public class WebFacingResultHandler
{
	private final IProject project;
	private final boolean merge;
	private final String logName;

	public WebFacingResultHandler(IProject project, boolean merge, String logName)
	{
		this.project = project;
		this.merge = merge;
		this.logName = logName;
	}

	public void setUp()
	{
		IFile log = project.getFolder(ICoreConstants.METADATA_FOLDER_NAME).getFile(logName);
		try
		{
			if (!merge && log.exists())
				log.delete(true, null);
		} catch (CoreException e)
		{
			WFTrace.logError("WebFacingResultHandler.setUp()", e); //$NON-NLS-1$
		}
	}
}
