package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.core.extensions.ExtensionPointManager;
import com.ibm.etools.webfacing.builders.WebFacingProjectBuilderControl;
import com.ibm.etools.webfacing.core.extensions.IDefinedElementType;
import com.ibm.etools.webfacing.core.model.ICLFolder;
import com.ibm.etools.webfacing.core.model.IDDSFolder;
import com.ibm.etools.webfacing.core.model.IStyleFolder;
import com.ibm.etools.webfacing.core.model.IUIMFolder;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.editor.stats.model.RuntimeInfo;
import com.ibm.etools.webfacing.messages.WebFacingView;
import com.ibm.etools.webfacing.ui.properties.IWebFacingPropertyData;
import com.ibm.etools.webfacing.ui.properties.ResolvePropertyObjects;
import com.ibm.etools.webfacing.ui.properties.WebFacingProjectProperty;
import com.ibm.etools.webfacing.ui.util.HATSEnabled;

import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.graphics.Image;

/**
 * Model element for a WebFacing project, which also serves as the Eclipse project nature. Most
 * queries rely on configInfo, so setDefinition must be called before image or migration checks, or
 * they throw NullPointerException.
 */
public class WebFacingProject
	extends WebFacingElement
	implements IWebFacingProject, IProjectNature, IRunnableWithProgress {

	public static final String copyRight = new String("(C) Copyright IBM Corporation 1999-2008 all rights reserved");

	private IFile configFile;
	private IProject project;
	private ICLFolder clFolder;
	private IDDSFolder ddsFolder;
	private IUIMFolder uimFolder;
	private IStyleFolder styleFolder;
	private Vector publishVector;
	private WebFacingProjectDefinition configInfo = null;
	private String projectJ2EELevel = null;
	private String as400Name;
	private IWebFacingPropertyData pData;
	private String[] projectCreationDDSBuffer;
	private String[] projectCreationUIMBuffer;
	private WebFacingProjectProperty projectCreationProperties;

	/**
	 * WebFacingProject constructor comment.
	 */
	public WebFacingProject() {
		super();
	}

	public void execute(IProgressMonitor monitor) throws CoreException {
		// The total work is unknown, so the progress bar is indeterminate. The task is closed only
		// if the project and its nature are set up without an exception.
		monitor.beginTask(
			WebFacingView.com_ibm_etools_webfacing_core_WebFacingProcessControl_process13,
			IProgressMonitor.UNKNOWN);
		createWFProject();
		// Does nothing when the nature is present; otherwise passes a CoreException to the caller.
		setProjectNature(project);
		monitor.done();
	}

	/**
	 * @see IRunnableWithProgress#run(IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor) {
		// Any failure is logged, not rethrown, so callers of run cannot tell whether the nature was
		// added.
		try {
			execute(monitor);
		} catch (Exception ex) {
			WFTrace.logError("WebFacingProject.run()", ex); //$NON-NLS-1$
		}
	} 

	/**
	 * WebFacingProject constructor comment.
	 */
	public WebFacingProject(IProject project) {
		super();
		this.project = project;
		// The project element is its own owning project, so code walking up from children stops
		// here.
		setWebfacingProject(this);
		String projectName = this.project.getName();
		setName(projectName);
		setHasChildren(true);

		// A failure to add the nature is printed, not rethrown, so the element is still built for
		// a project that lacks the nature.
		try {
			setProjectNature(this.project);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Initializes this element for the project and adds the webfacing nature.
	 */
	public void createWFProject() {
		// Repeats the setup done by the IProject constructor. The project field must already be
		// set through that constructor or setProject, or getName throws NullPointerException.
		setWebfacingProject(this);
		String projectName = project.getName();
		setName(projectName);
		setHasChildren(true);

		try {
			setProjectNature(project);
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Return the image for a WebFacing project.
	 * @return Image
	 */
	private Image getProjectImage() {
		Image image = null;
		// Unknown levels leave the image null. getProjectJ2EELevel defaults a missing level to
		// J2EE_1_2, so that level always has an image.
		if (getProjectJ2EELevel().equals("JAVA_EE_5_0")) //$NON-NLS-1$
			image =
				WebFacingImagePlugin.get(
					"projectv50_obj.gif"); //$NON-NLS-1$
		else if (getProjectJ2EELevel().equals("J2EE_1_4")) //$NON-NLS-1$
			image =
				WebFacingImagePlugin.get(
					"projectv14_obj.gif"); //$NON-NLS-1$
		else if (getProjectJ2EELevel().equals("J2EE_1_3")) //$NON-NLS-1$
			image =
				WebFacingImagePlugin.get(
					"projectv13_obj.gif"); //$NON-NLS-1$
		else if (getProjectJ2EELevel().equals("J2EE_1_2")) //$NON-NLS-1$
			image =
				WebFacingImagePlugin.get(
					"projectv12_obj.gif"); //$NON-NLS-1$

		return image;
	}

	/**
	 * Return the Migration Required image for a WebFacing project.
	 * @return Image
	 */
	private Image getMigrationImage() {

		//need to figure out which image to use for the Migration Required icon
		//based on the J2EELevel the project is at
		String level = getProjectJ2EELevel();
		Image image = null;
		// Calls equals on the level directly; getProjectJ2EELevel never returns null, so this is
		// safe from NullPointerException.
		if (level.equals("J2EE_1_2"))
			image = WebFacingImagePlugin.get("mig_requir12_obj.gif"); //$NON-NLS-1$
		else if (level.equals("J2EE_1_3"))
			image = WebFacingImagePlugin.get("mig_requir13_obj.gif"); //$NON-NLS-1$
		else if (level.equals("J2EE_1_4"))
			image = WebFacingImagePlugin.get("mig_requir14_obj.gif"); //$NON-NLS-1$
		else if (level.equals("JAVA_EE_5_0"))
			image = WebFacingImagePlugin.get("mig_requir50_obj.gif"); //$NON-NLS-1$

		return image;
	}

	/**
	 * Return the HATS enabled image for a WebFacing project.
	 * @return Image
	 */
	private Image getHATSEnabledImage() {
		return WebFacingImagePlugin.get("hats_enabled_obj.gif");
	}

	/**
	 * Return the image for a WebFacing project defined using the extension point.
	 * @return Image
	 */
	private Image getExtensionPointImage() {
		Image image = null;
		boolean found = false;
		IDefinedElementType elementType = null;
		Vector types = ExtensionPointManager.getInstance().getDefinedElementTypes();
		// look through the extended markup from the extension point and use the image of the first one that
		// matches the project type
		for (int i = 0; i < types.size() && !found; i++) {
			elementType = (IDefinedElementType) types.elementAt(i);
			if (elementType.getProjectType().equalsIgnoreCase(configInfo.getProjectType())) {
				// Passes the level straight from the definition, not the cached value or its
				// J2EE_1_2 default, so an extension may receive null.
				image = elementType.getImageForElement(0, configInfo.getProjectJ2EELevel());
				found = true;
			}
		}
		return image;
	}

	/**
	 * @see com.ibm.etools.webfacing.core.model.IWebFacingElement#getImage()
	 */
	public Image getImage() {

		Image image = null;

		// Migration takes precedence over HATS. Either image, when found, also overrides the
		// extension-point and J2EE-level images.
		if (isMigrationRequired())
			image = getMigrationImage();

		else if (isHATSEnabled())
			image = getHATSEnabledImage();

		//if we got an image because the project needs migration or hats enabling, use it
		// otherwise use extension point for image.
		if (image == null) {
			image = getExtensionPointImage();

			// if still no project image defined use the image for the J2EE level
			if (image == null) {
				image = getProjectImage();
			}
		}
		return image;
	}

	/**
	 * Sets the project's builders up as the tooling's projects need them: the builders that
	 * conflict with the tooling are disabled, once the older ones are removed or renamed.
	 * @see IProjectNature#configure()
	 */
	public void configure() throws CoreException {
		WebFacingProjectBuilderControl.removeAndChangeValidationBuilder(getProject());
		WebFacingProjectBuilderControl.filterBuilders(getProject());
	}

	/**
	 * @see IProjectNature#deconfigure()
	 */
	public void deconfigure() throws CoreException {
	}

	/**
	 * @see com.ibm.etools.webfacing.core.model.IWebFacingProject#getCfgFile()
	 */
	public IFile getCfgFile() {
		return configFile;
	}
	/**
	 * Return the WebFacing CL Folder.
	 */
	public ICLFolder getCLFolder() {
		return clFolder;
	}

	/**
	 * Locates the configuration file of the project.
	 */
	public void getData() {

		try {
			IFolder cFolder = project.getFolder("config"); //$NON-NLS-1$
			configFile = cFolder.getFile("configuration.xml"); //$NON-NLS-1$
		} catch (Exception e) {
			WFTrace.logError("WebfacingProject.getData()", e); //$NON-NLS-1$
		}
	}

	/**
	 * Return the WebFacing DDS Folder.
	 */
	public IDDSFolder getDDSFolder() {
		return ddsFolder;
	}

	/**
	 * Return the WebFacing UIM Folder.
	 */
	public IUIMFolder getUIMFolder() {
		return uimFolder;
	}

	/**
	 * @see com.ibm.etools.webfacing.core.model.IWebFacingElement#getProject()
	 */
	public IProject getProject() {
		return project;
	}

	public String getProjectJ2EELevel() {
		// Cached on first call. A later change to the definition's level is not seen unless
		// setProjectJ2EELevel resets the cache.
		if (projectJ2EELevel == null)
			projectJ2EELevel = configInfo.getProjectJ2EELevel();
		if (projectJ2EELevel == null)
			projectJ2EELevel = "J2EE_1_2"; //$NON-NLS-1$
		return projectJ2EELevel;
	}

	/**
	 * @see com.ibm.etools.webfacing.core.model.IWebFacingProject#getStyleFolder()
	 */
	public IStyleFolder getStyleFolder() {
		return styleFolder;
	}

	/**
	 * Return the wizard properties stored for project creation
	 */
	public WebFacingProjectProperty getProjectCreationProperties() {
		return projectCreationProperties;
	}

	/**
	 * Return an array containing the UIM Embedded file names
	 */
	public String[] getProjectCreationUIMInfo() {
		return projectCreationUIMBuffer;
	}

	/**
	 * Return an array containing the DDS Embedded file names
	 */
	public String[] getProjectCreationDDSInfo() {
		return projectCreationDDSBuffer;
	}

	/**
	 * @see IWebFacingProject#getPropertyObject()
	 */
	public IWebFacingPropertyData getPropertyObject() {

		// Relies on ResolvePropertyObjects to call setPropertyObject on this project. If it does
		// not, this still returns null, and the resolve runs again on the next call.
		if (pData == null) {
			ResolvePropertyObjects r = new ResolvePropertyObjects();
			r.getProjectData(this);
		}
		return pData;
	}

	public WebFacingProjectDefinition getDefinition() {
		return configInfo;
	}

	/**
	 * @return true if the project is at J2EE level 1.2 or 1.3
	 */
	public boolean isJ2EEMigrationRequired() {
		// Reads the level from the definition with no null default, unlike getProjectJ2EELevel. A
		// definition without a level throws NullPointerException here.
		if (configInfo
			.getProjectJ2EELevel()
			.equalsIgnoreCase("J2EE_1_2")
			|| configInfo.getProjectJ2EELevel().equalsIgnoreCase("J2EE_1_3"))
		{
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * @return true if the J2EE level requires migration or the project release
	 * differs from the current version
	 */
	public boolean isMigrationRequired() {
		if (isJ2EEMigrationRequired()) {
			return true;
		}
		else if (configInfo
			.getProjectRelease()
			.compareToIgnoreCase(RuntimeInfo.getFullPcVersion())
			!= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return true if the project is HATS enabled
	 */
	public boolean isHATSEnabled() {
		return HATSEnabled.isEnabled(this);
	}

	public void setCfgFile(IFile cfgFile) {
		configFile = cfgFile;
	}

	/**
	 * Sets the project.
	 * @param project The project to set
	 */
	public void setProject(IProject project) {
		this.project = project;
	}

	public void setProjectJ2EELevel(String string) {
		projectJ2EELevel = string;
	}

	/**
	 * Sets the clFolder.
	 * @param clFolder The clFolder to set
	 */
	public void setCLFolder(ICLFolder clFolder) {
		this.clFolder = clFolder;
	}
	/**
	 * Sets the ddsFolder.
	 * @param ddsFolder The ddsFolder to set
	 */
	public void setDDSFolder(IDDSFolder ddsFolder) {
		this.ddsFolder = ddsFolder;
	}
	/**
	 * Sets the uimFolder.
	 * @param uimFolder The uimFolder to set
	 */
	public void setUIMFolder(IUIMFolder uimFolder) {
		this.uimFolder = uimFolder;
	}

	/**
	 * Sets the definition object that stores all the project settings
	 */
	public void setDefinition(WebFacingProjectDefinition def) {
		configInfo = def;
	}

	/**
	 * Sets the styleFolder.
	 * @param styleFolder The styleFolder to set
	 */
	public void setStyleFolder(IStyleFolder styleFolder) {
		this.styleFolder = styleFolder;
	}

	/**
	 * @see IWebFacingProject#setPropertyObject(IWebFacingPropertyData)
	 */
	public void setPropertyObject(IWebFacingPropertyData Data) {
		pData = Data;
	}

	/**
	 * Sets the DDS file names in the embedded wizards invoked as a
	 * result of the application wizard being run
	 */
	public void setProjectCreationDDSInfo(String[] strings) {
		projectCreationDDSBuffer = strings;
	}

	/**
	 * Sets the UIM file names in the embedded wizards invoked as a
	 * result of the application wizard being run
	 */
	public void setProjectCreationUIMInfo(String[] strings) {
		projectCreationUIMBuffer = strings;
	}

	/**
	 * Temporary store wizard properties until the project is actually created.
	 * @param properties
	 */
	public void setProjectCreationProperties(WebFacingProjectProperty properties) {
		projectCreationProperties = properties;
	}

	/**
	 * Add webfacing nature to a project if it does not have it yet.
	 */
	public static void setProjectNature(IProject iProject) throws CoreException {
		// Guards against adding the nature a second time. The new nature is appended after all
		// existing ones, so their order is kept, for example 2 natures become 3.
		if (!iProject.hasNature("com.ibm.etools.iseries.webfacing.webfacingnature")) { //$NON-NLS-1$
			IProjectDescription desc = iProject.getDescription();
			String[] allNatures = desc.getNatureIds();
			String[] newNatures = new String[allNatures.length + 1];
			System.arraycopy(allNatures, 0, newNatures, 0, allNatures.length);
			newNatures[allNatures.length] = "com.ibm.etools.iseries.webfacing.webfacingnature"; //$NON-NLS-1$
			desc.setNatureIds(newNatures);
			// A null monitor means no progress is reported. This call can throw CoreException,
			// which is passed on to the caller.
			iProject.setDescription(desc, null);
		}
	}

}
