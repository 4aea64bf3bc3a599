/*
 * Drives a wizard that either creates a new Web project or reuses an existing one, then adds
 * WebFacing support to it. Subclasses supply the project page, project type, the add-support step
 * and the website merge, while addWebFacingCommonWizardPages adds the shared pages in a fixed
 * order and records them in pageArray. On finish, postPerformFinish gathers every page's input
 * into a WebFacingProjectDefinition and runs the creation process control, extension actions, a
 * workspace refresh and the builder filter. If the user asked for it, it then runs a conversion,
 * shows the log and reveals the project. Model change gathering is switched off at the start and
 * is switched back on here only if an exception escapes.
 */
package com.ibm.etools.webfacing.wizard;

import com.ibm.etools.j2ee.common.ui.WorkspaceModifyComposedOperation;
import com.ibm.etools.validate.ValidatorManager;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.builders.WebFacingProjectBuilderControl;
import com.ibm.etools.webfacing.core.ConnectionInfo;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.WebfacingModelManager;
import com.ibm.etools.webfacing.core.extensions.ExtensionPointManager;
import com.ibm.etools.webfacing.core.extensions.IProjectCreationAction;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.operations.WebFacingProjectCreationDataModel;
import com.ibm.etools.webfacing.ui.actions.ViewLogAction;
import com.ibm.etools.webfacing.ui.properties.WebFacingProjectProperty;
import com.ibm.etools.webfacing.wizard.project.CLCommandPage;
import com.ibm.etools.webfacing.wizard.project.DSPFSourceSelectionPage;
import com.ibm.etools.webfacing.wizard.project.FeaturePage;
import com.ibm.etools.webfacing.wizard.project.FinishCreationPage;
import com.ibm.etools.webfacing.wizard.project.StylePage;
import com.ibm.etools.webfacing.wizard.project.UIMSourceSelectionPage;
import com.ibm.etools.webfacing.wizard.project.WebFacingProjectPage;
import com.ibm.etools.webfacing.wizard.util.WFImages;
import com.ibm.itp.wt.nature.IBaseWebNature;
import com.ibm.itp.wt.nature.WebNatureRuntimeUtilities;
import com.ibm.itp.wt.ui.RunnableWithProgressWrapper;
import com.ibm.iwt.webproject.WebProjectInfo;
import com.ibm.iwt.webproject.operations.WebProjectCreationDataModel;
import com.ibm.iwt.webproject.operations.WebProjectCreationOperation;
import com.ibm.wtp.j2ee.ui.wizard.J2EEModuleProjectCreationWizard;

import java.util.ResourceBundle;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;

/**
 * Abstract base wizard: subclasses must supply getProjectPage, addWebFacingSupport,
 * getProjectType, checkMergeWebSiteFiles and the creation data model, and must allocate pageArray
 * before the common pages are added.
 */
public abstract class WebFacingProjectWizard extends J2EEModuleProjectCreationWizard implements INewWizard, IOverwriteQuery, IExecutableExtension {
	private static final String copyRight = new String("(C) Copyright Example Corporation 2004 all rights reserved");
	/**
	 * Set by setInitializationData and used at finish to update the perspective.
	 */
	protected IConfigurationElement configurationElement;

	private IStructuredSelection fSelection;

	private IWorkbench fWorkbench;

	/**
	 * Built during postPerformFinish; createWebFacingProject returns null if its run is cancelled
	 * or fails.
	 */
	private WebFacingProject wfProject = null;

	protected DSPFSourceSelectionPage dspfSourceSelectionPage = null;

	protected UIMSourceSelectionPage uimSourceSelectionPage = null;

	protected CLCommandPage clCommandPage = null;

	protected StylePage stylePage = null;

	protected FinishCreationPage finishCreationPage = null;

	protected ResourceBundle res;

	/**
	 * addWebFacingCommonWizardPages writes up to six pages into this array from the given index,
	 * so it must be allocated with that much room.
	 */
	protected IWizardPage[] pageArray;

