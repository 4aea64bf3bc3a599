package com.ibm.as400ad.util;

/**
 * A simple comparator class which compares two objects against each other using
 * their toString representations.
 */
public class StringComparator implements Comparator {

	/**
	 * Compares the toString values of the two objects using the String class's
	 * compareTo method.
	 */
	public int compare(Object a, Object b) {
		// Both arguments must be non-null. The ordering follows String.compareTo, so it is
		// case-sensitive and by UTF-16 code unit.
		return a.toString().compareTo(b.toString());
	}
}
