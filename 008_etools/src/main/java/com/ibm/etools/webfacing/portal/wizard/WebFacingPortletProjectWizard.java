/*
 * Adapts the generic portlet component creation wizard to WebFacing portlet projects by building
 * its data model from WebfacingPortletComponentCreationDataModelProvider and retitling the first
 * page. When that first page is a PortletComponentCreationPage with advanced mode off, getNextPage
 * skips every page whose name is not one of four WebFacing page names. performFinish switches the
 * auto-open web diagram preference off while the base finish runs and switches it back on
 * afterwards.
 */
package com.ibm.etools.webfacing.portal.wizard;

import com.ibm.etools.iseries.webfacing.portal.messages.WebFacingPortalWizard;
import com.ibm.etools.model2.diagram.web.ui.WebUIPlugin;
import com.ibm.etools.portlet.wizard.internal.newcomp.PortletComponentCreationPage;
import com.ibm.etools.portlet.wizard.internal.newcomp.PortletComponentCreationWizard;
import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.portal.WebFacingPortalPlugin;
import com.ibm.etools.webfacing.portal.WebFacingPortletImagePlugin;
import com.ibm.etools.webfacing.portal.facet.WebfacingPortletComponentCreationDataModelProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

/**
 * Wizard for creating a WebFacing portlet project, built on the portlet
 * component creation wizard.
 * 
 */
public class WebFacingPortletProjectWizard extends
		
		PortletComponentCreationWizard
	{

	/**
	 * Set only when createFirstPage gets a PortletComponentCreationPage; while it stays null,
	 * getNextPage does no filtering.
	 */
	private PortletComponentCreationPage firstPage_ = null;

	public static final String Copyright = 
		  "© Copyright Example Corp. 2002, 2005, 2007  All Rights Reserved.";

	public WebFacingPortletProjectWizard() {
		super();

		setWindowTitle(WebFacingPortalWizard.WIZARD_TITLE);
	}
	
	
	@Override
    protected ImageDescriptor getDefaultPageImageDescriptor() {
    	return WebFacingPortletImagePlugin.NEW_WZ;
    }

	@Override
	protected IWizardPage createFirstPage() 
	{
		// The base page is reused; only its title, description, image and help ID are replaced.
		IWizardPage firstPage = super.createFirstPage();
		
		firstPage.setTitle(WebFacingPortalWizard.WIZARD_TITLE);
		firstPage.setDescription(WebFacingPortalWizard.WF_PORTLET_PROJECT_PAGE_DESP);
		firstPage.setImageDescriptor(WebFacingImagePlugin.NEW_WZ);
		if (firstPage instanceof PortletComponentCreationPage) 
		{
			firstPage_ = (PortletComponentCreationPage) firstPage;
			// The help context ID is HELPPREFIX followed by "portal0000".
			firstPage_.setInfopopID(new StringBuffer(String.valueOf(WebFacingPortalPlugin.HELPPREFIX)).append("portal0000").toString());
		}
		return firstPage;
	}
	
	@Override
	public IWizardPage getNextPage(IWizardPage page) 
	{
		// The base wizard's page order is kept; filtering only skips pages within it.
		IWizardPage nextPage = super.getNextPage(page);
		
     	// Unless advanced mode is chosen, skip every page that isn't a WebFacing page
        if (firstPage_ != null && !firstPage_.isUseAdvanced()) 
        {
	          // Walks forward through the base order: if the next pages are an unnamed page A and
	          // then "SourcePage", A is skipped and SourcePage is returned. If no remaining page
	          // matches, the result is null and the wizard has no next page.
	          while(nextPage != null && !isWebfacingPage(nextPage)) 
	          {
	        	  nextPage = super.getNextPage(nextPage);
	          }
        }
		return nextPage;		
	}

   	private boolean isWebfacingPage(IWizardPage page) {
    	String pageName = page.getName();
        // Exact, case-sensitive name matches; "SourcePage" and "StylePage" are the names given by
        // the page constructors in this package.
        if (pageName.compareTo("CLCommandPage") == 0 ||
        	pageName.compareTo("FinishProjectPage") == 0 ||
        	pageName.compareTo("SourcePage") == 0 ||
			pageName.compareTo("StylePage") == 0)
        	return true;
        return false;
    }
   
    /*
     * Temporarily turns off the preference that automatically opens the web
     * diagram while the project is created, then restores it.
     */
    @Override
    public boolean performFinish() {
    	// Remembers whether the preference was on, so it is switched back on only if this method
    	// switched it off.
    	boolean openWebDiagramPreference = WebUIPlugin.getDefault().getPreferenceStore()
        .getBoolean("open.wde.auto");
    	if(openWebDiagramPreference) {
    		WebUIPlugin.getDefault().getPreferenceStore()
    		.setValue("open.wde.auto", false);    		
    	}
    	boolean rc = super.performFinish();
    	if(openWebDiagramPreference) {
    		WebUIPlugin.getDefault().getPreferenceStore()
    		.setValue("open.wde.auto", true);    		
    	}
    	return rc;    	
    }

	/**
	 * The perspective ID for the WebFacing perspective.
	 */
	protected String getFinalPerspectiveID() {
		return "com.ibm.etools.webfacing.WebFacingPerspective";
	}

	 /*
	  * Replaces the base PortletComponentCreationWizard data model with the
	  * WebFacing version.
	   */ 
	  @Override
	    protected IDataModel createDataModel() {
	        // Registering the wizard as a listener means it is notified of property changes on the
	        // model it now uses.
	        IDataModel newModel = DataModelFactory.createDataModel(new WebfacingPortletComponentCreationDataModelProvider());
	        newModel.addListener(this);
	        return newModel;
	    }
}
