/*
 * Shows a project's UIM help files as a tree folder element with a localized name. The Vector read
 * from the definition in the constructor is shared by the enumeration, the typed array and the raw
 * getter, and setUIMFiles replaces it for all three.
 */
package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.core.model.IUIMFile;
import com.ibm.etools.webfacing.core.model.IUIMFolder;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.messages.WebFacingView;

import java.util.Enumeration;
import java.util.Vector;

public class UIMFolder extends WebFacingElement implements IUIMFolder {

	private Vector fUIMFiles;

	public Enumeration getUIMFiles() {
		return fUIMFiles.elements();
	}

	public UIMFolder(WebFacingProjectDefinition webFacingProjectDefinition, IWebFacingProject webFacingProject) {
		setWebfacingProject(webFacingProject);
		setName(
				WebFacingView.com_ibm_etools_webfacing_core_UIMHelpFolder_name);
		fUIMFiles = webFacingProjectDefinition.getUIMFiles();

		// The definition's list must be non-null here; at least one file marks the folder as
		// expandable.
		if (fUIMFiles.size() > 0) {
			setHasChildren(true);
		}
	}

	public void initImage() {
		setImage(WebFacingImagePlugin
				.get("full/obj16/uimfolder.gif")); //$NON-NLS-1$
	}

	public IUIMFile[] getUIMFilesArray() {
		IUIMFile[] ret = null;
		try {
			// Logs the file count before copying, so 2 files produce "number of cmds = 2".
			WFTrace.logInfo("UIMFolder.getUIMFilesArray() number of cmds = " + //$NON-NLS-1$
					fUIMFiles.size());
			ret = new IUIMFile[fUIMFiles.size()];
			fUIMFiles.copyInto(ret);
		} catch (Exception e) {
			WFTrace.logError("UIMFolder.getUIMFilesArray()", e); //$NON-NLS-1$
		}
		return ret;
	}

	public Vector getUIMFilesVector() {
		return fUIMFiles;
	}

	public void setUIMFiles(Vector vector) {
		fUIMFiles = vector;
	}

}
