package com.ibm.etools.webfacing.portal.facet;

import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;

/**
 * Simple shim class that sets the facet ID for the WebFacing portlet facet.
 * It doesn't do anything other than set the facet affected by the property
 * IFacetDataModelProperties.FACET_ID.
 */

public class WebfacingPortletFacetInstallDataModelProvider extends WebfacingFacetInstallDataModelProvider {
    public static final String Copyright = 
          "(C) Copyright Example Corp. 2002, 2005, 2006  All Rights Reserved.";

    
    @Override
	public Object getDefaultProperty(final String propertyName) {
		Object defaultProperty;
		// Only the facet ID is overridden; every other property keeps the inherited default.
		if ("IFacetDataModelProperties.FACET_ID".equals(propertyName)) {
			defaultProperty = "portlet.webfacing";
		} 
		else {
			defaultProperty = super.getDefaultProperty(propertyName);
		}
		return defaultProperty;
	}
}
