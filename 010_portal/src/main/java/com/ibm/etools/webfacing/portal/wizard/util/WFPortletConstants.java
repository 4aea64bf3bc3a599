/*
 * Holds the string constants of the WebFacing portlet wizard: the portlet.xml file name, a
 * resource bundle name, a wizard page identifier, dialog keys and a project template identifier.
 */
package com.ibm.etools.webfacing.portal.wizard.util;

public class WFPortletConstants {
	private static final String copyRight = new String("(C) Copyright Example Vendor Corporation 2004 all rights reserved");

	// Portal Properties
	public static final String PORTLET_XML = "portlet.xml";

	// Resource Bundle Key
	public static final String WEBFACING_PORTAL_RESOURCES = "WebFacingPortalWizard";
	/**
	 * Sits under the resource bundle heading, but its value names a wizard page rather than a
	 * bundle.
	 */
	public static final String WF_PORTAL_PROJECT_PAGE_ID = "WFPortletProjectPage";
	// Dialog Property
	public static final String WIZARD_TITLE = "WIZARD_TITLE";
	/**
	 * Each dialog key from here down has a value identical to its constant's name, including the
	 * spelling in WF_PORTLET_POJECT_WIZARD_TEXT1.
	 */
	public static final String WF_PORTLET_PROJECT_PAGE_DESP = "WF_PORTLET_PROJECT_PAGE_DESP";
	public static final String WF_PORTLET_POJECT_WIZARD_TEXT1 = "WF_PORTLET_POJECT_WIZARD_TEXT1";
	public static final String WF_PORTLET_PROJECT_CREATE_NEW = "WF_PORTLET_PROJECT_CREATE_NEW";
	public static final String WF_PORTLET_PROJECT_ADD_SUPPORT = "WF_PORTLET_PROJECT_ADD_SUPPORT";
	public static final String ADD_WF_PORTLET = "ADD_WF_PORTLET";
	public static final String WF_PORTLET_PROJECT_CREATE_NO_V = "WF_PORTLET_PROJECT_CREATE_NO_V";
	
	// Project template id
	public static final String PROJECT_TEMPLATE_PORTLET = "ProjectTemplatePortal";
}
