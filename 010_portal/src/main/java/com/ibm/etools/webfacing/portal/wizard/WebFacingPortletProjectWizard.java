/*
 * Extends the WebFacing project wizard so that it creates a portlet project configured as a Struts
 * portlet. setInitializationData must run before init: it stores the wizard parameters, and init
 * reads the "supports" value from them to load the feature registry reader. createPageControls
 * uses that reader to prefer a Struts portlet feature over the basic one, and the feature it picks
 * is what prePerformFinish later fills with template values taken from the project name.
 * createBaseOperation uses the same reader to append one operation for each selected feature to
 * the portlet project creation. When constructed for an existing project, the wizard configures
 * that project as a legacy Struts portlet right away.
 */
package com.ibm.etools.webfacing.portal.wizard;

import com.ibm.etools.portal.feature.PortletProjectFeature;
import com.ibm.etools.portal.feature.template.PortletTemplate;
import com.ibm.etools.portal.project.features.PortletProjectWizardRegistryReader;
import com.ibm.etools.portal.project.util.LegacyStrutsPortletProjectFactory;
import com.ibm.etools.portal.project.wizard.PortletCreationOperation;
import com.ibm.etools.portal.project.wizard.PortletProjectCreationDataModel;
import com.ibm.etools.portal.project.wizard.PortletProjectCreationOperation;
import com.ibm.etools.portal.project.wizard.PortletProjectWizardParameters;
import com.ibm.etools.portal.tools.instantmodel.IPortletTypeInfo;
import com.ibm.etools.portal.tools.nature.PortletProjectNatureRuntime;
import com.ibm.etools.webfacing.core.extensions.ExtensionPointManager;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.operations.portal.WebFacingPortletProjectCreationDataModel;
import com.ibm.etools.webfacing.operations.portal.WebFacingPortletProjectCreationOperation;
import com.ibm.etools.webfacing.portal.WebFacingPortalPlugin;
import com.ibm.etools.webfacing.portal.WebFacingPortletImagePlugin;
import com.ibm.etools.webfacing.portal.wizard.project.WFPortletProjectPage;
import com.ibm.etools.webfacing.wizard.WebFacingProjectWizard;
import com.ibm.etools.webfacing.wizard.project.WebFacingProjectPage;
import com.ibm.etools.webtools.webproject.IWebProjectElementData;
import com.ibm.etools.webtools.webproject.IWebProjectFeature;
import com.ibm.etools.webtools.webproject.IWebProjectFeatureOperation;
import com.ibm.etools.webtools.webproject.WebProjectFeatureData;
import com.ibm.iwt.webproject.WebProjectInfo;
import com.ibm.iwt.webproject.operations.WebProjectCreationDataModel;
import com.ibm.iwt.webproject.operations.WebProjectCreationOperation;
import com.ibm.wtp.common.operation.WTPOperation;
import com.ibm.wtp.common.operation.WTPOperationDataModel;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;

public class WebFacingPortletProjectWizard extends WebFacingProjectWizard {

	public static final String copyRight =
			new String("(C) Copyright Example Vendor 2004 all rights reserved");
    
	private static final int NUM_WEBFACING_PAGES = 7;
	
	private WFPortletProjectPage wfPortalProjectPage = null;
	private IWizardContainer wizardContainer = null;

	private boolean isWebSite = false;

	private WebFacingProject wfProject = null;
	
	private IPortletTypeInfo typeInfo = null;
	
	private static final IProgressMonitor NULL_MONITOR = new NullProgressMonitor();
	
	private static final String STRUTS_FEATURE_ID = "com.ibm.etools.struts.portlet.wizards.project.StrutsPortletTypeFeature"; //$NON-NLS-1$
	private static final String PORTAL_PROJECT_TYPE = "WP4"; //$NON-NLS-1$
	private static final String PORTAL_VERSION = "5.0"; //$NON-NLS-1$
	String[][] params = null;
	
