/*
 * Converts the display-file source members queued on the process control into web-facing output.
 * For each member it gets a connection to the member's host, parses the member into a DdsModel and
 * runs the web-facing generation on it. It then writes a reduced XML copy under the plugin state
 * directory and records the member in the conversion log. go() must run first: it sets the monitor
 * and project, prepares the result XML, runs processDDS and then resets static project-level
 * settings. The connection and its caching state are kept in fields across members, and after a
 * cancel the control's member list is cut down to the members converted before it.
 */
package com.ibm.etools.webfacing.core.conv;

import com.ibm.as400ad.code400.dom.constants.ENUM_EventLogID;
import com.ibm.as400ad.webfacing.common.Version;
import com.ibm.as400ad.webfacing.common.settings.RuletFactory;
import com.ibm.as400ad.webfacing.convert.ICustomTagExtensions;
import com.ibm.as400ad.webfacing.convert.WebfaceInvoker;
import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.core.cache.IISeriesCacheManager;
import com.ibm.etools.iseries.dds.dom.CompileError;
import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.ErrorContainer;
import com.ibm.etools.iseries.dds.parser.DdsParser;
import com.ibm.etools.iseries.webfacing.convert.gen.tag.CustomTagExtensions;
import com.ibm.etools.iseries.webfacing.convert.gen.tag.TagGeneratorLoader;
import com.ibm.etools.iseries.webfacing.convert.settings.DefaultAIDKeyLabelListCreator;
import com.ibm.etools.iseries.webfacing.convert.settings.EditCodeMappingHandler;
import com.ibm.etools.iseries.webfacing.convert.settings.ExportSettings;
import com.ibm.etools.iseries.webfacing.convert.settings.MNUDDSPatternHandler;
import com.ibm.etools.iseries.webfacing.convert.settings.WebSettingRulesHandler;
import com.ibm.etools.systems.core.messages.SystemMessageException;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.WebFacingProcessControl;
import com.ibm.etools.webfacing.core.extensions.ExtensionPointManager;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.log.dds.dom.DDSConvLogFactory;
import com.ibm.etools.webfacing.log.dds.dom.IDDSConvLog;
import com.ibm.etools.webfacing.messages.WebFacingView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;

public class WebFacingDDSConverter implements ENUM_EventLogID {
   public static final String COPYRIGHT =
      new String("(C) Copyright Sample Vendor 1999-2005 all rights reserved");

   private WebFacingProcessControl control;
   private IProgressMonitor monitor;
   private IWebFacingProject project;
   /**
    * Set by go() to a "tmp" folder under the plugin state directory and handed to the generator
    * for each member.
    */
   private String loggingTmpDir;
   private LibraryListMaintainer libraryList;
   /**
    * Shared across members: a new connection is fetched only when the host name differs from the
    * previous member's.
    */
   private ISeriesConnection as400Connection;
   private String tmpDir;
   /**
    * The cache manager's disabled flag as it was before getDdsModel forced caching off; restored
    * on a host switch, on cancel, or after the last member.
    */
   private boolean previousCachingState;

   /**
    * Copies whatever the given stream delivers to the trace log until told to stop.
    */
   class ThreadReader extends Thread {
      private InputStream in;
      boolean done = false;

      public ThreadReader(InputStream stream) {
         in = stream;
      }

      public void setDone() {
         done = true;
      }

      /**
       * Polls every 100 ms and reads only as many bytes as available() reports, so the read never
       * blocks. After setDone the loop ends at its next check and the stream is closed.
       */
      public void run() {
         try {
            do {
               if (in != null && in.available() > 0) {
                  byte[] arr = new byte[in.available()];
                  in.read(arr);
                  WFTrace.logInfo(new String(arr));
               }
               Thread.sleep(100L);
            } while (!done);
            in.close();
            in = null;
         } catch (Exception e) {
            WFTrace.logError("WebFacingDDSConverter.run()", e);
         }
      }
   }

   /**
    * ConnectionNotFoundException
    */
   class ConnectionNotFoundException extends java.lang.Exception {

      String _connectionName;
		/**
		 * Constructor for ConnectionNotFoundException.
		 * @param connectionName
		 */
      ConnectionNotFoundException(String connectionName) {
         super(new StringBuffer("AS400 connection "
												).append(connectionName
												).append(" not found."
												).toString());
         _connectionName = connectionName;
      }

      public String getConnectionName() {
         return _connectionName;
      }
   }

