/*
 * Converts the UIM help members queued on the process control. For each member it finds or defines
 * a host connection, downloads the source to a local temp file, converts it into a UIMHelp folder
 * under the temporary web content tree, and keeps the resulting status. go() sets the paths and
 * creates the output folder before processUIM runs. Then processLog writes the collected statuses
 * to the UIM log, merging with earlier results unless every UIM member of the project was
 * converted.
 */
package com.ibm.etools.webfacing.core.conv;

import com.ibm.as400ad.webfacing.common.Version;
import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.core.api.ISeriesMember;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.model.IUIMFile;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.messages.WebFacingView;
import com.ibm.etools.webfacing.uim.UIMConversionStatus;
import com.ibm.etools.webfacing.uim.UIMConverter;

import java.io.File;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;

public class WebFacingUIMConverter {
   private WebFacingProcessControl control;
   private IProgressMonitor monitor;
   private IWebFacingProject project;
   private String wdtInstallDir;
   private String wdtTempDir;
   private String outTempDir;
   private String xml = null;
   private String xmlName = "webfacinguimlog.xml";
   /**
    * Collects one UIMConversionStatus per member that had a connection; filled by processUIM and
    * read by processLog.
    */
   private Vector vResults;
   
   public WebFacingUIMConverter(WebFacingProcessControl wp) {
      super();
      control = wp;
      vResults = new Vector(10, 10);
   }
   
   public void go(IProgressMonitor mon) {
   	project = control.getProject();
   	monitor = mon;
   
   	wdtInstallDir = WebFacingPlugin.getPlugin().getWDTInstallLocation();
   	wdtTempDir    = WebFacingPlugin.getPlugin().getWDTtmpDirectory();

   	// Example: with temp dir T and web content folder W, the output becomes T/W/webfacing/UIMHelp.
   	outTempDir = (control.getTmpDir()).concat(File.separator);
   	outTempDir = outTempDir.concat(WebFacingPlugin.getPlugin().getWebContentFolder(project.getProject()).getName());
   	outTempDir = outTempDir.concat(File.separator);
   	outTempDir = outTempDir.concat("webfacing");
   	outTempDir = outTempDir.concat(File.separator);
   	outTempDir = outTempDir.concat("UIMHelp");
   	
   	try {
   		File f = new File(outTempDir);
   		// mkdirs creates any missing parent folders as well; a failure is only traced.
   		f.mkdirs();
   	} catch (Exception e) {
   		WFTrace.logError("WebFacingUIMConerter.go()", e);
   	}
   	
   	//Point most status messages towards the log page:
	WebFacingPlugin.getPlugin().setHomePage("UimLogPage");

   	processUIM();
   	processLog();
   }

   private void processUIM() {
   	try {
		Vector vUIMFiles = control.getUIMFiles();
   
   		if (vUIMFiles.size() > 0) {
   			monitor.subTask(
   			 		WebFacingView
   			 			.com_ibm_etools_webfacing_core_WebFacingProcessControl_process3
			 						+ " UIM");
   			String[] statusStrings = new String[6];
			int counter = 0;
   			for (int i = 0; i < vUIMFiles.size(); ++i) {
			    ++counter;
			    // Each member has its own try, so an error is traced and the loop moves on to the
			    // next member.
			    try {
				monitor.setTaskName(
					WebFacingView.com_ibm_etools_webfacing_core_WebFacingProcessControl_process3
						+ " " 
						+ counter
						+ " - "
						+ vUIMFiles.size()
						+ ".");
  
   				IUIMFile file = (IUIMFile) vUIMFiles.elementAt(i);
				file.setLastConvert(Version.getDTStamp());

   				// If no connection exists, one is defined for the host name and the lookup is
   				// tried again.
   				ISeriesConnection conn = getComConnection(file);	
   				if (conn == null) {
   					ConvertableObjectHandler handler = new ConvertableObjectHandler();
   					handler.checkDefineConnection(file.getAs400Name());
   					conn = getComConnection(file);
   				}
   			
   				// A member that still has no connection is skipped, and no status is recorded for
   				// it.
   				if (conn != null) {
   					String displayFullFile = "<" + conn.getHostName() + ">" + file.getLibraryName() + "/" + file.getSrcpfName()+ "(" + file.getMemberName() + ")";
   					monitor.subTask(
						 WebFacingView.com_ibm_etools_webfacing_core_WebFacingProcessControl_process3 + 
						 " " + displayFullFile);   
   					// The local copy is deleted before the download and again after conversion, so
   					// no stale file is reused.
   					String localFile = getTempFileName(file);
   					try {
   						File f = new File(localFile);
   						if (f.exists()) {
   							f.delete();
   						}
   					} catch (Exception e) {
   					}
   					ISeriesMember mem = conn.getISeriesMember(null, file.getLibraryName(), file.getSrcpfName(), file.getMemberName());
   					mem.get(localFile);
   					UIMConverter cv = new UIMConverter();
   					UIMConversionStatus cvStatus = cv.convert(outTempDir, localFile, displayFullFile, conn, wdtTempDir);
   					vResults.addElement(cvStatus);
   					try {
   						File f = new File(localFile);
   						if (f.exists()) {
   							f.delete();
   						}
   					} catch (Exception e) {
   					}
   					
   					// Forcing i to the size ends the loop after this member.
   					if (monitor.isCanceled()) {
				   		i = vUIMFiles.size();
				   		control.setWasCanned(true);
				   	}
					// When cancelled, the flag is cleared at once so later steps do not see the
					// monitor as cancelled.
					if (!monitor.isCanceled()) {
						monitor.setTaskName(
					  		WebFacingView
					  			.com_ibm_etools_webfacing_core_WebFacingProcessControl_process6);
					} else {
						monitor.setCanceled(false);
					}
   				}
			    } catch (Exception e) {
			    	WFTrace.logError("WebFacingUIMConverter.processUIM()", e);
			    }
   			}
   		}
   	} catch (Exception e) {
   		WFTrace.logError("WebFacingUIMConverter.processUIM()", e);
   	}
   }
   
   /**
    * Adds a separator only when the temp directory lacks a trailing one, then appends the
    * converted member name.
    */
   private String getTempFileName(IUIMFile file) {
   	String tmp = wdtTempDir;
   	if (!tmp.endsWith(File.separator)) {
   		tmp = tmp.concat(File.separator);
   	}
   	tmp = tmp.concat(file.getConvertedMemberName());
   	return tmp;
   }

   private ISeriesConnection getComConnection(IUIMFile uim) {
   	   ISeriesConnection connection = ISeriesConnection.getConnection(uim.getAs400Name());
   	   return connection;
   }
   
   /**
    * Merging stays on when the project has no UIM folder or file list, or when the counts differ.
    */
   private void processLog() {
   	
   	boolean mergeTheXML = true;
   	//Merge with the old XML file unless the whole set of UIM members of the
   	//project is being converted again, i.e. unless the number of files being
   	//converted matches the number of files in the project
   	if (project               != null &&
   		project.getUIMFolder() != null &&
   		project.getUIMFolder().getUIMFilesVector() != null &&
          control.getUIMFiles().size() ==
          project.getUIMFolder().getUIMFilesVector().size()) {
      	  mergeTheXML = false;
   	}

   	WebFacingUIMResultHandler uimHandler = new WebFacingUIMResultHandler(project.getProject(), mergeTheXML);
   	uimHandler.process(vResults);
   }
}
