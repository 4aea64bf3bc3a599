package com.ibm.etools.webfacing.webproject.facet;

/**
 * The ids of the facets that a project of the tooling is made with.
 */
public interface WebfacingFacetConstants
{
	String WEB_FACET_ID = "jst.web"; //$NON-NLS-1$
	String STRUTS_FACET_ID = "jst.struts"; //$NON-NLS-1$
	String WEBFACING_FACET_ID = "web.webfacing"; //$NON-NLS-1$
}