	/**
	 * Fields set here must exist before go(); the connection starts null so the first getDdsModel
	 * call treats it as absent.
	 */
	public WebFacingDDSConverter(WebFacingProcessControl wp, String tmpDir) {
		super();
		control = wp;
		libraryList = new LibraryListMaintainer();
		as400Connection = null;
		this.tmpDir = tmpDir;
	}

	/**
	 * The order matters: setupLogDir needs project, processDDS needs monitor and the log set up,
	 * and the static settings are reset only after every member is done.
	 */
	public void go(IProgressMonitor mon) {
		monitor = mon;
		project = control.getProject();
		// The log temp directory is built with File.separator, like ddsminxmlDir, which uses
		// File.separatorChar.
		loggingTmpDir =
			WebFacingPlugin.getPlugin().getStateDirectory().concat(
				File.separator + "tmp");
		setupLogDir();
		//Point most status messages towards the log page:
		WebFacingPlugin.getPlugin().setHomePage("DspfLogPage");
		WFTrace.logInfo("Before Conversion Memory="+ Runtime.getRuntime().totalMemory());
		processDDS();
		resetProjectLevelSettings();
		WFTrace.logInfo("After Conversion Memory="+ Runtime.getRuntime().totalMemory());
	}

	public void setMonitor(IProgressMonitor mon) {
		monitor = mon;
	}

	private ISeriesConnection getAS400Connection(IDDSFile currentDDSFile) {
		ISeriesConnection result =
		ISeriesConnection.getConnection(currentDDSFile.getAs400Name());
		if (result == null) {
			// The exception is built only so the message and stack trace reach the trace log; it
			// is not thrown, and the caller receives null.
			ConnectionNotFoundException e = new ConnectionNotFoundException(currentDDSFile.getAs400Name());
			WFTrace.logError(e.getMessage(),e);
		}
		return result;
	}

