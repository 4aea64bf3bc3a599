package com.ibm.connector.as400;

import com.ibm.connector.infrastructure.Identifier;

/**
 * Identifies a program call session by the web session's id; equal ids are the same session.
 */
public class ProgramCallSessionID implements Identifier {

	private final String id;

	public ProgramCallSessionID(String id) {
		this.id = id;
	}

	public byte[] toBytes() {
		return id.getBytes();
	}

	public boolean equals(Object other) {
		return other instanceof ProgramCallSessionID && ((ProgramCallSessionID) other).id.equals(id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return id;
	}
}