	public static final String J2EE_VERSION_1_3 = "J2EE_1_3";
	/**
	 * When non-null, its name is pushed into each common page before that page is added.
	 */
	protected IProject webProject = null;
	/**
	 * Chooses the add-support path in postPerformFinish; it is also set to true there when the
	 * user picks an existing project.
	 */
	protected boolean addWebFacingSupport = false;

	 
	/**
	 * Stored by createWebProject(WebProjectInfo, IWizardContainer, String) before the creation
	 * runs.
	 */
	protected com.ibm.iwt.webproject.WebProjectInfo webInfo = null;

	/**
	 * Used to run the web project creation; createWebProject() falls back to getContainer() when
	 * it is still null.
	 */
	protected IWizardContainer wizardContainer = null;

	/**
	 * Passed to the StylePage constructor when that page is first built.
	 */
	private String projectType = "";

	/**
	 * Filled only on the existing-project path of postPerformFinish; getAllFeatures returns null
	 * while it is null.
	 */
	protected com.ibm.etools.webtools.webproject.IWebProjectElementData[] wtElementData;

	protected com.ibm.etools.webtools.webproject.WebProjectWizardRegistryReader wtRegistryReader;

	/**
	 * Feature ids the selected project already has; isCurrentFeature reads it, so it must be set
	 * before getAllFeatures finds any elements.
	 */
	protected String[] wtFeatureIds;

	private IBaseWebNature webNature;

	private FeaturePage featurePage;

