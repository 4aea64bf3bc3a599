package com.ibm.as400ad.util;

import java.util.Vector;

/**
 * This structure is used to hold data for a given variable.
 * Each Variable has a Vector containing the data defines.
 */
public class ParserVariableStruct {
	public String variable_name;
	private Vector defines;
	public ParserVariableStruct(String name) {
		super();
		variable_name = name;
		// Starts with room for 5 defines and grows by 2 at a time.
		defines = new Vector(5, 2);
	}
	public void addDefine(String add) {
		defines.addElement(add);
	}
	public String getDefine(int index) {
		String value;
		try {
			// An out-of-range index returns null rather than throwing.
			value = (String) defines.elementAt(index);
		} catch (Exception all) {
			return null;
		}
		return value;
	}
	public int getNumberOfDefines() {
		return defines.size();
	}
}