	/**
	 * Portlet template property names and portlet name suffixes.
	 */
	
	private static final String APPLICATION_NAME = "applicationName"; //$NON-NLS-1$

	/**
	 * Template property keys written by setPortletParms; the suffix constants below are appended
	 * to the project name.
	 */
	private static final String PORTLET_NAME = "portletName"; //$NON-NLS-1$

	private static final String LOCALE = "locale"; //$NON-NLS-1$
	
	private static final String NL_PORTLET_TITLE = "NL-portletTitle"; //$NON-NLS-1$
	
	private static final String PACKAGE_NAME = "packageName"; //$NON-NLS-1$
	
	private static final String CLASS_NAME = "className"; //$NON-NLS-1$
	
	private static final String HELP_PARAM = "HELP"; //$NON-NLS-1$
	
	private static final String APPLICATION = " application"; //$NON-NLS-1$
	
	private static final String PORTLET = " portlet"; //$NON-NLS-1$
	
	protected PortletProjectWizardRegistryReader wtRegistryReader;
	protected PortletProjectWizardParameters wizardParameters;
	protected IWebProjectElementData[] wtElementData;
	protected WTPOperation[] wtFeatureOperations = null;
	private WebProjectFeatureData basicFeatureData;
	private WebProjectFeatureData strutsFeatureData;
	

    /**
     * Always true, so init, createDefaultModel and createBaseOperation always take their
     * new-project branches.
     */
    protected boolean isNewProject() {
        return true;
    }
    
	public WebFacingPortletProjectWizard() {
	    // Passes the same project type id that getProjectType returns.
	    super("iSeriesIBMPortlet"); //$NON-NLS-1$

        res = WebFacingPortalPlugin.loadResourceBundle("WebFacingPortalWizard"); //$NON-NLS-1$
		
		setDefaultPageImageDescriptor(WebFacingPortletImagePlugin.NEW_WZ);
		setDialogSettings(WebFacingPortalPlugin.getPlugin().getDialogSettings());
		setWindowTitle(WebFacingPortalPlugin.getString("WIZARD_TITLE")); //$NON-NLS-1$

	}
	
    /**
     * Fills in the registry reader, feature elements and feature list on top of the base
     * initialization. If an exception is thrown before wtRegistryReader is assigned, it is printed
     * and the reader stays null. createPageControls then selects no feature and
     * createBaseOperation appends no feature operations.
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        super.init(workbench, selection);
        try {
            // Load Feature providers from the registry reader.
            final String supportsPropValue = wizardParameters.getParameter("supports"); //$NON-NLS-1$
            wtRegistryReader = ((PortletProjectCreationDataModel)model).setRegistryReader(isNewProject(), supportsPropValue);
            wtElementData = wtRegistryReader.getElements(1);
            // Get the default features
            getFeatures();
        } catch (Exception e) {
			e.printStackTrace();
        }

    }
    
    /**
	 * <p>Constructor Method</p>
	 * 
	 * @param newProject IProject
	 * @param isNewWebFacingProject boolean
	 */
	public WebFacingPortletProjectWizard(IProject newProject, boolean isNewWebFacingProject) {

		this();

		webProject = newProject;
		addWebFacingSupport = isNewWebFacingProject;
		if (isNewWebFacingProject)
			addWebFacingSupport(newProject);

	}
	
	/**
	 * Sizes the page array by mode and by whether extensions contribute project-creation actions.
	 * Adding support gives 5 or 6 slots; otherwise there are 6 or 7 slots, with the portlet
	 * project page at index 0. Example: no added support and two extension actions give 7 slots,
	 * and the common pages start at index 1.
	 */
	public void doAddPages() {
		
		int pageCount = 0;
		
		Vector v = ExtensionPointManager.getInstance().getProjectCreationActions();	
		
		if (addWebFacingSupport) {
			if (v.size() <= 0) {			
                pageArray = new IWizardPage[5];
			}
			else {
                pageArray = new IWizardPage[6];
            }
		} else {
			if (v.size() <= 0) {			
                pageArray = new IWizardPage[6];
			}
			else {
                pageArray = new IWizardPage[7];
            }
			// getProjectPage returns this page, so it is null whenever addWebFacingSupport is
			// true.
			wfPortalProjectPage = new WFPortletProjectPage((WebFacingPortletProjectCreationDataModel)model);
			addPage(wfPortalProjectPage);
			pageArray[pageCount++] = wfPortalProjectPage;
		}
				
		// pageCount tells the base class which slot its common pages start in.
		super.addWebFacingCommonWizardPages(pageCount);					
		
	}
	
