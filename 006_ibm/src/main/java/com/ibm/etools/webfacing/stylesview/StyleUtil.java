package com.ibm.etools.webfacing.stylesview;

import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.extensions.ExtensionPointManager;
import com.ibm.etools.webfacing.core.extensions.IDefinedElementType;

import java.util.Vector;

/**
 * Where the styles of a kind of project are: those of a kind that another plug-in defines are in
 * its style folder, the others in the tooling's.
 */
public class StyleUtil
{
	public static String getStyleDirectory(String projectType)
	{
		Vector types = ExtensionPointManager.getInstance().getDefinedElementTypes();
		for (int i = 0; i < types.size(); i++)
		{
			IDefinedElementType type = (IDefinedElementType) types.elementAt(i);
			if (type.getProjectType().equalsIgnoreCase(projectType))
				return type.getStyleTemplatePath();
		}
		return WebFacingPlugin.getPlugin().getStylesDirectory();
	}
}
