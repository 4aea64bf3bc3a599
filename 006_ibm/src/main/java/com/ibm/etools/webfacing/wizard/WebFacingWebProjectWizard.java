/*
 * Extends the standard web project creation wizard so that it builds projects from the
 * template.web.webfacing template, with its own data model provider, title, image and final
 * perspective. Its first page adds an advanced-settings checkbox. getNextPage reads that checkbox
 * through the stored _firstPage reference, and while it is cleared the wizard jumps past every
 * page except four named WebFacing pages. Before the finish page is reached that way,
 * checkAndFixupDependentFacetErrors repairs the Struts package prefix and the web context root in
 * the facet data model map. The first page's restoreDefaultSettings redirects the EAR project and
 * runtime when the chosen EAR cannot host the web.webfacing facet.
 */
package com.ibm.etools.webfacing.wizard;

import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.messages.WFResourceBundle;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetConstants;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetProjectCreationDataModelProvider;
import com.ibm.etools.webfacing.webproject.facet.ui.StyleFacetPage;

import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jst.servlet.ui.project.facet.WebProjectFirstPage;
import org.eclipse.jst.servlet.ui.project.facet.WebProjectWizard;
import org.eclipse.rse.ui.SystemWidgetHelpers;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties.FacetDataModelMap;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IFacetedProjectTemplate;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.common.project.facet.core.runtime.IRuntime;
import org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager;

/**
 * IBM extends Eclipse Web Project Wizard for IBM Web Facing features
 */
public class WebFacingWebProjectWizard extends WebProjectWizard {

	public static final String copyRight = new String("(C) Copyright IBM Corporation 2004-2008 all rights reserved"); //$NON-NLS-1$
	/**
	 * Set by createFirstPage. While it is still null, getNextPage returns the superclass's page
	 * order unchanged.
	 */
	private WebFacingWebProjectFirstPage _firstPage = null;

	public WebFacingWebProjectWizard(IDataModel model) {
		super(model);
		setWindowTitle(WFResourceBundle.WEBFACING_WIZARD_TITLE); 
	}

	public WebFacingWebProjectWizard() {
		setWindowTitle(WFResourceBundle.WEBFACING_WIZARD_TITLE); 
	}

	/**
	 * Builds the wizard's data model from the WebFacing facet project creation provider.
	 */
	protected IDataModel createDataModel() {
		return DataModelFactory.createDataModel(new WebfacingFacetProjectCreationDataModelProvider());
	}

	@Override
	protected ImageDescriptor getDefaultPageImageDescriptor() {
		return WebFacingImagePlugin.NEW_WZ;
	}

	/**
	 * The facet template returned here decides which facets the new project starts with.
	 */
	protected IFacetedProjectTemplate getTemplate() {
		return ProjectFacetsManager.getTemplate("template.web.webfacing"); //$NON-NLS-1$
	}

	@Override
	protected IWizardPage createFirstPage() {
		// The page is created as the inner subclass so that it carries the advanced-settings
		// checkbox and the EAR redirection logic.
		IWizardPage firstPage = new WebFacingWebProjectFirstPage(model, "first.page"); //$NON-NLS-1$
		firstPage.setTitle(WFResourceBundle.WEBFACING_WIZARD_TITLE); 
		firstPage.setDescription(WFResourceBundle.WF_WEB_PROJECT_PAGE_DESP); 
		firstPage.setImageDescriptor(WebFacingImagePlugin.NEW_WZ);

		// The help id is WebFacingPlugin.HELPPREFIX with pweb0000 appended.
		if (firstPage instanceof WebProjectFirstPage)
			((WebProjectFirstPage) firstPage).setInfopopID(new StringBuffer(String.valueOf(WebFacingPlugin.HELPPREFIX)).append("pweb0000").toString()); //$NON-NLS-1$

		// Kept so that getNextPage can read the checkAdvance checkbox on later navigation.
		_firstPage = (WebFacingWebProjectFirstPage) firstPage;
		return firstPage;
	}

