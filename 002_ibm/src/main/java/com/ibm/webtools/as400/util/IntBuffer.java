/*
 * Mutable int holder; Trace keeps one per thread as that thread's indentation depth and changes
 * i_Value in place.
 */
package com.ibm.webtools.as400.util;

public class IntBuffer {
	public int i_Value = 0;

public IntBuffer() {

}

public IntBuffer(int int_in) {

	this.i_Value = int_in;
}

public int getIntValue() {
	return this.i_Value;
}

public void setIntValue(int int_in) {
	this.i_Value = int_in;
}
}
