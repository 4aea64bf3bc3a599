package com.ibm.as400ad.util;

import java.io.Serializable;

/**
A serializable comparison function that imposes an ordering
on a collection of objects.
*/

public interface Comparator
extends Serializable
{
/**
   * Compares its two arguments for order.
   *
   * @return a negative value, zero, or a positive value as the first
   * argument is less than, equal to, or greater than the second.
 */
public int compare(java.lang.Object o1, java.lang.Object o2);
}