	public boolean performFinish() {
		// GENERATE_DD is forced to true on the web facet model before the superclass creates the
		// project, overriding any earlier value. A missing map or web facet model leaves creation
		// as the superclass does it.
		FacetDataModelMap map = (FacetDataModelMap) model.getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP);
		if (map != null) {
			IDataModel webFacetModel = (IDataModel) map.get(WebfacingFacetConstants.WEB_FACET_ID);
			if (webFacetModel != null) {
				webFacetModel.setBooleanProperty("IJ2EEFacetInstallDataModelProperties.GENERATE_DD", true); //$NON-NLS-1$
			}
		}
		boolean rc = super.performFinish();

		return rc;
	}

	/**
	 * Normalizes two values in the facet data model map in place. Each property is written back
	 * only when its value changed, and any exception while one is processed leaves that property
	 * as it was.
	 */
	static public void checkAndFixupDependentFacetErrors(IDataModel wizardDataModel) {
		FacetDataModelMap map = (FacetDataModelMap) wizardDataModel.getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP);
		if (map == null)
			return;
		IDataModel strutsFacetModel = (IDataModel) map.get(WebfacingFacetConstants.STRUTS_FACET_ID);
		if (strutsFacetModel != null) {
			// fix up DEFAULT_PACKAGE_PREFIX
			try {
				Boolean overRideDefault = (Boolean) strutsFacetModel.getProperty("IStrutsFacetDataModelProperties.OVERRIDE_DEFAULTS"); //$NON-NLS-1$
				String packagePrefix = (String) strutsFacetModel.getProperty("IStrutsFacetDataModelProperties.DEFAULT_PACKAGE_PREFIX"); //$NON-NLS-1$
				// The prefix is rewritten only while OVERRIDE_DEFAULTS is false, so a prefix the
				// user chose to override is never touched.
				if (overRideDefault != null && packagePrefix != null && !overRideDefault) {
					boolean changed = false;
					if (packagePrefix.endsWith(".")) { //$NON-NLS-1$
						// Removes a single trailing dot, for example "com.app." becomes "com.app".
						packagePrefix = packagePrefix.substring(0, packagePrefix.lastIndexOf(".")); //$NON-NLS-1$
						changed = true;
					}
					StringTokenizer st = new StringTokenizer(packagePrefix, "."); //$NON-NLS-1$
					String updatedPackagePrefix = ""; //$NON-NLS-1$
					while (st.hasMoreTokens()) {
						// Tokens are trimmed and empty ones are dropped, so "com. .app" is rebuilt
						// as "com.app".
						String typeName = ((String) st.nextToken()).trim();
						if (typeName.length() == 0)
							continue;
						// An invalid segment gets the case of its first character flipped. For
						// example, the keyword "int" becomes "Int", which validates, so "com.int"
						// turns into "com.Int".
						IStatus status = JavaConventions.validateIdentifier(typeName);
						if (!status.isOK()) {
							char ch = typeName.charAt(0);
							if (Character.isUpperCase(ch)) {
								ch = Character.toLowerCase(ch);
							} else {
								ch = Character.toUpperCase(ch);
							}
							typeName = new StringBuffer(String.valueOf(ch)).append(typeName.substring(1)).toString();
						}
						if (updatedPackagePrefix.length() > 0)
							updatedPackagePrefix = new StringBuffer(String.valueOf(updatedPackagePrefix)).append(".").toString(); //$NON-NLS-1$
						updatedPackagePrefix = new StringBuffer(String.valueOf(updatedPackagePrefix)).append(typeName).toString();
					}
					// The rebuilt prefix is stored only if it differs from the trimmed one, or if
					// a trailing dot was removed.
					if (packagePrefix.compareTo(updatedPackagePrefix) != 0) {
						packagePrefix = updatedPackagePrefix;
						changed = true;
					}
					if (changed) {
						strutsFacetModel.setProperty("IStrutsFacetDataModelProperties.DEFAULT_PACKAGE_PREFIX", packagePrefix); //$NON-NLS-1$
					}
				}
			} catch (Exception e) {
			}
		}
		IDataModel webFacetModel = (IDataModel) map.get(WebfacingFacetConstants.WEB_FACET_ID);
		if (webFacetModel != null) {
			// fix up context root
			try {
				// Every character other than a letter, digit, '_', '-', '/' or '.' becomes '_', so
				// "my app#1" becomes "my_app_1".
				StringBuffer buf = new StringBuffer((String) webFacetModel.getProperty("IWebFacetInstallDataModelProperties.CONTEXT_ROOT")); //$NON-NLS-1$
				boolean changed = false;
				for (int i = 0; i < buf.length(); ++i) {
					char c = buf.charAt(i);
					if (c == '_' || c == '-' || c == '/' || c == '.' || Character.isLetterOrDigit(c))
						continue;
					buf.setCharAt(i, '_');
					changed = true;
				}
				if (changed)
					webFacetModel.setProperty("IWebFacetInstallDataModelProperties.CONTEXT_ROOT", buf.toString()); //$NON-NLS-1$
			} catch (Exception e) {
			}
		}
		return;
	}

	/**
	 * The superclass ordering is used first. Extra logic applies only once the first page exists
	 * and its checkbox has been created.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage nextPage = super.getNextPage(page);
		if (_firstPage != null) {
			// without advanced settings, skip ahead to the next WebFacing page and
			// fix up the dependent facet data before the finish page is shown
			if (_firstPage.checkAdvance != null && !_firstPage.checkAdvance.getSelection()) {
				// With advanced settings off, each non-WebFacing page is skipped. If none follows,
				// the result is null.
				while (nextPage != null && !this.isWebfacingPage(nextPage))
					nextPage = super.getNextPage(nextPage);
				// The fixup runs each time navigation lands on the finish page, so the values
				// shown there are already corrected.
				if (nextPage != null && nextPage.getName().compareTo("FinishProjectPage") == 0) { //$NON-NLS-1$
					checkAndFixupDependentFacetErrors(model);
				}
			}
		}
		return nextPage;
	}

	/**
	 * True only for CLCommandPage, FinishProjectPage, SourcePage and StylePage. Pages are matched
	 * by exact, case-sensitive name.
	 */
	private boolean isWebfacingPage(IWizardPage page) {
		String pageName = page.getName();
		if (pageName.compareTo("CLCommandPage") != 0 && pageName.compareTo("FinishProjectPage") != 0 && pageName.compareTo("SourcePage") != 0 && pageName.compareTo("StylePage") != 0) //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$ $NON-NLS-4$
			return false;
		else
			return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jst.servlet.ui.project.facet.WebProjectWizard#createPageControls(org.eclipse.swt.widgets.Composite)
	 */
	public void createPageControls(Composite container) {
		super.createPageControls(container);

		// This must run after super.createPageControls so that the style page's controls exist
		// before its style is set. The cast assumes the page named StylePage is a StyleFacetPage.
		IWizardPage page = getPage("StylePage"); //$NON-NLS-1$
		if (page != null) {
			StyleFacetPage stylePage = (StyleFacetPage) page;
			stylePage.setStyle("finance"); //$NON-NLS-1$
		}
	}

	protected String getFinalPerspectiveID() {
		return "com.ibm.etools.webfacing.WebFacingPerspective"; //$NON-NLS-1$
	}

	private class WebFacingWebProjectFirstPage extends WebProjectFirstPage {
		public Button checkAdvance = null;

		public WebFacingWebProjectFirstPage(IDataModel model, String pageName) {
			super(model, pageName);
		}

		/**
		 * Adds a one-column composite spanning two columns of the parent layout. It holds a blank
		 * label above the advanced-settings checkbox that getNextPage reads.
		 */
		protected Composite createTopLevelComposite(Composite parent) {
			Composite top = super.createTopLevelComposite(parent);

			Composite c = new Composite(top, SWT.NONE);
			GridLayout gridLayout = new GridLayout();
			gridLayout.numColumns = 1;
			c.setLayout(gridLayout);

			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			c.setLayoutData(gd);

			Label filler = new Label(c, SWT.NONE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			filler.setLayoutData(gd);

			checkAdvance = new Button(c, SWT.CHECK);
			checkAdvance.setText(WFResourceBundle.Config_Adv_Settings); 
			SystemWidgetHelpers.setMnemonics(c);

			// The primary version combo is disabled, so the user cannot change the version that
			// the page shows.
			primaryVersionCombo.setEnabled(false);
			return top;
		}

		/**
		 * Returns the faceted form of an existing project only if its fixed facets include
		 * jst.ear. A missing project, a non-EAR project or any failure gives null.
		 */
		private IFacetedProject getFacetedEarProject(IProject project) {
			if (!project.exists())
				return null;
			try {
				IFacetedProject facetedPrj = ProjectFacetsManager.create(project);
				if (facetedPrj != null) {
					Set set = facetedPrj.getFixedProjectFacets();
					Iterator it = set.iterator();
					while (it.hasNext()) {
						IProjectFacet facet = (IProjectFacet) it.next();
						if (facet.getId().compareTo("jst.ear") == 0) //$NON-NLS-1$
							return facetedPrj;
					}
				}
			} catch (Exception e) {
				return null;
			}
			return null;
		}

		public void restoreDefaultSettings() {
			super.restoreDefaultSettings();
			// Runs after the superclass restores defaults, then corrects the EAR choice only when
			// ADD_TO_EAR is set.
			FacetDataModelMap map = (FacetDataModelMap) model.getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP);
			IDataModel webFacetModel = (IDataModel) map.get(WebfacingFacetConstants.WEB_FACET_ID);
			if (webFacetModel != null) {
				if (webFacetModel.getBooleanProperty("IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR")) { //$NON-NLS-1$
					String earName = webFacetModel.getStringProperty("IJ2EEFacetInstallDataModelProperties.EAR_PROJECT_NAME"); //$NON-NLS-1$
					IFacetedProject earFacetProject = getFacetedEarProject(ResourcesPlugin.getWorkspace().getRoot().getProject(earName));
					IRuntime earRuntime = null;
					if (earFacetProject != null)
						earRuntime = earFacetProject.getPrimaryRuntime();
					IProjectFacet webfacingFacet = ProjectFacetsManager.getProjectFacet("web.webfacing"); //$NON-NLS-1$
					// The defaults are kept when the named EAR is not a faceted EAR project, has
					// no primary runtime, or its runtime already supports the WebFacing facet.
					if (earRuntime == null || earRuntime.supports(webfacingFacet)) {
						return;
					}
					// search an EAR project which supports webfacing facet
					String defaultEarPrjName = null;
					IRuntime defaultRuntime = null;
					// Takes the first workspace EAR project, in getProjects order, whose primary
					// runtime supports the facet.
					IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
					for (int i = 0; projects != null && i < projects.length; ++i) {
						earFacetProject = getFacetedEarProject(projects[i]);
						if (earFacetProject != null) {
							earRuntime = earFacetProject.getPrimaryRuntime();
							if (earRuntime != null && earRuntime.supports(webfacingFacet)) {
								defaultEarPrjName = projects[i].getName();
								defaultRuntime = earRuntime;
								break;
							}
						}
					}
					// Only the EAR name changes in this branch. FACET_RUNTIME keeps its restored
					// value.
					if (defaultEarPrjName != null) {
						// found a EAR project, use it
						webFacetModel.setProperty("IJ2EEFacetInstallDataModelProperties.EAR_PROJECT_NAME", defaultEarPrjName); //$NON-NLS-1$
					} else {
						// unable to find an EAR project which supports webfacing facet,
						// start from "EAR" and append the counter until the name is free
						defaultEarPrjName = "EAR"; //$NON-NLS-1$
						// The counter is appended to "EAR". The names tried are therefore "EAR",
						// "EAR1", "EAR2", "EAR3" and so on, until a free name is found.
						int count = 1;
						IProject prj = ResourcesPlugin.getWorkspace().getRoot().getProject(defaultEarPrjName);
						while (prj != null && prj.exists()) {
							defaultEarPrjName = new StringBuffer("EAR").append(count).toString(); //$NON-NLS-1$
							prj = ResourcesPlugin.getWorkspace().getRoot().getProject(defaultEarPrjName);
							++count;
						}
						// Picks the first runtime from RuntimeManager that supports the facet. If
						// none does, defaultRuntime stays null and null is stored as
						// FACET_RUNTIME.
						Set runtimes = RuntimeManager.getRuntimes();
						for (Iterator it = runtimes.iterator(); it.hasNext();) {
							IRuntime rt = (IRuntime) it.next();
							if (rt.supports(webfacingFacet)) {
								defaultRuntime = rt;
								break;
							}
						}
						webFacetModel.setProperty("IJ2EEFacetInstallDataModelProperties.EAR_PROJECT_NAME", defaultEarPrjName); //$NON-NLS-1$
						webFacetModel.setProperty(IFacetProjectCreationDataModelProperties.FACET_RUNTIME, defaultRuntime);
					}
				}
			}
		}
	};
}
