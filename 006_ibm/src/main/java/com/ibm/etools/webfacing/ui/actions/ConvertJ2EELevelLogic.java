package com.ibm.etools.webfacing.ui.actions;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.core.tooling.WebFacingIndexFile;
import com.ibm.etools.webfacing.definition.WebFacingXMLParser;
import com.ibm.etools.webfacing.wizard.util.WFFileUtility;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Brings a project's web app to the runtime of a J2EE level: the plug-in's runtime files of that
 * level (runtime/j2ee_12, j2ee_13 or j2ee_14) are copied over the project's web content, its
 * invocations are written into the new descriptor, and the level is written into the project's
 * definition. When asked to change the level, a project at
 * J2EE 1.2 keeps 1.2 and the others go to 1.4; else the runtime of J2EE 1.3 is taken.
 */
public class ConvertJ2EELevelLogic implements IRunnableWithProgress
{
	private final IWebFacingProject project;
	private final boolean changeLevel;
	private final boolean saveDefinition;

	public ConvertJ2EELevelLogic(IWebFacingProject project, boolean changeLevel, boolean saveDefinition)
	{
		this.project = project;
		this.changeLevel = changeLevel;
		this.saveDefinition = saveDefinition;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException
	{
		updateWebFacingProjectJ2EEInfo(monitor, project, changeLevel, saveDefinition);
	}

	/** The level that the project goes to. */
	static String targetLevel(IWebFacingProject project, boolean changeLevel)
	{
		if (!changeLevel)
			return ICoreConstants.J2EE_VERSION_1_3;
		return ICoreConstants.J2EE_VERSION_1_2.equals(project.getDefinition().getProjectJ2EELevel()) ? ICoreConstants.J2EE_VERSION_1_2
				: ICoreConstants.J2EE_VERSION_1_4;
	}

	/** Converts the project and answers the number of runtime files copied. */
	public int updateWebFacingProjectJ2EEInfo(IProgressMonitor monitor, IWebFacingProject project, boolean changeLevel, boolean saveDefinition)
			throws InvocationTargetException
	{
		String level = targetLevel(project, changeLevel);
		String folder = level.equals(ICoreConstants.J2EE_VERSION_1_2) ? ICoreConstants.J2EE_12_FOLDER_NAME
				: level.equals(ICoreConstants.J2EE_VERSION_1_4) ? ICoreConstants.J2EE_14_FOLDER_NAME : ICoreConstants.J2EE_13_FOLDER_NAME;
		File runtime = new File(WebFacingPlugin.getPlugin().getRuntimeInstallLocation() + folder);
		int files = count(runtime);
		try
		{
			File webContent = WebFacingPlugin.getPlugin().getWebContentFolder(project.getProject()).getLocation().toFile();
			if (runtime.isDirectory())
				WFFileUtility.copyDirTree(runtime.getPath(), webContent.getPath());
			project.getDefinition().setProjectJ2EELevel(level);
			if (saveDefinition)
				new WebFacingXMLParser().saveProjectDefinition(monitor,
						project.getProject().getFolder(ICoreConstants.METADATA_FOLDER_NAME).getFile(ICoreConstants.METADATA_FILE_NAME),
						project.getDefinition(), null);
			project.getProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
			// the level's descriptor has taken the place of the project's: the invocations go back in
			WebFacingIndexFile index = new WebFacingIndexFile(project.getProject());
			index.setAddedCL(project.getDefinition().getClCommands());
			index.saveInvocationSettings(monitor);
		} catch (Exception e)
		{
			WFTrace.logError("ConvertJ2EELevelLogic: " + level, e); //$NON-NLS-1$
			throw new InvocationTargetException(e);
		}
		return files;
	}

	private static int count(File dir)
	{
		File[] files = dir.listFiles();
		int n = 0;
		for (int i = 0; files != null && i < files.length; i++)
			n += files[i].isDirectory() ? count(files[i]) : 1;
		return n;
	}
}