	/**
	 * Hands the data model to the superclass; both constructors load the shared images.
	 */
	public WebFacingProjectWizard(WebFacingProjectCreationDataModel model, String projectType) {
		super(model);
		WFImages.loadImages();
		this.projectType = projectType;
	}
	public WebFacingProjectWizard(String projectType) {
		WFImages.loadImages();
		this.projectType = projectType;
	}
	/**
	 * Runs after the base finish and performs every WebFacing step in a fixed order, so later
	 * steps can rely on the definition and project that earlier steps produced.
	 */
	public void postPerformFinish() {
		
		IProject project = null;
		WebFacingProjectDefinition def = new WebFacingProjectDefinition();
		// Any exception not caught by the inner handlers lands in the outer catch, which turns
		// change listening back on.
		try {

			// turn off change gathering for the duration of the original
			// project creation and setup
			WebfacingModelManager.getWebfacingModelManager().skipChange();

		
			// Add-support mode works on webProject directly; otherwise the project page decides
			// between a new project and an existing one.
			if (addWebFacingSupport) {
				project = addWebFacingSupport(webProject);
		
		
			} else {
				WebFacingProjectPage projPage = getProjectPage();
				// either create a new project or add support to an existing Web project
				if (projPage.getCreateNewProject()) {

					// For a new project, the base wizard has already created it, and the model's
					// target project is returned.
					project = getProject();
				}
				else {
					IProject selectedProject = projPage.getSelectedProject();
					// get the extension point info for WebTools
					wtRegistryReader = new com.ibm.etools.webtools.webproject.WebProjectWizardRegistryReader();
					wtElementData = new com.ibm.etools.webtools.webproject.IWebProjectElementData[0];
					// Reads the WebTools wizard registry elements that getAllFeatures later
					// filters.
					wtElementData = wtRegistryReader.getElements(1);
					// Records the features the existing project already has, so getAllFeatures
					// leaves them out.
					webNature = WebNatureRuntimeUtilities.getRuntime(selectedProject);
					wtFeatureIds = webNature.getFeatureIds();
					
					project = addWebFacingSupport(selectedProject);
					// From here on the existing project is treated like add-support mode, so its
					// website files are merged and the feature page options are not read.
					addWebFacingSupport = true;
				}

			}

			// Web project is created - set up the WebFacing piece
			if (project != null) {
				// create a WebFacing Project and associate with Web project
				try {
					// On failure this is logged and execution continues with whatever value
					// wfProject holds.
					wfProject = createWebFacingProject(project, getContainer());
				} catch (Exception e) {
					WFTrace.logError("WebfacingProjectWizard.createProject()", e);
				}
				// create the definition and add to new Webface Project
				def.setProjectJ2EELevel(WebFacingProjectWizard.J2EE_VERSION_1_3);
				// The level set just above is replaced below by the project's real level once the
				// pages have written their input; an unknown runtime version leaves it null.
				def.setProjectType(getProjectType());

				// Each page writes its selections into def, and the DDS and UIM file lists read
				// further down come from these calls.
				clCommandPage.processDone(def);
				dspfSourceSelectionPage.processDone(def);
				uimSourceSelectionPage.processDone(def);

				stylePage.processDone(def);
				String j2eelevel = getProjectJ2EELevel(project);
				def.setProjectJ2EELevel(j2eelevel);

				wfProject.setDefinition(def);

				// The creation run is flagged as project creation and gets the same file lists and
				// level that were stored in def.
				WebFacingProcessControl webPCont = new WebFacingProcessControl();
				webPCont.setProject(wfProject);
				webPCont.setProjectCreation(true);
				webPCont.setDataObject(def);
				webPCont.setDDSFiles(def.getDDSFiles());
				webPCont.setUIMFiles(def.getUIMFiles());
				webPCont.setProjectType(getProjectType());
				webPCont.setJ2EElevel(j2eelevel);
				
				// set properties
				WebFacingProjectProperty property = new WebFacingProjectProperty();
				
				// Uses the first DSPF connection when DSPF members are selected, otherwise the
				// first UIM connection; with neither, no connection properties are set.
				ConnectionInfo conn = null;
				if(dspfSourceSelectionPage.hasMembersSelected()){
					
					Vector v = dspfSourceSelectionPage.getConnections();
					if (v != null && v.size() > 0) {
						conn = (ConnectionInfo) v.elementAt(0);
					}
				}
				if(conn == null ){
					
					Vector v = uimSourceSelectionPage.getConnections();
					if (v != null && v.size() > 0) {
						conn = (ConnectionInfo) v.elementAt(0);
					}
				}
				
				if(conn != null){
					

					// The host, user id and password of the chosen connection become the project's
					// creation properties.
					property.setPropertyValue(WebFacingProjectProperty.P_AS400, conn.getHost());
					property.setPropertyValue(WebFacingProjectProperty.P_USERID, conn.getUserid());
					property.setPropertyValue(WebFacingProjectProperty.P_PASSWORD, conn.getPassword());
				}
				
				
				wfProject.setProjectCreationProperties(property);
				
				// Runs forked and cancelable; the boolean result is not checked, so cancellation
				// does not stop the remaining steps.
				executeOperation(webPCont);

				// perform any extension code
				try {
					// Only a project that already existed gets its website files merged.
					if (addWebFacingSupport) {
						checkMergeWebSiteFiles(wfProject.getProject());
					}
					// Extension i is paired with feature page option i, so the feature page must
					// list its options in the same order as this vector.
					Vector extensions = ExtensionPointManager.getInstance().getProjectCreationActions();
					for (int i = 0; i < extensions.size(); i++) {
						IProjectCreationAction extensionAction = (IProjectCreationAction) extensions.elementAt(i);
						if(!addWebFacingSupport){
							// The feature page is null when no extension has display text, and
							// then each action keeps its default checked status.
							FeaturePage featurePage2 = getFeaturePage();
							if(featurePage2 != null){
								extensionAction.setCheckedStatus(featurePage2.getExtensionOption(i).getSelection());
							}
						}
						extensionAction.setIProject(wfProject.getProject());
						extensionAction.setProjectType(getProjectType());
						try {

							// Each action runs in the UI thread and cannot be cancelled; a failure
							// is logged and the loop moves on to the next action.
							getContainer().run(false, false, extensionAction);

						} catch (Exception e) {
							WFTrace.logError("Exception in extension code: ", e);
						}
					}
				} catch (Throwable e) {
					System.out.println("Project refresh problem in processCommand()");
					e.printStackTrace();
				}

				//refresh the workspace to force tree refresh
				try {
					// Refreshes the whole resource tree so the files written by the operations
					// above are seen.
					wfProject.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);
				} catch (Throwable e) {
					System.out.println("Project refresh problem in processCommand()");
				}

				// rebuild filters for the given project
				WebFacingProjectBuilderControl wfpbc = new WebFacingProjectBuilderControl(project);
				// The builder filter runs on the same project even when earlier steps logged
				// errors.
				try {
					getContainer().run(false, false, wfpbc);
				} catch (OperationCanceledException oce) {
					WFTrace.logError("WebFacingProjectWizard.postPerformFinish():filter out builders", oce);
				} catch (Exception e) {
					WFTrace.logError("WebFacingProjectWizard.postPerformFinish():filter out builders", e);
				}

				// convert?
				if (finishCreationPage.getConvertNow()) {
					// A second run that converts now instead of creating, using the same DDS and
					// UIM lists from the definition.
					WebFacingProcessControl wc = new WebFacingProcessControl();
					wc.setProject(wfProject);
					wc.setDDSFiles(def.getDDSFiles());
					wc.setUIMFiles(def.getUIMFiles());
					wc.setProjectCreation(false);
					wc.setConvertNow(true);
					executeOperation(wc);
				}

				// After a conversion, the log view is opened for the new WebFacing project.
				if (finishCreationPage.getConvertNow()) {
					ViewLogAction ala = new ViewLogAction();
					ala.selectionChanged(new StructuredSelection(wfProject));
					ala.run();
				}

				// switch perspective and reveal the new project
				BasicNewProjectResourceWizard.updatePerspective(configurationElement);
				// Selects and reveals the project in the active workbench window after the
				// perspective has been updated.
				BasicNewProjectResourceWizard.selectAndReveal(project, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
			}
		} catch (Exception e) {
			// Catch error so can listen for change again and restore
			// functionality to project
			e.printStackTrace(System.out);
			// Restores change listening only on this error path.
			WebfacingModelManager.getWebfacingModelManager().listenForChange();
			WFTrace.logError("WebFacingWebProjectWizard.finish()", e);
		}

	}
	 
