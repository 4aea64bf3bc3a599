/*
 * Holds one workspace model, built on the first request by a singleton that is also created
 * lazily. Each getModel call rescans the workspace and adds every open project with the tooling's
 * nature that the model doesn't hold yet. To add a project, its definition is read from the
 * metadata file in its metadata folder, and its DDS, UIM and CL folders are built from that
 * definition. A project that fails to load is logged and skipped, so one bad definition doesn't
 * stop the others. Both entry points are synchronized, so concurrent callers share one manager and
 * one model.
 */
package com.ibm.etools.webfacing.core;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.model.IWebFacingModel;
import com.ibm.etools.webfacing.core.model.impl.CLFolder;
import com.ibm.etools.webfacing.core.model.impl.DDSFolder;
import com.ibm.etools.webfacing.core.model.impl.UIMFolder;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.definition.WebFacingXMLParser;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * Keeps the model of the workspace's projects: those with the tooling's nature, each with the
 * definition in its config/configuration.xml.
 */
public class WebfacingModelManager
{
	public static final String NATURE_ID = ICoreConstants.NATURE_ID;

	private static WebfacingModelManager manager;

	private IWebFacingModel model;

	public static synchronized WebfacingModelManager getWebfacingModelManager()
	{
		if (manager == null)
			manager = new WebfacingModelManager();
		return manager;
	}

	/** The model of the workspace; the projects of the tooling that it lacks, new or imported since, are read in. */
	public synchronized IWebFacingModel getModel()
	{
		if (model == null)
			model = new WebfacingModel(WebFacingPlugin.getPluginWorkspace());
		WebfacingModel workspaceModel = (WebfacingModel) model;
		IProject[] projects = workspaceModel.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++)
		{
			try
			{
				// isOpen is checked first because hasNature throws on a closed project. Projects
				// already in the model are skipped, so repeated calls neither reload nor duplicate
				// them.
				if (projects[i].isOpen() && projects[i].hasNature(NATURE_ID) && workspaceModel.getWebfacingProject(projects[i]) == null)
					workspaceModel.addWebFacingProject(load(projects[i]));
			} catch (Exception e)
			{
				WFTrace.logError("WebfacingModelManager.getModel(): " + projects[i].getName(), e); //$NON-NLS-1$
			}
		}
		return model;
	}

	private static WebFacingProject load(IProject project) throws Exception
	{
		WebFacingProject wfProject = new WebFacingProject(project);
		IFile config = project.getFolder(ICoreConstants.METADATA_FOLDER_NAME).getFile(ICoreConstants.METADATA_FILE_NAME);
		WebFacingProjectDefinition definition = new WebFacingXMLParser().getProjectDefinition(config.getLocation().toFile());
		wfProject.setDefinition(definition);
		wfProject.setCfgFile(config);
		// All three folders are built from the same definition object that was set on the project
		// just above.
		wfProject.setDDSFolder(new DDSFolder(definition, wfProject));
		wfProject.setUIMFolder(new UIMFolder(definition, wfProject));
		wfProject.setCLFolder(new CLFolder(definition, wfProject));
		return wfProject;
	}
}
