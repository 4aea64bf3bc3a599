/*
 * Stand-in for the Struts portlet tooling's data model of a new Struts portlet project: a faceted
 * project that installs the facet of the portlet kind, whose portlet class extends the Struts
 * portlet.
 */
package com.ibm.etools.struts.portlet.wizards.project;

import java.util.Collection;

import org.eclipse.wst.common.componentcore.datamodel.FacetProjectCreationDataModelProvider;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelOperation;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

public class StrutsIBMPortletCreationDataModelProvider extends FacetProjectCreationDataModelProvider {

    public void init() {
        super.init();
        if (ProjectFacetsManager.isProjectFacetDefined(getInstallingFacetId()))
            ((Collection) getProperty(REQUIRED_FACETS_COLLECTION)).add(ProjectFacetsManager.getProjectFacet(getInstallingFacetId()));
    }

    public IDataModelOperation getDefaultOperation() {
        return new StrutsIBMPortletCreationOperation(getDataModel());
    }

    protected String getDefaultPortletSuperClass() {
        return "org.apache.struts.action.ActionServlet";
    }

    protected String getInstallingFacetId() {
        return "portlet.struts";
    }

    protected String getValidInstallingFacetVersion() {
        return "1.0";
    }
}