	/**
	 * Maps the runtime's version number to a level string, for example 14 gives "J2EE_1_4"; any
	 * other value than 12, 13 or 14 gives null.
	 */
	private String getProjectJ2EELevel( IProject project ){
	    String j2eeLevel = null;
	    int j2eeVersion = WebNatureRuntimeUtilities.getJ2EERuntime( project ).getJ2EEVersion();
	    switch( j2eeVersion ){
	    case 12:
	      j2eeLevel = "J2EE_1_2";      
	      break;
	    case 13:
	      j2eeLevel = "J2EE_1_3";      
	      break;
	    case 14:
	      j2eeLevel = "J2EE_1_4";      
	      break;
	    }
	    return j2eeLevel;
	  }
	/**
	 * Create a WebProjectCreationDataModel object. Derived classes must override this
	 * method to supply an appropriate data model.
	 */
	abstract public WebProjectCreationDataModel getWebFacingProjectCreationDataModel();

	/**
	 * Returns false if the run is cancelled or throws, and true otherwise; only non-cancel
	 * failures are logged.
	 */
	protected boolean executeOperation(WebFacingProcessControl webPCont) {
		boolean op = true;

		// call the run operation
		try {

			// Forked and cancelable, unlike the other runs here, which stay in the UI thread.
			getContainer().run(true, true, webPCont);

		} catch (OperationCanceledException oce) {
			op = false;

		} catch (Exception e) {
			WFTrace.logError("WebFacingProjectWizard.executeOperation()", e);
			op = false;
		}

		return op;
	}
	

