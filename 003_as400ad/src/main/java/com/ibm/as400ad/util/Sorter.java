package com.ibm.as400ad.util;

import java.io.Serializable;

/**
 * The abstract super class for sorters and a place to store default values or
 * constants.
 */

public abstract class Sorter implements Serializable {

	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;
	public static final int DEFAULT_ORDER = ASCENDING;
	/**
	 * All sorters that keep the default comparator share this one instance.
	 */
	public static final Comparator DEFAULT_COMPARATOR = new StringComparator();

	private int order = DEFAULT_ORDER;
	private Comparator comparator = DEFAULT_COMPARATOR;

	/**
	 * Sort algorithms must override this method. It must actually return an
	 * integer index array in the order of the sort and order the Array passed in
	 * the same way. The order is in the direction given by the sort order
	 * attribute and the comparator keeps track of how to compare Objects;
	 * string comparisons are the default, but other Comparators may be
	 * substituted.
	 */
	public abstract int[] sort(Object array[]);

	/** Sets the order to either ascending or descending for the next sort */
	public void setSortOrder(int order) {
		// Any value other than 0 is stored as DESCENDING, so the order is always one of the two
		// constants.
		if (order == 0)
			this.order = ASCENDING;
		else
			this.order = DESCENDING;
	}

	/** Gets the order to either ascending or descending for the next sort */
	public int getSortOrder() {
		return order;
	}

	/**
	 * Allows the passing of a pre-configured comparator overriding the default
	 * StringComparator
	 */
	public Sorter setComparator(Comparator comparator) {
		this.comparator = comparator;
		return this;
	}

	/**
	 * Returns the comparator in use
	 */
	public Comparator getComparator() {
		return comparator;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(getClass().getName());
		buf.append("[");
		buf.append("order=");
		switch (order) {
			case ASCENDING:
				buf.append("ASCENDING");
				break;
			case DESCENDING:
				buf.append("DESCENDING");
				break;
			default:
				buf.append("unknown");
		}
		buf.append(",comparator=" + comparator);
		buf.append("]");
		return buf.toString();
	}
}
