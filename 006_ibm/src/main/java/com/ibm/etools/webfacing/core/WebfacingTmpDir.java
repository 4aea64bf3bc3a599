package com.ibm.etools.webfacing.core;

import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.wizard.util.WFFileUtility;

import java.io.File;

/**
 * A temporary folder of one conversion or migration, made under the plug-in's temporary folder
 * and deleted with all it holds when the work is done.
 */
public class WebfacingTmpDir
{
	private String tempDir;

	/** Makes a new, empty folder. */
	public void crtTmpDir()
	{
		File dir;
		long n = System.currentTimeMillis();
		do
			dir = new File(WebFacingPlugin.getPlugin().getWDTtmpDirectory(), "wf" + n++); //$NON-NLS-1$
		while (!dir.mkdirs());
		tempDir = dir.getPath();
	}

	public String getTempDir()
	{
		return tempDir;
	}

	public void deleteTmpDir()
	{
		if (tempDir != null)
			WFFileUtility.deleteDirTree(tempDir);
		tempDir = null;
	}
}
