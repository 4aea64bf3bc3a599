/*
 * Orders objects by the float value of their toString text, so "9" sorts before "10".
 */
package com.ibm.as400ad.util;

public class NumericStringComparator implements Comparator {

	public int compare(Object arg0, Object arg1) {
		float float0 = Float.valueOf(arg0.toString()).floatValue();
		float float1 = Float.valueOf(arg1.toString()).floatValue();
		if (float0 < float1)
			return -1;
		else if (float0 > float1)
			return 1;
		else
			return 0;
	}

}
