package com.ibm.etools.webfacing.portal.facet;

import com.ibm.etools.portlet.wizard.internal.newcomp.PortletCreationDataModelProvider;

/**
 * The data model of the portlet of a new portlet project of the tooling: a portlet of the
 * tooling's type.
 */
public class WebfacingPortletCreationDataModelProvider extends PortletCreationDataModelProvider
{
	public static final String WEBFACING_PORTLET_TYPE = "webfacing"; //$NON-NLS-1$

	public Object getDefaultProperty(String propertyName)
	{
		if (PORTLET_TYPE.equals(propertyName))
			return WEBFACING_PORTLET_TYPE;
		return super.getDefaultProperty(propertyName);
	}
}
