/*
 * Holds Italian message texts for the connection manager's error codes, which
 * ResourceBundle.getBundle selects when the requested locale is Italian.
 */
package com.ibm.connector.connectionmanager;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class ConnectionManagerResourceBundle_it extends ListResourceBundle implements Serializable {
	static final String copyright = "(c) Copyright Sample Vendor 1998.";
	/**
	 * Keys must be unique and non-null, because ListResourceBundle loads these rows into a map and
	 * throws on a null key or value.
	 */
	static final Object[][] contents = new Object[][] {
		{"IVJC0050E", "Errore in ConnectionManager.clearForSessionID(): utilizzato vettore non vuoto."},
		{"IVJC0051E", "Errore ConnectionManager.reserve(): raggiunto il limite massimo di collegamenti non coordinati, supero tempo in wait, che ha restituito l'eccezione NoConnectionAvailable."},
		{"IVJC0052E", "Errore ConnectionManager.reserve(): raggiunto il limite massimo di collegamenti coordinati, condizione di supero tempo raggiunta, che ha restituito l'eccezione NoConnectionAvailable."},
		{"IVJC0053E", "Errore ConnectionManager.release(...): non gestito nella tabella del collegamento."},
		{"IVJC0059E", "     ConnectionManager.reserve(...)"},
	};
	/**
	 * Returns the shared static array itself, so every instance of this bundle hands out the same
	 * rows.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
