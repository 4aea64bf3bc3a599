/*
 * Stand-in for the portlet tooling's data model of a new portlet project: a faceted web project
 * (facet jst.web) with the data model of its portlet nested.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import java.util.Collection;

import org.eclipse.wst.common.componentcore.datamodel.FacetProjectCreationDataModelProvider;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

public class PortletComponentCreationDataModelProvider extends FacetProjectCreationDataModelProvider {

    public static final String NESTED_PORTLET = "IPortletComponentCreationDataModelProperties.NESTED_PORTLET";

    @SuppressWarnings("unchecked")
    public void init() {
        super.init();
        model.addNestedModel(NESTED_PORTLET, DataModelFactory.createDataModel(new PortletCreationDataModelProvider()));
        ((Collection<IProjectFacet>) getProperty(REQUIRED_FACETS_COLLECTION)).add(ProjectFacetsManager.getProjectFacet("jst.web"));
    }
}
