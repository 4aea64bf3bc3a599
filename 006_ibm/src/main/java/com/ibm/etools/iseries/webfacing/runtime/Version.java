/*
 * Builds a multi-line banner from a fixed version string and a notice; main prints it and toString
 * returns it.
 */
package com.ibm.etools.iseries.webfacing.runtime;

/**
 * Version information.
 *
 *
 */
public class Version
{
	private static final String VERSION =
		"8.5.0.4  20140221 04:51:13";

	public static final String COPYRIGHT =
		"\u00A9 Copyright IBM Corp. 2006.  All Rights Reserved.";

	public static void main (String[] args)
	{
		System.out.println(versionString());
	}

	public static String versionString()
	{
		// The banner begins and ends with a newline, so printed output gets blank lines around it.
		String s = "\nIBM WebFacing Runtime \nVersion: ";
		s     += VERSION;
		s += "\n\u00A9 Copyright IBM Corporation 1999, 2014. All rights reserved.\n";
		return s;
	}

	/**
	 * Every instance returns the same static banner.
	 */
	public String toString ()
		 { return versionString(); }
}
