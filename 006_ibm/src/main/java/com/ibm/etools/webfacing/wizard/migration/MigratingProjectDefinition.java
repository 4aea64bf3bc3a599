package com.ibm.etools.webfacing.wizard.migration;

import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.core.model.impl.StyleName;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.ui.properties.WebFacingCLProperty;
import com.ibm.etools.webfacing.ui.properties.WebFacingProjectProperty;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class MigratingProjectDefinition implements IRunnableWithProgress {
	public static final String copyRight = new String(
			"(C) Copyright Example Vendor 1999, 2008 all rights reserved"); //$NON-NLS-1$ 
	
	// Hold the web facing model
	private WebFacingProject wfProject;

	// Hold the project information for the project being converted.
	private ProjectInfo projectInfo;
	private IProgressMonitor monitor;
	private Exception failure;

	/**
	 * MigratingProjectDefinition
	 * @param prj ProjectInfo
	 * @param project WebFacingProject
	 */
	public MigratingProjectDefinition(
		ProjectInfo prj,
		WebFacingProject project) {

		// Get the project definition object (Web Facing Model)
		wfProject = project;

		// Save off the project information
		projectInfo = prj;
	}

	/**
	 * Reads the old configuration files and runs the web facing process
	 * control for the migrated project.
	 */
	public void process() {
		// Every step's failure is swallowed in each helper, so a missing or unreadable
		// file leaves that part of the definition unchanged and migration carries on.
		// A failure caught here is kept so that run can report it.
		try {
			// Process the CL information
			processCLs();

			// Process the DDS mapping information
			processDDSMapping();

			// Process the general web facing application information
			processWFApp();

                        // Process the style info
                        processStyle();

			// Now have all the information, get the project definition 
			// and pass it into the web facing model.
			WebFacingProcessControl wfC = new WebFacingProcessControl();

			// Set the project definition and project
			wfProject.setDefinition(projectInfo.getProjectDefinition());
			// The definition must be set on wfProject before this, since the lines below read it
			// back through wfProject.getDefinition().
			wfC.setProject(wfProject);
			wfC.setProjectCreation(true);

			// Now set the rest of the WFC info
			wfC.setDataObject(wfProject.getDefinition());

			wfC.setDDSFiles(wfProject.getDefinition().getDDSFiles());
			// Migration brings in no UIM files, so an empty vector is passed in their place.
			wfC.setUIMFiles(new Vector(10, 10));
			// monitor is only set by run(), so calling process() directly passes a null monitor
			// into execute.
			wfC.execute(monitor);
		} catch (Exception e) {
			failure = e;
		}
	}

	/**
	 * Each CL command listed in the definition gets its properties from a file in servlets\conf
	 * named by its invocation name.
	 */
	private void processCLs() {
		// Get the project definition for where to pick up the CLs.
		WebFacingProjectDefinition def =
			projectInfo.getProjectDefinition();

		// If this is null, then no CLs are defined,
		// let normal processing continue
		Vector v = def.getClCommands();
		// A null list means no CLs are defined, and that is not an error.
		if (v == null)
			return;

		// Go through each CL command and read 
		// in its property settings
		for (int i = 0; i < v.size(); i++) {
			ICLCommand cl = (ICLCommand) v.elementAt(i);
			readCL(cl);
		}
	}


	/**
	 * Reads host, user id, password, port and fixed height for one CL. A file that does not exist
	 * leaves the command's properties untouched.
	 */
	private void readCL(ICLCommand cl) {
		// Get the full file name, the directory location 
		// is passed in when this class is constructed
		String fullFileName = projectInfo.getDirectoryLocation();

		// Concat the path that tells where to pick up the CL info
		fullFileName = fullFileName.concat("\\servlets\\conf\\"); //$NON-NLS-1$ 
		fullFileName = fullFileName.concat(cl.getInvocationName());

		// If setting the CLs fields, they are set through this reference
		WebFacingCLProperty clP = new WebFacingCLProperty();

		// An exception thrown while reading skips the close and the setCreationPropertyValues
		// call, so a partly read file applies nothing.
		try {
			// Open the file for converting
			File f = new File(fullFileName);
			if (!f.exists())
				return;
			BufferedReader in =
				new BufferedReader(
					new InputStreamReader(
						new FileInputStream(f),
						"UTF8"));
			// Process line-by-line
			String line = in.readLine();
			while (line != null) {
				// If this is the host name, set it for the CL
				if (line.indexOf("{HostName}") > -1) { //$NON-NLS-1$ 
					// The value is everything after the first '=', trimmed. For "{HostName} = sys1
					// " it is "sys1". A line with no '=' gets indexOf -1, which becomes 0, so the
					// whole line is kept.
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					clP.setPropertyValue(
						WebFacingCLProperty.P_AS400,
						tmp.trim());
				}
				// If this is the host user id, set it for the CL
				else if (line.indexOf("{HostUID}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					clP.setPropertyValue(
						WebFacingCLProperty.P_USERID,
						tmp.trim());
				}
				// If this is the host password, set it for the CL
				else if (line.indexOf("{HostPWD}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					clP.setPropertyValue(
						WebFacingCLProperty.P_PASSWORD,
						tmp.trim());
				}
				// If this is the host port, set it for the CL
				else if (line.indexOf("{HostPort}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					clP.setPropertyValue(
						WebFacingCLProperty.P_PORT,
						tmp.trim());
				}
				// If this is the fixed height, set it for the CL
				else if (
					line.indexOf("{InvocationFixedHeight}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					clP.setPropertyValue(
						WebFacingCLProperty.P_FIXHT,
						tmp.trim());
				}

				// Get the next line from the file
				line = in.readLine();
			}
			// Close the CL file
			in.close();

			// Now set the values, which will avoid firing any events
			cl.setCreationPropertyValues(clP);

		} catch (Exception e) {
		}
	}

	/**
	 * Every line of DSPFObjectMapping.properties that is not a comment is kept whole, after
	 * trimming, and the array is handed to the project in file order.
	 */
	private void processDDSMapping() {
		// Get the full file name, the directory location 
		// is passed in when this class is constructed
		String fullFileName = projectInfo.getDirectoryLocation();

		// Concat the path that tells where to pick up the DDS mapping info
		fullFileName = fullFileName.concat("\\servlets\\conf\\"); //$NON-NLS-1$ 
		fullFileName = fullFileName.concat("DSPFObjectMapping.properties"); //$NON-NLS-1$ 

		try {
			// First create a vector and add the info to this vector
			// which will be used when saving off the info into a 
			// string array, which will be accessible through the 
			// model
			Vector v = new Vector(10, 10);

			// Open the file for converting
			File f = new File(fullFileName);
			if (!f.exists())
				return;
			BufferedReader in =
				new BufferedReader(
					new InputStreamReader(
						new FileInputStream(f),
						"UTF8"));
			// Process line-by-line
			String line = in.readLine();
			while (line != null) {
				// Trim it up
				line = line.trim();

				// Only add lines not comments
				if (!line.startsWith("#")) { //$NON-NLS-1$ 
					// Add line to vector
					v.addElement(line);
				}
				// Get another line from the file
				line = in.readLine();
			}
			// Close the file
			in.close();

			// Now upload the vector into a more accessible String[]
			String[] buffer = new String[v.size()];
			for (int i = 0; i < buffer.length; i++)
				buffer[i] = (String) v.elementAt(i);

			// Now set the values, which will avoid firing any events
			wfProject.setProjectCreationDDSInfo(buffer);

		} catch (Exception e) {
		}
	}
	
	/**
	 * Reads the application-wide settings from wfapp.properties. Only the first key matched on a
	 * line counts, and a later line with the same key overwrites an earlier one.
	 */
	private void processWFApp() {
		// Get the full file name, the directory location 
		// is passed in when this class is constructed
		String fullFileName = projectInfo.getDirectoryLocation();

		// Concat the path that tells where to pick up the application info
		fullFileName = fullFileName.concat("\\servlets\\conf\\"); //$NON-NLS-1$ 
		fullFileName = fullFileName.concat("wfapp.properties"); //$NON-NLS-1$ 

		// The project fields are set through this reference
		WebFacingProjectProperty pP = new WebFacingProjectProperty();

		try {
			// Open the file for converting
			File f = new File(fullFileName);
			if (!f.exists())
				return;

			BufferedReader in =
				new BufferedReader(
					new InputStreamReader(
						new FileInputStream(f),
						"UTF8"));
			
			// Process line-by-line
			String line = in.readLine();
			while (line != null) {
				// If this is the error JSP detail, set it for the project
				if (line.indexOf("{WFAppErrorJSPDetail}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					pP.setPropertyValue(WebFacingProjectProperty.P_ERROR, tmp.trim());
				}
				// If this is the style name, set it for the project
				else if (line.indexOf("{WFAppStyleName}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					pP.setPropertyValue(WebFacingProjectProperty.P_STYLE, tmp.trim());
				}
				// If this is the host name, set it for the project
				else if (line.indexOf("{WFAppHostName}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					pP.setPropertyValue(WebFacingProjectProperty.P_AS400, tmp.trim());
				}
				// If this is the host user id, set it for the project
				else if (line.indexOf("{WFAppHostUID}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					pP.setPropertyValue(WebFacingProjectProperty.P_USERID, tmp.trim());
				}
				// If this is the host password, set it for the project
				else if (line.indexOf("{WFAppHostPWD}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					pP.setPropertyValue(WebFacingProjectProperty.P_PASSWORD, tmp.trim());
				}
				// If this is the port, set it for the project
				else if (line.indexOf("{WFAppPortName}") > -1) { //$NON-NLS-1$ 
					String tmp = line.substring(line.indexOf("=") + 1); //$NON-NLS-1$ 
					pP.setPropertyValue(WebFacingProjectProperty.P_PORT, tmp.trim());
				}

				// Get the next line from the file
				line = in.readLine();
			}
			// Close the wfapp.properties file
			in.close();

			// Now set the values, which will avoid firing any events
			wfProject.setProjectCreationProperties(pP);

		} catch (Exception e) {
		}
	}
        
        /**
         * Only the first StyleName in the style info is checked. A name that is not among the
         * installed styles is replaced with "corporate1".
         */
        private void processStyle() {
          // Get the project definition.
          WebFacingProjectDefinition def = projectInfo.getProjectDefinition();
          
          Vector v = def.getStyleInfo();
          
          // Get the StyleName Object,
          // This is the only object that we want to look at
          StyleName styleObj = null;
          if(v != null){
            if(v.size() > 0){
              styleObj  = (StyleName) v.elementAt(0);
            }
          }
          
          // No style information to check
          if (styleObj == null)
            return;
          
          // Get an array of all valid Styles, each
          // string in this array will represent a style
          String [] validStyles = findValidStyles();
          
          // Get the style name of the current style.
          // Return true if the current style exists 
          // in the validStyle String Array.
          if ( !styleExists( validStyles, styleObj.getStyleName()) ){
            // The style object and the creation properties are both changed, so the two stay in
            // step.
            styleObj.setStyleName( "corporate1" );
            // getProjectCreationProperties is read back after processWFApp stored it. If
            // wfapp.properties was missing, what this returns depends on the model.
            WebFacingProjectProperty pP = wfProject.getProjectCreationProperties();
            pP.setPropertyValue(WebFacingProjectProperty.P_STYLE, "corporate1"); //$NON-NLS-1$
          }
        }
        
        /**
         * Returns the entry names in the runtime "styles" folder, or null if the folder cannot be
         * listed.
         */
        private String [] findValidStyles(){
          String styleFolder = WebFacingPlugin.getPlugin().getRuntimeInstallLocation();
          // "styles" is appended with no separator, so the install location must already end with
          // one.
          styleFolder = styleFolder.concat("styles"); //$NON-NLS-1$
          
          String [] list = (String [])null;
          
          try{
            File f = new File(styleFolder);
            list = f.list();
          
          }catch (Exception e) {
          }
          return list;
        }
        
        /**
         * The match ignores case. A null list or a null name counts as not found.
         */
        private boolean styleExists(String [] list, String currentName){
            if ( list == null )
              return false;
              
            if( currentName == null)
              return false;
              
            for (int i = 0; i < list.length; i++) {
              if ( currentName.equalsIgnoreCase(list[i]) ){
                return true;
              }
            }
            return false;
        }
  
	/**
	 * run
	 * @param mon IProgressMonitor
	 * @exception InvocationTargetException
	 * @exception InterruptedException
	 */
	public void run(IProgressMonitor mon)
		throws InvocationTargetException, InterruptedException {
		// run must be called before process() so that process() has a monitor for execute.
		monitor = mon;
		failure = null;
		// The amount of work is not known ahead of time, so the task is started as UNKNOWN.
		monitor.beginTask(wfProject.getProject().getName(), IProgressMonitor.UNKNOWN);
		process();
		if (failure != null)
			throw new InvocationTargetException(failure);
	}

}
