/*
 * Labels for a settings view, each a public static String that Eclipse's NLS assigns from the
 * wsview bundle at class load. Each field's name is also its key in the properties file.
 */
package com.ibm.etools.webfacing.messages;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the Web Settings view. Read from wsview.properties.
 */
public class Wsview extends NLS
{
	/**
	 * Dotted bundle name, resolved like a class name. Changing it, or moving the properties file,
	 * leaves every field without its text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.etools.webfacing.messages.wsview";

	public static String button_browse;
	public static String button_default;
	public static String button_disabled;
	public static String button_down;
	public static String button_editState;
	public static String button_editlabel;
	public static String button_hidden;
	public static String button_insert;
	public static String button_insertfieldattr;
	public static String button_up;
	public static String button_visible;
	public static String checkbox_insertimage;
	public static String checkbox_send;
	public static String column_ddslabel;
	public static String column_key;
	public static String column_newlabel;
	public static String column_state;
	public static String group_file;
	public static String group_size;
	public static String label_filedialog;
	public static String label_filename;
	public static String label_height;
	public static String label_pixels;
	public static String label_width;
	public static String radio_dynamic;
	public static String radio_primary;
	public static String radio_secondary;
	public static String radio_static;
	public static String static_initialvalue;
	public static String wstreeitem_displaysize;
	public static String wstreeitem_image;
	public static String wstreeitem_insertscript;
	public static String wstreeitem_keylabels;
	public static String wstreeitem_keyorder;
	public static String wstreeitem_send;

	static
	{
		// Runs once, when the class is first used, so every label is set before any field is read.
		// Renaming a field without renaming its key loses that one label.
		NLS.initializeMessages(BUNDLE_NAME, Wsview.class);
	}
}
