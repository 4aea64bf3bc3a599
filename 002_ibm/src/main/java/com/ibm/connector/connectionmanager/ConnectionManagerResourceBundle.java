package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * English message texts for the connection manager, the base bundle that the language bundles
 * translate; looked up by message key.
 */
public class ConnectionManagerResourceBundle extends ListResourceBundle implements Serializable {
	static final Object[][] contents = new Object[][] {
		{"IVJC0050E", "ConnectionManager.clearForSessionID() - Error: vector in use is not empty."},
		{"IVJC0051E", "     ConnectionManager.reserve() - Error: maximum number of uncoordinated connections reached; wait timed out; throwing NoConnectionAvailable exception."},
		{"IVJC0052E", "     ConnectionManager.reserve() - Error: maximum number of coordinated connections reached; wait timed out; throwing NoConnectionAvailable exception."},
		{"IVJC0053E", "     ConnectionManager.release(...) - Error: 'Managed' not in connection table."},
		{"IVJC0059E", "     ConnectionManager.reserve(...)"},
	};

	public Object[][] getContents() {
		return contents;
	}
}
