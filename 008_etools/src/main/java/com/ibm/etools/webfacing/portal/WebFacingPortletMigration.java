/*
 * Migrates an old WebFacing portlet project into a newly created web project. execute first
 * creates the project and records its Java and web content paths. It then attaches the old
 * definition to a new WebFacing model, sets the nature and filters builders. Next it imports the
 * old contents with validation suspended, copies portlet.xml, and may apply extension updates and
 * delete the old project. It ends by refreshing the project and removing the validation builder.
 * updateProjectStyleFolder reads newWebFolder, which execute assigns, and picks a chrome style by
 * name or by the length of the old sample.gif.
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
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;

public class WebFacingPortletMigration extends MigrateProject implements
		IOverrideMigration {

	public static final String copyRight = new String(
			"(C) Copyright Sample Vendor 2004 all rights reserved");

	public static final String ISERIES_IBM_PORTLET = "iSeriesIBMPortlet";
	private static final String STRUTS_INIT_PARM_PARAM_NAME = "struts-servlet-mapping";

	/**
	 * findPortletStyle compares the old sample.gif's byte length with these three values, in the
	 * order 3DButtons, ButtonBar, ClickLinks.
	 */
	private long threeDBSampleSize = 10677;
	private long buttonBSampleSize = 10993;
	private long clickLSampleSize = 10504;

	public WebFacingPortletMigration() {
		super();
	}

	public String getProjectType() {
		return ISERIES_IBM_PORTLET;
	}

	/**
	 * Any exception from execute is discarded, so a caller of run gets no failure signal and no
	 * project.
	 */
	public void run(IProgressMonitor monitor) {
		try {
			execute(monitor);
		} catch (Exception e) {
		}
	}

	public IProject execute(IProgressMonitor monitor) {
		IProject wfProj = createWebProject();
		// A null result means createWebProject failed and has already logged the error, so nothing
		// else is attempted.
		if (wfProj == null) {
			return null;
		}
		wfWizard = new WebFacingPortletProjectWizard(wfProj, true);
		wfWizard.setContainer(getWizard().getContainer());
		newJavaPath = WebFacingPlugin.getPlugin().getJavaSourceFolder(wfProj)
				.getFullPath();
		newWebPath = WebFacingPlugin.getPlugin().getWebContentFolder(wfProj)
				.getFullPath();
		newWebFolder = WebFacingPlugin.getPlugin().getWebContentFolder(wfProj);

		// update wfProject model
		WebFacingProjectDefinition def = prjInfo.getProjectDefinition();
		wfProject = wfWizard.createWebFacingProject(wfProj, wizard
				.getContainer());
		wfProject.setDefinition(def);

		try {
			// need to set iwfnature
			WebFacingProject.setProjectNature(wfProject.getProject());
		} catch (CoreException e) {
			WFTrace.logError("set wefacingnature in migration import", e);
		}

		if (wfProj != null) {
			WebFacingProjectBuilderControl.filterBuilders(wfProj);
		}
		ValidatorManager vman = ValidatorManager.getManager();
		// do not revalidate every resource as we try to import files into the
		// project
		boolean prevState = vman.isSuspended();
		try {
			vman.suspendAllValidation(true);
			if (importContents(monitor)) {
				portletSpecificCopies(newWebFolder.getName(), monitor, wfProj);
				// Extension updates are applied only when the recorded project state is 5 or
				// higher.
				if (prjInfo.getProjectState() >= 5) {
					super.applyExtentionUpdates();
				}
				new WebFacingProcessControl()
						.associateProjectToBuilder(wfProject.getProject());
				// The old project is deleted only after importContents reports success.
				if (prjInfo.getDeleteOldProject()) {
					deleteOldProject(prjInfo.getDirectoryLocation());
				}
			} else {
				WFTrace.logInfo("Project migration error.");
			}
		} catch (Exception e1) {
			WFTrace.logError("MigrateProject - importContents() "
					+ "suspendValidation", e1);
		} finally {
			vman.suspendAllValidation(prevState);
		}
		// need to refresh, because of above
		try {
			// Any Throwable from the refresh is logged, and the new project is still returned.
			wfProject.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (Throwable tex) {
			WFTrace.logError("Project refresh problem in MigrateProject", tex);
		}

		WebFacingProjectBuilderControl.removeValidationBuilder(wfProj
				.getProject());
		return wfProj;

	}

	// import the portlet.xml file located in WEB-INF
	private void portletSpecificCopies(String webContentFolder,
			IProgressMonitor monitor, IProject wfProj) {
		String explorePath = prjInfo.getDirectoryLocation();

		int choice = 0;

		IPath weblWebFolder = wfProj.getFolder(
				(webContentFolder + File.separator + "WEB-INF"))
				.getFullPath();
		// Example: with the web folder "WebContent", the source is <old
		// dir>/WebContent/WEB-INF/portlet.xml, copied into WebContent/WEB-INF of the new project.
		String src = explorePath + File.separator + webContentFolder
				+ File.separator + "WEB-INF";

		Vector filesToImport = new Vector();

		filesToImport.add(new File(src + File.separator + "portlet.xml"));

		fileSystemImport(monitor, weblWebFolder, src, filesToImport);

	}

	protected boolean updateProjectStyleFolder(WebFacingProjectDefinition def,
                                               String explorePath, boolean force, boolean overwrite,
                                               IProgressMonitor monitor) {
		boolean result = true;

		IFolder wfFolder = newWebFolder.getFolder("webfacing");
		IFolder styleFolder = wfFolder.getFolder("styles");

		String src = explorePath + File.separator + "webfacing"
				+ File.separator + "styles";

		// The old styles are copied only when overwrite is set; otherwise result stays true unless
		// a chrome import happens later.
		if (overwrite) {
			result = fileSystemImport(monitor, styleFolder.getFullPath(), src);
		}
		IFolder destFolder = wfFolder.getFolder("styles").getFolder("chrome")
				.getFolder("html");

		// back up the customized jsps by renaming them
		WFFileUtility.renameFile(destFolder.getFile("CmdKeys.jsp")
				.getLocation().toOSString(), "CmdKeys.jsp_601_bak");

		WFFileUtility.renameFile(destFolder.getFile("PageBuilder.jsp")
				.getLocation().toOSString(), "PageBuilder.jsp_601_bak");

		// The refresh lets the workspace see the renamed backup files.
		try {
			newWebFolder.refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} catch (Exception e) {
			WFTrace.logError("updateProjectStyleFolder()-referesh", e);
		}
		Vector styles = def.getStyleInfo();
		StyleName sn = null;
		String selStyle = "";
		if (styles != null) {
			// The loop leaves sn holding the last element, so only the last style is used; an
			// empty vector leaves sn null and skips the chrome copy.
			for (int idx = 0; idx < styles.size(); idx++) {
				sn = (StyleName) styles.elementAt(idx);
			}			
			if (sn != null) {
				String styleSelection = sn.getStyleName();				
				// A name other than the three known styles falls back to matching the sample.gif
				// size, and then to 3DButtons. Example: a sample.gif of 10993 bytes gives
				// ButtonBar.
				if (!existingStyle(styleSelection)) {
					File sampleGif = new File(src + File.separator
							+ "sample.gif");
					styleSelection = findPortletStyle(sampleGif);
					if (styleSelection == null) // default to buttons
						styleSelection = "3DButtons";
				}
				String webfacingInstallLoc = WebFacingPortalPlugin.getPlugin()
						.getInstallLocation();
				// Adds a trailing separator so the install path joins cleanly with "styles".
				if (!webfacingInstallLoc.endsWith(File.separator))
					webfacingInstallLoc += File.separator;

				String styleLocation = webfacingInstallLoc + "styles";

				src = styleLocation + File.separator + styleSelection
						+ File.separator + "chrome" + File.separator + "html";

				IPath chromeStylesFolder = wfFolder.getFolder("styles")
						.getFolder("chrome").getFolder("html").getFullPath();
				// selStyle takes the name from the definition, not the substituted styleSelection,
				// and that name is what StyleUpdate receives.
				selStyle = sn.getStyleName();
				// This result replaces the one from the earlier overwrite import, so the method
				// returns the outcome of the last import it ran.
				result = fileSystemImport(monitor, chromeStylesFolder, src);
			}
		}
		// apply the latest style updates
		StyleUpdate.getLatestUpdates(selStyle, newWebFolder.getFolder(
				"webfacing").getFolder("styles").getLocation().toOSString(),
				oldProjectHasWFFixedLineHeight);
				
		return result;
    }

	protected int getIWebNatureConstants_TYPE() {
		return 2;
	}

	/**
	 * Names the new project and its context root after the old project, and places both the
	 * project and its EAR in the platform workspace location. The J2EE level defaults to
	 * "J2EE_1_3" when none is recorded. Any failure is logged and gives null.
	 */
	protected IProject createWebProject() {
		IProject newProject = null;
		WebFacingPortletProjectWizard wfWizard = new WebFacingPortletProjectWizard();
		webProjectInfo = new WebProjectInfo();
		webProjectInfo.setProjectName(prjInfo.getName());
		webProjectInfo.setContextRoot(prjInfo.getName());
		webProjectInfo.setProjectLocation(Platform.getLocation());
		webProjectInfo.setEARProjectName(prjInfo.getEARFile());
		webProjectInfo.setEARProjectLocation(Platform.getLocation());
		Object serverRuntime = null;
		String j2EELevel;
		if (prjInfo.getJ2EELevel() != null) {
			j2EELevel = prjInfo.getJ2EELevel();
		} else {
			j2EELevel = "J2EE_1_3";
		}
		;
		try {
			newProject = wfWizard.createWebProject(webProjectInfo,
					this.wizard.getContainer(), j2EELevel);
		} catch (Exception e) {
			WFTrace.logError("Error creating new struts web project", e);
		}
		return newProject;
	}

	/**
	 * The cast requires a WebFacingProject instance, and the old release is read from its
	 * definition.
	 */
	public void setProject(IWebFacingProject project) {
		wfProject = (WebFacingProject) project;
		oldProjectRelease = wfProject.getDefinition().getProjectRelease();
	}

	public boolean updateOldProjects(IProgressMonitor monitor) {
		return updateOldProjects(monitor, true);
	}

	/**
	 * The match is exact and case-sensitive against the three built-in style names.
	 */
	protected boolean existingStyle(String style) {
		boolean found = false;
		if (style.equals("3DButtons") || style.equals("ButtonBar")
				|| style.equals("ClickLinks")) {
			found = true;
		}
		return found;
	}

	/**
	 * File.length() returns 0 for a missing file, which matches none of the sizes, so null is
	 * returned.
	 */
	private String findPortletStyle(File sampleGif) {
		String style = null;
		// check 3D button sample then ButtonBar then ClickLinks
		if (sampleGif.getAbsoluteFile().length() == threeDBSampleSize)
			style = "3DButtons";
		else if (sampleGif.getAbsoluteFile().length() == buttonBSampleSize)
			style = "ButtonBar";
		else if (sampleGif.getAbsoluteFile().length() == clickLSampleSize)
			style = "ClickLinks";
		return style;
	}
}
