/*
 * Lists the record names of a DDS display file by finding its exported XML copy through the
 * project's statistics archive, then reading that copy in one of two ways. getRecords asks
 * extractXMLFile for the path, which also sets isDsuXml. A ddsmin-format file is scanned line by
 * line with getRecordsFromMinXml. A full XML file is parsed by justParse into a FileNode whose
 * records are collected. returnDSUMangle builds the escaped path segments that DSPF uses to name
 * the extracted file.
 */
package com.ibm.etools.webfacing.definition;

import com.ibm.as400ad.code400.dom.FileNode;
import com.ibm.as400ad.code400.dom.RecordNode;
import com.ibm.as400ad.code400.dom.XMLParser;
import com.ibm.as400ad.webfacing.convert.util.ElapsedTime;
import com.ibm.as400ad.webfacing.convert.util.Logger;
import com.ibm.etools.iseries.webfacing.convert.settings.ExportSettings;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.editor.stats.model.DSPF;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;

/**
 * Provides helper methods that can be used to find records in a DDS file.
 */
public class WFRecordFinder {

	private static final String copyRight = new String("(C) Copyright Example " +
		                                               "Vendor 1999-2003 all rights reserved");

	/**
	 * Rebuilt on each getRecords call and returned to the caller, so a second call replaces the
	 * Vector handed out by the first.
	 */
	private Vector vRecords;
	private String xmlDir;
	private IDDSFile tmpIDDSFile;
	/**
	 * Set by extractXMLFile from DSPF.isDsuXml; true means the ddsmin file was not found and the
	 * full XML format was used instead.
	 */
	private boolean isDsuXml;

	/**
	 * Gets all the record names in the DDS file, model as
	 * an Vector of Strings.
	 */
	public Vector getRecords(IDDSFile ddsFile) {		
		// Must run before isMinXML is computed, because extractXMLFile is what sets isDsuXml for
		// this file.
		String tmp = extractXMLFile(ddsFile);	
		vRecords = new Vector(10,10);
		boolean isMinXML = !isDsuXml;

		// A null path means extraction threw or neither format was found, and the caller then gets
		// null rather than an empty Vector.
		if(tmp == null){
			return null;
		}

		FileNode fn = null;

		try{	
			File f = new File(tmp);		
			if(f.exists()){
				if(isMinXML){
					// Fills vRecords directly and leaves fn null, so the loop below only runs for
					// the parsed XML format.
					getRecordsFromMinXml(tmp, vRecords);					
				}
				else{
					// Export settings are initialised before parsing and reset in the finally
					// block, whatever the outcome.
					ExportSettings.initializeExportSettings(
									WebFacingPlugin.getPlugin().getInstallLocation());  
					fn = justParse(tmp, WebFacingPlugin.getPlugin().getWDTtmpDirectory(), "", null);			
				}									
				
				if(fn != null){
					Vector vRs = fn.getRecordsVector();	

					for(int i=0; i<vRs.size(); i++){
						RecordNode r = (RecordNode)vRs.elementAt(i);
						vRecords.addElement(r.getName());
					}
				}	
			}		
		}catch(Throwable e){
			// Any failure, including errors, is only logged, and the names gathered so far are
			// still returned.
			WFTrace.logError("WFRecordFinder.getRecords(IDDSFile) failed for file "+tmp, e);							
		}
		finally{
			// FileNode.cleanup is only needed after justParse has built a node tree.
			if(isMinXML == false){
				FileNode.cleanup();
			}
			ExportSettings.reset(); 
		}
		return vRecords;	
	}

