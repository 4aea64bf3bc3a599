package com.ibm.etools.webfacing.wizard.util;

import com.ibm.etools.webfacing.WebFacingPlugin;

/**
 * Where the wizards find their files: the plug-in's install folder and its styles, each ending
 * with a separator; empty when the plug-in isn't started.
 */
public class WFWizardConstants
{
	public static final String ROOT_DIRECTORY = WebFacingPlugin.getPlugin() != null ? WebFacingPlugin.getPlugin().getInstallLocation() : ""; //$NON-NLS-1$
	public static final String STYLE_PATH = WebFacingPlugin.getPlugin() != null ? WebFacingPlugin.getPlugin().getStylesDirectory() : ""; //$NON-NLS-1$
}
