package com.ibm.etools.webfacing.core.conv;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.wizard.util.WFFileUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Finds the converted XML descriptions of display files that an older project keeps loose in its
 * web app's WEB-INF/classes (a project of the current release keeps them in
 * WEB-INF/lib/DDSGeneratedData.jar), and moves them into a folder to be put into that jar.
 */
public class ConvertedXMLUtil
{
	private final IWebFacingProject project;
	private final IProgressMonitor monitor;
	private final List<File> files = new ArrayList<File>();
	private File classes;

	public ConvertedXMLUtil(IWebFacingProject project, IProgressMonitor monitor)
	{
		this.project = project;
		this.monitor = monitor;
	}

	/** Whether the project, made by the release given, has loose converted XML files. */
	public boolean collectExistingXmlFiles(String release)
	{
		files.clear();
		classes = new File(WebFacingPlugin.getPlugin().getWebContentFolder(project.getProject()).getLocation().toFile(),
				ICoreConstants.WEB_INF_FOLDER_NAME + File.separator + ICoreConstants.CLASSES_FOLDER_NAME);
		collect(classes);
		if (monitor != null)
			monitor.subTask(release + ": " + files.size()); //$NON-NLS-1$
		return !files.isEmpty();
	}

	private void collect(File dir)
	{
		File[] children = dir.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
		{
			if (children[i].isDirectory() && !children[i].getName().equals(ICoreConstants.CONF_FOLDER_NAME))
				collect(children[i]);
			else if (children[i].getName().endsWith(".xml")) //$NON-NLS-1$
				files.add(children[i]);
		}
	}

	/** Moves the collected files into the folder, under their paths below WEB-INF/classes. */
	public void prepProjectForJar(String folder)
	{
		for (File file : files)
		{
			String relative = classes.toURI().relativize(file.toURI()).getPath();
			WFFileUtility.copy(file.getPath(), folder + File.separator + relative);
			if (!file.delete())
				WFTrace.logWarning("ConvertedXMLUtil: not removed: " + file); //$NON-NLS-1$
		}
	}
}
