/*
 * Sets up a project when the tooling's facet is installed. execute skips a project that already
 * has a definition. createWFProject builds the definition from the wizard's data model provider,
 * copies the web and source template folders, optionally adds the host-access file and saves the
 * definition. It then wires the project model's folders, hands the model back to the provider and
 * runs the conversion control. The control always runs, but it gets the member lists only when
 * convert-now was chosen.
 */
package com.ibm.etools.webfacing.webproject.facet;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IUIMFile;
import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.core.model.impl.CLFolder;
import com.ibm.etools.webfacing.core.model.impl.DDSFile;
import com.ibm.etools.webfacing.core.model.impl.DDSFolder;
import com.ibm.etools.webfacing.core.model.impl.StyleName;
import com.ibm.etools.webfacing.core.model.impl.UIMFile;
import com.ibm.etools.webfacing.core.model.impl.UIMFolder;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.definition.WebFacingXMLParser;
import com.ibm.etools.webfacing.editor.stats.model.RuntimeInfo;
import com.ibm.etools.webfacing.ui.util.HATSEnabled;
import com.ibm.etools.webfacing.wizard.util.FileSystemImportOperation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

/**
 * Installs the tooling's facet: the project gets the tooling's nature, the files of the project
 * template, its definition (config/configuration.xml) of the members, CL commands and style
 * chosen in the wizard, and its invocations page; when asked, its members are converted at once.
 * A project that has a definition already, one of an earlier version that is migrated, keeps its
 * contents, as the portlet facet's install does.
 */
public class WebfacingFacetInstallDelegate implements IDelegate
{
	public void execute(IProject project, IProjectFacetVersion fv, Object config, IProgressMonitor monitor) throws CoreException
	{
		// The check comes before config is cast, so the data model of such a project is never
		// read.
		if (project.getFolder(ICoreConstants.METADATA_FOLDER_NAME).getFile(ICoreConstants.METADATA_FILE_NAME).exists())
			return;
		IDataModel model = (IDataModel) config;
		// The project type is fixed here as iSeriesWeb. It goes into the definition that
		// getProjectTemplatePath is given.
		createWFProject((WebfacingFacetInstallDataModelProvider) model.getProperty(IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER),
				"iSeriesWeb", monitor); //$NON-NLS-1$
	}

