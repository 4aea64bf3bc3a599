package com.ibm.as400ad.util;

/**
 * This class performs a selection sort of the array passed as the parameter to
 * the sort method. It utilizes a comparator to sort data in whatever manner the
 * caller requests.
 */
public class SelectionSorter extends Sorter {

	/**
	 * Performs a selection sort on the Object array passed as a parameter using
	 * the class comparator.
	 */
	public int[] sort(Object[] array) {
		// The array is reordered in place, and the permutation is also returned. An empty or
		// one-element array returns the identity.
		Comparator comparator = getComparator();
		// create an integer index array to keep track of which is the next element
		// in the sort
		int[] index = new int[array.length];
		// initialize the array with the identity
		for (int i = 0; i < array.length; i++)
			index[i] = i;

		int start;
		// we check against the second to last member ( < length) here because the
		// last was already checked by the previous element
		for (start = 0; start < array.length - 1; start++) {
			// The order is read for every pass. DESCENDING negates the comparison, so the largest
			// remaining element is selected.
			int min = start;
			int order = getSortOrder();

			for (int i = start + 1; i < array.length; i++) {
				int compare = comparator.compare(array[i], array[min]);
				if (order == DESCENDING) {
					compare = 0 - compare;
				}
				if (compare < 0) {
					min = i;
				}
			}

			// check to see if anything has happened yet
			if (min != start) {
				Object temp = array[start];
				array[start] = array[min];
				array[min] = temp;
				// also store to an integer array to keep track of what's changed
				int t = index[start];
				index[start] = index[min];
				index[min] = t;
			}
		}
		return index;
	}
}
