package com.ibm.etools.webfacing.webproject.facet;

import java.util.Collection;

import org.eclipse.wst.common.componentcore.datamodel.FacetProjectCreationDataModelProvider;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * The data model of a new web project of the tooling: a faceted project that needs the web facet
 * and the tooling's facet.
 */
public class WebfacingFacetProjectCreationDataModelProvider extends FacetProjectCreationDataModelProvider
{
	public void init()
	{
		super.init();
		Collection<IProjectFacet> required = (Collection<IProjectFacet>) getProperty(REQUIRED_FACETS_COLLECTION);
		required.add(ProjectFacetsManager.getProjectFacet(WebfacingFacetConstants.WEB_FACET_ID));
		required.add(ProjectFacetsManager.getProjectFacet(WebfacingFacetConstants.WEBFACING_FACET_ID));
	}
}
