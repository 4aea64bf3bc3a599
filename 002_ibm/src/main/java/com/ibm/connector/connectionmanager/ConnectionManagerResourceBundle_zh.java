/*
 * Holds Chinese texts for the connection manager's error codes. ResourceBundle.getBundle picks
 * this class for a zh locale, and it also serves as the parent that zh_TW lookups fall back to.
 */
package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class ConnectionManagerResourceBundle_zh extends ListResourceBundle implements Serializable {
	static final String copyright = "(c) \u7248\u6743 Sample Vendor 1998\u3002";
	/**
	 * If getString asks for a code that is missing here and in every parent bundle, it throws
	 * MissingResourceException.
	 */
	static final Object[][] contents = new Object[][] {
		{"IVJC0050E", "ConnectionManager.clearForSessionID() \u9519\u8bef\uff1a \u4f7f\u7528\u7684\u5411\u91cf\u975e\u7a7a\u3002"},
		{"IVJC0051E", "ConnectionManager.reserve() \u9519\u8bef\uff1a \u8fbe\u5230\u6700\u591a\u7684\u975e\u5b9a\u4f4d\u7684\u8fde\u63a5\uff0c\u7b49\u5f85\u8d85\u65f6\uff0c\u629b\u51fa NoConnectionAvailable \u5f02\u5e38\u3002"},
		{"IVJC0052E", "ConnectionManager.reserve() \u9519\u8bef\uff1a \u8fbe\u5230\u6700\u591a\u7684\u5b9a\u4f4d\u8fde\u63a5\uff0c\u7b49\u5f85\u8d85\u65f6\uff0c\u629b\u51fa NoConnectionAvailable \u5f02\u5e38\u3002"},
		{"IVJC0053E", "ConnectionManager.release(...) \u9519\u8bef\uff1a \u88ab\u7ba1\u7406\u7684\u4e0d\u5728\u8fde\u63a5\u8868\u91cc\u3002"},
		{"IVJC0059E", "     ConnectionManager.reserve(...)"},
	};
	/**
	 * ListResourceBundle calls this once, on the first lookup, and keeps the resulting map.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
