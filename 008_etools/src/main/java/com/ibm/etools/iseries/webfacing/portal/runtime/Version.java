package com.ibm.etools.iseries.webfacing.portal.runtime;

public class Version {

	private static final String VERSION = "9.5.0.0 20150914 13:44:39";

	public static final String COPYRIGHT = 
	"\u00a9 Copyright Northwind Systems 2006, 2007.  All Rights Reserved.";

	public String toString() {
		return versionString();
	}
	
	public static void main (String[] args) {
		System.out.println(versionString());
	}

	public static String versionString()
	{
		StringBuilder sb = new StringBuilder();
		// The banner starts with a line break, so printed output opens with a blank line.
		sb.append("\n");
		sb.append("Northwind WebFacing Advanced Edition - Portal\n");
		sb.append("Version: ");
		sb.append(VERSION);
		sb.append("\n");
		sb.append("\u00a9 Copyright Northwind Systems 1999, 2015. All rights reserved.\n");
		return sb.toString();
	}
}
