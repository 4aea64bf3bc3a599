/*
 * Migrates an old WebFacing project into a newly created portlet web project. execute first builds
 * the web project through createWebProject, then creates the WebFacing project carrying the old
 * definition. It runs the import with all validation suspended, then copies portlet.xml and,
 * depending on the project, applies extension updates and deletes the old directory. The new
 * project's folders are recorded in inherited fields, and hooks such as updateProjectStyleFolder
 * read them, so those hooks depend on execute having set them. updateProjectStyleFolder backs up
 * two chrome JSPs and imports the html of the last style in the definition from the plug-in's
 * styles folder.
 */
package com.ibm.etools.webfacing.portal;

import com.ibm.etools.validate.ValidatorManager;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.builders.WebFacingProjectBuilderControl;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.extensions.IOverrideMigration;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.core.model.impl.StyleName;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.portal.wizard.WebFacingPortletProjectWizard;
import com.ibm.etools.webfacing.wizard.migration.MigrateProject;
import com.ibm.etools.webfacing.wizard.migration.StyleUpdate;
import com.ibm.etools.webfacing.wizard.util.WFFileUtility;
import com.ibm.iwt.webproject.WebProjectInfo;

import java.io.File;
import java.util.Vector;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

public class WebFacingPortletMigration extends MigrateProject implements IOverrideMigration {
	 public static final String copyRight = new String("(C) Copyright IBM Corporation 2004 all rights reserved");
	
	public final static String ISERIES_IBM_PORTLET = "iSeriesIBMPortlet";
	private static final String STRUTS_INIT_PARM_PARAM_NAME   = "struts-servlet-mapping";
	
	
	 /*
	  * (non-Javadoc)
	  * @see com.ibm.etools.webfacing.wizard.migration.MigrateProject#getProjectType()
	  */
	 public String getProjectType(){
	 	return ISERIES_IBM_PORTLET;	 	
	 }

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.wizard.migration.MigrateProject#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor) {	 	
		// Exceptions from execute are logged here and not rethrown, so run gives the caller no
		// sign of failure.
		try {
			// Any exception from execute is logged.
			execute(monitor);		
		}
		catch (Exception e) {
			WFTrace.logError("WebFacingPortletMigration - run()", e);
		}				
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.wizard.migration.MigrateProject#execute(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public IProject execute(IProgressMonitor monitor) {
		//create a new portlet web project
		IProject newProject = createWebProject();
		// createWebProject has already logged any failure; returning null here skips every later
		// step.
		if (newProject == null)
			return null;
		
		// The portlet wizard is bound to the new project and reuses the migration wizard's
		// container.
		wfWizard = new WebFacingPortletProjectWizard(newProject,true);	 
		wfWizard.setContainer(getWizard().getContainer());
		// The newWebFolder set below is the folder that updateProjectStyleFolder and the
		// portlet.xml copy later work in.
		newJavaPath = WebFacingPlugin.getPlugin().getJavaSourceFolder(newProject).getFullPath();
		newWebPath = WebFacingPlugin.getPlugin().getWebContentFolder(newProject).getFullPath();
		newWebFolder = WebFacingPlugin.getPlugin().getWebContentFolder(newProject);
		
		// The old project's definition is attached unchanged to the new WebFacing project.
		WebFacingProjectDefinition webDef = prjInfo.getProjectDefinition();	
		wfProject = wfWizard.createWebFacingProject(newProject, wizard.getContainer() );
		wfProject.setDefinition(webDef);	

		
		if (newProject != null)
			WebFacingProjectBuilderControl.filterBuilders(newProject);		

		ValidatorManager vm = ValidatorManager.getManager();
		// The prior suspension state is saved so that the finally block restores it, rather than a
		// fixed value, even if a step throws.
		boolean suspendFlag = vm.isSuspended();
		try {
			vm.suspendAllValidation(true);
			boolean importSuccess = importContents(monitor);
			if (importSuccess){				
				portletSpecificCopies(newWebFolder.getName(),monitor, newProject );	
				// Extension updates run only when the old project's state is 5.
				if (prjInfo.getProjectState()==5){
					super.applyExtentionUpdates(); 
				}						 	
				new WebFacingProcessControl().associateProjectToBuilder(wfProject.getProject());
				// The old directory is deleted only after a successful import, and only when
				// requested.
				if (prjInfo.getDeleteOldProject())
					deleteOldProject(prjInfo.getDirectoryLocation());
			} else {				
				WFTrace.logInfo("Project migration error.");
			}			
		}
		catch (Exception e) {
			// Failures here are logged and not rethrown, so the refresh and the builder removal
			// below still run.
			WFTrace.logError("MigrateProject - importContents() suspendValidation", e);
		} finally{
			vm.suspendAllValidation(suspendFlag);
		}

