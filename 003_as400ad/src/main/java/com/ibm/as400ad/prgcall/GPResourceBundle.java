/*
 * Supplies a list resource bundle that maps string keys to the display text used by the wizard:
 * field labels, a window title, validation error messages and dialog titles. Calling code finds it
 * by its class name through ResourceBundle.getBundle, and the ListResourceBundle base class turns
 * the table below into key lookups.
 */
package com.ibm.as400ad.prgcall;

import java.util.ListResourceBundle;

/**
 * Lookup comes entirely from the inherited ListResourceBundle logic. A key missing from the table
 * is looked up in any parent bundle, and getObject throws MissingResourceException if no bundle
 * has it.
 */
public class GPResourceBundle extends ListResourceBundle
{
	/**
	 * Returns the shared static array itself, not a copy, so ListResourceBundle reads these exact
	 * rows when it builds its lookup table. Each row must hold a String key followed by a non-null
	 * value, or building the table fails with a NullPointerException.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Rows are grouped by use: LABEL_1 to LABEL_19 for wizard text, SG_TITLE for the title, ERR_1
	 * to ERR_12 for validation messages, and PGM_DIALOG and DIR_DIALOG for chooser dialogs.
	 * Callers fetch values by these exact key strings, so renaming a key means changing every
	 * caller. The values are written as Unicode escapes so the source file itself stays ASCII.
	 */
	static final Object[][] contents = {

		// LABELS
		{"LABEL_1", "Java \u30d7\u30ed\u30B0\u30E9\u30E0\u304B\u3089 AS/400 \u30D7\u30ED\u30B0\u30E9\u30E0\u3092\u547C\u3073\u51FA\u3057\u307E\u3059\u3002"}, //Text
		{"LABEL_2", "\u65B0\u3057\u3044\u60C5\u5831"},						//Text

		{"LABEL_3", "AS/400 \u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30B3\u30FC\u30EB\u306E\u4F5C\u6210\u5143\uFF1A"},		//Text

		{"LABEL_4", "AS/400 \u304A\u3088\u3073\u30D7\u30ED\u30B0\u30E9\u30E0\u540D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, 	//Text

		{"LABEL_5", "AS/400 \uFF7B\uFF70\uFF8A\uFF9E\uFF70 \u540D\u307E\u305F\u306F TCP/IP \uFF71\uFF84\uFF9E\uFF9A\uFF7D \uFF1A"},	//Text

		{"LABEL_6", "\u30E9\u30A4\u30D6\u30E9\u30EA\u30FC\uFF1A"},			//Text

		{"LABEL_7", "\u30D7\u30ED\u30B0\u30E9\u30E0\uFF1A"},				//Text

		{"LABEL_8", "\u53C2\u7167..."},						//Text

//-------------------------------------------------------------------------
		{"LABEL_9", "\u751F\u6210\u30B3\u30FC\u30C9\u306E\u5B9B\u5148\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},	//Text

		{"LABEL_10","\u30D1\u30C3\u30B1\u30FC\u30B8\u540D\uFF1A"},			//Text

		{"LABEL_11","\u30AF\u30E9\u30B9\u540D (.java)\uFF1A"},				//Text

		{"LABEL_12","\u5B9B\u5148\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FC\uFF1A"},		//Text

//-------------------------------------------------------------------------
		{"LABEL_13", "AS/400 \u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF\u30FC\u3092\u5B9A\u7FA9\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}, //Text

//-------------------------------------------------------------------------
		{"LABEL_14", "\u884C\u306E\u524A\u9664"},			//Text

		{"LABEL_15", "SmartGuide \u8A2D\u5B9A\u306E\u4FDD\u7BA1"},		//Text

		{"LABEL_16", "\u5909\u6570\u540D"},				//Text

		{"LABEL_17", "\u30C7\u30FC\u30BF\u578B"},				//Text

		{"LABEL_18", "\u30B5\u30A4\u30BA"},				//Text

		{"LABEL_19", "10 \u9032\u6570"},				//Text

//-------------------------------------------------------------------------
		{"SG_TITLE", "SmartGuide - AS/400 \u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30B3\u30FC\u30EB\u306E\u4F5C\u6210"},	//SMARTGUIDES title

		{"ERR_1", "\u5B9B\u5148\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FC\u304C\u5FC5\u8981\u3067\u3059\u3002"},
		{"ERR_2", "\u30AF\u30E9\u30B9\u540D\u304C\u5FC5\u8981\u3067\u3059\u3002"},
		{"ERR_3", "\u30E9\u30A4\u30D6\u30E9\u30EA\u30FC\u540D\u304C\u7121\u52B9\u3067\u3059\u3002"},
		{"ERR_4", "\u30D7\u30ED\u30B0\u30E9\u30E0\u540D\u304C\u7121\u52B9\u3067\u3059\u3002"},
		{"ERR_5", "\u9577\u3055\u306F 1 \u301C 16 \u307E\u305F\u306F 711 \u304B 568 \u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		{"ERR_6", "\u9577\u3055\u306F 1 \u301C 9 \u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		{"ERR_7", "\u9577\u3055\u306F 5 \u307E\u305F\u306F 10 \u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		{"ERR_8", "\u9577\u3055\u306F 1 \u301C 30 \u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		{"ERR_9", "\u9577\u3055\u306F 4 \u307E\u305F\u306F 8 \u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		{"ERR_10", "\u9577\u3055\u304A\u3088\u3073 10 \u9032\u6570\u306F\u3001\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
		{"ERR_11", "10 \u9032\u6570\u306E\u9577\u3055\u306F 0 - (\u30B5\u30A4\u30BA - 1) \u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		{"ERR_12", "\u5B9B\u5148\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FC\u304C\u3042\u308A\u307E\u305B\u3093\u3002"},

//-------------------------------------------------------------------------
		{"PGM_DIALOG", "AS/400 \u30D7\u30ED\u30B0\u30E9\u30E0\u306E\u9078\u629E"},

		{"DIR_DIALOG", "\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u30FC\u306E\u9078\u629E"}
	};
}