	private void processDDS() {
		IDDSFile currentDDSFile = null;
		int counter = 0;
		// The folder names and project type are stored in static ExportSettings before any member
		// is converted, so the generator can read them.
		ExportSettings.setJavaSourceFolderName(
			WebFacingPlugin
				.getPlugin()
				.getJavaSourceFolder(project.getProject())
				.getName());
		ExportSettings.setWebContentFolderName(
			WebFacingPlugin
				.getPlugin()
				.getWebContentFolder(project.getProject())
				.getName());
		ExportSettings.setProjectType(project.getDefinition().getProjectType());
		Vector vDDSFiles = control.getDDSFiles();
		// Starts empty, so the first member with a non-empty host name triggers a connection
		// lookup.
		String lastHostName = "";
		int numberOfMembers = vDDSFiles.size();
		if (numberOfMembers > 0) {
			monitor.subTask(
				WebFacingView
					.com_ibm_etools_webfacing_core_WebFacingProcessControl_process2);
			ExportSettings.initializeExportSettings(
				project.getProject().getLocation().toOSString());
			IDDSConvLog ddsLog = null;
			// Setting the system property wfnoconvlog turns off the per-member conversion log;
			// ddsLog then stays null and every later use is skipped.
			if (System.getProperty("wfnoconvlog") == null) {
				ddsLog = DDSConvLogFactory.createDDSLog(project.getProject().getName());
				java.util.Properties prop = System.getProperties();
			}
			for (int i = 0; i < numberOfMembers; ++i) {
				++counter;
				monitor.setTaskName(
					WebFacingView.com_ibm_etools_webfacing_core_WebFacingProcessControl_process3
						+ " " 
						+ counter
						+ " - "
						+ vDDSFiles.size()
						+ ".");
				currentDDSFile = (IDDSFile) vDDSFiles.elementAt(i);
				currentDDSFile.setLastConvert(Version.getDTStamp());
				boolean needNewConnection = !lastHostName.equals(currentDDSFile.getAs400Name());
				monitor.subTask(
					WebFacingView.com_ibm_etools_webfacing_core_WebFacingProcessControl_processParsing
						+ currentDDSFile.getFullyQualifiedName());
				// The last argument is true only for the final member, telling getDdsModel to
				// restore the caching state after parsing it.
				DdsModel ddsModel = getDdsModel(currentDDSFile, needNewConnection, (i == (numberOfMembers -1)));
				lastHostName = currentDDSFile.getAs400Name();
				// A member that could not be read or has no file level is skipped but still
				// counted in counter.
				if ((ddsModel == null) || (ddsModel.getFileLevel() == null)) {
					//log message Cannot retrieve file membername.
				} else if (monitor.isCanceled()) {
					// Forcing i to the size ends the loop after this pass. This member is still
					// written to the conversion log below.
					i = vDDSFiles.size();
					as400Connection.getCacheManager().setCachingDisabled(previousCachingState);
					control.setWasCanned(true);
				} else {
					monitor.subTask(
						WebFacingView
							.com_ibm_etools_webfacing_core_WebFacingProcessControl_process4
								+ currentDDSFile.getFullyQualifiedName());
						// Tag generators contributed through extension points for fields, web
						// settings and sub web settings are bundled so the generator can use
						// custom tags.
						Hashtable ft2tag = ExtensionPointManager.getInstance().getFieldGenerators();
						Hashtable ws2tag = ExtensionPointManager.getInstance().getWebsettingGenerators();
						Hashtable sws2tag = ExtensionPointManager.getInstance().getSubWebsettingGenerators();
						ICustomTagExtensions cte =
							new CustomTagExtensions(ft2tag, ws2tag, sws2tag);
						ErrorContainer conversionLog = ddsModel.getErrorContainer();
						List selectedRecords = null;
						WebfaceInvoker.invokeWebFacing(
							ddsModel,
							loggingTmpDir,
							tmpDir,
							project.getProject().getLocation().toOSString(),
							conversionLog,
							selectedRecords,
							cte);
						//Remove these "errors" only if there's no conversion actions, otherwise
						//they should show up
						Vector conversionActions = ExtensionPointManager.getInstance().getConversionActions();
						// DDW0004 and DDW0005 are removed through the iterator only when no
						// conversion actions are registered, so they stay visible when actions
						// exist.
						if (conversionActions.size() == 0) {
							Iterator errors = conversionLog.getErrors().iterator();
							while (errors.hasNext()) {
								CompileError error = (CompileError) errors.next();
								if(error.getMessageId().equalsIgnoreCase("DDW0004")
								|| error.getMessageId().equalsIgnoreCase("DDW0005")) {
									errors.remove();
								}
							}
						}
						try {
							// An IOException here is only traced, so the next member still runs.
							GenerateDdsMinXmlVisitor.generateDdsMinXml(ddsModel, getDdsMinXmlName(currentDDSFile));
						} catch (IOException e) {
							WFTrace.logError(e.getMessage(),e);
						}
				}
				// Throwable is caught so a logging failure on one member does not stop the batch.
				try {
					if (ddsModel != null && ddsLog != null) {
					    ddsLog.logMember(ddsModel);
					}
				} catch (Throwable thr) {
				    WFTrace.logError(thr.getMessage(), thr);
				}
			}
			// The log is written out once, after every member has been processed.
			if (ddsLog!=null) {
				ddsLog.persistXML();
			}
			if (!monitor.isCanceled()) {
				monitor.setTaskName(
					WebFacingView
						.com_ibm_etools_webfacing_core_WebFacingProcessControl_process6);
			} else {
				// The cancel flag is cleared so steps that run after this converter don't see the
				// monitor as cancelled.
				monitor.setCanceled(false);
			}
			libraryList.removeLibraryIfTemporarilyAddedToList();
		}
		
		//Remove the rest in case we were canned
		//Decrement by one since we want to remove the last member
		//converted - it did not necessarily complete successfully
		numberOfMembers = control.getDDSFiles().size();
		if(counter < numberOfMembers) {
			if (counter > 0)
				--counter;
			Vector newDDSList = new Vector(10,5);
			for(int m = 0; m < counter; ++m)
				newDDSList.addElement(control.getDDSFiles().elementAt(m));
			control.setDDSFiles(newDDSList);
		}
	}
	/**
	 * mkdir creates only the last level, which is why getDdsMinXmlName creates each directory in
	 * turn.
	 */
	private void ensureDirExists(String targetDir) {
		File dir = new File(targetDir);
		if (!dir.exists())
			dir.mkdir();
	}
	/**
	 * Computed once, when the class is first initialized.
	 */
	private static String ddsminxmlDir =
		WebFacingPlugin.getPlugin().getStateDirectory() +
		File.separatorChar + 
		"ddsmin";
	/**
	 * Builds ddsmin/<library>/<source file>/<member>, with each part passed through
	 * returnDSUMangle, and creates the directories along the way.
	 */
	private String getDdsMinXmlName(IDDSFile currentMember) {
		char fileSep = File.separatorChar;
		ensureDirExists(ddsminxmlDir);
   		String libDir = 
   			ddsminxmlDir + 
   			fileSep + 
   			com.ibm.etools.webfacing.definition.WFRecordFinder.returnDSUMangle(currentMember.getLibraryName());
   		ensureDirExists(libDir);
		String fileDir = 
			libDir + 
			fileSep +  
			com.ibm.etools.webfacing.definition.WFRecordFinder.returnDSUMangle(currentMember.getSrcpfName());
		ensureDirExists(fileDir);	
		return
			fileDir +
			fileSep + 
			com.ibm.etools.webfacing.definition.WFRecordFinder.returnDSUMangle(currentMember.getMemberName());
	}
	/**
	 * Clears the static, project-specific state filled during conversion so that a later run for
	 * another project starts fresh.
	 */
	private void resetProjectLevelSettings() {		
		ExportSettings.reset();
		DefaultAIDKeyLabelListCreator.resetCreater();
		RuletFactory.resetRuletFactory();
		MNUDDSPatternHandler.resetHandler();
		EditCodeMappingHandler.resetHandler();
		WebSettingRulesHandler.resetHandler();
		TagGeneratorLoader.resetTagGeneratorLoader();		
	}
	/**
	 * Switches connection when needed, sets the member's library on the library list, parses the
	 * member and resolves its references. It returns null only when the library step reports
	 * RSEG1058I.
	 */
	private DdsModel getDdsModel(IDDSFile currentDDSFile, boolean needNewConnection, boolean cleanUpConnection) {
		if (needNewConnection) {
			// Restores the previous host's caching flag before that connection is replaced.
			if(as400Connection != null)
				as400Connection.getCacheManager().setCachingDisabled(previousCachingState);
			ConvertableObjectHandler handler = new ConvertableObjectHandler();
			// Makes sure a connection for this host name is defined before it is looked up.
			handler.checkDefineConnection(currentDDSFile.getAs400Name());
			as400Connection = getAS400Connection(currentDDSFile);
			if(as400Connection != null) {
				IISeriesCacheManager caching = as400Connection.getCacheManager();
				previousCachingState = caching.isCachingDisabled();
				// Caching is turned off during parsing; the old flag is kept in
				// previousCachingState.
				caching.setCachingDisabled(true);
			}
		}

		// Try to get library belonging to a potential multi-libs dspf, pfsrc or ddssrc file.
		try {
			this.libraryList.setCurrentMembersLibrary(as400Connection, currentDDSFile.getLibraryName());
		} catch (SystemMessageException e) {
			String messageID = e.getSystemMessage().getFullMessageID();
			// Only RSEG1058I aborts this member; any other SystemMessageException is ignored and
			// parsing continues.
			if (messageID.equals("RSEG1058I")) {
				//TODO  log message Cannot retrieve file.
				if (cleanUpConnection && as400Connection != null)
					as400Connection.getCacheManager().setCachingDisabled(previousCachingState);
				return null;
			}
		}
		// If no connection was found, the null connection is passed on to the parser as is.
		DdsModel ddsModel = DdsParser.parseMember(as400Connection, currentDDSFile.getLibraryName(),
						currentDDSFile.getSrcpfName(), currentDDSFile.getMemberName());
		// References are resolved only when the parse produced a file level; the caller skips
		// models without one.
		if (ddsModel.getFileLevel() != null) {
			ddsModel.resolveReferences();
		}
		if (cleanUpConnection) {
			if(as400Connection != null)
				as400Connection.getCacheManager().setCachingDisabled(previousCachingState);
		}
		return ddsModel;
	}
	/**
	 * Prepares webfacinglog.xml, merging with the existing content unless every DDS member of the
	 * project is being converted. Any failure is only traced.
	 */
	private void setupLogDir() {
		try {
			//When every member of the project is converted again, replace the
			//existing entries instead of merging
			boolean mergeTheXML = true;
			if (project != null                                        &&
				project.getDDSFolder() != null                         &&
				project.getDDSFolder().getDDSFilesVector() != null     &&
				control.getDDSFiles().size() ==
				project.getDDSFolder().getDDSFilesVector().size()) {
				mergeTheXML = false;
			}
			WebFacingResultHandler resultHandler = new WebFacingResultHandler(project.getProject(), mergeTheXML, "webfacinglog.xml");
			resultHandler.setUp();
		
		} catch (Exception e) {
			WFTrace.logError("WebFacingDDSConverter.processEvent()", e);
		}
	}
}
