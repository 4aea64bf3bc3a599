/*
 * Holds a WebFacing project's settings as plain fields, which other code fills through the setters
 * and reads back through the getters; nothing here validates or derives values.
 */
package com.ibm.etools.webfacing.definition;

import java.util.Vector;

/**
 * Holds information for a WebFacing project
 */
public class WebFacingProjectDefinition {

	public static final String copyRight = new String("(C) Copyright Example Vendor 1999-2004 all rights reserved");

	private String projectName = null;
	private String projectVersion = null;
	private String projectRelease = null;
	private String projectJ2EELevel = null;
	private String projectType = null;
	/**
	 * The Vector fields hold exactly the object a setter was given, so changes a caller makes
	 * through a getter affect this definition too; except for the UIM list, each stays null until
	 * set.
	 */
	private Vector ddsFiles = null;
	private Vector uimFiles = null;
	private Vector clCommands = null;
	private Vector styleInfo = null;
	private String strutsVersion = null;
	/**
	 * False until setStruts is called; strutsVersion is kept separately and is not checked against
	 * this flag.
	 */
	private boolean struts = false;

	public Vector getClCommands()
	{
		return clCommands;
	}

	
	public Vector getDDSFiles()
	{
		return ddsFiles;
	}

	/**
	 * Unlike the other getters, this one never returns null: it creates an empty Vector on first
	 * use, which later calls return and a caller may add to.
	 */
	public Vector getUIMFiles()
	{
		if(uimFiles == null) {
			uimFiles = new Vector(10, 10);
		}
		return uimFiles;
	}
	
	public String getProjectName()
	{
		return projectName;
	}
	
	public String getProjectVersion()
	{
		return projectVersion;
	}
	
	public String getProjectRelease()
	{
		return projectRelease;
	}
	
	public String getProjectJ2EELevel()
	{
		return projectJ2EELevel;
	}
	
	public Vector getStyleInfo()
	{
		return styleInfo;
	}
	
	public String getProjectType()
	{
		return projectType;
	}
	
	public String getStrutsVersion() {
		return strutsVersion;
	}
	
	public boolean isStruts() {
		return struts;
	}
	
	public void setClCommands(Vector def)
	{
		clCommands = def;
	}
	
	public void setDDSFiles(Vector def)
	{
		ddsFiles = def;
	}
	
	public void setUIMFiles(Vector def) {
		uimFiles = def;
	}
	
	public void setProjectName(String newProjectName) 
	{
		projectName = newProjectName;
	}
	
	public void setProjectVersion(String newProjectVersion)
	{
		projectVersion = newProjectVersion;
	}

	public void setProjectType(String newProjectType)
	{
		projectType = newProjectType;
	}

	public void setStyleInfo(Vector def)
	{
		styleInfo = def;
	}

	public void setProjectRelease(String newProjectRelease)
	{
		projectRelease = newProjectRelease;
	}

	public void setProjectJ2EELevel(String level)
	{
		projectJ2EELevel = level;
	}
	
	public void setStrutsVersion(String ver) {
		strutsVersion = ver;
	}
	
	public void setStruts(boolean flag) {
		struts = flag;
	}
}