	/**
	 * We will accept the selection in the workbench to see if we can initialize
	 * from it.
	 * 
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// Stores the workbench and selection for the getters below, then makes sure the images are
		// loaded.
		fWorkbench = workbench;

		fSelection = selection;

		WFImages.loadImages();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets.Composite)
	 */
	public void createPageControls(Composite pageContainer) {
		//Empty method.  The pages will create themselves immedately upon creation
	}

	
	/**
	 * Adds the optional feature page and then the DSPF, UIM, CL, style and finish pages in that
	 * order, advancing iPageIndex for each one in pageArray.
	 */
	protected void addWebFacingCommonWizardPages(int iPageIndex){
		 Vector v = ExtensionPointManager.getInstance().getProjectCreationActions();
		IProjectCreationAction extensionAction = null;
		boolean shouldAdd = false;
		// The feature page is added only if at least one creation action has non-empty display
		// text.
		for (int i = 0; i < v.size(); i++) {
			extensionAction = (IProjectCreationAction) v.get(i);
			if( extensionAction.getDisplayText() != null && !extensionAction.getDisplayText().equals("")){
				shouldAdd = true;
			}
		}
		if(shouldAdd){
			// Existing page instances are reused, so calling this again adds the same objects
			// rather than new ones.
			if (featurePage == null) {
				
				featurePage = new FeaturePage();
			}
			addPage(featurePage);
			if(webProject != null){
				featurePage.setProjectName( webProject.getName());
			}
			pageArray[iPageIndex++] = featurePage;
		}
		if (dspfSourceSelectionPage == null) {
			

			
    		dspfSourceSelectionPage = new DSPFSourceSelectionPage();
		}
		
		addPage(dspfSourceSelectionPage);
		if(webProject != null){
			dspfSourceSelectionPage.setProjectName(webProject.getName());
		}
		pageArray[iPageIndex++] = dspfSourceSelectionPage;
		
		
    	WFTrace.logInfo("WebfacingProjectWizard.createPages creating UIM");
		if (uimSourceSelectionPage == null) {
			uimSourceSelectionPage = new UIMSourceSelectionPage();
		}
		if(webProject != null){
			uimSourceSelectionPage.setProjectName(webProject.getName());
		}
		addPage(uimSourceSelectionPage);
		pageArray[iPageIndex++] = uimSourceSelectionPage;
		
		WFTrace.logInfo("WebfacingProjectWizard.createPages creating CL");
		if (clCommandPage == null) {
			clCommandPage = new CLCommandPage();
		}
		if(webProject != null){
			clCommandPage.setProjectName(webProject.getName());
		}
		addPage(clCommandPage);
		pageArray[iPageIndex++] = clCommandPage;
		
		WFTrace.logInfo("WebfacingProjectWizard.createPages creating style");
		if (stylePage == null) {
			// The first argument is fixed to true, and projectType comes from the constructor.
			stylePage = new StylePage(true, projectType);
			
		}
		
		 if(webProject != null){
			 stylePage.setProjectName(webProject.getName());
		 }
		 addPage(stylePage);
		 pageArray[iPageIndex++] = stylePage;
		 // The finish page is always last, and postPerformFinish reads its convert-now choice.
		 if (finishCreationPage == null) {
    		finishCreationPage = new FinishCreationPage();
		}
		addPage(finishCreationPage);
		pageArray[iPageIndex++] = finishCreationPage;
	}
	

	
	public IStructuredSelection getSelection() {
		return fSelection;
	}

public IWorkbench getWorkbench() {
		return fWorkbench;
	}



	
	/**
	 * Returns the empty string for every path.
	 */
	public String queryOverwrite(String pathString) {
		return ""; // NON-NLS-1$
	}


	
	protected WebProjectCreationOperation getWebfacingProjectCreationOperation(){
		// Casts the inherited model, so the wizard must have been built with a
		// WebFacingProjectCreationDataModel.
		return new WebProjectCreationOperation((WebFacingProjectCreationDataModel)model);
	}
	