	public void postPerformFinish() {
		super.postPerformFinish();
	}
	
	// Set the portlet template parameters before finishing
	public boolean prePerformFinish() {
    	// strutsFeatureData is only set in createPageControls when a basic/struts pair is found;
    	// otherwise no template values are set.
    	IWebProjectFeature feature = (null != strutsFeatureData) ? (IWebProjectFeature)strutsFeatureData.getFeature() : null;
    	// Template values are written only when the chosen Struts feature is a
    	// PortletProjectFeature with a template. The method returns true in every case, so
    	// finishing goes ahead.
    	if (feature instanceof com.ibm.etools.portal.feature.PortletProjectFeature) {
    		PortletTemplate template = ((com.ibm.etools.portal.feature.PortletProjectFeature)feature).getTemplate();
    		if (null != template) setPortletParms(model.getTargetProject().getName(), template);
    	}
		return true;
	}
	/**
	 * The workbench passes the extension's configuration element here before init. The wrapped
	 * parameters supply the "supports" value that init reads.
	 */
	public void setInitializationData(final IConfigurationElement cfig,
			final String propertyName, Object value) {
		configurationElement = cfig;
		wizardParameters = new PortletProjectWizardParameters(cfig);

	}
	protected WebFacingProjectPage getProjectPage() {
		return wfPortalProjectPage;
	}
	protected IWebProjectFeatureOperation[] addProjectFeatures(WebProjectInfo info) {
		return null;
	}
	
	/**
	 * Configures an existing project in place (createProject false) using the same naming scheme
	 * as setPortletParms. Exceptions are printed and not rethrown, so the wizard carries on.
	 */
	protected void strutsProjectOperation(IProject project) {
		if(project == null)
			return;
		try {
			String projToConfig = project.getName();	
			Locale defaultLocale = Locale.getDefault(); 
			LegacyStrutsPortletProjectFactory lsppf = new LegacyStrutsPortletProjectFactory();
	        lsppf.setProjectName(project.getName());
	        lsppf.setCreateProject(false);
	        lsppf.setApplicationName(projToConfig + APPLICATION);
	        lsppf.setPortletName(projToConfig + PORTLET);
	        lsppf.setLocale(defaultLocale.toString());
	        lsppf.setPortletTitle(projToConfig);
	        lsppf.setPackagePrefix("com.ibm.etools.webfacing.portlet"); //$NON-NLS-1$
	        lsppf.setClassPrefix(projToConfig + "Portlet"); //$NON-NLS-1$
	        lsppf.setHelpModeSupport(true);
	        lsppf.createProject();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a runnable that adds the portlet nature when it runs; the progress monitor is not
	 * used.
	 */
	public static IRunnableWithProgress createAddPortletNatureOperation(final IProject project) {
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				PortletProjectNatureRuntime.addNature(project);
			}};
	}
	protected IProject addWebFacingSupport (IProject newProject) {
		
		// Replaces webInfo with fresh info bound to the project before it is configured for
		// Struts.
		webInfo = new WebProjectInfo();
		webInfo.setProject(newProject);
		strutsProjectOperation(newProject);
		return newProject;
	}
	/**
	 * Example: for project "Orders" this sets application "Orders application", portlet "Orders
	 * portlet", title "Orders", class "OrdersPortlet", help "true", and the JVM default locale
	 * such as "en_US".
	 */
	private void setPortletParms(String projectName, PortletTemplate  template){
		    template.setValue(APPLICATION_NAME, projectName + APPLICATION);
		    template.setValue(PORTLET_NAME, projectName + PORTLET);
		    template.setValue(LOCALE, Locale.getDefault().toString());
		    template.setValue(NL_PORTLET_TITLE, projectName);
		    template.setValue(PACKAGE_NAME, "com.ibm.etools.webfacing.portlet"); //$NON-NLS-1$
		    template.setValue(CLASS_NAME, projectName + "Portlet"); //$NON-NLS-1$
		    template.setValue(HELP_PARAM, "true"); //$NON-NLS-1$
	}

