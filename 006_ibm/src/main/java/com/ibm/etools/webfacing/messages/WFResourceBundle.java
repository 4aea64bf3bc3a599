/*
 * Holds the wizard texts as static strings that NLS fills from the wfresource properties bundle
 * when the class loads. Each field takes the value of the key that bears its own name.
 */
package com.ibm.etools.webfacing.messages;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the project wizards. Read from wfresource.properties.
 */
public class WFResourceBundle extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.etools.webfacing.messages.wfresource";

	public static String BASIC_TITLE;
	public static String CREATE_WEBFACING_HATS_WIZARD_TITLE;
	public static String Config_Adv_Settings;
	public static String SELECT_BASIC_DESP;
	public static String SOURCE_SELECTION_DESP;
	public static String SOURCE_SELECTION_TITLE;
	public static String WEBFACING_HATS_WIZARD_TITLE;
	public static String WEBFACING_WIZARD_TITLE;
	public static String WF_WEB_PROJECT_PAGE_DESP;
	public static String W_LOAD_IMAGES;

	/**
	 * Runs once, at class initialisation, before any field can be read.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, WFResourceBundle.class);
	}
}