	public static void createWFProject(WebfacingFacetInstallDataModelProvider provider, String projectType, IProgressMonitor monitor)
	{
		IProject project = provider.getProject();
		WebFacingProject wfProject = new WebFacingProject(project);
		WebFacingProjectDefinition definition = definition(provider, project.getName(), projectType);
		try
		{
			String template = WebFacingPlugin.getProjectTemplatePath(definition);
			copyTemplate(template + File.separator + ICoreConstants.TEMPLATE_WEB_FOLDER_NAME, WebFacingPlugin.getPlugin().getWebContentFolder(project), monitor);
			copyTemplate(template + File.separator + ICoreConstants.TEMPLATE_SOURCE_FOLDER_NAME, WebFacingPlugin.getPlugin().getJavaSourceFolder(project), monitor);
			// Runs after the template copy, and enableHats creates the file only when it is
			// absent, so a wfhats.xml supplied by the template is kept as it is.
			if (provider.getHATSEnabled())
				enableHats(project, monitor);
			IFile config = project.getFolder(ICoreConstants.METADATA_FOLDER_NAME).getFile(ICoreConstants.METADATA_FILE_NAME);
			new WebFacingXMLParser().saveProjectDefinition(monitor, config, definition, null);
			wfProject.setCfgFile(config);
		} catch (Exception e)
		{
			WFTrace.logError("WebfacingFacetInstallDelegate.createWFProject(" + project.getName() + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
			// Any failure is logged and rethrown unchecked, so the model wiring and the conversion
			// below never run for a half-built project.
			throw new RuntimeException(e);
		}
		wfProject.setDefinition(definition);
		wfProject.setDDSFolder(new DDSFolder(definition, wfProject));
		wfProject.setUIMFolder(new UIMFolder(definition, wfProject));
		wfProject.setCLFolder(new CLFolder(definition, wfProject));
		provider.setWFProject(wfProject);

		WebFacingProcessControl control = new WebFacingProcessControl();
		control.setProject(wfProject);
		control.setDataObject(definition);
		control.setProjectCreation(true);
		// Without convert-now, the control still executes, but with no DDS or UIM lists set.
		if (provider.getConvertNow())
		{
			control.setDDSFiles(definition.getDDSFiles());
			control.setUIMFiles(definition.getUIMFiles());
		}
		control.execute(monitor);
	}

	/** The definition of the new project from the wizard's choices. */
	static WebFacingProjectDefinition definition(WebfacingFacetInstallDataModelProvider provider, String name, String projectType)
	{
		WebFacingProjectDefinition definition = new WebFacingProjectDefinition();
		definition.setProjectName(name);
		// The version joins the two constants with a dot; for example, constants 7 and 0 give
		// "7.0".
		definition.setProjectVersion(ICoreConstants.VERSION_NO + "." + ICoreConstants.RELEASE_NO); //$NON-NLS-1$
		definition.setProjectRelease(RuntimeInfo.getFullPcVersion());
		// Every new project starts at J2EE 1.4 with Struts set.
		definition.setProjectJ2EELevel(ICoreConstants.J2EE_VERSION_1_4);
		definition.setProjectType(projectType);
		definition.setStruts(true);
		ISeriesConnection connection = provider.getConnection();
		// With no connection, the host is null for every member created below.
		String host = connection != null ? connection.getHostName() : null;
		Vector dds = new Vector(), uim = new Vector(), cl = new Vector(), styles = new Vector();
		for (Iterator i = provider.getConversionList().iterator(); i.hasNext();)
		{
			String[] member = (String[]) i.next();
			// Only the exact kind PNLGRP makes a help panel member; DSPF and any other kind, null
			// included, become a display file. Each row is read by index as library, source file,
			// member and kind, so a row with fewer than four entries throws.
			if ("PNLGRP".equals(member[3])) //$NON-NLS-1$
				uim.addElement(new UIMFile(host, member[0], member[1], member[2]));
			else
				dds.addElement(new DDSFile(host, member[0], member[1], member[2]));
		}
		for (Iterator i = provider.getCLCommandList().iterator(); i.hasNext();)
		{
			CLCommand command = (CLCommand) i.next();
			// Commands are chained in list order, each becoming the next invocation of the one
			// before it. For example, A, B, C gives A then B and B then C, while C keeps whatever
			// next name it already had.
			if (!cl.isEmpty())
				((CLCommand) cl.lastElement()).setNextInvocationName(command.getInvocationName());
			cl.addElement(command);
		}
		// Exactly one style is recorded: the generic style when the web site style is chosen,
		// otherwise the selected name.
		styles.addElement(new StyleName(provider.getUseWebsiteStyle() ? ICoreConstants.NEW_GENERIC_STYLE : provider.getSelectedStyleName()));
		definition.setDDSFiles(dds);
		definition.setUIMFiles(uim);
		definition.setClCommands(cl);
		definition.setStyleInfo(styles);
		return definition;
	}

	private static void copyTemplate(String folder, IContainer target, IProgressMonitor monitor) throws Exception
	{
		// A template without this folder is not an error; nothing is imported.
		if (!new File(folder).isDirectory())
			return;
		FileSystemImportOperation.importFolder(target.getFullPath(), new File(folder), monitor);
	}

	/** The web app runs with a host-access application, named in WEB-INF/classes/conf/wfhats.xml. */
	private static void enableHats(IProject project, IProgressMonitor monitor) throws CoreException
	{
		IFolder conf = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME)
				.getFolder(ICoreConstants.CLASSES_FOLDER_NAME).getFolder(ICoreConstants.CONF_FOLDER_NAME);
		// The conf folder may be absent after the template copy, so it and its missing parents are
		// created first.
		createFolders(conf, monitor);
		IFile wfhats = conf.getFile(HATSEnabled.WFHATS_XML);
		// An existing file is never overwritten; a new one gets an empty context-root element.
		if (!wfhats.exists())
			wfhats.create(new ByteArrayInputStream("<wfhats><hatsContextRoot></hatsContextRoot></wfhats>\n".getBytes()), true, monitor); //$NON-NLS-1$
	}

	/** Creates the folder and its missing parents. */
	private static void createFolders(IContainer folder, IProgressMonitor monitor) throws CoreException
	{
		// Recursion stops at the project or at any existing folder. Each call creates the parent
		// before the folder itself, so folders are made top-down.
		if (folder instanceof IFolder && !folder.exists())
		{
			createFolders(folder.getParent(), monitor);
			((IFolder) folder).create(true, true, monitor);
		}
	}
}
