package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.wizard.util.WFFileUtility;

import java.io.File;

/**
 * Brings a migrated project's style up to date: the plug-in's files of the style are copied over
 * those of the project's style folder.
 */
public class StyleUpdate
{
	/** Updates the style in the project's style folder; fixedLineHeight tells that the project's rows have a fixed height. */
	public static void getLatestUpdates(String styleName, String styleDir, boolean fixedLineHeight)
	{
		File latest = new File(WebFacingPlugin.getPlugin().getStylesDirectory() + styleName);
		if (!latest.isDirectory())
			return;
		WFTrace.logInfo("StyleUpdate: " + styleName + " into " + styleDir + (fixedLineHeight ? ", fixed line height" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		WFFileUtility.copyDirTree(latest.getPath(), styleDir + File.separator + styleName);
	}
}
