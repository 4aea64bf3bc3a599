/*
 * Shows a project's CL commands as one tree folder element. The constructor takes the command
 * Vector from the project definition. That Vector then backs the enumeration, the typed array and
 * the raw getter, and setCLCommands replaces it for all three.
 */
package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingImagePlugin;
import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.core.model.ICLFolder;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.messages.WebFacingView;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Folder containing CL Commands
 *
 */
public class CLFolder extends WebFacingElement implements ICLFolder {

	private Vector fCLCommands;

	public Enumeration getCLCommands() {
		return fCLCommands.elements();
	}

	public ICLCommand[] getCLCommandsArray() {
		ICLCommand[] ret = null;
		try {
			WFTrace.logInfo("CLFolder.getCLCommands() number of cmds = " + //$NON-NLS-1$
					fCLCommands.size());
			// The array is sized from the current count, so 3 commands give a 3-slot array that
			// copyInto fills in list order.
			ret = new ICLCommand[fCLCommands.size()];
			fCLCommands.copyInto(ret);
		} catch (Exception e) {
			// Errors are logged, not thrown; if the count cannot be read, null is returned instead
			// of an array.
			WFTrace.logError("CLFolder.getCLCommandsArray()", e); //$NON-NLS-1$
		}
		return ret;
	}

	public CLFolder(WebFacingProjectDefinition webFacingProjectDefinition, IWebFacingProject webFacingProject) {
		setWebfacingProject(webFacingProject);
		setName(WebFacingView.com_ibm_etools_webfacing_core_CLFolder_name);
		fCLCommands = webFacingProjectDefinition.getClCommands();

		// Only a non-null, non-empty list turns the has-children flag on; this constructor never
		// turns it off.
		if (fCLCommands != null && fCLCommands.size() > 0) {
			setHasChildren(true);
		}
	}

	public void initImage() {
		setImage(WebFacingImagePlugin
				.get("full/obj16/clfolder.gif")); //$NON-NLS-1$
	}

	public Vector getCLCommandsVector() {
		return fCLCommands;
	}

	public void setCLCommands(Vector clCommands) {
		fCLCommands = clCommands;
	}

}
