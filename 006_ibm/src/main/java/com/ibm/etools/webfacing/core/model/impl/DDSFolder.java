/*
 * Shows the DDS files of a project definition as a tree folder element with the fixed name "DDS".
 * The Vector taken in the constructor backs the enumeration, the typed array and the raw getter
 * alike, and setDDSFiles replaces it for all of them.
 */
package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IDDSFolder;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;

import java.util.Enumeration;
import java.util.Vector;

public class DDSFolder extends WebFacingElement implements IDDSFolder {

	private Vector fDDSFiles;

	public Enumeration getDDSFiles() {
		return fDDSFiles.elements();
	}

	public DDSFolder(WebFacingProjectDefinition webFacingProjectDefinition, IWebFacingProject webFacingProject) {
		setWebfacingProject(webFacingProject);
		setName("DDS"); //$NON-NLS-1$
		fDDSFiles = webFacingProjectDefinition.getDDSFiles();
		// The definition's list must be non-null here, because size() is called on it with no
		// check.
		if (fDDSFiles.size() > 0) {
			setHasChildren(true);
		}
	}

	public void initImage() {
		setImage(WebFacingImagePlugin
				.get("full/obj16/ddsfolder.gif")); //$NON-NLS-1$
	}

	
	/**
	 * Return an array of DDS Files. if no DDS Files exist return an empty array
	 */
	public IDDSFile[] getDDSFilesArray() {
		IDDSFile[] ret = null;
		try {
			// An empty list gives a zero-length array; if anything fails, it is logged and the
			// caller still gets whatever ret held.
			ret = new IDDSFile[fDDSFiles.size()];
			fDDSFiles.copyInto(ret);
		} catch (Exception e) {
			WFTrace.logError("DDSFolder.getDDSFilesArray()", e); //$NON-NLS-1$
		}
		return ret;
	}

	public Vector getDDSFilesVector() {
		return fDDSFiles;
	}

	public void setDDSFiles(Vector vector) {
		fDDSFiles = vector;
	}

}
