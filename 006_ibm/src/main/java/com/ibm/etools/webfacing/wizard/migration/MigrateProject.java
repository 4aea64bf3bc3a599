/*
 * Migrates an existing project in the workspace to the current runtime layout, choosing the path
 * from the release recorded in its definition. updateOldProjects routes 5.1.0-level projects
 * through updateOldV51Projects, which moves the old top-level web content under the webfacing
 * folder, and 5.1.2 and later projects through updateOldV512_60Projects, which refreshes files
 * already in that layout; the web facet is added afterwards. Both paths merge the project's
 * message files with the install template, rename the merged copies aside, import the template
 * over the project and then swap the merged copies back with deleteRenameMergedFiles. Fields carry
 * shared state: newWebFolder is set by an update method before the style, backup and extension
 * helpers use it, while prjInfo and the wizard are only needed by helpers that read the old
 * directory or run through the wizard container. Most steps log failures and return a flag instead
 * of throwing.
 */
package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.builders.WebFacingProjectBuilderControl;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.WebfacingTmpDir;
import com.ibm.etools.webfacing.core.conv.ConvertedXMLSaver;
import com.ibm.etools.webfacing.core.conv.ConvertedXMLUtil;
import com.ibm.etools.webfacing.core.extensions.ExtensionPointManager;
import com.ibm.etools.webfacing.core.extensions.IProjectMigrationAction;
import com.ibm.etools.webfacing.core.model.IStyleName;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.core.model.impl.StyleName;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.core.tooling.ProjectPropertiesWebDescriptor;
import com.ibm.etools.webfacing.core.tooling.WebDescriptorUpdater;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.definition.WebFacingXMLParser;
import com.ibm.etools.webfacing.stylesview.StyleUtil;
import com.ibm.etools.webfacing.ui.actions.ConvertJ2EELevelLogic;
import com.ibm.etools.webfacing.ui.util.HATSEnabled;
import com.ibm.etools.webfacing.ui.util.XMLUtils;
import com.ibm.etools.webfacing.wizard.util.FileSystemImportOperation;
import com.ibm.etools.webfacing.wizard.util.SystemScreensHandler;
import com.ibm.etools.webfacing.wizard.util.WFFileUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.eclipse.wst.common.project.facet.core.IConstraint;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.validation.internal.operations.ValidatorManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MigrateProject implements IOverwriteQuery
{
	public static final String copyRight = new String( "(C) Copyright Example Software Ltd 1999-2006 all rights reserved" );

	protected ProjectInfo prjInfo = null;  // old project information object
	protected MigrationWizard wizard = null; // containing wizard
	protected WebFacingProject wfProject = null; // the new project
	/**
	 * Set in updateOldProjects when the first style in the definition is named website; it
	 * switches on the theme, index.jsp and .website-config handling in updateOldV51Projects,
	 * updateProjectStyleFolder and getImportStyleName.
	 */
	protected boolean useWebSiteTooling = false;
	/**
	 * Monitor handed to each contributed action's run in runMigrationExtensionActions.
	 */
	protected IProgressMonitor glMonitor = null;
	protected IPath newJavaPath = null; // path of new java sourcefolder
	protected IPath newWebPath = null; // path of new web content folder
	/**
	 * Web content folder of the project, assigned at the start of updateOldV51Projects and
	 * updateOldV512_60Projects; the backup, style, record JSP and extension helpers dereference
	 * it, so they must run after one of those assignments.
	 */
	protected IFolder newWebFolder = null;
	/**
	 * Scanned by isCurrentFeature, which needs it to be non-null.
	 */
	protected String[] wtFeatureIds = null;
	protected static final String CLASSPATH_FILE = ".classpath";
	protected static final String PROJECT_FILE = ".project";
	protected static final String WEBSETTINGS_FILE = ".websettings";
	protected static final String COMPATIBILITY_FILE = ".compatibility";
	protected static final String MIGRATE_V4_PROJECTS = "MigrateV4Projects";
	protected static final String MERGE_V4_PROJECTS = "MergeV4Projects";
	protected static final String MIGRATE_V5_PROJECTS = "MigrateV5Projects";
	protected static final String JAVASCRIPT_COMMENT_CHAR = "//";
	protected static final String PROPERTIES_COMMENT_CHAR = "#";
	protected static final String VAR_BLANK = "var ";
	protected static final String ARRAY_DEFINE= "Array()";
	public final static String OLD_RECORDJSPS_FOLDER = "RecordJSPs";
	/**
	 * Built with the platform separator, so the value differs between systems, e.g.
	 * webfacing/jsp/DDSrecords where the separator is a slash.
	 */
	public final static String NEW_RECORDJSPS_FOLDER = "webfacing"+File.separator +"jsp" +File.separator+"DDSrecords";
	public final static String OLD_UIMHelp_FOLDER = "UIMHelp";
	public final static String NEW_UIMHelp_FOLDER = "webfacing"+File.separator +"UIMHelp"; 
	/**
	 * Suffix appended when a file is set aside before template files are imported, e.g. logon.jsp
	 * becomes logon.jsp_7002_bak; updateProjectStyleFolder also spells the same suffix out
	 * literally for the theme templates.
	 */
	public final static String BACKUP_NAME = "_7002_bak";

	/**
	 * updateWebSiteConfig replaces this exact substring with the current reference below, line by
	 * line.
	 */
	protected final static String OLD_PAGEBUILDER_REFERENCE = "/WebContent/styles/chrome/PageBuilder.jsp";
	protected final static String CURRENT_PAGEBUILDER_REFERENCE = "/WebContent/webfacing/styles/chrome/html/PageBuilder.jsp";
	
	/**
	 * Set when web.xml has a WFFixedLineHeight context parameter equal to true;
	 * updateProjectStyleFolder passes it to StyleUpdate.getLatestUpdates, so the web.xml lookup
	 * has to run before the style update.
	 */
	protected boolean oldProjectHasWFFixedLineHeight = false;
	
	/**
	 * Captured by the one-argument constructor before any migration step rewrites the definition,
	 * and passed to every contributed migration action.
	 */
	protected String oldProjectRelease;
	
	/**
	 * Keys whose template text replaces the project's own text during the rtmessage merge; used
	 * for 5.1 projects and for newer projects below the 6.0.1 threshold.
	 */
	String[] messagesChanged_WDSCV601 = {"WF0100"};
	/**
	 * Empty list for newer projects, so the merge keeps every existing key's text.
	 */
	String[] defaultEmptyMessages = new String[] {};

	/**
	 * Read once at construction; decides whether the update paths call HATSEnabled.disable or
	 * WebFacingProcessControl.enableLicense at the end.
	 */
	private boolean isHatsEnabled = false;

	/**
	 * Casts to the WebFacingProject implementation, so any other IWebFacingProject type fails here
	 * with ClassCastException.
	 */
	public MigrateProject(IWebFacingProject project)
	{

		wfProject = (WebFacingProject) project;
		oldProjectRelease = wfProject.getDefinition().getProjectRelease(); 
		isHatsEnabled = HATSEnabled.isEnabled(project);
	}
	
	/**
	 * Leaves wfProject null; setWfProject must be called before any method that reads the project.
	 */
	public MigrateProject()
	{
		
	}

	/**
	 * Reads the old project's .classpath from prjInfo's directory, so prjInfo must be set; when
	 * neither delimiter yields an output entry the name falls back to WebContent.
	 */
	protected String getV5ProjectWebContentFolderName()
	{
		String name = null;
		// from classpath get the web content folder
		File classPathFile = new File(this.prjInfo.getDirectoryLocation() + File.separator + CLASSPATH_FILE);
		// The output path is cut at the first backslash, or failing that the first forward slash,
		// so only the first segment is kept, e.g. a value of "WebContent\WEB-INF\classes" gives
		// "WebContent".
		name = findStringInClasspath(classPathFile, "<classpathentry kind=\"output\"", "\\");
		if (name == null)
			name = findStringInClasspath(classPathFile, "<classpathentry kind=\"output\"", "/");
		if (name == null)
		{
			name = "WebContent";
		}
		return name;
	}
	
	/**
	 * Takes the path of the first src entry up to its closing quote, e.g. <classpathentry
	 * kind="src" path="JavaSource"/> gives JavaSource; JavaSource is also the fallback when
	 * nothing matches or the file cannot be read.
	 */
	protected String getV5ProjectJavaSourceFolderName()
	{
		String name = null;
		// from classpath get the java source folder
		File classPathFile = new File(this.prjInfo.getDirectoryLocation() + File.separator + CLASSPATH_FILE);
		name = findStringInClasspath(classPathFile, "<classpathentry kind=\"src\"", "\"");
		if (name == null)
		{
			name = "JavaSource";
		}
		return name;
	}

	/**
	 * Returns null without a wizard, so callers that fall back to the container (fileSystemImport
	 * and getLatestRuntime with a null monitor, deleteWebSettingsFile, applyExtentionUpdates) need
	 * a wizard set.
	 */
	public IWizardContainer getContainer()
	{
		if (wizard != null)
		{
			return wizard.getContainer();
		}
		return null;
	}

	protected boolean fileSystemImport(IProgressMonitor monitor, IPath toContainerPath, String source)
	{
		return fileSystemImport(monitor, toContainerPath, source, null);
	}

	/**
	 * With no list the whole source directory is imported; with a list only those files are
	 * imported and this object answers the overwrite query, which says YES for every path.
	 * setCreateContainerStructure(false) places the source's contents directly under the target
	 * container instead of recreating the source path, and overwriting is on, so existing project
	 * files are replaced. Any exception is logged and turns the result false.
	 */
	protected boolean fileSystemImport(IProgressMonitor monitor, IPath toContainerPath, String source, List filesToImport)
	{
		boolean success = true;
		FileSystemImportOperation fileOp = null;
		if (filesToImport == null)
		{
			fileOp = new FileSystemImportOperation(toContainerPath, new File(source), FileSystemStructureProvider.INSTANCE, null);
		}
		else
		{
			fileOp = new FileSystemImportOperation(toContainerPath, FileSystemStructureProvider.INSTANCE, this, filesToImport);
		}
		fileOp.setCreateContainerStructure(false);
		fileOp.setOverwriteResources(true);
		try
		{
			// With a monitor the operation runs in the calling thread; without one it runs forked
			// and non-cancelable through the wizard container.
			if (monitor != null)
			{
				fileOp.run(monitor);
			}
			else
			{
				getContainer().run(true, false, fileOp);
			}
		}
		catch (Exception e)
		{
			WFTrace.logError("MigrateProject.fileSystemImport", e);
			success = false;
		}
		return success;
	}

	/**
	 * Finishes the merge cycle: the merge steps rename the merged rtmessage.properties and
	 * messages.js to *_org, a template import then writes fresh template copies, and here those
	 * template copies are deleted and the *_org files renamed back, so the merged content ends up
	 * in place. One try block covers every step, so the first exception skips the remaining
	 * renames and the refresh and returns false.
	 */
	protected boolean deleteRenameMergedFiles(IProgressMonitor monitor)
	{
		boolean rv = true;

		IProject project = wfProject.getProject();
		IFolder sourceFolder = WebFacingPlugin.getPlugin().getJavaSourceFolder(project);
		IFolder webFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project);

		try
		{
			IFile rtFile = sourceFolder.getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties");
			rtFile.delete(true, monitor);
			rtFile = webFolder.getFolder("WEB-INF").getFolder("classes").getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties");
			rtFile.delete(true, monitor);

			IFile rtOrg = sourceFolder.getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties_org");
			WFFileUtility.renameFile(rtOrg, "rtmessage.properties");

			rtOrg = webFolder.getFolder("WEB-INF").getFolder("classes").getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties_org");
			WFFileUtility.renameFile(rtOrg, "rtmessage.properties");

			IFile userMsg1 = webFolder.getFolder("webfacing").getFolder("ClientScript").getFolder("usr").getFile("messages.js");
			userMsg1.delete(true, monitor);
			IFile orgUserMsg = webFolder.getFolder("webfacing").getFolder("ClientScript").getFolder("usr").getFile("messages.js_org");
			WFFileUtility.renameFile(orgUserMsg, "messages.js");
			
			// The web_new.xml file in WEB-INF is removed as part of the same cleanup.
			IFile web_xmlnew = webFolder.getFolder("WEB-INF").getFile("web_new.xml");
			web_xmlnew.delete(true, monitor);
			// Depth 2 is IResource.DEPTH_INFINITE, so both folder trees are resynchronized with
			// the file system in full.
			sourceFolder.refreshLocal(2, monitor);
			webFolder.refreshLocal(2, monitor);

		}
		catch (Throwable e)
		{
			e.printStackTrace(System.out);
			WFTrace.logError("MigrateProject - DeleteRenameMergeFiles() ", e);
			rv = false;

		}
		return rv;
	}
	
	/**
	 * Unlike the other delete helpers, each resource is checked for existence first, so a project
	 * without the jar or the report folder passes through unchanged.
	 */
	protected boolean deleteOldReportServiceFiles(IProgressMonitor monitor)
	{
		boolean rv = true;

		IProject project = wfProject.getProject();
		IFolder libFolder = WebFacingPlugin.getProjectLibFolder(project);
		IFolder webFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project);
		
		try
		{
			IFile serverJarFile = libFolder.getFile("eserver_services.jar");
			if( serverJarFile.exists() )
				serverJarFile.delete( true, monitor );
			
			IFolder reportFolder = webFolder.getFolder("webfacing").getFolder("services").getFolder("report");
			if( reportFolder.exists() )
				reportFolder.delete( true, monitor );
			
			webFolder.refreshLocal(2, monitor);
		}
		catch (Throwable e)
		{
			e.printStackTrace(System.out);
			WFTrace.logError("MigrateProject - deleteOldReportServiceFiles() ", e);
			rv = false;

		}
		return rv;
	}

	/**
	 * Removes tracing.properties from both the source and WEB-INF/classes conf folders, plus the
	 * tracing batch and readme files in WEB-INF/lib; used for 5.1 projects and for newer projects
	 * below the 6.0.1 threshold.
	 */
	protected boolean deleteOldTracingFiles(IProgressMonitor monitor)
	{
		boolean rv = true;

		IProject project = wfProject.getProject();
		IFolder sourceFolder = WebFacingPlugin.getPlugin().getJavaSourceFolder(project);
		IFolder webFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project);

		try
		{
			IFile rtFile = sourceFolder.getFile("conf\\tracing.properties");
			rtFile.delete(true, monitor);
			rtFile = webFolder.getFolder("WEB-INF").getFolder("classes").getFile("conf\\tracing.properties");
			rtFile.delete(true, monitor);

			IFile web_xmlnew = webFolder.getFolder("WEB-INF").getFile("lib\\StartTracing.bat");
			web_xmlnew.delete(true, monitor);
			web_xmlnew = webFolder.getFolder("WEB-INF").getFile("lib\\TracingReadMe.txt");
			web_xmlnew.delete(true, monitor);

			sourceFolder.refreshLocal(2, monitor);
			webFolder.refreshLocal(2, monitor);

		}
		catch (Throwable e)
		{
			e.printStackTrace(System.out);
			WFTrace.logError("MigrateProject - DeleteOldTracingFiles() ", e);
			rv = false;

		}
		return rv;
	}

	/**
	 * Scans line by line, trimmed, for a line that begins with findString and holds path="
	 * followed later by the delimiter; the text between them is returned. A matching line without
	 * the delimiter is skipped and the scan goes on. Returns null when nothing matches or the file
	 * cannot be read.
	 */
	protected String findStringInClasspath(File infile, String findString, String searchStringDelimiter)
	{
		String rv = null;
		try
		{
			InputStreamReader in = new InputStreamReader(new FileInputStream(infile), "UTF8");
			BufferedReader br = new BufferedReader(in);

			String line;
			boolean found = false;
			String path = "path=\"";
			// found is tested before each further read, so the loop stops right after the first
			// hit.
			for (line = br.readLine(); (line != null) && !found; line = br.readLine())
			{
				line = line.trim();
				if (line.startsWith(findString))
				{
					int index = line.indexOf(path);
					if (index > -1)
					{
						String temp = line.substring(index + path.length());
						int ind = temp.indexOf(searchStringDelimiter);
						if (ind > -1)
						{
							rv = temp.substring(0, ind);
							found = true;
						}

					}
				}

			}
			br.close();
		}
		catch (Exception e)
		{
			WFTrace.logError("ResolvePropertyObjects.getCLData()", e);
		}
		return rv;
	}

	/**
	 * Depth-first search returning the full path of the first plain file named fileName; a
	 * subdirectory is searched completely before later entries of its parent. Entry order is
	 * whatever File.list gives, which is not sorted. Returns null for a null start folder, an
	 * unlistable directory or no match.
	 */
	protected static String searchFile(String startFolder, String fileName)
	{
		if (startFolder == null)
			return null;
		String[] kids = (String[]) null;
		File root = new File(startFolder);
		kids = root.list();
		File sfile = null;
		// no files returned, maybe broken link to a directory
		if (kids != null)
		{
			for (int i = 0; i < kids.length; i++)
			{
				String fullKidName = startFolder + File.separator + kids[i];
				sfile = new File(fullKidName);
				if (sfile.isDirectory())
				{
					String t = searchFile(fullKidName, fileName);
					if (t != null)
						return t;
				}
				else
				{
					if (kids[i].equals(fileName))
						return fullKidName;
				}
			}
		}
		else
		{
			return null;
		}
		return null;
	}

	public boolean updateOldProjects(IProgressMonitor monitor)
	{
		boolean success = true;
		WebFacingProjectDefinition projectDef = wfProject.getDefinition();
		String projectRelease = projectDef.getProjectRelease();
		if ((projectRelease == null) || projectRelease.equals("5.0.0") || projectRelease.equals("5.0.1"))
		{
			WFTrace.logError("WebFacing: Error trying to open 5.0 or below workspaces ", new Exception());
			return false;
		}
		else
		{
			// set WebFacing nature
			
			try
			{
				WebFacingProject.setProjectNature(wfProject.getProject());
			}
			catch (CoreException e1)
			{
				WFTrace.logError("set wefacingnature in migration import", e1);
			}
			// Builder cleanup runs before any file update, for every release that gets past the
			// 5.0 check.
			WebFacingProjectBuilderControl.removeAndChangeValidationBuilder( this.wfProject.getProject() );
			WebFacingProjectBuilderControl.filterBuilders( this.wfProject.getProject() );

			// Only the first style entry decides website tooling; elementAt(0) throws
			// ArrayIndexOutOfBoundsException on an empty style vector.
			Vector v = projectDef.getStyleInfo();
			IStyleName wfStyle = (IStyleName) v.elementAt(0);
			// site and website
			if (wfStyle.getStyleName().equals("website"))
			{
				// Must be set before the update path runs, because updateProjectStyleFolder and
				// getImportStyleName read it.
				useWebSiteTooling = true;
			}
		
			// The three exact 5.1.0-level releases take the restructuring path.
			if (projectRelease.equals("5.1.0") || projectRelease.equals("5.1.0.1") || projectRelease.equals("5.1.0.2"))
			{
				// update 51 to current
				success = updateOldV51Projects(monitor);
			}
			else if ((projectRelease.compareTo("5.1.2") >= 0) && (projectRelease.compareTo("6.0.0") < 0) )
			{
				success = updateOldV512_60Projects(monitor, "WDSC V"+projectRelease);
			}

			else if ((projectRelease.compareTo("6.0.0") >= 0) )
			{
				success = updateOldV512_60Projects(monitor, "WDSC V"+projectRelease);
			}
			
			// The facet result is what the method returns, replacing the update path's result.
			success = addWebFacingFacet(monitor);
			return success;
		}
	}

	protected boolean addWebFacingFacet(IProgressMonitor monitor)
	{
		return addWebFacingFacet(monitor, "web.webfacing", "1.0");
	}

	/**
	 * Wraps the project as a faceted project, creating facet metadata when needed, and installs
	 * the facet version only when it is missing and its constraint passes against the facets
	 * already installed. When the constraint fails nothing is installed and true is still
	 * returned; only a CoreException makes the result false.
	 */
	protected boolean addWebFacingFacet(IProgressMonitor monitor, String facetId, String facetVersion)
	{
		boolean success = true;
		try
		{
			IFacetedProject facetedProject = ProjectFacetsManager.create(this.wfProject.getProject(), true, monitor);
			IProjectFacet projFacet = ProjectFacetsManager.getProjectFacet(facetId);
			IProjectFacetVersion prjFacetVersion = projFacet.getVersion(facetVersion);

			if (!facetedProject.hasProjectFacet(prjFacetVersion))
			{
				// try to install missing facet since only missing WebFacing web facet.
				IConstraint facetConstraint = prjFacetVersion.getConstraint();					
				Set facets = facetedProject.getProjectFacets();
				if (facetConstraint.check(facets).isOK())
				{
					facetedProject.installProjectFacet(prjFacetVersion, null, monitor);
				}
			}

		}
		catch (CoreException e)
		{
			success = false;
			WFTrace.logError("Error in adding WebFacing web facet", e);
		}
		return success;
	}

	/**
	 * Points the project at config/configuration.xml, converts the runtime for its J2EE level, and
	 * when that succeeds sets logon.jsp and index.jsp aside, imports the template web content over
	 * the project and regenerates invocations.jsp. If getLatestRuntime fails none of the later
	 * steps run and true is still returned.
	 */
	protected boolean commonV512_60Updates(IProgressMonitor monitor, String createdBy)
	{
		boolean success = true;
		IFolder cFolder = this.wfProject.getProject().getFolder("config");
		IFile file = cFolder.getFile("configuration.xml");
		this.wfProject.setCfgFile(file);

		// Backup WebContent and reimport it to get the latest files
		if (getLatestRuntime(monitor))
		{
			// The import below runs with overwrite on, so without this rename any template file of
			// the same name would replace the project's logon.jsp or index.jsp.
			backup51WebContentFiles();

			IProject project = this.wfProject.getProject();
			WebFacingProjectDefinition projectDef = this.wfProject.getDefinition();

			// This import also writes the template messages.js that deleteRenameMergedFiles later
			// swaps for the merged messages.js_org.
			importTemplateWebContent(monitor, project);
			IFolder webContentFolder = WebFacingPlugin.getPlugin().getWebContentFolder(this.wfProject.getProject());

			try
			{
				webContentFolder.refreshLocal(2, monitor);
				success = updateIndexFile(project, projectDef, monitor);
				if ( createdBy.equals("WDSC V5.1.2.2") ) {
					// Projects created by 5.1.2.2 migrate the current value quoted.
					addWebSettingsInConvRules( 
						"config"+File.separator+"conversion.rules", 
						"CURRENTVALUE", 
						"quoted" );
				} else if ( createdBy.compareTo("WDSC V5.1.2.2") < 0 ) {
					// Older projects migrate the initial value unquoted.
					addWebSettingsInConvRules( 
						"config"+File.separator+"conversion.rules", 
						"INITIALVALUE", 
						"unquoted" );					
				}
			}
			catch (Exception e)
			{
				WFTrace.logError("CommonV512Updates()", e);
				success = false;
			}
		}
		return success;
	}

	/**
	 * Upgrades a project from 5.1.2 or later with validation suspended. success is reassigned by
	 * each step, so mostly the last step decides the result, and a thrown exception makes it
	 * false.
	 */
	public boolean updateOldV512_60Projects(IProgressMonitor monitor, String projectRelease)
	{

		boolean success = true;
		// monitor is used directly and outside the try, so a null monitor throws here.
		monitor.subTask("Updating project data to current version");
		
		ValidatorManager validatorMgr = ValidatorManager.getManager();
		// The earlier suspend state is saved so the finally block puts it back instead of forcing
		// validation on.
		boolean restoreSuspend = validatorMgr.isSuspended();
		
		try
		{
			validatorMgr.suspendAllValidation(true);

			WebFacingProjectDefinition projectDef = this.wfProject.getDefinition();
			this.newWebFolder = WebFacingPlugin.getPlugin().getWebContentFolder(this.wfProject.getProject());
			String webContentDir = this.newWebFolder.getLocation().toOSString();
			IProject project = this.wfProject.getProject();

			// Old webface*.js scripts are removed before the template import brings in the current
			// ones.
			success = deleteOldwebfacejs(monitor);
			// Below the 6.0.1 threshold the one-key list lets the template text of that key
			// replace the project's; newer projects keep all their own texts and only gain missing
			// keys.
			if (projectRelease.compareTo("WDSC V6.0.1") < 0)
			{
				success = mergeProjectRTMessageWithTemplate(monitor, messagesChanged_WDSCV601);				
			}
			else
			{
				success = mergeProjectRTMessageWithTemplate(monitor, defaultEmptyMessages);				
			}
			// The merged file is parked as rtmessage.properties_org so the template Java source
			// import below cannot overwrite it; deleteRenameMergedFiles swaps it back later.
			renameProjectRTMessage("_org");

			// No prefix is added for projects already in the webfacing layout.
			success = mergeMessagesJS(this.newWebFolder.getLocation().toOSString(), false);
			// The merged messages.js is parked as messages.js_org for the same reason as the
			// rtmessage file.
			renameProjectMessageJS("_org");
			
			// Writes the template rtmessage.properties into the source folder, which
			// deleteRenameMergedFiles later deletes in favour of the merged copy.
			importTemplateJavasource(monitor, project);
			
			// Converts the runtime, backs up logon.jsp and index.jsp, imports the template web
			// content and regenerates the index page.
			success = commonV512_60Updates(monitor, projectRelease);
			
			// Refreshes the runtime jars in WEB-INF/lib from the plugin locations.
			importJarsFromOtherPlugins(monitor, project.getProject());
			
			WebDescriptorUpdater upd = new WebDescriptorUpdater(this.wfProject);
			try
			{
				if (projectRelease.compareTo("WDSC V5.1.2.6") < 0)
				{
					upd.setUpdateType("MigrateV512Project");
					upd.run(monitor);
				}
				Node n = upd.findMatchingContextParm("WFFixedLineHeight", "true");
				if( n != null )
					oldProjectHasWFFixedLineHeight = true;
				
			}
			catch (Exception e)
			{
				WFTrace.logError("MigrateProject::updateOldV512_60Projects - Error in writing web.xml for migrated project.", e);
				success = false;
			}

			// Has to follow both template imports; run earlier, the restored merged files would be
			// overwritten again.
			success = deleteRenameMergedFiles(monitor);
			if (projectRelease.compareTo("WDSC V6.0.1") < 0)
			{
				success = deleteOldTracingFiles(monitor);
			}
			success = deleteOldReportServiceFiles(monitor);
			// Styles are read from the webfacing/styles layout and not copied from an original
			// folder, since the project already uses that layout.
			success = updateProjectStyleFolder(projectDef, webContentDir, true, false, monitor);

			// Replaces the system screens with the current template copy.
			migrateSystemScreen();

			// remove HATS nature, otherwise enable the license
			if ( isHatsEnabled )
				HATSEnabled.disable( project );
			else
				WebFacingProcessControl.enableLicense( this.wfProject );
			
			// Runs last so contributed actions see the migrated project; it needs newWebFolder,
			// set at the start of this method.
			runMigrationExtensionActions();
		}
		catch (Exception e)
		{
			WFTrace.logError("MigrateProject - updateOldV512_60Projects", e);
			success = false;
		}
		finally
		{
			validatorMgr.suspendAllValidation(restoreSuspend);
		}
		return success;

	}

	/**
	 * Restructures a 5.1.0-level project: the old top-level ClientScript, UIMHelp, styles and
	 * RecordJSPs content moves under the webfacing folder, message files are merged, templates and
	 * runtime are refreshed and descriptors rewritten. success is reassigned by most steps, so the
	 * result mostly reflects the last ones; any exception ends the method with false.
	 */
	public boolean updateOldV51Projects(IProgressMonitor monitor)
	{
		boolean success = true;
		monitor.subTask("Updating project data to current version");
		try
		{
			IProject project = this.wfProject.getProject();
			IFolder sourceFolder = WebFacingPlugin.getPlugin().getJavaSourceFolder(project);
			this.newWebFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project);

			String webContentDir = this.newWebFolder.getLocation().toOSString();

			IFolder wfFolder = this.newWebFolder.getFolder("webfacing");
			// The webfacing folder has to exist before content is moved into it; a creation
			// failure is ignored.
			if (!wfFolder.exists())
			{
				try
				{
					wfFolder.create(true, true, monitor);

				}
				catch (Exception e)
				{}

			}

			WebFacingProjectDefinition projectDef = this.wfProject.getDefinition();
			boolean orgProjectIsStruts = projectDef.isStruts();
			
			// 1 update website config file if using website tooling
			if (useWebSiteTooling)
			{
				// Rewrites the PageBuilder references in the project's .website-config in place,
				// without copying it from the old directory.
				success = updateWebSiteConfig(false, monitor);
			}

			// 2 write the configuration.xml
			success = updateConfiguration(project, projectDef, "iSeriesWeb");
			IFolder cFolder = project.getFolder("config");
			IFile file = cFolder.getFile("configuration.xml");
			this.wfProject.setCfgFile(file);

			// backup jsp files for later use
			backupWebContentFiles();

			// 3 update rtmessages
			IFile mriFile = sourceFolder.getFile("com\\ibm\\as400ad\\webfacing\\runtime\\mri.properties");
			// When present, mri.properties is renamed so the merge below reads it as
			// rtmessage.properties.
			if (mriFile.exists())
			{
				WFFileUtility.renameFile(mriFile, "rtmessage.properties");
			}
			success = mergeProjectRTMessageWithTemplate(monitor, messagesChanged_WDSCV601);
			renameProjectRTMessage("_org");

			// 4 move client scripts, UIMHelp folder
			moveWebContentFolder(wfFolder, monitor);

			// The descriptor updater is created before the style update so the fixed line height
			// flag is known when updateProjectStyleFolder runs, and it is reused for the web.xml
			// merge further down.
			WebDescriptorUpdater upd = new WebDescriptorUpdater(this.wfProject);
			Node n = upd.findMatchingContextParm("WFFixedLineHeight", "true");
			if( n != null )
				oldProjectHasWFFixedLineHeight = true;
			
			// 5 update style folder (include website folder)

			updateProjectStyleFolder(projectDef, webContentDir, false, true, monitor);
			// Delete the old styles folder
			try
			{
				// force false makes the delete fail when the folder is out of sync with the file
				// system; that failure is ignored and the folder then remains.
				this.newWebFolder.getFolder("styles").delete(false, false, monitor);
			}
			catch (Exception e)
			{}

			// 6 update messages.js
			mergeMessagesJS(webContentDir, true);
			// The merge just above adds the key prefix for this layout; the merged file is then
			// parked as messages.js_org like the rtmessage file.
			renameProjectMessageJS("_org");
			
			removeTraceJar(webContentDir);

			// Struts cleanup is driven by the definition read before configuration.xml was
			// rewritten.
			if (orgProjectIsStruts)
			{
				// 7 delete the old struts.jar and struts tag libraries
				deletOldStrutsJarTLD(project,webContentDir);
			}

			try
			{
				sourceFolder.refreshLocal(2, monitor);
				this.newWebFolder.refreshLocal(2, monitor);
			}
			catch (Exception e)
			{
				WFTrace.logError("updateWebContentFolder() - refresh folders ", e);
			}

			addStrutsFeature(project, monitor);

			String projectRelease = projectDef.getProjectRelease();
			try
			{
				// When reached from updateOldProjects the release is one of these three, so the
				// MergeV510Project descriptor update runs.
				if (projectRelease.equals("5.1.0") || projectRelease.equals("5.1.0.1") || projectRelease.equals("5.1.0.2"))
				{
					upd.setUpdateType("MergeV510Project");
					upd.run(monitor);
				}
			}
			catch (Exception e)
			{
				WFTrace.logError("Error in writing web.xml for migrated project ", e);
				success = false;
			}

			// 8 delete old files and import the latest templates
			if (success)
			{
				// delete invocation properties 
				deleteInvocationPropertiesFile(monitor);

				// success is false here only when the descriptor step failed, because
				// updateConfiguration always returns true and no other step since then assigned
				// success.
				if (success)
				{
					// delete webface*js and put back the latest
					success = deleteOldwebfacejs(monitor);
				}
				// Imports the template Java source, web content, runtime jars and Web Diagrams; it
				// writes the fresh rtmessage.properties and messages.js that
				// deleteRenameMergedFiles swaps for the merged *_org copies.
				importProjectTemplate(monitor);
			}

			success = deleteRenameMergedFiles(monitor);
			success = deleteOldTracingFiles(monitor);
			success = deleteOldReportServiceFiles(monitor);

			// 9 move the record jsps and update the invocations file
			moveRecordJSPs(project, webContentDir, monitor);
			// The record JSPs were moved just above into webfacing/jsp/DDSrecords, each under an
			// html subfolder, before the invocations page is regenerated.
			success = updateIndexFile(project, projectDef, monitor);

			// update runtime for the project's J2EE level
			String j2ee = projectDef.getProjectJ2EELevel();
			// Only J2EE_1_2 converts to the 1.2 runtime; any other level uses the newer one.
			boolean toV12 = false;
			if (j2ee.equals("J2EE_1_2"))
				toV12 = true;

			try
			{
				ConvertJ2EELevelLogic cl = new ConvertJ2EELevelLogic(this.wfProject, toV12, true);
				cl.run(monitor);
			}
			catch (Exception e)
			{
				WFTrace.logError("MigrateProject.migrateV5Projects().updateRuntime", e);
				success = false;
			}

			addWebSettingsInConvRules(
				"config" + File.separator + "conversion.rules",
				"INITIALVALUE", 
				"unquoted"
				);

			migrateSystemScreen();

			// remove HATS nature, otherwise enable the license
			if ( isHatsEnabled )
				HATSEnabled.disable( project );
			else
				WebFacingProcessControl.enableLicense( this.wfProject );
			
			runMigrationExtensionActions();
		}
		catch (Exception e)
		{
			WFTrace.logError("MigrateProject - updateOldV4V5Projects", e);
			success = false;
		}
		return success;
	}
	
	/**
	 * Runs every contributed migration action synchronously on the UI thread, so the caller blocks
	 * until all finish. Each action gets the project, the project location joined with the web
	 * folder name, e.g. <project location>/WebContent, and the release captured at construction;
	 * an exception in one action is logged and the loop goes on to the next.
	 */
	protected void runMigrationExtensionActions()
	{
		Display.getDefault().syncExec( new Runnable()
		{
	
			public void run()
			{
				// Run the migration actions contributed through extension points
				Vector migrateActions = ExtensionPointManager.getInstance().getMigrationActions();
		
				for (int j = 0; j < migrateActions.size(); j++)
				{                                                                       
					IProjectMigrationAction migrateAction = (IProjectMigrationAction) migrateActions.elementAt(j);
					migrateAction.setIProjectAndOrgLocation(MigrateProject.this.wfProject.getProject(), MigrateProject.this.wfProject.getProject().getLocation()+File.separator+MigrateProject.this.newWebFolder.getName());
					migrateAction.setOldProjectRelease(MigrateProject.this.oldProjectRelease);  
					try
					{
						migrateAction.run(MigrateProject.this.glMonitor);
					}
					catch (Exception e)
					{
						WFTrace.logError("Exception in extension code: ", e);
					}
				}
			}		
		});
	}

	
	/**
	 * Works on the file system directly: sets struts-config.xml aside with the backup suffix,
	 * deletes WEB-INF/lib/struts.jar and deletes each plain file in WEB-INF whose name starts with
	 * struts- and ends in tld, e.g. struts-bean.tld. The workspace is not refreshed here;
	 * updateOldV51Projects refreshes both folders afterwards.
	 */
	private void deletOldStrutsJarTLD(IProject fProject, String webContentDir) {
		
				String webInfDir = webContentDir + File.separator + "WEB-INF";
				// rename the old struts-config.xml
				String strutsConfig = webInfDir + File.separator + "struts-config.xml";
				WFFileUtility.renameFile(strutsConfig, "struts-config.xml"+ MigrateProject.BACKUP_NAME);
					
				// delete struts.jar
				String strutsfile = webInfDir + File.separator + "lib" + File.separator + "struts.jar";
				File jarfile = new File(strutsfile);
				jarfile.delete();

				// delete the struts-*.tld files in WEB-INF
				File webInf = new File(webInfDir);
				File[] files = webInf.listFiles();
				int i;
                for (i=0; i<files.length; i++)
                {
                	if ( files[i].isFile() )
                	{
                		String filename = files[i].getName();
						if ((filename.endsWith("tld")) && filename.startsWith("struts-"))
                		{
                			files[i].delete();
                		}
                	}
                }
	}

	/**
	 * Linear scan for an exact match of featureId.
	 */
	protected boolean isCurrentFeature(String featureId)
	{
		for (int i = 0; i < this.wtFeatureIds.length; i++)
		{
			if (this.wtFeatureIds[i].equals(featureId))
				return true;
		}
		return false;
	}

	protected boolean addStrutsFeature(IProject fProject, IProgressMonitor monitor)
	{
		boolean retVal = true;
		return retVal;

	}

	/**
	 * Renames both the source copy and the WEB-INF/classes copy so neither is overwritten by a
	 * later template import; the source copy holds the merged text and the classes copy was
	 * imported from it.
	 */
	protected void renameProjectRTMessage(String newNameSuffix)
	{
		IProject project = this.wfProject.getProject();
		IFolder sourceFolder = WebFacingPlugin.getPlugin().getJavaSourceFolder(project);
		IFolder webFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project);

		IFile orgrtFile = sourceFolder.getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties");

		IFile orgwebrtFile = webFolder.getFolder("WEB-INF").getFolder("classes").getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties");

		WFFileUtility.renameFile(orgrtFile, "rtmessage.properties" + newNameSuffix);

		WFFileUtility.renameFile(orgwebrtFile, "rtmessage.properties" + newNameSuffix);

	}

	/**
	 * Only the messages.js under webfacing/ClientScript/usr is renamed, matching the file
	 * mergeMessagesJS writes.
	 */
	protected void renameProjectMessageJS(String newNameSuffix)
	{
		IProject project = this.wfProject.getProject();
		IFolder webFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project);

		IFile userMsg = webFolder.getFolder("webfacing").getFolder("ClientScript").getFolder("usr").getFile("messages.js");
		WFFileUtility.renameFile(userMsg, "messages.js" + newNameSuffix);

	}
	
	protected String getTemplatePath()
	{
		return WebFacingPlugin.getProjectTemplatePath(this.wfProject.getDefinition());
	}

	/**
	 * Uses the plugin's project template for Java source and web content, but getTemplatePath,
	 * derived from the project definition, for the Web Diagrams folder.
	 */
	protected void importProjectTemplate(IProgressMonitor monitor)
	{
		IProject project = this.wfProject.getProject();
		String templatePath = getTemplatePath();
		IProject prj = project.getProject();

		// import from template java sources
		importTemplateJavasource(monitor, prj);

		// import from template web content
		importTemplateWebContent(monitor, prj);
		IFolder webContentFolder = WebFacingPlugin.getPlugin().getWebContentFolder(prj);

		//create "generated" folder
		IFolder genFolder = webContentFolder.getFolder("webfacing").getFolder("images").getFolder("generated");
		if (!genFolder.exists())
		{
			try
			{
				genFolder.create(true, true, monitor);
			}
			catch (Exception e)
			{
				WFTrace.logError("ProjectCreation - generated folder", e);
			}
		}

		// Import runtime jars
		importJarsFromOtherPlugins(monitor, project.getProject());

		//create "Web Diagrams" folder
		String templateWebDiagram = templatePath.concat(File.separator);
		templateWebDiagram = templateWebDiagram.concat("Web Diagrams");
		IFolder webDiagramFolder = project.getFolder("Web Diagrams");
		// Web Diagrams is created first so the import has a target container; creation errors are
		// ignored.
		if (!webDiagramFolder.exists())
		{
			try
			{
				webDiagramFolder.create(true, true, monitor);
			}
			catch (Exception e)
			{}
		}
		IPath path = new Path(webDiagramFolder.getFullPath().toOSString());
		fileSystemImport(monitor, path, templateWebDiagram);

	}

	protected void updateStrutsStyle()
	{
		String templatePath = WebFacingPlugin.getPlugin().getInstallLocation();
		templatePath = templatePath.concat("ProjectTemplate");

		IFolder webContentsFolder = WebFacingPlugin.getPlugin().getWebContentFolder(this.wfProject.getProject());
		IFolder stylesFolder = webContentsFolder.getFolder("styles");
		IFile last_jsp = stylesFolder.getFile("last.jsp");
		if (!last_jsp.exists())
		{
			String lastjsp = templatePath.concat(File.separator);
			lastjsp = lastjsp.concat("WebContent").concat(File.separator);
			lastjsp = lastjsp.concat("styles").concat(File.separator);
			lastjsp = lastjsp.concat("last.jsp");
		}
		IFolder chromeFolder = stylesFolder.getFolder("chrome");
		IFile cmdKeysStruts_jsp = chromeFolder.getFile("CmdKeys.jsp");
		if (!cmdKeysStruts_jsp.exists())
		{
			String cksjsp = templatePath.concat(File.separator);
			cksjsp = cksjsp.concat("WebContent").concat(File.separator);
			cksjsp = cksjsp.concat("styles").concat(File.separator);
			cksjsp = cksjsp.concat("chrome").concat(File.separator);
			cksjsp = cksjsp.concat("CmdKeys.jsp");
		}

	}

	/**
	 * Copies the array into a Vector for contains lookups and delegates with a null key prefix, so
	 * lines are compared as written and the file is rewritten only when template keys are
	 * appended.
	 */
	protected static boolean mergeFileContents(File orgFile, File newTemplateFile, String commentChar, String[] messagesChanged)
	{
		Vector messagesChangedVec = new Vector(5);
		for (int i=0; i<messagesChanged.length; i++)
		{
			messagesChangedVec.add(messagesChanged[i]);
		}
		return mergeFileContents(orgFile, newTemplateFile, commentChar, null, messagesChangedVec);	
	}
	
	protected static boolean mergeFileContents(File orgFile, File newTemplateFile, String commentChar, String templateKeyPrefix, Vector messagesChanged)
	{
		boolean rv = true;
		String copyRightHeader = " (C) Copyright Example Software Ltd 1999-2005 all rights reserved";
		Properties currentProp = null;

		// On a read error parsePropertyFile returns what it parsed so far, possibly nothing, and
		// then fewer or no keys are added.
		currentProp = parsePropertyFile(newTemplateFile);
		
		//To hold the original file contents
		InputStreamReader fileIn = null;
		Vector lineVec = new Vector();

		try
		{
			fileIn = new InputStreamReader(new FileInputStream(orgFile), "UTF8");
			BufferedReader br = new BufferedReader(fileIn);

			String line;
			lineVec.add(commentChar + " " + copyRightHeader); //update copyright
			for (line = br.readLine(); (line != null); line = br.readLine())
			{
				int index = line.indexOf(commentChar); //bypass the comments
				if (index >= 0)
				{
					if ((line.indexOf( "Copyright" ) < 0) && (line.indexOf("messages added for release") < 0)) 
						lineVec.add(line);
					continue;
				}
				
				// With a prefix every data line is renamed before its key is taken: a var …
				// Array() declaration gets the prefix right after var, e.g. var msgs = new Array()
				// becomes var <prefix>msgs = new Array(), while any other line gets it in front.
				if (templateKeyPrefix != null)
				{
					if (line.startsWith(MigrateProject.VAR_BLANK) && (line.indexOf(MigrateProject.ARRAY_DEFINE) >= 0))
					{
						line = MigrateProject.VAR_BLANK + templateKeyPrefix + line.substring(MigrateProject.VAR_BLANK.length());
					}
					else
					{
						line = templateKeyPrefix + line; 
					}
				}
					
				// Worked case: with messagesChanged holding WF0100, an original line WF0100 = old
				// text is dropped and WF0100 stays in the template set, so the template's WF0100
				// line is appended below; an original key the template lacks is kept unchanged.
				index = line.indexOf("=");
				if (index >= 0)
				{
					String key = line.substring(0, index).trim();
					// if key is in the new properties file, remove it from the set
					if (currentProp.getProperty(key)!= null && !messagesChanged.contains(key))
					{
						currentProp.remove(key);
					}
					if (!messagesChanged.contains(key))
					{
						lineVec.add(line);
					}
				}
				
			}
			
		}
		catch (Exception e)
		{
			WFTrace.logError("Parsing properties file error", e);
			rv = false;
		}
		finally
		{
			if (fileIn != null)
			{
				try
				{
					fileIn.close();
				}
				catch (Exception e)
				{
					WFTrace.logError("File close exception", e);
					rv = false;
				}
			}
		}                                                                                                 

		/////write the remaining of the currentProp to orgFile
		String newLine = "";
		boolean newAppend = false;
		// Remaining template keys are written as key = value under a three-line marker comment, in
		// Properties enumeration order, which follows hashing rather than the template's line
		// order.
		Enumeration e = currentProp.propertyNames();
		if (e.hasMoreElements())
		{
			lineVec.add(commentChar);
			lineVec.add(commentChar + " New messages added for release");
			lineVec.add(commentChar);
		}
		while (e.hasMoreElements())
		{
			String key = (String) e.nextElement();
			newLine = key + " = " + currentProp.getProperty(key);
			lineVec.add(newLine);
			newAppend = true;
		}
		
		// Without appended keys and without a prefix the original file is left untouched; a
		// non-null prefix, even an empty one, forces a rewrite.
		if (newAppend || templateKeyPrefix != null)   // there were changes to the file
		{
			OutputStreamWriter fileOut = null;
			try
			{
				fileOut = new OutputStreamWriter(new FileOutputStream(orgFile), "UTF8");
				PrintWriter pr = new PrintWriter(fileOut);
				Enumeration eLineVec = lineVec.elements();
				while (eLineVec.hasMoreElements())
				{
					pr.println((String) eLineVec.nextElement());
				}
			}
			catch (Exception exc)
			{
				WFTrace.logError("MigrateProject.mergeFileContent().writeOuptut: ", exc);
				rv = false;	
			}
			finally
			{
				try
				{
					if (fileOut != null)
					{
						fileOut.close();
					}
				}
				catch (Exception exc)
				{
					WFTrace.logError("MigrateProject.mergeFileContent().closeOutputFile: ", exc);	
				}
			}
			
		}
		return rv;
	}

	/**
	 * Splices three blocks of newFile into orgFile. Before the first line mentioning
	 * servlet-mapping it inserts newFile's first <servlet> … </servlet> block; before the first
	 * later <welcome-file-list> line, newFile's first <servlet-mapping> block; and before the
	 * first later line holding <taglib> or </web-app>, everything in newFile from its first
	 * <taglib> line up to, not including, </web-app>. Each insertion reopens newFile from its
	 * start, and the found flags limit each insertion to once.
	 */
	protected static boolean mergeWebXML(File orgFile, File newFile)
	{
		boolean rv = true;

		InputStreamReader orgFileIn = null;
		InputStreamReader newFileIn = null;
		Vector lineVec = new Vector();
		try
		{
			orgFileIn = new InputStreamReader(new FileInputStream(orgFile), "UTF8");
			BufferedReader br = new BufferedReader(orgFileIn);
			String line;
			boolean foundEndServlet = false;
			boolean foundStartMapping = false;
			boolean foundEndMapping = false;
			boolean foundTaglib = false;
			boolean foundWelcome = false;
			String saveLine = "";

			for (line = br.readLine(); (line != null); line = br.readLine())
			{
				if (!foundStartMapping)
				{
					int index = line.indexOf("servlet-mapping");
					if (index < 0)
					{
						lineVec.add(line);
					}
					else
					{
						foundStartMapping = true;
						saveLine = line;

						//Open the new file
						newFileIn = new InputStreamReader(new FileInputStream(newFile), "UTF8");
						BufferedReader newBr = new BufferedReader(newFileIn);
						String newWebLine;
						// The read happens before the flag test, so one more line after </servlet>
						// is read and discarded before the loop ends.
						while (((newWebLine = newBr.readLine()) != null) && !foundEndServlet)
						{
							int index2 = newWebLine.indexOf("<servlet>");
							if (index2 > -1)
							{
								lineVec.add(newWebLine);
								while (((newWebLine = newBr.readLine()) != null) && !foundEndServlet)
								{
									int endIndex = newWebLine.indexOf("</servlet>");
									if (endIndex > -1)
									{
										foundEndServlet = true;
									}
									lineVec.add(newWebLine);
								}
							}
						}
						// The original mapping line follows the inserted servlet block, so the
						// servlet definition precedes the mappings.
						lineVec.add(saveLine);
						if (newFileIn != null)
							newFileIn.close();
					}
				}
				else
				{
					if (!foundWelcome)
					{
						int index = line.indexOf("<welcome-file-list>");
						if (index > -1)
						{
							foundWelcome = true;
							saveLine = line;
							newFileIn = new InputStreamReader(new FileInputStream(newFile), "UTF8");
							BufferedReader newBr = new BufferedReader(newFileIn);
							String newWebLine;
							while (((newWebLine = newBr.readLine()) != null) && !foundEndMapping)
							{
								int index2 = newWebLine.indexOf("<servlet-mapping>");
								if (index2 > -1)
								{
									lineVec.add(newWebLine);
									while (((newWebLine = newBr.readLine()) != null) && !foundEndMapping)
									{
										lineVec.add(newWebLine);
										int endIndex = newWebLine.indexOf("</servlet-mapping>");
										if (endIndex > -1)
										{
											foundEndMapping = true;
										}
									}
								}
							}
							lineVec.add(saveLine);
							if (newFileIn != null)
								newFileIn.close();
						}
						else
						{
							lineVec.add(line);
						}
					}
					else
					{
						// Once the taglib block is inserted foundTaglib stays true, so later
						// matching lines are copied on their own.
						int index = line.indexOf("<taglib>");
						if (index == -1)
							index = line.indexOf("</web-app>");
						if (index > -1)
						{
							saveLine = line;
							newFileIn = new InputStreamReader(new FileInputStream(newFile), "UTF8");
							BufferedReader newBr = new BufferedReader(newFileIn);
							String newWebLine;
							while (((newWebLine = newBr.readLine()) != null) && !foundTaglib)
							{
								int index2 = newWebLine.indexOf("<taglib>");
								if (index2 > -1)
								{
									lineVec.add(newWebLine);
									while (((newWebLine = newBr.readLine()) != null) && !foundTaglib)
									{
										int endIndex = newWebLine.indexOf("</web-app>");
										if (endIndex > -1)
										{
											foundTaglib = true;
										}
										else
										{
											lineVec.add(newWebLine);
										}
									}
								}
							}
							lineVec.add(saveLine);
							if (newFileIn != null)
								newFileIn.close();
						}
						else
						{
							lineVec.add(line);
						}
					}
				} //foundServletMapping
			} //file line loop
		} //try
		catch (Exception e)
		{
			WFTrace.logError("Processing webxml file error", e);
			rv = false;
		}

		finally
		{
			try
			{
				if (orgFileIn != null)
					orgFileIn.close();
				if (newFileIn != null)
					newFileIn.close();
			}
			catch (Exception e)
			{
				WFTrace.logError("File close error", e);
			}
		}
		// The rewrite runs whatever rv is, writing the lines collected so far.
		OutputStreamWriter fileOut = null;
		try
		{
			fileOut = new OutputStreamWriter(new FileOutputStream(orgFile), "UTF8");
			PrintWriter pr = new PrintWriter(fileOut);
			Enumeration eLineVec = lineVec.elements();
			while (eLineVec.hasMoreElements())
			{
				pr.println((String) eLineVec.nextElement());
			} //file write loop
		} //try
		catch (Exception exc)
		{
			WFTrace.logError("MigrateProject.mergeFileContent().writeOuptut: ", exc);
			rv = false;
		}
		finally
		{
			try
			{
				if (fileOut != null)
				{
					fileOut.close();
				}
			}
			catch (Exception exc)
			{
				WFTrace.logError("MigrateProject.mergeFileContent().closeOutputFile: ", exc);
			}
		}
		return rv;
	}

	/**
	 * Splits each line at its first '=' and trims both sides, e.g. WF0100 = Some text gives key
	 * WF0100 and value Some text. There is no escape or continuation handling, a comment line
	 * holding '=' becomes an entry, and a later duplicate key replaces an earlier one. Read errors
	 * are logged and the entries read so far are returned.
	 */
	public static Properties parsePropertyFile(File inputFile)
	{
		InputStreamReader reader = null;
		Properties p = new Properties();

		try
		{
			reader = new InputStreamReader(new FileInputStream(inputFile), "UTF8");
			BufferedReader br = new BufferedReader(reader);
			String line;
			for (line = br.readLine(); line != null; line = br.readLine())
			{
				int index = line.indexOf("=");
				if (index >= 0)
				{
					String key = line.substring(0, index).trim();
					String value = line.substring(index + 1).trim();
					p.setProperty(key, value);
				}

			}
		}
		catch (Exception e)
		{
			WFTrace.logError("MigrateProject.parsePropertyFile()", e);
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (Exception e)
				{
					WFTrace.logError("MigrateProject.readerclose()", e);
				}
			}
		}
		return p;
	}

	/**
	 * Replaces the first text child of the first searchTag element that has one, e.g.
	 * <name>Old</name> becomes <name>NEW</name> for a name of NEW; the file is written back only
	 * when a text node was changed.
	 */
	protected void updateNameInProjectFile(String filename, String searchTag, String name)
	{
		IProject project = this.wfProject.getProject();
		IFile webfile = project.getFile(filename);
		Document document = XMLUtils.parseDocument(webfile);
		NodeList nodeList = document.getElementsByTagName(searchTag);
		int length = 0;
		if (nodeList != null)
			length = nodeList.getLength();
		boolean found = false;
		for (int i = 0; (i < length) && !found; i++)
		{
			Element node = (Element) nodeList.item(i);
			NodeList params = node.getChildNodes();
			for (int j = 0; j < params.getLength() && !found; j++)
			{
				Node textValue = params.item(j);
				if (textValue.getNodeType() == Node.TEXT_NODE)
				{
					textValue.setNodeValue(name);
					found = true;
				}
			}
		}
		if (found)
		{
			XMLUtils.updateDocument(webfile, document);
		}
	}

	/**
	 * Adds under the root a WebSetting element holding ValueMigration with the option attribute
	 * and INITIALVALUETransform with the type attribute, but only when the document has no
	 * WebSetting yet, so a second call changes nothing. The document is written back in both
	 * cases.
	 */
	protected void addWebSettingsInConvRules(String filename, String option, String type)
	{
		IProject project = this.wfProject.getProject();
		IFile webfile = project.getFile(filename);
	
		Document document = XMLUtils.parseDocument(webfile);
		Node root = document.getDocumentElement();
		NodeList nodeList = document.getElementsByTagName("WebSetting");
		if ( nodeList.getLength() == 0 ) {
			Element webSettingNode = document.createElement( "WebSetting" );
			root.appendChild( webSettingNode );
			Element valueMigrationNode = document.createElement( "ValueMigration" );
			valueMigrationNode.setAttribute("option", option );
			webSettingNode.appendChild( valueMigrationNode );
			Element initialValueNode = document.createElement("INITIALVALUETransform");
			initialValueNode.setAttribute("type", type );
			webSettingNode.appendChild( initialValueNode );
		}
		XMLUtils.updateDocument(webfile, document);
	}

	/**
	 * Deletes the project's .websettings file in a workspace operation run forked and cancelable
	 * through the wizard container. Errors inside the operation are printed, not returned, so
	 * false only reports a failure of the run itself.
	 */
	protected boolean deleteWebSettingsFile()
	{
		boolean success = true;
		try
		{
			WorkspaceModifyOperation op = new WorkspaceModifyOperation()
			{
				protected void execute(IProgressMonitor monitor)
				{
					IProject project = MigrateProject.this.wfProject.getProject();
					try
					{
						project.refreshLocal(2, null);
						IFile webfile = project.getFile(WEBSETTINGS_FILE);
						webfile.delete(true, monitor);
					}
					catch (Exception e)
					{
						e.printStackTrace(System.out);
					}
				}
			};
			getContainer().run( true, true, op);
		} //try

		catch (Throwable e1)
		{
			WFTrace.logError("WebFacing: Error deleteWebSettingsFile ", new Exception());
			success = false;
		}

		return success;
	}

	/**
	 * Deletes the old ClientScript/messages.js and three help pages under
	 * UIMHelp/QSYS/QPNLSRC/QHMH; .serverPreference is deleted only for the V4 migrate and merge
	 * types. The first failure ends the method and is only printed.
	 */
	protected void deleteFile(IProgressMonitor m, String migrateType)
	{

		try
		{
			IProject project = this.wfProject.getProject();
			IFolder webApp = WebFacingPlugin.getPlugin().getWebContentFolder(project);
			IFile file = webApp.getFolder("webfacing").getFolder("ClientScript").getFile("messages.js");
			file.delete(true, m);

			IFolder qhmhFolder = webApp.getFolder("webfacing").getFolder("UIMHelp").getFolder("QSYS").getFolder("QPNLSRC").getFolder("QHMH");
			file = qhmhFolder.getFile("addmsg.htm");
			file.delete(true, m);
			file = qhmhFolder.getFile("helpf1.htm");
			file.delete(true, m);
			file = qhmhFolder.getFile("plus.htm");
			file.delete(true, m);

			if (migrateType.equals(MigrateProject.MIGRATE_V4_PROJECTS) || migrateType.equals(MigrateProject.MERGE_V4_PROJECTS))
			{
				file = webApp.getFile(".serverPreference");
				file.delete(true, m);
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace(System.out);
		}
	}
	
	/**
	 * Deletes each member of webfacing/ClientScript whose name starts with webface and ends in js,
	 * e.g. webface.js, and leaves other scripts. A missing ClientScript folder makes members()
	 * throw, which gives false.
	 */
	protected boolean deleteOldwebfacejs(IProgressMonitor m)
	{
		boolean rv = true;

		IProject project = this.wfProject.getProject();
		IFolder webApp = WebFacingPlugin.getPlugin().getWebContentFolder(project);
		try
		{
			IResource[] allJS = webApp.getFolder("webfacing").getFolder("ClientScript").members();
			String name = "";

			for (int i = 0; i < allJS.length; i++)
			{
				name = allJS[i].getName();
				if (name.startsWith("webface") && (name.endsWith("js")))
				{
					allJS[i].delete(true, m);

				}
			}
		}
		catch (Exception e)
		{
			WFTrace.logError("webface.js delete error", e);
			rv = false;
		}
		return rv;
	}

	/**
	 * Removes the old project's directory tree on disk; a null or empty path is logged and
	 * skipped.
	 */
	protected void deleteOldProject(String prjDir)
	{
		if ((prjDir == null) || (prjDir.length() == 0))
		{
			WFTrace.logInfo("Cannot find the specified project path, old project is not deleted " + prjDir);
			System.out.println("Cannot find the specified project path, old project is not deleted " + prjDir);
			return;

		}
		System.out.println("old project is : " + prjDir);
		WFFileUtility.deleteDirTree(prjDir);

	}

	/**
	 * Removes conf/wfapp.properties from both the source folder and WEB-INF/classes; the first
	 * failure skips the second delete and is logged.
	 */
	protected void deleteProjectPropertiesFile(IProgressMonitor m)
	{
		try
		{
			IProject project = this.wfProject.getProject();
			IFile file = WebFacingPlugin.getPlugin().getJavaSourceFolder(project).getFolder("conf").getFile("wfapp.properties");
			file.delete(true, m);

			file = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder("WEB-INF").getFolder("classes").getFolder("conf").getFile("wfapp.properties");
			file.delete(true, m);

		}
		catch (Exception e)
		{
			WFTrace.logError("Error deleting wfapp.properties during migration ", e);
		}
	}

	/**
	 * Lists each conf folder with java.io.File but deletes through the workspace so the resource
	 * tree stays in step. If the source conf folder cannot be listed, the method returns before
	 * looking at the WEB-INF/classes copy.
	 */
	protected void deleteInvocationPropertiesFile(IProgressMonitor m)
	{
		try 
		{
			IProject project = this.wfProject.getProject();
			// delete source invocation file
			IFolder folder = WebFacingPlugin.getPlugin().getJavaSourceFolder(project).getFolder("conf");
			String confDir = folder.getLocation().toOSString();
			IFile file;
			File conf = new File(confDir);
			File[] files = conf.listFiles();
			if ( files == null )
				return;
			int i;
			for (i=0; i<files.length; i++) 
			{
				if ( files[i].isFile() )
				{
					String filename = files[i].getName();
					if ( filename.endsWith(".invocation") )
					{
						file = folder.getFile(filename);
						file.delete(true, m);
					}
				}
			}
			// delete web-inf  invocation file
			folder = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder("WEB-INF").getFolder("classes").getFolder("conf");
			confDir = folder.getLocation().toOSString();
			conf = new File(confDir);
			files = conf.listFiles();
			if ( files == null )
				return;
			for (i=0; i<files.length; i++) 
			{
				if ( files[i].isFile() )
				{
					String filename = files[i].getName();
					if ( filename.endsWith(".invocation") )
					{
						file = folder.getFile(filename);
						file.delete(true, m);
					}
				}
			}
		} 
		catch (Exception e) 
		{
			WFTrace.logError("Error deleting cl *.invocation during migration ", e);
		}
	}

	/**
	 * Merges the project's source rtmessage.properties with the install template's copy in place,
	 * then imports the merged file into WEB-INF/classes at the runtime package path, overwriting
	 * the copy there. The import runs only when the merge reports success; a failed merge leaves
	 * rv true.
	 */
	protected boolean mergeProjectRTMessageWithTemplate(IProgressMonitor monitor, String[] messagesChanged)
	{
		boolean rv = true;

		IProject project = this.wfProject.getProject();
		IFolder sourceFolder = WebFacingPlugin.getPlugin().getJavaSourceFolder(project);
		// 1. get old file and template file to merge
		String prjRTFile = sourceFolder.getFile("com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties").getLocation().toOSString();
		File prjRTMsgFile = new File(prjRTFile);

		String templateRTMsg = WebFacingPlugin.getPlugin().getInstallLocation() + "ProjectTemplate" + File.separator + "JavaSource" + "\\com\\ibm\\as400ad\\webfacing\\runtime\\rtmessage.properties";
		File templateRTMessagesFile = new File(templateRTMsg);

		// 2. merge two files and return the project rtmessage.properties
		try
		{
			boolean retVal = mergeFileContents(prjRTMsgFile, templateRTMessagesFile, PROPERTIES_COMMENT_CHAR, messagesChanged);
			if (retVal)
			{
				// 3.  copy merged file to location
				ArrayList al = new ArrayList();
				al.add(prjRTMsgFile);
				IFolder webInfClassesRTFolder = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder("WEB-INF").getFolder("classes\\com\\ibm\\as400ad\\webfacing\\runtime");
				IPath webInfClassesRTPath = webInfClassesRTFolder.getFullPath();
				rv = fileSystemImport(monitor, webInfClassesRTPath, prjRTMsgFile.toString(), al);
			}
		}
		catch (Exception e)
		{
			WFTrace.logError("MigrateProject.mergeProjectRT: ", e);
			rv = false;
		}
		return rv;
	}
	/**
	 * Merges the project's webfacing/ClientScript/usr/messages.js with the template file at the
	 * same path, using // as the comment marker and an empty replaced-key list, so no existing
	 * entry is replaced by template text.
	 */
	protected boolean mergeMessagesJS(String webContentDir, boolean addPrefix)
	{
		boolean success = true;
		// 1. get org messages.js messages on the webcontent/webfacing location
		String 

		orgUserMessages = webContentDir + File.separator + "webfacing" + File.separator + "ClientScript" + File.separator + "usr" + File.separator + "messages.js";

		File orgMessagesFile = new File(orgUserMessages);

		// 2. open template messages.js
		String templateMessages = WebFacingPlugin.getPlugin().getInstallLocation() + "ProjectTemplate" + File.separator + "WebContent" + File.separator + "webfacing" + File.separator + "ClientScript" + File.separator + "usr" + File.separator + "messages.js";

		File templateMessagesFile = new File(templateMessages);

		// 3. merge two files and update the messages.js with the merged content
		String prefix = ""; 
		// Even with addPrefix false the prefix is an empty string rather than null, so
		// mergeFileContents always rewrites the file from this caller.
		if (addPrefix)
			prefix = "c_i_e_i_w_"; 
		success = mergeFileContents(orgMessagesFile, templateMessagesFile, JAVASCRIPT_COMMENT_CHAR, prefix, new Vector(5));
		return success;
	}

	/**
	 * Answers YES for every path, so list-based imports in fileSystemImport replace existing files
	 * without asking.
	 */
	public String queryOverwrite(String pathString)
	{
		return "YES";
	}

	protected void selectAndReveal(IResource newResource)
	{}

	/**
	 * Runs only when collectExistingXmlFiles finds converted XML for the given release; a
	 * temporary directory is created when none is passed, then the project is prepared and its DDS
	 * files are handed to ConvertedXMLSaver.
	 */
	public void jarProjectSourceXMLFiles(IProgressMonitor monitor, IWebFacingProject wfProject, String orgProjectRelease, boolean projectCreation, String tempDir)
	{
		// Jar up converted xml files
		ConvertedXMLUtil xmlUtil = new ConvertedXMLUtil(wfProject, monitor);
		if (xmlUtil.collectExistingXmlFiles(orgProjectRelease))
		{
			// need to create a temp/ WebfacingFolder
			if (tempDir == null)
			{
				WebfacingTmpDir wfTmp = new WebfacingTmpDir();
				wfTmp.crtTmpDir();
				tempDir = wfTmp.getTempDir();
			}
			
			xmlUtil.prepProjectForJar(tempDir);
			ConvertedXMLSaver xmlSaver = new ConvertedXMLSaver(monitor);
			xmlSaver.setProject(wfProject);
			xmlSaver.setTmpDir(tempDir);
			xmlSaver.setCreateNow(projectCreation);
			xmlSaver.process(wfProject.getDDSFolder().getDDSFilesVector());
		}
	}

	/**
	 * Chooses the J2EE level, defaulting to J2EE_1_3; prjInfo's definition is installed on the
	 * project first and the project's own level then overrides it, so the final level is the
	 * project's whenever wfProject is set. Only J2EE_1_2 converts to the 1.2 runtime.
	 */
	protected boolean getLatestRuntime(IProgressMonitor monitor)
	{
		boolean rv = true;

		String j2ee = "J2EE_1_3";
		if (prjInfo != null)
		{
			WebFacingProjectDefinition projectDef = this.prjInfo.getProjectDefinition();
			this.wfProject.setDefinition(projectDef);
			j2ee = projectDef.getProjectJ2EELevel();
		}
		if (wfProject != null)
		{
			j2ee = this.wfProject.getProjectJ2EELevel();
		}
		boolean toV12 = false;

		if (j2ee.equals("J2EE_1_2"))
			toV12 = true;
		try
		{
			ConvertJ2EELevelLogic cl = new ConvertJ2EELevelLogic(this.wfProject, toV12, true);
			if (monitor != null)
			{
				cl.run(monitor);
			}
			else
			{
				// Without a monitor the conversion runs forked and cancelable through the wizard
				// container.
				getContainer().run(true, true, cl);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			WFTrace.logError("MigrateProject.getLatestRuntime", e);
			rv = false;
		}
		return rv;
	}

	/**
	 * Fills defaults into the definition, type iSeriesWeb when none and J2EE_1_2 when no release
	 * is recorded, applies prjInfo's new name unless it is empty or a single blank, writes
	 * config/configuration.xml and installs the definition on the project. Always returns true.
	 */
	protected boolean updateConfiguration(IProject project, WebFacingProjectDefinition projectDef, String projectType)
	{
		boolean success = true;

		// write configuration.xml

		IFolder cFolder = project.getFolder("config");
		IFile ifile = cFolder.getFile("configuration.xml");

		WebFacingXMLParser parser = new WebFacingXMLParser();

		if (projectDef.getProjectType() == null)
			projectDef.setProjectType("iSeriesWeb");
		// old project may not have version

		if (projectDef.getProjectRelease() == null)
			projectDef.setProjectJ2EELevel("J2EE_1_2");

		if (prjInfo != null)
		{
			if ((prjInfo.getNewName() != null) && (prjInfo.getNewName().length() > 0) && !prjInfo.getNewName().equals(" "))
				projectDef.setProjectName(prjInfo.getNewName());
		}
		parser.saveProjectDefinition(null, ifile, projectDef, null);

		this.wfProject.setDefinition(projectDef);

		return success;
	}

	/**
	 * Regenerates webfacing/services/invocation/html/invocations.jsp; for a release at least 5.1.0
	 * by string order, CL commands from the project properties are first added to the definition.
	 * Always returns true.
	 */
	protected boolean updateIndexFile(IProject project, WebFacingProjectDefinition projectDef, IProgressMonitor monitor)
	{
		boolean rv = true;

		// 1. get the existing invocations.jsp file
		IFile indexHtml = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFolder("webfacing").getFolder("services").getFolder("invocation").getFolder("html").getFile("invocations.jsp");

		File indexHtmlFile = new File(indexHtml.getLocation().toOSString());
		String projectRelease = projectDef.getProjectRelease();
		if ((projectRelease != null) && (projectRelease.compareTo("5.1.0") >= 0))
		{
			ProjectPropertiesWebDescriptor projProp = new ProjectPropertiesWebDescriptor();
			projProp.addCLCommandsToProjectDefinition(this.wfProject, projectDef);
		}
		WebFacingProcessControl wfc = new WebFacingProcessControl();
		wfc.createInvocationsJsp(project, projectDef, monitor, indexHtmlFile);

		return rv;
	}

	/**
	 * Sets logon.html, logon.jsp and index.html at the web content root aside with the backup
	 * suffix, in the older top-level layout.
	 */
	protected void backupWebContentFiles()
	{
		IFile orgLogonHtml = this.newWebFolder.getFile("logon.html");
		WFFileUtility.renameFile(orgLogonHtml, "logon.html" + MigrateProject.BACKUP_NAME);

		IFile orgLogonJsp = this.newWebFolder.getFile("logon.jsp");
		if (orgLogonJsp != null)
		{
			WFFileUtility.renameFile(orgLogonJsp, "logon.jsp" + MigrateProject.BACKUP_NAME);
		}
		IFile orgIndexHtml = this.newWebFolder.getFile("index.html");
		if (orgIndexHtml != null)
		{
			WFFileUtility.renameFile(orgIndexHtml, "index.html" + MigrateProject.BACKUP_NAME);
		}

	}

	/**
	 * Sets aside logon.jsp under webfacing/services/invocation/html and index.jsp at the web
	 * content root, the places these files have in the newer layout.
	 */
	protected void backup51WebContentFiles()
	{
		String separator = System.getProperty( "file.separator" );
		String logonPathInWebcontent = "webfacing" + separator + "services" + separator + "invocation" + separator + "html";
		IFile orgLogonJsp = this.newWebFolder.getFolder( logonPathInWebcontent ).getFile("logon.jsp");
		if (orgLogonJsp != null)
		{
			WFFileUtility.renameFile(orgLogonJsp, "logon.jsp" + MigrateProject.BACKUP_NAME);
		}
		IFile orgIndexHtml = this.newWebFolder.getFile("index.jsp");
		if (orgIndexHtml != null)
		{
			WFFileUtility.renameFile(orgIndexHtml, "index.jsp" + MigrateProject.BACKUP_NAME);
		}

	}
	
	/**
	 * Moves the top-level ClientScript and UIMHelp folders into wfFolder and deletes the top-level
	 * images and services folders. The steps share one try, so the first failure skips the rest;
	 * exceptions are swallowed and true is returned in every case.
	 */
	protected boolean moveWebContentFolder(IFolder wfFolder, IProgressMonitor monitor)
	{
		boolean rv = true;

		try
		{
			IFolder orgClientScriptFolder = this.newWebFolder.getFolder("ClientScript");
			orgClientScriptFolder.move(wfFolder.getFolder("ClientScript").getFullPath(), true, false, monitor);

			// delete the old images and services folders
			this.newWebFolder.getFolder("images").delete(false, false, monitor);
			this.newWebFolder.getFolder("services").delete(false, false, monitor);

			IFolder orgUIMFolder = this.newWebFolder.getFolder("UIMHelp");
			orgUIMFolder.move(wfFolder.getFolder("UIMHelp").getFullPath(), true, false, monitor);
		}
		catch (Exception e)
		{

		}
		return rv;

	}
	
	/**
	 * True when any line of WEB-INF/web.xml contains *.do; read errors give false.
	 */
	protected boolean hasActionServlet()
	{
		boolean found = false;
		IFolder folder = this.newWebFolder.getFolder("WEB-INF");
		File webFile = folder.getFile("web.xml").getLocation().toFile();
		InputStreamReader fileIn = null;
		try
		{
			fileIn = new InputStreamReader(new FileInputStream(webFile), "UTF8");
			BufferedReader br = new BufferedReader(fileIn);
			String line;
			while ((line = br.readLine()) != null && !found)
			{
				if (line.indexOf("*.do") > -1)
					found = true;
			}
		}
		catch (Exception e)
		{}
		finally
		{
			if (fileIn != null)
			{
				try
				{
					fileIn.close();
				}
				catch (Exception e)
				{}
			}
		}
		return found;
	}

	/**
	 * Brings the project's webfacing/styles up to date. stylesDir is where the old styles live,
	 * <web>/webfacing/styles in the newer layout and <web>/styles otherwise, and it is imported
	 * only when copyFromOriginal is set. Then CmdKeys.jsp and PageBuilder.jsp are set aside, the
	 * chrome files of the chosen style come from the install style directory, website files are
	 * imported when website tooling is on, and StyleUpdate applies the latest changes. success is
	 * reassigned by each import.
	 */
	protected boolean updateProjectStyleFolder(WebFacingProjectDefinition projectDef, String webContentDir, boolean isNew512Format, boolean copyFromOriginal, IProgressMonitor monitor)
	{
		boolean success = true;
		//update this project's styles directory for new styles and fixes
		// webcontentDir refers to the original web content folder

		IFolder wfFolder = this.newWebFolder.getFolder("webfacing");
		IFolder newStylesFolder = wfFolder.getFolder("styles");

		String stylesDir = webContentDir;
		if (isNew512Format)
		{
			stylesDir = stylesDir + File.separator + "webfacing" + File.separator + "styles";
		}
		else
		{
			stylesDir = stylesDir + File.separator + "styles";
		}

		if (copyFromOriginal)
		{
			success = fileSystemImport(monitor, newStylesFolder.getFullPath(), stylesDir);
		}
		
		try 
		{
			// error.jsp and m-t.html are removed from the styles folder; the first failure skips
			// the second delete and is only logged.
			IFile errorjsp = newStylesFolder.getFile("error.jsp");
			errorjsp.delete( true, monitor );
			IFile mthtml = newStylesFolder.getFile("m-t.html");
			mthtml.delete( true, monitor );
		}
		catch (Exception e)
		{
			WFTrace.logError( "Delete errorjsp", e );
		}
		

		if (useWebSiteTooling)
		{
			//   1 back up index.jsp, inv1.jsp and inv2.jsp
			String newIndexJsp  = this.newWebFolder.getFile("index.jsp").getLocation().toOSString();
			String newInv1Jsp  = this.newWebFolder.getFile("inv1.jsp").getLocation().toOSString();
			String newInv2Jsp  = this.newWebFolder.getFile("inv2.jsp").getLocation().toOSString();
			try
			{
				WFFileUtility.copy(webContentDir + File.separator + "index.jsp", newIndexJsp + BACKUP_NAME);
				WFFileUtility.copy(webContentDir + File.separator + "inv1.jsp",  newInv1Jsp + BACKUP_NAME);
				WFFileUtility.copy(webContentDir + File.separator + "inv2.jsp",  newInv2Jsp + BACKUP_NAME);
				
			}
			catch (Exception e)
			{}

			//   2. copy from theme folder

			if (copyFromOriginal)
			{
				IPath themeFolderPath = this.newWebFolder.getFolder("theme").getFullPath();
				String  themeDir = webContentDir + File.separator + "theme";
				success = fileSystemImport(monitor, themeFolderPath, themeDir);
			}	

			//   3 back up the site theme files
			String newBlueJtpl = this.newWebFolder.getFolder("theme").getFile("WFB_blue.jtpl").getLocation().toOSString();
			// Existing theme templates are set aside so the install versions imported below take
			// their names.
			WFFileUtility.renameFile(newBlueJtpl, "WFB_blue.jtpl_7002_bak");
			String newBlue03Jtpl = this.newWebFolder.getFolder("theme").getFile("WFB-03_blue.jtpl").getLocation().toOSString();
			WFFileUtility.renameFile(newBlue03Jtpl, "WFB-03_blue.jtpl_7002_bak");

		}

		// back up the current CmdKeys and PageBuilder

		IFolder chromeFolder = wfFolder.getFolder("styles").getFolder("chrome");
		// The newer layout keeps these pages in chrome/html, the older one directly in chrome.
		if (isNew512Format)
		{
			chromeFolder = chromeFolder.getFolder("html");
		}

		WFFileUtility.renameFile(chromeFolder.getFile("CmdKeys.jsp").getLocation().toOSString(), "CmdKeys.jsp" + BACKUP_NAME);
		WFFileUtility.renameFile(chromeFolder.getFile("PageBuilder.jsp").getLocation().toOSString(), "PageBuilder.jsp" + BACKUP_NAME);

		try
		{
			this.newWebFolder.refreshLocal(2, monitor);
		}
		catch (Exception e)
		{
			WFTrace.logError("updateProjectStyleFolder()-referesh", e);
		}
		Vector vStyle = projectDef.getStyleInfo();
		StyleName style = null;
		String stylename = "";
		if (vStyle != null)
		{
			// The loop leaves style as the last entry, so the last style in the definition is the
			// one migrated.
			for (int i = 0; i < vStyle.size(); i++)
			{
				style = (StyleName) vStyle.elementAt(i);
			}
			if (style != null)
			{
				stylename = style.getStyleName();
				// An unknown name is swapped for the import: getImportStyleName looks for a known
				// style's css in chrome and falls back to avenue.
				stylename = getImportStyleName(stylename, stylesDir);

				String stylesFolder = StyleUtil.getStyleDirectory(projectDef.getProjectType());
				String websiteChromeFolder = stylesFolder + File.separator + stylename + File.separator + "chrome";
				String websiteChromeHTMLFolder = websiteChromeFolder + File.separator + "html";
				String websiteStylecssFile = websiteChromeFolder + File.separator + stylename + ".css";
				IFolder newChromeFolder = wfFolder.getFolder("styles").getFolder("chrome");
				IPath newChromeHTMLPath = newChromeFolder.getFolder("html").getFullPath();

				// Trace: a custom style mystyle with sage.css in chrome imports sage's css into
				// chrome and sage's chrome/html below, while stylename returns to mystyle for
				// StyleUpdate.
				if (!stylename.equals(style.getStyleName()))
				{
					File cssFile = new File(websiteStylecssFile);
					if (cssFile.exists())
						success = fileSystemImport(monitor, newChromeFolder.getFullPath(), websiteStylecssFile);
					stylename = style.getStyleName();
				}

				success = fileSystemImport(monitor, newChromeHTMLPath, websiteChromeHTMLFolder);

				//  copy from website folders.
				if (useWebSiteTooling)
				{
					stylesFolder = stylesFolder + File.separator + "website_config" + File.separator + "WebContent";
					File sf = new File(stylesFolder);
					// Only plain files at the top of website_config/WebContent are imported into
					// the web root; the imported index.jsp is renamed to index.jsp_new and swapped
					// in after this block.
					File[] files = sf.listFiles();
					ArrayList al = new ArrayList();
					for (int i = 0; i < files.length; i++)
					{
						if (files[i].isFile())
							al.add(files[i]);
					}

					if ((al != null) && (al.size() > 0))
					{
						success = fileSystemImport(monitor, this.newWebFolder.getFullPath(), stylesFolder, al);
						WFFileUtility.renameFile(this.newWebFolder.getFile("index.jsp"), "index.jsp_new");
					} //import index.jsp
					String themeFolder = stylesFolder + File.separator + "theme";
					String themeBlueFile = themeFolder + File.separator + "WFB_blue.jtpl";
					String themeBlue03File = themeFolder + File.separator + "WFB-03_blue.jtpl";
					// The two theme templates are imported by name into the theme folder.
					al = new ArrayList();
					al.add(new File(themeBlueFile));
					al.add(new File(themeBlue03File));
					if ((al != null) && (al.size() > 0))
					{
						success = fileSystemImport(monitor, this.newWebFolder.getFolder("theme").getFullPath(), themeFolder, al);
					} // import theme jtpl files
				}
			}

		}

		// The current index.jsp is deleted and index.jsp_new renamed into its place; a failure is
		// only logged.
		if (useWebSiteTooling)
		{
			try
			{
				IFile indexJsp = this.newWebFolder.getFile("index.jsp");
				indexJsp.delete(true, monitor);
				IFile newIndexJsp = this.newWebFolder.getFile("index.jsp_new");
				WFFileUtility.renameFile(newIndexJsp, "index.jsp");
			}
			catch (Exception e)
			{
				WFTrace.logError("updateProjectStyleFolder()", e);

			}
		}
		IFolder projectStyleFolder = this.newWebFolder.getFolder("webfacing").getFolder("styles");
		String styleDir = projectStyleFolder.getLocation().toOSString();

		// Without style info stylename is still the empty string when passed on.
		StyleUpdate.getLatestUpdates(stylename, styleDir, this.oldProjectHasWFFixedLineHeight);
		return success;
	}

	/**
	 * Known style names, and any name when website tooling is on, pass unchanged; otherwise
	 * chromeCssName picks a name from the css files in chrome, and avenue is used when none
	 * matches.
	 */
	protected String getImportStyleName(String stylename, String styleDir)
	{
		if (!existingStyle(stylename) && !useWebSiteTooling)
		{
			IFolder chromeDir = this.newWebFolder.getFolder("webfacing").getFolder("styles").getFolder("chrome");
			stylename = chromeCssName(chromeDir);
			if (stylename == null)
			{
				stylename = "avenue";
			}
		}
		return stylename;
	}
	
	/**
	 * Walks orgJSPsDir depth first and, for the first file found in a directory, copies or moves
	 * that whole directory under newDDSRecordFolder. The target is the DDSrecords location plus
	 * the parent path after DDSLocationInWebContent, with an html subfolder added for the old
	 * RecordJSPs layout, e.g. .../RecordJSPs/LIB/FILE maps to DDSrecords/LIB/FILE/html. Results of
	 * recursive calls do not change rv; only failures at this level do.
	 */
	protected boolean recursiveFindCopyJSPs(IFolder newDDSRecordFolder, File orgJSPsDir, IProgressMonitor monitor, boolean move, String DDSLocationInWebContent)
	{
		boolean rv = true;

		String parentFolder = "";
		// if no files returned, maybe broken link to a directory
		if (!orgJSPsDir.isDirectory())
		{
			rv = false;
			return rv;
		}
		File[] files = orgJSPsDir.listFiles();
		String name = "";
		String lastParentFolder = "";
		String markupfolder = "";

		for (int i = 0; i < files.length; i++)
		{
			if (files[i].isDirectory())
			{
				recursiveFindCopyJSPs(newDDSRecordFolder, files[i], monitor, move, DDSLocationInWebContent);
			}
			else if (files[i].isFile())
			{
				parentFolder = files[i].getParent();

				// lastParentFolder limits the directory copy to once per folder instead of once
				// per file, since all files of one call share a parent.
				if (!parentFolder.equals(lastParentFolder))
				{
					int index = parentFolder.indexOf(DDSLocationInWebContent); //find the file structure after RecordJSPs folder  
					// When the marker is not found in the path, name keeps its previous value.
					if (index > -1)
					{
						name = newDDSRecordFolder.getLocation().toOSString();
						name = name + parentFolder.substring(index + DDSLocationInWebContent.length());

					}
					try
					{
						if (move)
						{
							if (DDSLocationInWebContent.equals(MigrateProject.OLD_RECORDJSPS_FOLDER))
								markupfolder = "html";
							else
								markupfolder = "";
							WFFileUtility.moveDirTree(parentFolder, name + File.separator + markupfolder);
						}
						else
						{
							if (DDSLocationInWebContent.equals(MigrateProject.OLD_RECORDJSPS_FOLDER))
								markupfolder = "html";
							else
								markupfolder = "";
							WFFileUtility.copyDirTree(parentFolder, name + (File.separator + markupfolder));
						}
						lastParentFolder = parentFolder;
					}
					catch (Exception e)
					{
						System.out.println("Errors in copying record jsps " + e);
						rv = false;
					}
				}
			}
		}
		return rv;
	}

	/**
	 * Imports each top-level entry of the old UIMHelp folder except QSYS, compared ignoring case;
	 * a missing source folder returns false.
	 */
	protected boolean copyUIMHelpFolder(IFolder newUIMFolder, File orgUIMDir, IProgressMonitor monitor)
	{
		boolean rv = true;

		// if no files returned, maybe broken link to a directory
		if (!orgUIMDir.isDirectory())
		{
			rv = false;
			return rv;
		}
		File[] files = orgUIMDir.listFiles();
		List filesToImport = new Vector();
		for (int i = 0; i < files.length; i++)
		{
			if (!files[i].getName().equalsIgnoreCase("QSYS"))
				filesToImport.add(files[i]);

		}
		rv = fileSystemImport(monitor, newUIMFolder.getFullPath(), orgUIMDir.getAbsolutePath(), filesToImport);
		return rv;
	}

	/**
	 * Chooses the source layout from prjInfo's createdBy: 5.1.2 and later by string order read
	 * webfacing/jsp/DDSrecords and webfacing/UIMHelp, earlier ones RecordJSPs and UIMHelp at the
	 * web root. Record JSPs are copied, not moved, and true is returned only when both the JSP and
	 * the UIMHelp copies succeed. prjInfo must be set.
	 */
	protected boolean copyRecordJSPsAndUIM(IProject project, String webContentDir, IProgressMonitor monitor, String DDSLocationInWebContent)
	{
		boolean rvJSP = true;
		boolean rvUIM = true;

		String UIMRecordDir = null;

		if (webContentDir.length() == 0)
		{
			rvJSP = false;
			return rvJSP;
		}

		String orgRecordJSPDir = null;
		if (prjInfo.getCreatedBy().compareTo("WDSC V5.1.2") >= 0)
		{
			orgRecordJSPDir = webContentDir + File.separator + "webfacing" + File.separator + "jsp" + File.separator + "DDSrecords";
			UIMRecordDir = webContentDir + File.separator + "webfacing" + File.separator + "UIMHelp";
		}
		else
		{
			orgRecordJSPDir = webContentDir + File.separator + MigrateProject.OLD_RECORDJSPS_FOLDER;
			UIMRecordDir = webContentDir + File.separator + MigrateProject.OLD_UIMHelp_FOLDER;
		}
		IFolder ddsRecordsFolder = this.newWebFolder.getFolder("webfacing").getFolder("jsp").getFolder("DDSrecords");

		IFolder UIMFolder = this.newWebFolder.getFolder("webfacing").getFolder("UIMHelp");

		File orgJSPsDir = new File(orgRecordJSPDir);
		File orgUIMDir = new File(UIMRecordDir);

		rvJSP = recursiveFindCopyJSPs(ddsRecordsFolder, orgJSPsDir, monitor, false, DDSLocationInWebContent);
		rvUIM = copyUIMHelpFolder(UIMFolder, orgUIMDir, monitor);
		if (rvJSP && rvUIM)
			return true;
		else
			return false;

	}

	/**
	 * Moves the old RecordJSPs folders into webfacing/jsp/DDSrecords, each under an html
	 * subfolder, and deletes the old RecordJSPs tree only when the move reported success; an empty
	 * webContentDir returns false.
	 */
	protected boolean moveRecordJSPs(IProject project, String webContentDir, IProgressMonitor monitor)
	{
		boolean rv = true;

		if (webContentDir.length() == 0)
		{
			rv = false;
			return rv;
		}
		String orgRecordJSPDir = webContentDir + File.separator + "RecordJSPs";
		IFolder ddsRecordsFolder = this.newWebFolder.getFolder("webfacing").getFolder("jsp").getFolder("DDSrecords");
		File orgJSPsDir = new File(orgRecordJSPDir);
		rv = recursiveFindCopyJSPs(ddsRecordsFolder, orgJSPsDir, monitor, true, "RecordJSPs");
		// delete the old RecordJSPs folder
		if (rv)
		{
			try
			{
				WFFileUtility.deleteDirTree(orgJSPsDir);
				this.newWebFolder.refreshLocal(2, null);
			}
			catch (Exception e)
			{}
		}
		return rv;

	}

	/**
	 * Rewrites .website-config at the project root, replacing the first old PageBuilder path on
	 * each line with the current one, e.g. /WebContent/styles/chrome/PageBuilder.jsp becomes
	 * /WebContent/webfacing/styles/chrome/html/PageBuilder.jsp. With copyFromOriginal the file is
	 * first replaced by the old project's copy, which needs prjInfo. The write runs whatever the
	 * read result was, from the lines collected.
	 */
	protected boolean updateWebSiteConfig(boolean copyFromOriginal, IProgressMonitor monitor)
	{
		boolean rv = true;
		IProject project = this.wfProject.getProject();
		InputStreamReader fileIn = null;
		Vector lineVec = new Vector();
		String newWebsiteConfig = project.getFile(".website-config").getLocation().toOSString();
		try
		{
			if (copyFromOriginal)
			{
				String websiteConfig = this.prjInfo.getDirectoryLocation() + File.separator + ".website-config";
				IFile newWebSite = project.getFile(".website-config");
				newWebSite.delete(true, monitor);
				WFFileUtility.copy(websiteConfig, newWebsiteConfig);
			}
			fileIn = new InputStreamReader(new FileInputStream(newWebsiteConfig), "UTF8");
			BufferedReader br = new BufferedReader(fileIn);

			String line;
			for (line = br.readLine(); (line != null); line = br.readLine())
			{
				int index = line.indexOf(OLD_PAGEBUILDER_REFERENCE);
				if (index > -1)
					line = line.substring(0, index) + CURRENT_PAGEBUILDER_REFERENCE + line.substring(index + OLD_PAGEBUILDER_REFERENCE.length());
				lineVec.add(line);
			}

		}
		catch (Exception e)
		{
			WFTrace.logError("website-config file uupdate exception", e);
			rv = false;
		}
		finally
		{
			if (fileIn != null)
			{
				try
				{
					fileIn.close();
				}
				catch (Exception e)
				{
					WFTrace.logError("File close exception", e);
					rv = false;
				}
			}
		}

		OutputStreamWriter fileOut = null;
		try
		{
			fileOut = new OutputStreamWriter(new FileOutputStream(newWebsiteConfig), "UTF8");
			PrintWriter pr = new PrintWriter(fileOut);
			Enumeration eLineVec = lineVec.elements();
			while (eLineVec.hasMoreElements())
			{
				pr.println((String) eLineVec.nextElement());
			}
		}
		catch (Exception exc)
		{
			WFTrace.logError("MigrateProject.updateWebSiteConfig:", exc);
			rv = false;	
		}
		finally
		{
			try
			{
				if (fileOut != null)
				{
					fileOut.close();
				}
			}
			catch (Exception exc)
			{
				WFTrace.logError("MigrateProject.updateWebSiteConfig.close", exc);	
			}
		}
		return rv;
	}

	/**
	 * Fixed set of ten style names; the match is exact and case sensitive.
	 */
	protected boolean existingStyle(String style)
	{
		boolean exists = false;
		if (style.equals("avenue") || style.equals("corporate1") || style.equals("fun") || style.equals("sage") || style.equals("sage1") || style.equals("gradient") || style.equals("textbuttons") || style.equals("sports") || style.equals("swirl") || style.equals("financialGreyRedtones"))
		{
			exists = true;
		}
		return exists;

	}

	/**
	 * Returns the base name of the first css file in dir that names a known style, e.g. sage.css
	 * gives sage, since cutting four characters removes .css. A CoreException from members() gives
	 * null.
	 */
	protected String chromeCssName(IFolder dir)
	{
		String name = null;
		try
		{
			IResource[] members = dir.members();
			if (members != null)
			{
				for (int i = 0; (i < members.length) && (name == null); i++)
				{
					// A file with no extension has a null getFileExtension and is skipped.
					if (members[i].getType() != IResource.FOLDER && "css".equals(members[i].getFileExtension()))
					{
						String temp = members[i].getName().substring(0, members[i].getName().length() - 4);
						if (existingStyle(temp))
						{
							name = temp;
							return name;
						}
					}
				}
			}
			return name;
		}
		// styles/chrome does not yet exist
		catch (CoreException e)
		{
			return null;
		}
	}

	public ProjectInfo getPrjInfo()
	{
		return this.prjInfo;
	}

	public void setPrjInfo(ProjectInfo info)
	{
		this.prjInfo = info;
	}

	public WebFacingProject getWfProject()
	{
		return this.wfProject;
	}

	public void setWfProject(WebFacingProject project)
	{
		this.wfProject = project;

	}
	
	
	/**
	 * Runs each contributed action through the wizard container in the calling thread, not forked
	 * and not cancelable, passing the old project directory joined with the web folder name rather
	 * than the new project's location; it needs prjInfo, newWebFolder and a wizard. An exception
	 * in one action is logged and the next one runs.
	 */
	protected void applyExtentionUpdates()
	{
		// Run the migration actions contributed through extension points
		Vector migrateActions = ExtensionPointManager.getInstance().getMigrationActions();

		for (int j = 0; j < migrateActions.size(); j++)
		{                                                                       
			IProjectMigrationAction migrateAction = (IProjectMigrationAction) migrateActions.elementAt(j);
			migrateAction.setIProjectAndOrgLocation(this.wfProject.getProject(), prjInfo.getDirectoryLocation()+File.separator+newWebFolder.getName());
			migrateAction.setOldProjectRelease(this.oldProjectRelease);                                                  
			try
			{
				getContainer().run(false, false, migrateAction );
			}
			catch (Exception e)
			{
				WFTrace.logError("Exception in extension code: ", e);
			}
		}
	}

	/**
	 * Imports <old project directory>/<folder> into the project folder of the same name, e.g.
	 * config into config.
	 */
	private boolean copyFromOldProjectFolder(String folder, IProgressMonitor monitor, IProject project) {
		String prjDirLocation = this.prjInfo.getDirectoryLocation();
		boolean success = false;
		
		String configDir = prjDirLocation + File.separator + folder;
		IPath configPath = project.getFolder( folder ).getFullPath();
		success = this.fileSystemImport( monitor, configPath, configDir );

		return success;
	}
	
	/**
	 * Removes the system screens template and copies it again, so the project gets the current
	 * copy.
	 */
	protected void migrateSystemScreen() {
		SystemScreensHandler.removeSystemScreensProjectTemplate(null, this.wfProject.getProject());
		SystemScreensHandler.copySystemScreensProjectTemplate(null, this.wfProject.getProject());
	}

	/**
	 * Deletes WEB-INF/lib/WFRun_g.trace directly on disk; File.delete ignores a missing file.
	 */
	protected void removeTraceJar(String webContentDir)
	{
		// delete the trace runtime file from WEB-INF/lib
		String strutsfile = webContentDir + File.separator + "WEB-INF" + File.separator + "lib" + File.separator + "WFRun_g.trace";
		File jarfile = new File(strutsfile);
		jarfile.delete();
	
	}

	
	
	public void importTemplateWebContent( IProgressMonitor monitor, IProject prj )
	{
		importTemplateWebContent(monitor, prj, WebFacingPlugin.getPlugin().getWFProjectTemplatePath() );
	}
	
	/**
	 * Imports <template>/WebContent over the project's web content folder with overwrite on; the
	 * import result is not returned.
	 */
	public void importTemplateWebContent( IProgressMonitor monitor, IProject prj, String projectTemplatePath )
	{
		String templateWebContent = projectTemplatePath.concat( File.separator );
		templateWebContent = templateWebContent.concat( "WebContent" );
	
		IFolder webContentFolder = WebFacingPlugin.getPlugin().getWebContentFolder( prj );
	
		IPath path = new Path( webContentFolder.getFullPath().toString() );
		fileSystemImport( monitor, path, templateWebContent );
	}
	
	public void importTemplateJavasource( IProgressMonitor monitor, IProject prj )
	{
		importTemplateJavasource(monitor, prj, WebFacingPlugin.getPlugin().getWFProjectTemplatePath() );
	}

	/**
	 * Imports <template>/JavaSource over the project's Java source folder with overwrite on; the
	 * import result is not returned.
	 */
	public void importTemplateJavasource( IProgressMonitor monitor, IProject prj, String projectTemplatePath )
	{
		String templateJavaSource = projectTemplatePath.concat( File.separator );
		templateJavaSource = templateJavaSource.concat( "JavaSource" );

		IFolder javaSourceFolder = WebFacingPlugin.getPlugin().getJavaSourceFolder( prj );
		IPath path = new Path( javaSourceFolder.getFullPath().toString() );
		fileSystemImport( monitor, path, templateJavaSource );
	}
	/**
	 * Imports the four runtime jar locations from the plugin into WEB-INF/lib; each import is
	 * independent, and a failure is only logged by fileSystemImport.
	 */
	private void importJarsFromOtherPlugins( IProgressMonitor monitor, IProject prj )
	{   
		IFolder webContFolder = WebFacingPlugin.getPlugin().getWebContentFolder( prj );
		IFolder tmpFolder = webContFolder.getFolder("WEB-INF");
		tmpFolder =  tmpFolder.getFolder("lib");
	
		IPath path = new Path( tmpFolder.getFullPath().toString() );
		fileSystemImport( monitor, path, WebFacingPlugin.getPlugin().getToolboxJarLocation());
		fileSystemImport( monitor, path, WebFacingPlugin.getPlugin().getIseriesutJarLocation());
		fileSystemImport( monitor, path, WebFacingPlugin.getPlugin().getIseriescommJarLocation());
		fileSystemImport( monitor, path, WebFacingPlugin.getPlugin().getWFCommonJarLocation());
	}

}
