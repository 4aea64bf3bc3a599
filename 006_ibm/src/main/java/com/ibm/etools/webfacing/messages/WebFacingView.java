/*
 * Holds translatable texts as public static String fields that Eclipse's NLS fills from the
 * webfacingview bundle when the class is first loaded. Callers read the fields directly, so each
 * field name must match a key in the properties file.
 */
package com.ibm.etools.webfacing.messages;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the project model, the index file and the conversion. Read from webfacingview.properties.
 */
public class WebFacingView extends NLS
{
	/**
	 * Base name without the .properties suffix, resolved through this class's loader. NLS also
	 * looks for locale-specific variants of the file and prefers them.
	 */
	private static final String BUNDLE_NAME = "com.ibm.etools.webfacing.messages.webfacingview";

	public static String WebFacing_Num_Projects_Found;
	public static String WebFacing_Project_Exists_Error;
	public static String WebFacing_Project_Selected_Error;
	public static String com_ibm_etools_webfacing_core_CLFolder_name;
	public static String com_ibm_etools_webfacing_core_UIMHelpFolder_name;
	public static String com_ibm_etools_webfacing_core_WebFacingIndexFile_index1;
	public static String com_ibm_etools_webfacing_core_WebFacingIndexFile_index2;
	public static String com_ibm_etools_webfacing_core_WebFacingProcessControl_process2;
	public static String com_ibm_etools_webfacing_core_WebFacingProcessControl_process3;
	public static String com_ibm_etools_webfacing_core_WebFacingProcessControl_process4;
	public static String com_ibm_etools_webfacing_core_WebFacingProcessControl_process6;
	public static String com_ibm_etools_webfacing_core_WebFacingProcessControl_process13;
	public static String com_ibm_etools_webfacing_core_WebFacingProcessControl_processParsing;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, WebFacingView.class);
	}
}