	protected String getProjectType() {
		return "iSeriesIBMPortlet";//$NON-NLS-1$
	}

	protected void checkMergeWebSiteFiles(IProject project) {
	}

	protected String getProjectTemplatePath() {
		// Look in the portlet plugin for the project template.
		String path = WebFacingPortalPlugin.getPlugin().getInstallLocation().concat("ProjectTemplatePortal"); //$NON-NLS-1$
		return path;
	}

    /**
     * Override to create the specific portlet version of the data model. 
     */
    public WebProjectCreationDataModel getWebFacingProjectCreationDataModel() {
        // Created lazily; the cast below assumes any model already set is of this portlet type,
        // which createDefaultModel also produces.
        if (model == null) {
            model = new WebFacingPortletProjectCreationDataModel();
        }
        
        return (WebFacingPortletProjectCreationDataModel) model;
    }
    
    public String getWizardID() {
        return null;
    }
    
	/**
	 * When the project page asks for a new project, a portlet creation operation is returned, with
	 * each selected feature's operation appended in order and the selected ids recorded on the
	 * project info. Otherwise a WebFacing portlet creation operation on the same model is
	 * returned.
	 */
	protected WTPOperation createBaseOperation() {
		WebFacingPortletProjectCreationDataModel model = (WebFacingPortletProjectCreationDataModel)getWebFacingProjectCreationDataModel();
		if (getProjectPage().getCreateNewProject()){
	        final PortletCreationOperation operation = (isNewProject()) ? 
	                new PortletProjectCreationOperation((PortletProjectCreationDataModel)model) :
	                    new PortletCreationOperation((PortletProjectCreationDataModel)model);
			
	        //  Add each feature operation to the overall project creation and
			//  configuration
			if (null != wtRegistryReader) {
				wtFeatureOperations = getSelectedFeatureOperations(getSelectedFeatures());
				setSelectedFeatureIds(getSelectedFeatures());
				if (null != wtFeatureOperations) {
					for (int i = 0; i < wtFeatureOperations.length; i++) {
						// A feature can return no operation; such entries are skipped instead of
						// being appended.
						if (null != wtFeatureOperations[i]) {
			                operation.append(wtFeatureOperations[i]);
						}
					}
				}
			}
	
			return operation;
		}
		else {
			return new WebFacingPortletProjectCreationOperation((WebFacingPortletProjectCreationDataModel)getWebFacingProjectCreationDataModel());
		}
	}

	protected WTPOperationDataModel createDefaultModel() {
	    WebFacingPortletProjectCreationDataModel model = new WebFacingPortletProjectCreationDataModel();
        //  Set defaults for the base model
        model.setBooleanProperty("J2EEModuleCreationDataModel.EAR_CREATE", true); //$NON-NLS-1$
        //  Set defaults for the portlet model
        model.setBooleanProperty("PortletProjectCreationDataModel.NEW_PROJECT", isNewProject()); //$NON-NLS-1$
        model.setBooleanProperty("PortletProjectCreationDataModel.CREATE_PORTLET", true); //$NON-NLS-1$
        return model;
	}
    private IWebProjectFeature[] getFeatures() {
        return wtRegistryReader.getFeatures();
    }