	/**
	 * Runs the project creation on the wizardContainer field, which createWebProject sets before
	 * calling this.
	 */
	protected boolean performWebProjectCreation( com.ibm.iwt.webproject.WebProjectInfo webInfo, org.eclipse.jface.wizard.IWizardContainer wizardContainer) {
		WebProjectCreationOperation webProjOp = getWebfacingProjectCreationOperation();
		WorkspaceModifyComposedOperation composedOperation = new WorkspaceModifyComposedOperation();
		composedOperation.addRunnable(new RunnableWithProgressWrapper(webProjOp));
		
		//suspend validation before creating the project
		ValidatorManager manager = ValidatorManager.getManager();
		// Saves the validation state so the finally block can restore it whether creation
		// succeeds, is interrupted or fails.
		boolean oldValue = manager.isSuspended();
		try{
			manager.suspendAllValidation(true);
			// Runs in the UI thread and can be cancelled; an interruption returns false without
			// logging anything.
			this.wizardContainer.run(false, true, composedOperation);
		}catch(InterruptedException e){
			return false;
		}catch (java.lang.reflect.InvocationTargetException e) {
	    	WFTrace.logError("WebFacing Web project creation error", e);
			return false;
		}
		finally{
			manager.suspendAllValidation(oldValue);
		}
		return true;
	}
	
	/* 
	 * Override method to change features displayed 
	 */
	public com.ibm.etools.webtools.webproject.WebProjectFeatureData[] getAllFeatures() {
		/* 
		 * by default, get all selected features that the project does not
		 * have yet, else override this method in your wizard subclass
		 * to include specific features.
		 */
		if (wtElementData != null) {
			// Collects top-level features and the features inside categories that are selected and
			// not already on the project.
			Vector allFeatures = new Vector();
			com.ibm.etools.webtools.webproject.IWebProjectElementData[] list = wtElementData;
			int listSize = list.length;
			com.ibm.etools.webtools.webproject.WebProjectFeatureData[] categoryFeatures = null;
			for (int i = 0; i < listSize; i++) {
				if (list[i].isFeature()) {
					if (list[i].isSelected()  && !isCurrentFeature(((com.ibm.etools.webtools.webproject.WebProjectFeatureData)list[i]).getId())) {
						allFeatures.add(list[i]);
					}
				} else {
					categoryFeatures = ((com.ibm.etools.webtools.webproject.WebProjectCategoryData) list[i]).getFeatures();
					int categoryFeaturesSize = categoryFeatures.length;
					for (int j = 0; j < categoryFeaturesSize; j++) {
						if (categoryFeatures[j].isSelected()  && !isCurrentFeature(categoryFeatures[j].getId())) {
							allFeatures.add(categoryFeatures[j]);
						}
					}
				}
			}
			// An empty result gives null rather than an empty array.
			if (allFeatures.size() > 0) {
				com.ibm.etools.webtools.webproject.WebProjectFeatureData[] allFeaturesArray = new com.ibm.etools.webtools.webproject.WebProjectFeatureData[allFeatures.size()];
				return (com.ibm.etools.webtools.webproject.WebProjectFeatureData[]) allFeatures.toArray(allFeaturesArray);
			}
		}
		return null;

	}
	/**
	 * Keeps the ids of selected features in order, and returns null for null input or when none
	 * are selected.
	 */
	public String[] getFeaturesIds(com.ibm.etools.webtools.webproject.WebProjectFeatureData[] features){
		if (features != null) {
			Vector allFeatureIds = new Vector();
			int featureSize = features.length;
			for ( int i = 0; i < featureSize; i++) {
					if (features[i].isSelected()) {
						allFeatureIds.add(features[i].getId());
					}
				}
			if (allFeatureIds.size() > 0) {
				String[] allFeaturesArray = new String[allFeatureIds.size()];
				return (String[]) allFeatureIds.toArray(allFeaturesArray);
			}
			}
		return null;
	}

	/**
	 * Only the configuration element is kept; the other two arguments are ignored.
	 */
	public void setInitializationData(IConfigurationElement configElement, String arg1, Object arg2) {
		this.configurationElement = configElement;

	}

	protected abstract com.ibm.etools.webfacing.wizard.project.WebFacingProjectPage getProjectPage();

