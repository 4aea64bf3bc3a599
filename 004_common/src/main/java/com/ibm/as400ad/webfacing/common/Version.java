package com.ibm.as400ad.webfacing.common;

import java.util.StringTokenizer;

/**
 * The level of the web runtime as the tooling reads it: the release, the fix pack and the date
 * stamp, taken from the runtime's version (com.ibm.etools.iseries.webfacing.runtime.Version),
 * whose "Version:" line reads "release.fixpack  date time".
 */
public class Version
{
	/** The character of "no sub-level" of a fix pack. */
	public static final char NO_SUB_SP = (char) 96;

	private static String[] parts()
	{
		String banner = com.ibm.etools.iseries.webfacing.runtime.Version.versionString();
		String line = banner.substring(banner.indexOf("Version:") + "Version:".length()).trim(); //$NON-NLS-1$ //$NON-NLS-2$
		line = line.substring(0, line.indexOf('\n')).trim();
		StringTokenizer tokens = new StringTokenizer(line);
		String level = tokens.nextToken();
		String stamp = tokens.hasMoreTokens() ? line.substring(level.length()).trim() : ""; //$NON-NLS-1$
		return new String[] { level.substring(0, level.lastIndexOf('.')), level.substring(level.lastIndexOf('.') + 1), stamp };
	}

	/** The release, such as 8.5.0. */
	public static String getRelease()
	{
		return parts()[0];
	}

	/** The fix pack, such as SP4. */
	public static String getPrefix()
	{
		return "SP" + parts()[1]; //$NON-NLS-1$
	}

	/** The date and time the runtime was built. */
	public static String getDTStamp()
	{
		return parts()[2];
	}

	/** The sub-level of the fix pack; the runtime's has none. */
	public static char getSubSPNo()
	{
		return NO_SUB_SP;
	}
}