		try {
			// Refresh at infinite depth so the workspace picks up the files the steps above wrote.
			wfProject.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);				
		}
		catch (Throwable e) {
			WFTrace.logError("Project refresh problem in MigrateProject", e); 
		}
		
		// newProject is non-null here; a failed createWebProject returns early above.
		WebFacingProjectBuilderControl.removeValidationBuilder(newProject.getProject());

		// The project is returned even when the import failed; only a failed creation gives null.
		return newProject;
	}
	
	/**
	 * portal specific migration copy
	 * @param webContentName
	 * @param monitor
	 * @param newProject
	 */
	private void portletSpecificCopies(String webContentName, IProgressMonitor monitor, IProject newProject ){		
		String oldProjectDir = prjInfo.getDirectoryLocation();
		int fileCount = 0;
		// The old web content folder is assumed to share the new one's name. For old directory
		// /old and WebContent, /old/WebContent/WEB-INF/portlet.xml is imported into the new
		// project's WebContent/WEB-INF, and no other file is copied.
		IPath newPath = newProject.getFolder(webContentName + File.separator + "WEB-INF").getFullPath();
		String oldWebInfDir = oldProjectDir + File.separator + webContentName + File.separator + "WEB-INF";   
		
		//copy portlet.xml for portlet
		Vector files = new Vector();		
		files.add(new File(oldWebInfDir + File.separator +"portlet.xml"));
		fileSystemImport(monitor, newPath, oldWebInfDir, files);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.wizard.migration.MigrateProject#updateProjectStyleFolder(com.ibm.etools.webfacing.definition.WebFacingProjectDefinition, java.lang.String, boolean, boolean, org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected boolean updateProjectStyleFolder(WebFacingProjectDefinition wd, 
			                                   String projectLocation,
			                                   boolean style4Project,
			                                   boolean combineAndOverrideHtml,
			                                   IProgressMonitor monitor){
		boolean result = true;		
		
		IFolder wwfFolder = newWebFolder.getFolder("webfacing");
		IFolder newStyleFolder = wwfFolder.getFolder("styles");		
		String oldStyleLoc = projectLocation + File.separator + "webfacing" + File.separator + "styles";
		
		//copy the old styles folder over to the project
		if (combineAndOverrideHtml){
			// The old styles tree is copied only when combineAndOverrideHtml is true; otherwise
			// result stays true unless the template import below changes it.
			result = fileSystemImport(monitor, newStyleFolder.getFullPath(),oldStyleLoc );
		}
		
		// back up the old CmdKeys.jsp and PageBuilder.jsp
		IFolder checkKeysFolder = newWebFolder.getFolder("webfacing").getFolder("styles").getFolder("chrome").getFolder("html");
		// Existing CmdKeys.jsp and PageBuilder.jsp in chrome/html are renamed to backup names
		// before the template html is imported into that folder.
		WFFileUtility.renameFile((checkKeysFolder.getFile("CmdKeys.jsp")).getLocation().toOSString(),"CmdKeys.jsp_6001_bak");
		WFFileUtility.renameFile((checkKeysFolder.getFile("PageBuilder.jsp")).getLocation().toOSString(),"PageBuilder.jsp_6001_bak");
		
		//get the html from the style template as the final copy
		try {
			// Refresh so the workspace matches disk after the renames; a failure is only logged.
			newWebFolder.refreshLocal(IResource.DEPTH_INFINITE,monitor);
		}
		catch (Exception e){
			WFTrace.logError("updateProjectStyleFolder()-referesh",e);
		}						
		
		Vector styleInfo = wd.getStyleInfo();		
		StyleName styleElement = null;
		String activeStyleLoc = "";
		// the last style in the list is used
		if (styleInfo!=null){		
			// Only the last element survives the loop, so styles [A, B] use B; an empty vector
			// leaves styleElement null and skips the import entirely.
			for (int i = 0; i < styleInfo.size(); i++){
				styleElement = (StyleName)styleInfo.elementAt(i);
			}
			if (styleElement != null){
				String styleName = styleElement.getStyleName();				
				// make sure this style exists, so we don't crash.
				// If it doesn't exist, substitute the 3DButtons style			
				if (!existingStyle(styleName)){
					styleName = "3DButtons";
				}
				
				// pull out the folder location of the style
				activeStyleLoc = WebFacingPortalPlugin.getPlugin().getInstallLocation();
				// Adds a separator only when missing, so install paths with or without one give
				// the same result.
				if (!activeStyleLoc.endsWith(File.separator)){
					activeStyleLoc = activeStyleLoc.concat(File.separator);
				}

				activeStyleLoc = activeStyleLoc.concat("styles");
				
				// With install location /plugin/ and style ButtonBar this is
				// /plugin/styles/ButtonBar/chrome/html, imported into webfacing/styles/chrome/html
				// of the new web content.
				String activeStylePath = activeStyleLoc + File.separator + 
						                 styleName + File.separator + "chrome" + File.separator + "html";
				
				IPath wffltr = wwfFolder.getFolder("styles").getFolder("chrome").getFolder("html").getFullPath();
				// activeStyleLoc now carries the definition's style name, as read and before the
				// 3DButtons fallback, to StyleUpdate below; with no style it stays empty.
				activeStyleLoc = styleElement.getStyleName();
				// result now reflects only this template import and replaces the earlier styles
				// copy result.
				result = fileSystemImport(monitor,wffltr, activeStylePath);
			}	
		}
							
		//tell the logic of the style chosen to help decide if we need to update the html
		StyleUpdate.getLatestUpdates(activeStyleLoc, 
	        	            newWebFolder.getFolder("webfacing").getFolder("styles").getLocation().toOSString());	
		
		return result;
	}
	
	/**
	 * getIWebNatureConstants_TYPE() return the IWebNature type constant
	 * 
	 * @return the IWebNature type constant
	 *
	 */
	protected int getIWebNatureConstants_TYPE(){
		return 2;
	}
	
	protected IProject createWebProject(){		
		IProject newProject = null;
		WebFacingPortletProjectWizard wizard = new WebFacingPortletProjectWizard();				
		webProjectInfo = new WebProjectInfo();
		// The project name doubles as the context root, and both the web and EAR projects use the
		// workspace location from Platform.getLocation().
		final String projectName = prjInfo.getName();
		webProjectInfo.setProjectName(projectName);
		webProjectInfo.setContextRoot(projectName);
		webProjectInfo.setProjectLocation(Platform.getLocation()); //null -> default	
		
		String earName = prjInfo.getEARFile();
		webProjectInfo.setEARProjectName(earName);		
		webProjectInfo.setEARProjectLocation(Platform.getLocation()); //default
		Object java = null;
				
		String j2eeLevel = null;		
		// Falls back to J2EE_1_3 when the old project records no level.
		if (null != prjInfo.getJ2EELevel()){
			j2eeLevel = prjInfo.getJ2EELevel();			
		} else {
			j2eeLevel = "J2EE_1_3";
		}
		
		try {		
			// Failure is logged and null returned; execute returns null in that case.
			newProject = wizard.createWebProject(webProjectInfo, this.wizard.getContainer(), j2eeLevel);
		} catch (Exception e) {
			WFTrace.logError("Error creating new struts web project", e); 
		}
		return newProject;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IOverrideMigration#setProject(com.ibm.etools.webfacing.core.model.IWebFacingProject)
	 */
	public void setProject(IWebFacingProject project) {		
		wfProject = (WebFacingProject) (Object) project;  // redundant cast to quiet compiler

	}
	
	
	public boolean updateOldProjects(IProgressMonitor monitor) {
		// Forwards with combineAndOverrideHtml fixed at true.
		boolean combineAndOverrideHtml = true;
		return updateOldProjects(monitor,combineAndOverrideHtml);	
	}	
	
	/**
	 * existingStyle
	 * @param testStyle
	 * @return boolean
	 */
	protected boolean existingStyle(String testStyle){
		boolean exists = false;
		// Only these three names count, compared case-sensitively; any other name makes
		// updateProjectStyleFolder fall back to 3DButtons.
		if (testStyle.equals("3DButtons")||
			testStyle.equals("ButtonBar")||
			testStyle.equals("ClickLinks")){
			exists = true;
		}
		return exists;
	}
}
