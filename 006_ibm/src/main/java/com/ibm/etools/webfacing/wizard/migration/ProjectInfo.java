package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;

import java.text.DateFormat;
import java.util.Date;

/*******************************************************************************
 *	This is a simple wrapper class for representing the information associated with
 * 	a given Web Facing project.
 * 	
 * 	It might be generally useful where a simple lightweight Web Facing project
 * 	description should be passed around.
 ******************************************************************************/
public class ProjectInfo {
	public static final String copyRight =
		new String("\u00a9 Copyright Example Vendor 1999-2012 all rights reserved"); //$NON-NLS-1$

	// The directory of the project (used for importing)
	private String directoryLocation;

	// A means of renaming the project (used for optional rename during import)
	private String newName;
	
	// The name of this existing project
	private String name;
	
	// This is the EAR file that users may select 
	// if they are migrating a projects which has one or more
	// EAR files.
	private String EARFile;
	
	// This is the J2EE level that has been set for the project
	private String j2ee = null;
	
	// Last modified date
	private long longLastMod;
	// Number of files in project
	private int numOfFiles;
	
	/**
	 * Defaults to false, so the old project is kept unless this is set.
	 */
	private boolean deleteOldProject;
	
	// This is the project properties for the web facing
	// project
	private WebFacingProjectDefinition projectDefinition;
	
	// The release that made the project, one of the CREATED_ values
	private String createdBy;

	// What a migration takes over, one of the PROJECT_ values
	private int projectState = PROJECT_DATA_ONLY;

  // These represent up to this point in time where migration work was
  // performed.
	public static final String CREATED_V4    = "WDSC V4.0"; //$NON-NLS-1$
	public static final String CREATED_V500  = "WDSC V5.0.0"; //$NON-NLS-1$
	public static final String CREATED_V501  = "WDSC V5.0.1"; //$NON-NLS-1$
	public static final String CREATED_V510 	= "WDSC V5.1.0"; //$NON-NLS-1$
	public static final String CREATED_V5101 	= "WDSC V5.1.0.1"; //$NON-NLS-1$
	public static final String CREATED_V5102 	= "WDSC V5.1.0.2"; //$NON-NLS-1$
	public static final String CREATED_V512	  = "WDSC V5.1.2"; //$NON-NLS-1$
   public static final String CREATED_V5121  = "WDSC V5.1.2.1"; //$NON-NLS-1$
   public static final String CREATED_V5122  = "WDSC V5.1.2.2"; //$NON-NLS-1$
   public static final String CREATED_V5126  =  "WDSC V5.1.2.6"; //$NON-NLS-1$
	public static final String CREATED_V600 	= "WDSC V6.0.0"; //$NON-NLS-1$
	public static final String CREATED_V6001 	= "WDSC V6.0.0.1"; //$NON-NLS-1$
	public static final String CREATED_V6002 	= "WDSC V6.0.0.2"; //$NON-NLS-1$
	public static final String CREATED_V6003 	= "WDSC V6.0.0.3"; //$NON-NLS-1$
	public static final String CREATED_V601   = "WDSC V6.0.1"; //$NON-NLS-1$
   public static final String CREATED_V6011  = "WDSC V6.0.1.1"; //$NON-NLS-1$
   public static final String CREATED_V6012  = "WDSC V6.0.1.2"; //$NON-NLS-1$
   public static final String CREATED_V6013  = "WDSC V6.0.1.3"; //$NON-NLS-1$
	public static final String CREATED_V700   = "WDSC V7.0.0"; //$NON-NLS-1$
	public static final String CREATED_V7001  = "WDSC V7.0.0.1"; //$NON-NLS-1$
	public static final String CREATED_V7002  = "WDSC V7.0.0.2"; //$NON-NLS-1$
	public static final String CREATED_V7006  = "WDSC V7.0.0.6"; //$NON-NLS-1$
	public static final String CREATED_V7008  = "WDSC V7.0.0.8"; //$NON-NLS-1$
  public static final String CREATED_V710   = "WDSC V7.1.0"; //$NON-NLS-1$
  public static final String CREATED_V7101  = "WDSC V7.1.0.1"; //$NON-NLS-1$
  public static final String CREATED_V7103  = "WDSC V7.1.0.3"; //$NON-NLS-1$
  public static final String CREATED_V7104  = "WDSC V7.1.0.4"; //$NON-NLS-1$
  public static final String CREATED_V7105  = "WDSC V7.1.0.5"; //$NON-NLS-1$
  public static final String CREATED_V750   = "WDSC V7.5.0"; //$NON-NLS-1$
  public static final String CREATED_V7501   = "WDSC V7.5.0.1"; //$NON-NLS-1$
  public static final String CREATED_V7502   = "WDSC V7.5.0.2"; //$NON-NLS-1$
  public static final String CREATED_V751   = "WDSC V7.5.1"; //$NON-NLS-1$
  public static final String CREATED_V7512  = "WDSC V7.5.1.2"; //$NON-NLS-1$
  public static final String CREATED_V7513  = "WDSC V7.5.1.3"; //$NON-NLS-1$
  public static final String CREATED_V7514  = "WDSC V7.5.1.4"; //$NON-NLS-1$
  public static final String CREATED_V7515  = "WDSC V7.5.1.5"; //$NON-NLS-1$

