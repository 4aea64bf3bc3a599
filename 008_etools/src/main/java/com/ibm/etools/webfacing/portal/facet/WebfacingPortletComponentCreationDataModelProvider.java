package com.ibm.etools.webfacing.portal.facet;

import com.ibm.etools.portlet.wizard.internal.newcomp.PortletComponentCreationDataModelProvider;

import java.util.Collection;

import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * This class adds the WebFacing-specific portlet creation data model to the
 * generic portlet component creation code.
 *
 */
public class WebfacingPortletComponentCreationDataModelProvider
	extends PortletComponentCreationDataModelProvider
{
	public static final String Copyright = 
		  "© Copyright Example Corp. 2007  All Rights Reserved.";
	
	/**
	 * Replace the default portlet-creation data model with the WebFacing
	 * version and add the WebFacing portlet facet to the required facets.
	 */
	@Override
	public void init() {
		super.init();
		// The default nested portlet model is dropped first so that adding the WebFacing one under
		// the same key leaves a single nested model.
		this.model.removeNestedModel("IPortletComponentCreationDataModelProperties.NESTED_PORTLET");
		IDataModel nestedModel = DataModelFactory.createDataModel(new WebfacingPortletCreationDataModelProvider());
		// Marks the nested portlet as a new component rather than one added to an existing
		// project.
		nestedModel.setBooleanProperty("IPortletCreationDataModelProperties.NEW_COMPONENT", true);
		this.model.addNestedModel("IPortletComponentCreationDataModelProperties.NESTED_PORTLET", nestedModel);
		// The cast is unchecked; the required-facets property is expected to hold project facets.
		@SuppressWarnings("unchecked")
		Collection<IProjectFacet> required = (Collection<IProjectFacet>) getProperty("FacetProjectCreationDataModelProvider.REQUIRED_FACETS_COLLECTION");
		IProjectFacet facet = ProjectFacetsManager.getProjectFacet("portlet.webfacing");
		// Adds to the collection in place, so the facet becomes required without setting the
		// property again.
		required.add(facet);
	}
		
}
