/*
 * Supplies Chinese texts for the connection manager's error codes for the zh_TW locale, which
 * ResourceBundle.getBundle tries before the zh bundle and then the base bundle.
 */
package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class ConnectionManagerResourceBundle_zh_TW extends ListResourceBundle implements Serializable {
	static final String copyright = "(c) Copyright Sample Vendor 1998.";
	/**
	 * All five codes are defined here, so none of them falls through to the zh parent. A code
	 * added only to the zh bundle would still resolve, but with that bundle's wording.
	 */
	static final Object[][] contents = new Object[][] {
		{"IVJC0050E", "ConnectionManager.clearForSessionID() \u932f\u8aa4\uff1a\u4f7f\u7528\u7684\u5411\u91cf\u4e0d\u662f\u7a7a\u7684\u3002"},
		{"IVJC0051E", "ConnectionManager.reserve() \u932f\u8aa4\uff1a\u5df2\u9054\u672a\u7d93\u5354\u8abf\u9023\u7dda\u4e0a\u9650\uff0c\u7b49\u5f85\u903e\u6642\uff0c\u64f2\u51fa NoConnectionAvailable \u7570\u5e38\u72c0\u6cc1\u3002"},
		{"IVJC0052E", "ConnectionManager.reserve() \u932f\u8aa4\uff1a\u5df2\u9054\u5354\u8abf\u9023\u7dda\u4e0a\u9650\uff0c\u7b49\u5f85\u903e\u6642\uff0c\u64f2\u51fa NoConnectionAvailable \u7570\u5e38\u72c0\u6cc1\u3002"},
		{"IVJC0053E", "ConnectionManager.release(...) \u932f\u8aa4\uff1a\u7ba1\u7406\u7684\u9805\u76ee\u672a\u5b58\u65bc\u9023\u7dda\u8868\u4e2d\u3002"},
		{"IVJC0059E", "     ConnectionManager.reserve(...)"},
	};
	/**
	 * The JDK calls this on the first lookup, not on every getString call.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