	/**
	 * Scans the file as text, not as XML. For each line containing "<record" it takes the value of
	 * the first name="..." on that same line, so a name written on a following line is missed; for
	 * example, the line <record name="SCREEN1"> adds SCREEN1. Read errors are logged, and names
	 * added before the error stay in v.
	 */
	public void getRecordsFromMinXml(String xmlFileName, Vector v){
	    String rcdElementTag = "<record";
	    BufferedReader in = null;
	    try{
	        in = new BufferedReader(new FileReader(xmlFileName));
	        String line = in.readLine();

	        while(line != null){
	            int index = line.indexOf(rcdElementTag);

	            if(index > -1){
	                String name=null;

	                int nameIndex = line.indexOf("name=\"");
	                if(nameIndex > -1){
	                    nameIndex = nameIndex + "name=\"".length();
	                    int endNameIndex = line.indexOf("\"", nameIndex+1);
	                    name = line.substring(nameIndex, endNameIndex);
	                }
	                else{
	                    name = null;
	                }

	                if(name != null){	                    
	                    v.add(name);	                    
	                }	                        
	            }            
	            line = in.readLine();
	        }		
	        in.close();
	    }catch(Exception e){
	        WFTrace.logError("WFRecordFinder.getRecordsFromMinXml(String, Vector) failed "+
	        				 "for file "+xmlFileName, e);
	    }finally{
	        // Closes the reader again when the read loop threw before reaching the close above.
	        if(in != null){
	            try{
	                in.close();
	            }catch(Exception e){
	            }
	        }
	    }
	}

	
	/**
	 * Looks the member up in the project's config/webfacing.statistics archive through DSPF.
	 * getFileName must run before isDsuXml is read, because getFileName is what decides the
	 * format. Returns null if the project lookup or the extraction throws.
	 */
	private String extractXMLFile(IDDSFile file){
		
		String tmp = null;
		
		try {
			IProject prj = file.getWebfacingProject().getProject();		
			IFolder config = prj.getFolder("config");	//$NON-NLS-1$
			
			IFile iFile = config.getFile("webfacing.statistics"); //$NON-NLS-1$	
			
			DSPF d = new DSPF(file, iFile);
			
			tmp = d.getFileName();			
			isDsuXml = d.isDsuXml();		
		} catch (Exception e) {
			WFTrace.logError("WFRecordFinder.extractXMLFile()", e);  //$NON-NLS-1$
		}
		return tmp;

	}

	/**
	 * Keeps letters, digits, ':', '\' and '.', and replaces every other char with '_' plus its
	 * code in unpadded lower-case hex. For example, "A#B" becomes "A_23B" and "MY/FILE" becomes
	 * "MY_2fFILE".
	 */
	public static String returnDSUMangle(String orig){
		String buffer = new String();
		String VALID_CHARS = ":ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\\."; //$NON-NLS-1$

		for(int i=0; i<orig.length(); i++){

			if(VALID_CHARS.indexOf(orig.charAt(i)) == -1){
				int intValue = orig.charAt(i);
				buffer = buffer.concat("_");					 //$NON-NLS-1$
				buffer = buffer.concat(Integer.toHexString(intValue)); 
			}
			else{
				buffer = buffer.concat(String.valueOf(orig.charAt(i)));
			} 
		}
		return buffer ;    	
	}

	/**
	 * Parses the xml file passed in and returns the root node of the
	 * DOM-like structure.
	 */
	public static FileNode justParse(String xmlFileName, String tempDir, String wfDir, Logger logger)
	{
			// A null logger is replaced by a private one that is closed in the finally block; a
			// supplied logger is left open for its owner. Returns null when parse fails, and
			// populate may also yield null, which is only logged.
			ElapsedTime timer = null;
			ElapsedTime wholeParseTimer = null;
			boolean success;
			boolean responsibleForLoggerCleanup = false;
			FileNode fn = null;

			try {
				if(logger == null) {
					logger = new Logger();
					responsibleForLoggerCleanup = true;
				}

				// Timers and the extra log lines exist only when Logger.DBG is set, and the later
				// timer calls rely on that same flag.
				if(Logger.DBG) {
					logger.setLogExceptionsOnlyToSysOut(false);
					timer = new ElapsedTime();
					wholeParseTimer = new ElapsedTime();
					timer.setStartTime();
					wholeParseTimer.setStartTime();
				}

				XMLParser xp = new XMLParser(xmlFileName, logger);

				// The transient directories must be set before parse is called.
				xp.setTransientData(wfDir, tempDir);
				success = xp.parse();

				if(Logger.DBG) {
					timer.setEndTime();
					logger.logMessage("Done parsing. Ok? " //$NON-NLS-1$
						+ success + ". " + timer); //$NON-NLS-1$
				}

				if(!success) {
					return null;
				}

				if(Logger.DBG) {
					timer.setStartTime();
				}
				fn = xp.populate();
				if(Logger.DBG) {
					timer.setEndTime();
					logger.logMessage("Done populating. " + timer); //$NON-NLS-1$

					wholeParseTimer.setEndTime();
					logger.logMessage("Entire parse and populate done. " + //$NON-NLS-1$
						wholeParseTimer);
				}
				if(fn == null)
					{
					logger.logMessage("Something went wrong: parser returned null for the filenode"); //$NON-NLS-1$
					}
			}
			finally {
				if(responsibleForLoggerCleanup) {
					logger.close();
				}
			}
			return fn;
	}
}