	// What a migration of the project has to take over, by the release that made it.
	public static final int PROJECT_DATA_ONLY = 0;
	public static final int PROJECT_MAP_NEW_DIRNAMES = 1;
	public static final int PROJECT_V50 = 2;
	public static final int PROJECT_V51 = 3;
	public static final int PROJECT_V512 = 4;
	public static final int PROJECT_V512X = 5;
	public static final int PROJECT_V600X = 6;
	public static final int PROJECT_ALL_FILES = 7;

	
	/**
	 * ProjectInfo.
	 */
	public ProjectInfo() {
		// Java already sets an int field to zero, so this only makes the starting count explicit.
		numOfFiles = 0;
	}
	
	/**
	 * Return the directoryLocation.
	 * @return String
	 */
	public String getDirectoryLocation() {
		return directoryLocation;
	}
	
	
	/**
	 * Return the EAR Name
	 * @return String
	 */
	public String getEARFile(){
		return EARFile;
	}
	
	/**
	 * Get the J2EE level 
	 * @return String
	 */
	public String getJ2EELevel(){
		return j2ee;
	}
	
	/**
	 * Set the directoryLocation.
	 * @param directoryLocation The directoryLocation to set
	 */
	public void setDirectoryLocation(String directoryLocation) {
		this.directoryLocation = directoryLocation;	
	}
	
	/**
	 * Set the boolean delete old project.
	 * @param delete The boolean
	 */
	public void setDeleteOldProject(boolean delete) {
		deleteOldProject = delete;	
	}
	
	/**
	 * Return the delete old project flag.
	 * @return boolean
	 */
	public boolean getDeleteOldProject() {
		return deleteOldProject;
	}

	/**
	 * Return the longLastMod.
	 * @return long
	 */
	public long getLongLastMod() {
		return longLastMod;
	}

	/**
	 * Sets the longLastMod.
	 * @param longLastMod The longLastMod to set
	 */
	public void setLongLastMod(long longLastMod) {
		this.longLastMod = longLastMod;
	}

	/**
	 * Return the name.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * @param name The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Return the newName.
	 * @return String
	 */
	public String getNewName() {
		return newName;
	}

	/**
	 * Sets the newName.
	 * @param newName The newName to set
	 */
	public void setNewName(String newName) {
		this.newName = newName;
	}

	/**
	 * Return the numOfFiles.
	 * @return int
	 */
	public int getNumOfFiles() {
		return numOfFiles;
	}

	/**
	 * Sets the numOfFiles.
	 * @param numOfFiles The numOfFiles to set
	 */
	public void setNumOfFiles(int numOfFiles) {
		this.numOfFiles = numOfFiles;
	}
	
	
	/**
	 * getDateString.
	 * @return String
	 */
	public String getDateString(){
		//Create Date object from long of last modified
		Date d = new Date(longLastMod);
		// Uses the default locale and time zone, so the same value can print differently on
		// another machine.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
		
		return df.format(d);
	}
	
	/**
	 * Return the projectDefinition.
	 * @return WebFacingProjectDefinition
	 */
	public WebFacingProjectDefinition getProjectDefinition() {
		return projectDefinition;
	}

	/**
	 * Sets the projectDefinition.
	 * @param projectDefinition The projectDefinition to set
	 */
	public void setProjectDefinition(WebFacingProjectDefinition projectDefinition) {
		this.projectDefinition = projectDefinition;
	}
	
	/**
	 * Set the EAR file name
	 * @param filename String
	 */
	public void setEARFile(String filename){
		EARFile = filename;
	}
	
	/**
	 * Set the j2ee level
	 * @param j2ee String
	 */
	public void setJ2EELevel(String j2ee){
		this.j2ee = j2ee;
	}
	

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public int getProjectState() {
		return projectState;
	}

	public void setProjectState(int projectState) {
		this.projectState = projectState;
	}
}
