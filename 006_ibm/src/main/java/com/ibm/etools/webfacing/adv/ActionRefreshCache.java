/*
 * Refreshes cached DDS data for the current selection as a workbench action that runs itself under
 * a progress dialog. getDDS sorts the selection into projects, DDS folders and single DDS files,
 * and the process steps turn each into a list of DDS files paired with its owning project. Each
 * list gets a new temporary directory and is passed to StatSaver with it, and the directory's
 * contents are then imported into the project, overwriting resources, before the directory is
 * deleted. The shared AdvancedOptionsUtil convert-with-cache flag is set while this runs.
 */
package com.ibm.etools.webfacing.adv;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.WebfacingTmpDir;
import com.ibm.etools.webfacing.core.conv.WebFacingDDSConverter;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IDDSFolder;
import com.ibm.etools.webfacing.core.model.IWebFacingElement;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.stats.StatSaver;
import com.ibm.etools.webfacing.wizard.util.FileSystemImportOperation;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;

public class ActionRefreshCache extends SelectionListenerAction implements IRunnableWithProgress{

    public static final String ID = "com.ibm.etools.webfacing.adv.actionrc"; //$NON-NLS-1$
	private IWebFacingProject fWebFacingProject;
    private Vector vDDSFiles;
    private Vector vFolders;
    private Vector vProjects;
	/**
	 * Set at the start of run(IProgressMonitor) and read by every helper, so it is null before
	 * that call.
	 */
	private IProgressMonitor monitor;
	private Vector problem;
	

    public ActionRefreshCache() {
        super("Refresh DDS Cache"); //$NON-NLS-1$
            setToolTipText("Refresh DDS cache information."); //$NON-NLS-1$
    }


	public void run() {

		try {
		    ProgressMonitorDialog pmd = new ProgressMonitorDialog(WebFacingPlugin.getPlugin().getWorkbench().getActiveWorkbenchWindow().getShell());
		    // Forks the work to a separate thread and allows cancel; this object's
		    // run(IProgressMonitor) does the refresh, and any failure here is only logged.
		    pmd.run(true, true, this);
		} catch (Exception e) {
			WFTrace.logError("ConvertAction.doIt()",e);;
		}
	}

    public String getID() {
        return ID;
    }

    public boolean updateSelection(IStructuredSelection s) {
        return super.updateSelection(s);
    }

    /**
     * Rebuilds the three vectors on every run, so it must be called before the process methods;
     * selected objects of any other kind are ignored.
     */
    private void getDDS() {
        // see if the selection is a WebFacing project
        vProjects = new Vector(1, 1);
        vFolders = new Vector(1, 1);
        vDDSFiles = new Vector(1, 1);
        Iterator iter = getStructuredSelection().iterator();
        Object o;
        while (iter.hasNext()) {
            o = iter.next();
            if (o instanceof IWebFacingElement) {
                if (o instanceof IWebFacingProject) {
                    vProjects.addElement(o);
                } else if (o instanceof IDDSFolder) {
                    vFolders.addElement(o);
                } else if (o instanceof IDDSFile) {
                    vDDSFiles.addElement(o);
                }
            }
        }
    }

