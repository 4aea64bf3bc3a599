/*
 * Migrates a portlet project by choosing the style to import it with. A style name is kept if it
 * is one of three known portlet styles. Otherwise the style is guessed from the byte size of
 * sample.gif in the styles folder, with 3DButtons as the fallback. Template web content is
 * imported twice: the superclass's, then the content from getTemplatePath.
 */
package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.core.model.IWebFacingProject;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;

public class WebFacingPortletMigration extends MigrateProject {

	public static final String copyRight = new String("(C) Copyright Example Vendor 2006 all rights reserved"); //$NON-NLS-1$ 	

	// Sizes of the sample.gif of each known portlet style
	private long threeDBSampleSize = 10677, buttonBSampleSize = 10993, clickLSampleSize = 10504;

	public WebFacingPortletMigration() {
		super();
	}

	public WebFacingPortletMigration(IWebFacingProject project) {
		super(project);
	}

	protected String getImportStyleName(String stylename, String stylesDir) {
		if (!existingStyle(stylename)) {
			// For example, stylesDir "/a/styles" gives "/a/styles/sample.gif". If that file is
			// missing, its length is 0, no size matches, and 3DButtons is used.
			stylename = findPortletStyle(new File(new StringBuffer(String.valueOf(stylesDir)).append(File.separator).append("sample.gif").toString()));   //$NON-NLS-1$
			if (stylename == null)
				stylename = "3DButtons";    //$NON-NLS-1$
		}
		return stylename;
	}

	protected boolean existingStyle(String style) {
		boolean exists = false;
		// The match is case-sensitive, so "3dbuttons" is not kept and goes through the size check.
		if (style.equals("3DButtons") || style.equals("ButtonBar") || style.equals("ClickLinks"))    //$NON-NLS-1$  //$NON-NLS-1$  //$NON-NLS-1$
			exists = true;
		return exists;
	}
	
	private String findPortletStyle(File sampleFile) {
		String style = null;
		// Only an exact byte count matches, so a changed sample.gif returns null.
		if (sampleFile.getAbsoluteFile().length() ==  threeDBSampleSize) 
			style = "3DButtons";   //$NON-NLS-1$
		else 
			if (sampleFile.getAbsoluteFile().length() == buttonBSampleSize)
				style = "ButtonBar";    //$NON-NLS-1$
		else
			if (sampleFile.getAbsoluteFile().length() == clickLSampleSize)
				style = "ClickLinks";    //$NON-NLS-1$
		return style;
	}
	public void importTemplateJavasource(IProgressMonitor monitor, IProject prj) {
		super.importTemplateJavasource(monitor, prj);
	}

	public void importTemplateWebContent(IProgressMonitor monitor, IProject prj) {
		super.importTemplateWebContent(monitor, prj);
		importTemplateWebContent(monitor, prj, getTemplatePath());
	}
	
	protected boolean addWebFacingFacet(IProgressMonitor monitor) {
		// Registers the facet "portlet.webfacing" at version "1.0".
		return addWebFacingFacet(monitor, "portlet.webfacing", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
