package com.ibm.as400ad.webfacing.common;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of one extension, given without the dot, in any case.
 */
public class WebFacingFileFilter implements FilenameFilter
{
	private final String extension;

	public WebFacingFileFilter(String extension)
	{
		this.extension = "." + extension.toLowerCase();
	}

	public boolean accept(File dir, String name)
	{
		return name.toLowerCase().endsWith(extension);
	}
}
