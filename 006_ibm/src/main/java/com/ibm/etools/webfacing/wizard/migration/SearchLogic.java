package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.definition.WebFacingXMLParser;
import com.ibm.etools.webfacing.messages.WebFacingView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Search through the directories and find configuration.xml
 */
public class SearchLogic implements IRunnableWithProgress {

	public static final String copyRight = new String(
			"© Copyright IBM Corporation 1999-2004 all rights reserved"); //$NON-NLS-1$

	// Base directory to start search in.
	private String baseDir;
	private IProgressMonitor monitor;
	private Vector list;
	private int index;

	public static final String EAR_FILE_EXTENSION = "EAR"; //$NON-NLS-1$

	public static final String RELEASE = "release="; //$NON-NLS-1$

	public static final String META_DATA_DIR = ".metadata"; //$NON-NLS-1$

	/**
	 * The result list starts at capacity 10 and grows by 10.
	 */
	public SearchLogic(String base) {
		super();
		baseDir = base;
		list = new Vector(10, 10);
		index = 0;
	}

	/**
	 * This is the vector that will hold project info.
	 */
	public Vector getData() {
		return list;
	}

	/**
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor mon) {
		monitor = mon;
		monitor.beginTask(new StringBuffer(
				String.valueOf(WebFacingView.WebFacing_Num_Projects_Found)).append(" ") //$NON-NLS-1$
				.toString(), IProgressMonitor.UNKNOWN);
		// The sub task shows the count of projects found so far, starting at "0" and updated in
		// addit.
		monitor.subTask("0"); //$NON-NLS-1$
		try {
			File f = new File(baseDir);
			if (f != null && f.isDirectory()) {
				// Check the base directory.
				checkDir(f);

				// Check children.
				checkChildren(f);
			} // end if we have what we need.

		} catch (Exception e) {
			// ignore.

		} // end try/catch

	} // end run

	/**
	 * Looks one level down for a "config" directory holding configuration.xml; f itself is then
	 * taken as the project directory.
	 */
	private void checkDir(File f) {
		try {
			File files[] = f.listFiles();
			if (files == null) return;

			// Workspace ".metadata" directories are skipped both here and in checkChildren.
			if (f.getName().equals(META_DATA_DIR)) return;

			for (int i = 0; i < files.length; i++) {
				// Make sure we are not canceled.
				if (monitor.isCanceled() == true) return;

				// Directory check.
				if (files[i].isDirectory()) {
					String name = files[i].getName();
					// See if we have a configuration.xml
					// If so, we have a WebFacing project.
					if (name.equalsIgnoreCase("config")) { //$NON-NLS-1$
						File[] fList = files[i].listFiles();

						// listFiles returns null if config cannot be read; the outer catch then
						// prints the trace and the rest of this directory is skipped.
						for (int j = 0; j < fList.length; j++) {
							String fName = fList[j].getName();

							if (fName.equalsIgnoreCase("configuration.xml")) { //$NON-NLS-1$
								addit(f, fList[j]);
							} // end if we have configuration.xml found.
						} // end for
					} // end if found config directory.
				} // end if we have a directory.
			} // end for
		} catch (Exception e) {
			e.printStackTrace(System.out);

		} // end try/catch

	} // end checkDir

	/**
	 * Walks every subdirectory depth first, checking each before going deeper, and stops at the
	 * next directory once the monitor is cancelled.
	 */
	private void checkChildren(File f) {
		try {
			File files[] = f.listFiles();

			if (files == null) return;

			if (f.getName().equals(META_DATA_DIR)) return;

			for (int i = 0; i < files.length; i++) {
				// Make sure we are not canceled.
				if (monitor.isCanceled() == true) return;

				// Directory check.
				if (files[i].isDirectory()) {
					checkDir(files[i]);
					checkChildren(files[i]);
				} // end if we have a directory.
			} // end for
		} catch (Exception e) {
			// ignore.

		} // end try/catch
	} // end checkChildren

	/**
	 * Adds a project only if configuration.xml parses to a definition and findData accepts its
	 * release.
	 */
	public void addit(File dir, File config) {

		boolean isGoodXML = true;
		// We will now get the project definition object (i.e. the config.xml file)
		WebFacingProjectDefinition pd = null;
		try{
			WebFacingXMLParser x = new WebFacingXMLParser();
			pd = x.getProjectDefinition(config);
			if (pd == null){
				isGoodXML = false;
			}
		} catch(Throwable e){
			isGoodXML = false;
		} // end try/catch
		
		if(isGoodXML == true){
			
			
			// This is a legitimate web facing project.
			ProjectInfo pi = new ProjectInfo();
			pi.setDirectoryLocation(dir.getAbsolutePath());
			pi.setLongLastMod(config.lastModified());
				
			// Save directory.
			pi.setName(dir.getName());	
			// Save the project definition
			pi.setProjectDefinition(pd);				
			String j2ee = pd.getProjectJ2EELevel();
			if (j2ee != null){
				pi.setJ2EELevel(j2ee);
			}
			
			// The EAR name is the directory name plus "EAR", e.g. "Orders" gives "OrdersEAR".
			pi.setEARFile(dir.getName() + "EAR"); //$NON-NLS-1$
				
			// Now, set some additional data.
			// Default state is data only.
			if(findData(pi, config) == true){
				list.addElement(pi);
				monitor.subTask(Integer.toString(list.size()));
	
			} // end if we should add the document.						
		}			
	} // end addit

