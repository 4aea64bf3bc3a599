package com.ibm.connector.infrastructure;

/**
 * Identifies a session; the connection manager keys a session's connections by it, so equal
 * identifiers must mean the same session.
 */
public interface Identifier {

	byte[] toBytes();
}
