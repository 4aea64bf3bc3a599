package com.ibm.etools.iseries.webfacing.portal.messages;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the portlet project wizard. Read from WebFacingPortalWizard.properties.
 */
public class WebFacingPortalWizard extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.etools.iseries.webfacing.portal.messages.WebFacingPortalWizard";

	public static String WIZARD_TITLE;
	public static String WF_PORTLET_PROJECT_PAGE_DESP;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, WebFacingPortalWizard.class);
	}
}