	/**
	 * Returns true only for releases from 5.1.0 on; 5.0.x, missing release attributes and read
	 * errors all give false, so those projects are left out.
	 */
	private boolean findData(ProjectInfo info, File config) {
		String line;
		int newP;
		int oldP;
		int reallyOldP;
		int release;
		int endQuote;
		int openQuote;
		String releaseName;
		BufferedReader reader = null;
		
		try {
			reader = new BufferedReader(
					new InputStreamReader(new FileInputStream(config), "UTF8")); //$NON-NLS-1$

			line = reader.readLine();
			while (line != null) {
				// process each line.
				newP = oldP = reallyOldP = release = 0;
				endQuote = openQuote = 0;
				// Skip lines until the project element is found.
				if (line.indexOf("<project name") < 0) { //$NON-NLS-1$
					line = reader.readLine();
				} else {
					reallyOldP = line.indexOf("version=\"1.2"); //$NON-NLS-1$
					oldP = line.indexOf("version=\"5."); //$NON-NLS-1$
					newP = line.indexOf("version=\"20"); //$NON-NLS-1$
					release = line.indexOf(RELEASE);
					// Without a release attribute the version attribute decides: "1.2" or "5."
					// prefixes mean the oldest creator, "20" means V4.0.
					if (release < 0) {
						// No release attribute, so guess the creator from the version.
						if (oldP >= 0 || reallyOldP >= 0) {
							info.setCreatedBy("WDT/400 V5R1M0 SP5"); //$NON-NLS-1$
							info.setProjectState(ProjectInfo.PROJECT_DATA_ONLY);
							return false;
						} else if (newP >= 0) {

							info.setCreatedBy(ProjectInfo.CREATED_V4);
							info.setProjectState(ProjectInfo.PROJECT_MAP_NEW_DIRNAMES);
							return false;
						} else {
							reader.close();
							return false;
						} // end if/else
					} else {
						// Take the quoted value that follows "release=".
						openQuote = line.indexOf("\"", release); //$NON-NLS-1$
						endQuote = line.indexOf("\"", openQuote + 1); //$NON-NLS-1$
						releaseName = line.substring(openQuote + 1, endQuote);

						if (releaseName.equals("7.0.0.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V7001);
							info.setProjectState(ProjectInfo.PROJECT_ALL_FILES);
						}
						if (releaseName.equals("7.0.0.2")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V7002);
							info.setProjectState(ProjectInfo.PROJECT_ALL_FILES);
						}
						if (releaseName.equals("7.0.0")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V700);
							info.setProjectState(ProjectInfo.PROJECT_ALL_FILES);
						}
						if (releaseName.equals("6.0.1.3")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V6013);
							info.setProjectState(ProjectInfo.PROJECT_ALL_FILES);
						}
						if (releaseName.equals("6.0.1.2")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V6012);
							info.setProjectState(ProjectInfo.PROJECT_ALL_FILES);
						}
						if (releaseName.equals("6.0.1.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V6011);
							info.setProjectState(ProjectInfo.PROJECT_V600X);
						}
						if (releaseName.equals("6.0.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V601);
							info.setProjectState(ProjectInfo.PROJECT_V600X);
						}
						if (releaseName.equals("6.0.0.3")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V6003);
							info.setProjectState(ProjectInfo.PROJECT_V600X);
						}
						if (releaseName.equals("6.0.0.2")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V6002);
							info.setProjectState(ProjectInfo.PROJECT_V600X);
						}
						// The 7.x and 6.0.1.x tests above are separate ifs, and this one starts
						// the else-if chain; since each value matches one string only, the result
						// is the same.
						if (releaseName.equals("6.0.0.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V6001);
							info.setProjectState(ProjectInfo.PROJECT_V600X);
						}
						else if (releaseName.equals("6.0.0")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V600);
							info.setProjectState(ProjectInfo.PROJECT_V600X);
						}
						else if (releaseName.equals("5.1.2.6")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V5126);
							info.setProjectState(ProjectInfo.PROJECT_V512X);
						}
						else if (releaseName.equals("5.1.2.2")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V5122);
							info.setProjectState(ProjectInfo.PROJECT_V512X);
						}
						else if (releaseName.equals("5.1.2.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V5121);
							info.setProjectState(ProjectInfo.PROJECT_V512X);
						}
						else if (releaseName.equals("5.1.2")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V512);
							info.setProjectState(ProjectInfo.PROJECT_V512);
						}
						else if (releaseName.equals("5.1.0.2")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V5102);
							info.setProjectState(ProjectInfo.PROJECT_V51);
						}
						else if (releaseName.equals("5.1.0.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V5101);
							info.setProjectState(ProjectInfo.PROJECT_V51);
						}
						else if (releaseName.equals("5.1.0")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V510);
							info.setProjectState(ProjectInfo.PROJECT_V51);
						}
						else if (releaseName.equals("5.0.1")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V501);
							info.setProjectState(ProjectInfo.PROJECT_V50);
							return false;
						}
						else if (releaseName.equals("5.0.0")){ //$NON-NLS-1$
							info.setCreatedBy(ProjectInfo.CREATED_V500);
							info.setProjectState(ProjectInfo.PROJECT_V50);
							return false;
						}
						// Reading stops after the first project line; an unknown release keeps the
						// default state and still returns true.
						break;
					} // end if release exists.
				} // end if we have the project line.
			} // end while

			reader.close();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ioe) {
					// ignore.
				}
			}
		} // end try/catch
	} // end findData

} // end SearchLogic