	/**
	 * Helper method to create the un-converted web project
	 */
	protected IProject createWebProject() throws Exception {
		IProject project = null;

		if (wizardContainer == null) {
			wizardContainer = getContainer();
		}

		// all was well - run the base web projects utilities

		if (performWebProjectCreation(webInfo, wizardContainer)) {
			// Reads the target project from the model only when creation reported success;
			// otherwise null is returned.
			project = getProject();
		}

		return project;
	}

	/**
	 * Invoked by the Page to initiate project creation.
	 * 
	 * @param webProjectInfo -
	 *            contains details on the target Web project
	 * @return IProject
	 */
	public IProject createWebProject(com.ibm.iwt.webproject.WebProjectInfo webProjectInfo, IWizardContainer wizCont, String j2eelevel) throws Exception {
		// These fields must be set before setDataModel and createWebProject, which read them.
		this.webInfo = webProjectInfo;
		this.wizardContainer = wizCont;

		setDataModel(webProjectInfo,j2eelevel);
		
		return createWebProject();

	}
	/**
	 * Fills the model from the project info; any level string other than "J2EE_1_2" or "J2EE_1_4"
	 * falls back to module version 23, and for example "J2EE_1_4" gives 24.
	 */
	private void setDataModel(WebProjectInfo webProjectInfo,String j2eelevel){
		Integer level = new Integer(13);
		int  version = 23;
		if (j2eelevel.equals("J2EE_1_2")) {
			level = new Integer(12);
			version = 22;
		} else if (j2eelevel.equals("J2EE_1_4")) {
			level = new Integer(14);
			version = 24;
		}
		
		model.setProperty("EditModelOperationDataModel.PROJECT_NAME", webProjectInfo.getProjectName());
		model.setProperty("ProjectCreationDataModel.PROJECT_LOCATION", webProjectInfo.getProjectLocation().toOSString());
		// The project name is used as the context root as well.
		model.setProperty("AddWebModuleToEARDataModel.CONTEXT_ROOT", webProjectInfo.getProjectName());
		model.setIntProperty("J2EEModuleCreationDataModel.J2EE_MODULE_VERSION", version);
		model.setProperty("J2EEModuleCreationDataModel.EAR_PROJECT_NAME", webProjectInfo.getEARProjectName());
	}
	/**
	 * Return an instance of WebFacingProject which maintains knowledge of the state of
	 * the WebFacing-specific aspects of the new WebFacing/J2EE/Web project. Invoked by the
	 * WebfacingProjectWizard to initiate WebfacingProject creation (as distinct from
	 * Web project creation).
	 */
	public WebFacingProject createWebFacingProject(org.eclipse.core.resources.IProject project, org.eclipse.jface.wizard.IWizardContainer wizardContainer) {
		// The new WebFacingProject is itself the runnable, and it is run in the UI thread without
		// cancel.
		WebFacingProject wfp = new WebFacingProject();

		wfp.setProject(project);

		this.wizardContainer = wizardContainer;

		// call the run operation
		try {

			// Also replaces the wizardContainer field, which later web project creation uses.
			wizardContainer.run(false, false, wfp);

		} catch (OperationCanceledException oce) {
			//user cancelled
			return null;

		} catch (Exception e) {
			WFTrace.logError("WebFacingProjectWizard.createWebFacingProject()", e);
			return null;
		}

		return wfp;

	}

	protected abstract IProject addWebFacingSupport(IProject project);

	protected abstract String getProjectType();

	protected abstract void checkMergeWebSiteFiles( IProject project );
	
	/**
	 * Reads the data model's target project, so it is only meaningful after the model names a
	 * project.
	 */
	protected IProject getProject(){
		
		return model.getTargetProject();
	}
	protected FeaturePage getFeaturePage() {
		return featurePage;
	}
	/**
	 * Exact, case-sensitive linear match against the existing feature ids.
	 */
	protected boolean isCurrentFeature(String featureId){
		for (int i = 0; i < wtFeatureIds.length; i++) {
			if(wtFeatureIds[i].equals(featureId)){
				return true;
			}
			
		}
		return false;
	}
	
}
