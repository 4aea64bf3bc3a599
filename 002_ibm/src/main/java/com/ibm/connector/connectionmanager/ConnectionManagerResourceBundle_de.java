/*
 * Supplies German message texts for the connection manager's error codes. ResourceBundle.getBundle
 * picks this class for a German locale, and the JDK calls getContents once to build its key
 * lookup. A code not found here is looked up in the parent bundle.
 */
package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class ConnectionManagerResourceBundle_de extends ListResourceBundle implements Serializable {
	static final String copyright = "(c) Copyright Sample Vendor 1998.";
	/**
	 * Each row pairs an error code with its message, and any leading spaces are kept as part of
	 * the text.
	 */
	static final Object[][] contents = new Object[][] {
		{"IVJC0050E", "ConnectionManager.clearForSessionID() - Fehler: Verwendeter Vektor ist nicht leer."},
		{"IVJC0051E", "     ConnectionManager.reserve() - Fehler: H\u00f6chstzahl der nicht koordinierten Verbindungen erreicht; Wartezeit\u00fcberschreitung; Ausnahmebedingung 'NoConnectionAvailable' wird ausgegeben."},
		{"IVJC0052E", "     ConnectionManager.reserve() - Fehler: H\u00f6chstzahl der koordinierten Verbindungen erreicht; Wartezeit\u00fcberschreitung; Ausnahmebedingung 'NoConnectionAvailable' wird ausgegeben."},
		{"IVJC0053E", "     ConnectionManager.release(...) - Fehler: 'Managed' nicht in der Verbindungstabelle."},
		{"IVJC0059E", "     ConnectionManager.reserve(...)"},
	};
	public Object[][] getContents() {
		return contents;
	}
}
