package com.ibm.etools.webfacing.core;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.conv.WebFacingDDSConverter;
import com.ibm.etools.webfacing.core.conv.WebFacingUIMConverter;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.core.tooling.WebFacingIndexFile;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.definition.WebFacingXMLParser;
import com.ibm.etools.webfacing.wizard.util.FileSystemImportOperation;

import java.io.File;
import java.util.Vector;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Converts display files and help panels into a project: the conversions write into a temporary
 * folder, which is then imported into the project; the project gets its invocations page and its
 * definition (config/configuration.xml) is saved.
 */
public class WebFacingProcessControl
{
	private WebFacingProject project;
	private WebFacingProjectDefinition definition;
	private Vector ddsFiles = new Vector();
	private Vector uimFiles = new Vector();
	private boolean projectCreation;
	private boolean wasCanned;
	private String tmpDir;

	public void setProject(WebFacingProject project)
	{
		this.project = project;
	}

	public WebFacingProject getProject()
	{
		return project;
	}

	public void setDataObject(WebFacingProjectDefinition definition)
	{
		this.definition = definition;
	}

	public Vector getDDSFiles()
	{
		return ddsFiles;
	}

	public void setDDSFiles(Vector ddsFiles)
	{
		this.ddsFiles = ddsFiles != null ? ddsFiles : new Vector();
	}

	public Vector getUIMFiles()
	{
		return uimFiles;
	}

	public void setUIMFiles(Vector uimFiles)
	{
		this.uimFiles = uimFiles != null ? uimFiles : new Vector();
	}

	/** Whether the project is being created, rather than converted again. */
	public void setProjectCreation(boolean projectCreation)
	{
		this.projectCreation = projectCreation;
	}

	/** The user cancelled the conversion. */
	public void setWasCanned(boolean wasCanned)
	{
		this.wasCanned = wasCanned;
	}

	public boolean wasCanned()
	{
		return wasCanned;
	}

	/** The temporary folder of the conversion that runs. */
	public String getTmpDir()
	{
		return tmpDir;
	}

	public void execute(IProgressMonitor monitor)
	{
		if (monitor == null)
			monitor = new NullProgressMonitor();
		WebfacingTmpDir tmp = new WebfacingTmpDir();
		tmp.crtTmpDir();
		tmpDir = tmp.getTempDir();
		try
		{
			if (!ddsFiles.isEmpty())
				new WebFacingDDSConverter(this, tmpDir).go(monitor);
			if (!uimFiles.isEmpty() && !wasCanned)
				new WebFacingUIMConverter(this).go(monitor);
			IProject iProject = project.getProject();
			createInvocationsJsp(iProject, definition, monitor, null);
			FileSystemImportOperation.importFolder(iProject.getFullPath(), new File(tmpDir), monitor);
			if (definition != null)
			{
				IFolder config = iProject.getFolder(ICoreConstants.METADATA_FOLDER_NAME);
				new WebFacingXMLParser().saveProjectDefinition(monitor, config.getFile(ICoreConstants.METADATA_FILE_NAME), definition,
						projectCreation ? null : "converted again"); //$NON-NLS-1$
			}
			iProject.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} catch (Exception e)
		{
			WFTrace.logError("WebFacingProcessControl.execute()", e); //$NON-NLS-1$
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new RuntimeException(e);
		} finally
		{
			tmp.deleteTmpDir();
			tmpDir = null;
		}
	}

	/**
	 * Writes the invocations page of the definition's CL commands: into the file when one is given
	 * (its folders are made), else into the conversion's temporary folder, from where it is imported
	 * into the project; the commands become the invocations of the project's runtime settings.
	 */
	public void createInvocationsJsp(IProject project, WebFacingProjectDefinition definition, IProgressMonitor monitor, File file)
	{
		if (file != null)
			file.getParentFile().mkdirs();
		WebFacingIndexFile index = new WebFacingIndexFile(project);
		index.setTempDir(tmpDir);
		index.setAddedCL(definition != null ? definition.getClCommands() : null);
		index.setCreateFile(true);
		index.saveInvocationsJSP(monitor, file);
		index.saveInvocationSettings(monitor);
	}

	/**
	 * Gives the project's web app the runtime's enablement files that the plug-in holds
	 * (runtimeEnablement in its install folder), into WEB-INF/lib; without them nothing is copied.
	 */
	public static void enableLicense(WebFacingProject project)
	{
		File enablement = new File(WebFacingPlugin.getPlugin().getInstallLocation() + ICoreConstants.RUNTIME_ENABLEMENT_FOLDER);
		if (!enablement.isDirectory())
			return;
		try
		{
			FileSystemImportOperation.importFolder(WebFacingPlugin.getProjectLibFolder(project.getProject()).getFullPath(), enablement,
					new NullProgressMonitor());
		} catch (Exception e)
		{
			WFTrace.logError("WebFacingProcessControl.enableLicense()", e); //$NON-NLS-1$
		}
	}
}
