package com.ibm.etools.webfacing.portal.facet;

import com.ibm.etools.struts.portlet.wizards.project.StrutsIBMPortletCreationDataModelProvider;
import com.ibm.etools.struts.portlet.wizards.project.StrutsIBMPortletCreationOperation;

import org.eclipse.wst.common.frameworks.datamodel.IDataModelOperation;

/**
 * Data model provider for creating a new WebFacing portlet project; it installs
 * the WebFacing portlet facet.
 */
public class WebFacingPortletProjectCreationDataModelProvider
	extends 
	StrutsIBMPortletCreationDataModelProvider
{

	public static final String Copyright = 
          "(C) Copyright Example Corp. 2002, 2005, 2006  All Rights Reserved.";

	/**
	 * Call the operation for this data model, which will actually create the
	 * portlet project.
	 */
	public IDataModelOperation getDefaultOperation() {
		// The operation reads every setting from this provider's data model, so the project is
		// built from the values chosen in the wizard.
		return new StrutsIBMPortletCreationOperation(getDataModel());
	}

	/**
	 * Uses the superclass default.
	 */
	@Override
	protected String getDefaultPortletSuperClass() {
		return super.getDefaultPortletSuperClass();
	}

	@Override
	protected String getInstallingFacetId() {
    	// This ID ties the provider to the WebFacing portlet facet and must match the ID used by
    	// the install provider and the wizard pages.
    	return "portlet.webfacing";
	}

	@Override
	protected String getValidInstallingFacetVersion() {
		// Only version 1.0 of the facet is accepted as the one being installed.
		return "1.0";
	}
}
