package com.ibm.connector.infrastructure;

/**
 * The identifier of a RuntimeContext that belongs to no session; all NullIDs are equal.
 */
public class NullID implements Identifier {

	public byte[] toBytes() {
		return new byte[0];
	}

	public boolean equals(Object other) {
		return other instanceof NullID;
	}

	public int hashCode() {
		return 0;
	}

	public String toString() {
		return "";
	}
}
