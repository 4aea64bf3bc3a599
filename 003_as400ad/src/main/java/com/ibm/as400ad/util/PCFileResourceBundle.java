/*
 * Supplies the label, button and status texts that PCFileDialog looks up by key through
 * handleGetObject; as a ListResourceBundle it serves them from one fixed key/value table.
 */
package com.ibm.as400ad.util;

import java.util.ListResourceBundle;

public class PCFileResourceBundle extends ListResourceBundle {

	/**
	 * Each row pairs a key used by PCFileDialog with its display text; the dialog casts every
	 * value to String, so values must stay Strings, and a missing key makes the lookup return
	 * null.
	 */
	static final Object[][] contents =
		{
		// ----- LOCALIZE THESE TEXT MESSAGES -----

			{ "PC_DRIVE_CHOICE", "\u30c9\u30e9\u30a4\u30d6\uff1a"}, //$NON-NLS-1$
			{ "PC_DIRECTORY_LIST", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fc\uff1a"}, //$NON-NLS-1$
			{ "PC_FILE_LIST", "\u30d5\u30a1\u30a4\u30eb\uff1a"}, //$NON-NLS-1$
			{ "PC_PATH_FIELD", "\u30d1\u30b9\u540d\uff1a"}, //$NON-NLS-1$
			{ "PC_FILE_FIELD", "\u30d5\u30a1\u30a4\u30eb\u540d\uff1a"}, //$NON-NLS-1$
			{ "PC_TYPE_LIST", "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7\uff1a"}, //$NON-NLS-1$
			{ "PC_SELECT_BUTTON", "\u9078\u629e"}, //$NON-NLS-1$
			{ "PC_CANCEL_BUTTON", "\u30ad\u30e3\u30f3\u30bb\u30eb"}, //$NON-NLS-1$
			{ "PC_STATUS_READY", "\u4f5c\u52d5\u53ef\u80fd"}, //$NON-NLS-1$
			{ "PC_STATUS_DIR", "\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30fc\u30fb\u30ea\u30b9\u30c8\u3092\u66f4\u65b0\u3057\u3066\u3044\u307e\u3059..." }, //$NON-NLS-1$
			{ "PC_STATUS_FILE", "\u30d5\u30a1\u30a4\u30eb\u30fb\u30ea\u30b9\u30c8\u3092\u66f4\u65b0\u3057\u3066\u3044\u307e\u3059..." }, //$NON-NLS-1$
			{ "PC_STATUS_DRIVE", "\u30c9\u30e9\u30a4\u30d6\u30fb\u30ea\u30b9\u30c8\u3092\u66f4\u65b0\u3057\u3066\u3044\u307e\u3059..." } //$NON-NLS-1$

		// -----------------------------------------
		};

	/**
	 * Returns the contents of this ResourceBundle.
	 *
	 * @return the contents of this ResourceBundle.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array itself, which ListResourceBundle reads to build its
		// key lookup.
		return contents;
	}
}