	/**
	 * Returns the registry features marked selected for the model's web project type, or an empty
	 * array when the model has no project info. Each call builds a new array.
	 */
	public WebProjectFeatureData[] getSelectedFeatures() {
	    final Vector result = new Vector();
	    final WebProjectInfo projectInfo = PortletProjectCreationDataModel.getWebProjectInfo(model);
	    if (null != projectInfo && projectInfo instanceof WebProjectInfo) {
	        final WebProjectFeatureData[] featureData = wtRegistryReader.getFeatureData(((WebProjectInfo) projectInfo).getWebProjectType());
	        for (int i = 0; i < featureData.length; i++) {
	            if (featureData[i].isSelected()) {
	                result.add(featureData[i]);
	            }
	        }
	    }
		return (WebProjectFeatureData[]) result.toArray(new WebProjectFeatureData[result.size()]);
			
	}
	/**
	 * Keeps one entry per feature, in order, including null when a feature creates no operation.
	 */
	private WTPOperation[] getSelectedFeatureOperations(WebProjectFeatureData[] selectedFeatureData) {
	    final Vector result = new Vector();
	    if (selectedFeatureData != null) {
	        for (int i = 0; i < selectedFeatureData.length; i++) {
	            final IWebProjectFeature feature = (IWebProjectFeature) selectedFeatureData[i].getFeature();
	            final WTPOperation operation = feature.createOperation(model);
	            result.add(operation);
	        }
	    }
	    return (WTPOperation[]) result.toArray(new WTPOperation[result.size()]);
    }
	private void setSelectedFeatureIds(WebProjectFeatureData[] selectedFeatureData) {
	    final WebProjectInfo projectInfo = PortletProjectCreationDataModel.getWebProjectInfo(model);
	    if (null != projectInfo && null != selectedFeatureData && projectInfo instanceof WebProjectInfo) {
	        for (int i = 0; i < selectedFeatureData.length; i++) {
	        	((WebProjectInfo) projectInfo).addFeatureId(selectedFeatureData[i].getId());
	        }
	    }
	}
	/**
	 * Has to run before super.createPageControls so that the pages are built with the Struts
	 * feature already selected. The legacy pair is checked before the JSR 168 pair. Because of the
	 * short-circuit assignments, strutsFeatureData is left null unless both members of a pair were
	 * found.
	 */
	public void createPageControls(Composite container) {
		WebProjectFeatureData[] featureData = (null != wtRegistryReader) ? wtRegistryReader.getFeatureData(2) : new WebProjectFeatureData[0];
		Map IdToFeatureData = new HashMap();
		for (int i = 0; i < featureData.length; i++) {
			IdToFeatureData.put(featureData[i].getId(),featureData[i]);
		}
		// Select the struts portlet type instead of the basic one, either for the
		// legacy or the JSR 168 feature pair
		if ((null != (basicFeatureData = (WebProjectFeatureData)IdToFeatureData.get("com.ibm.etools.portal.feature.templates.basic")) //$NON-NLS-1$
				&& null != (strutsFeatureData = (WebProjectFeatureData)IdToFeatureData.get(STRUTS_FEATURE_ID)))
			|| (null != (basicFeatureData = (WebProjectFeatureData)IdToFeatureData.get("com.ibm.etools.portal.jsr168.templates.basic")) //$NON-NLS-1$
				&& null != (strutsFeatureData = (WebProjectFeatureData)IdToFeatureData.get("com.ibm.etools.struts.portlet.wizards.project.StrutsJSRPortletTypeFeature")))) { //$NON-NLS-1$
			basicFeatureData.setSelected(false);
			strutsFeatureData.setSelected(true);
		}
		
		super.createPageControls(container);
	}

	/**
	 * Wraps the portlet data model in a plain web project creation operation.
	 */
	protected WebProjectCreationOperation getWebfacingProjectCreationOperation() {
		return new WebProjectCreationOperation((WebFacingPortletProjectCreationDataModel)model);
	}
    
}
