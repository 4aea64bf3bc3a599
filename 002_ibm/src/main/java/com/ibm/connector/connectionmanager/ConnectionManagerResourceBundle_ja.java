/*
 * Provides Japanese texts for the connection manager's error codes. ResourceBundle.getBundle
 * chooses this class for a Japanese locale, and ListResourceBundle reads getContents to answer
 * getString calls by code.
 */
package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class ConnectionManagerResourceBundle_ja extends ListResourceBundle implements Serializable {
	/**
	 * This string is not in the returned array, so it can never be looked up as a message.
	 */
	static final String copyright = "(c) Copyright Sample Vendor 1998.";
	/**
	 * The non-ASCII characters are written as Unicode escapes, so the source compiles the same
	 * under any platform encoding. Unlike the other bundles, none of these values starts with
	 * padding spaces.
	 */
	static final Object[][] contents = new Object[][] {
		{"IVJC0050E", "ConnectionManager.clearForSessionID() \u30a8\u30e9\u30fc : \u4f7f\u7528\u3055\u308c\u305f\u30d9\u30af\u30c8\u30eb\u304c\u7a7a\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002"},
		{"IVJC0051E", "ConnectionManager.reserve() \u30a8\u30e9\u30fc : \u672a\u8abf\u6574\u63a5\u7d9a\u304c\u6700\u5927\u306b\u306a\u308a\u307e\u3057\u305f\u3002NoConnectionAvailable \u4f8b\u5916\u3092 throw \u3057\u3066\u3001\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u3092\u5f85\u3061\u307e\u3059\u3002"},
		{"IVJC0052E", "ConnectionManager.reserve() \u30a8\u30e9\u30fc : \u8abf\u6574\u63a5\u7d9a\u304c\u6700\u5927\u306b\u306a\u308a\u307e\u3057\u305f\u3002NoConnectionAvailable \u4f8b\u5916\u3092 throw \u3057\u3066\u3001\u30bf\u30a4\u30e0\u30a2\u30a6\u30c8\u3092\u5f85\u3061\u307e\u3059\u3002"},
		{"IVJC0053E", "ConnectionManager.release(...) \u30a8\u30e9\u30fc : \u63a5\u7d9a\u30c6\u30fc\u30d6\u30eb\u5185\u3067\u7ba1\u7406\u3067\u304d\u307e\u305b\u3093\u3002"},
		{"IVJC0059E", "ConnectionManager.reserve(...)"},
	};
	public Object[][] getContents() {
		return contents;
	}
}