    /**
     * Each call uses a new temporary directory and deletes it in the finally block, even when the
     * stats update throws. The loop only reports each member to the monitor as
     * <As400Name>library/srcpf(member).
     */
    private void processDDS(IWebFacingProject prj, Vector dds) throws Exception {
        
        WebfacingTmpDir tmpObj = new WebfacingTmpDir();
        tmpObj.crtTmpDir();
        String tmpDir = tmpObj.getTempDir();
        try {
       
        WebFacingDDSConverter converter = new WebFacingDDSConverter(null, tmpDir);
		converter.setMonitor(monitor);
		
        String lastHostName = "";
        int ddsCount = dds.size();
        IDDSFile ddsFile;
        for(int i=0 ;i<ddsCount;i++){
            ddsFile = (IDDSFile)dds.elementAt(i);
			monitor.subTask(new StringBuffer("<").append(ddsFile.getAs400Name()).append(">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(ddsFile.getLibraryName()).append("/") //$NON-NLS-1$
				.append(ddsFile.getSrcpfName()).append("(") //$NON-NLS-1$
				.append(ddsFile.getMemberName()).append(")").toString()); //$NON-NLS-1$
            
            if(lastHostName.equals(ddsFile.getAs400Name())){
                // It's on the same host as last, keep going
            }
            lastHostName = ddsFile.getAs400Name();
        }
            
        updateStatsFile(prj,dds,tmpDir);
        } finally {
	    tmpObj.deleteTmpDir();
        }
        
	}

	/**
	 * Updates the Stats Cache 
     */
	private void updateStatsFile(IWebFacingProject prj,Vector vDDS,String tmpDir){
		
		StatSaver saver = new StatSaver(monitor);
		saver.setCreateNow(false);
		saver.setProject(prj);
		saver.setTmpDir(tmpDir);
		saver.process(vDDS,null);

		// Imports the temporary directory's contents straight under the project's full path; with
		// container structure off, the temporary directory itself is not recreated there.
		FileSystemImportOperation fileOp = new FileSystemImportOperation(
	            	prj.getProject().getFullPath(),
	            	new File(tmpDir),FileSystemStructureProvider.INSTANCE,null);

		fileOp.setCreateContainerStructure(false);
		fileOp.setOverwriteResources(true);

		try {
			fileOp.run(monitor);
		} catch (Exception e) {
			WFTrace.logError("WebFacingProcessControl.fileSystemImport", e);
		}

	}


	public void run(IProgressMonitor mon) throws InvocationTargetException, InterruptedException{

		monitor = mon;
		// Cleared after the try block; because every Exception is caught inside it, the flag is
		// reset unless an Error escapes.
		AdvancedOptionsUtil.getInstance().setConvertWithCache(true);
		try{
			monitor.beginTask("Refreshing DDS Cache", -1); //$NON-NLS-1$
			getDDS();
			processProjects();
			processFolders();
			processDDS();
		}catch(Exception x){x.printStackTrace(System.out);}
		AdvancedOptionsUtil.getInstance().setConvertWithCache(false);
	}

	private void processProjects(){
        IWebFacingProject prj;
		// Each project is refreshed with all files in its DDS folder; a failure is printed and the
		// loop goes on to the next project.
		for(int i=0;i<vProjects.size();i++){
			try{
				prj = (IWebFacingProject)vProjects.elementAt(i);
		        Vector vDDS = prj.getDDSFolder().getDDSFilesVector();
				processDDS(prj, vDDS);
			}catch(Exception x){x.printStackTrace(System.out);}
		}
	}

	private void processFolders(){
        IWebFacingProject prj;
        IDDSFolder fld;
		// Each selected folder is processed with its own files and owning project, so files in a
		// folder whose project is also selected may be processed twice.
		for(int i=0;i<vFolders.size();i++){
			try{
				fld = (IDDSFolder)vFolders.elementAt(i);
				prj = fld.getWebfacingProject();
		        Vector vDDS = fld.getDDSFilesVector();
				processDDS(prj, vDDS);
			}catch(Exception x){x.printStackTrace(System.out);}
		}
	}

	private void processDDS(){
		
		try{
			Vector ddsList = new Vector();
			IDDSFile f;
			IWebFacingProject prj = null;
			boolean reset = true;
			// Batches runs of consecutive files that share a project. For A1, A2, B1: at index 2 B
			// differs, so [A1, A2] is processed and [B1] started, then i+1 equals the size and
			// [B1] is processed. A project reappearing later gets another batch; an empty list
			// processes nothing.
			for(int i=0;i<vDDSFiles.size();i++){
				f = (IDDSFile)vDDSFiles.elementAt(i);
				if(reset){prj = f.getWebfacingProject();reset = false;}
	        	if( ! prj.equals(f.getWebfacingProject())){
	        		// There are a mixture of webfacing projects in here
	        		// We will get the current list, process it, reset the list
	        		processDDS(prj,ddsList);
	        		ddsList = new Vector();
	        		prj = f.getWebfacingProject();
	        		ddsList.addElement(f);
	        	} else {
					// it matches, just add it to the list
	        		ddsList.addElement(f);
				}
	        	if( (i+1) == vDDSFiles.size()){ processDDS(prj, ddsList); }
			}
		}catch(Exception x){x.printStackTrace(System.out);}
	}

}
