/*
 * Supplies a base WebFacing project wizard page with portal-specific texts, help context ids and
 * nature filters. It also builds the list of existing projects that can take WebFacing support.
 * That list comes from scanning every workspace project and keeping those that pass
 * canAddWebFacingSupport: open, carrying the portlet nature, not a WebFacing project, without the
 * Struts or JSF natures, with portlet type "WP4", and with JSP level "JSP 1.2".
 */
package com.ibm.etools.webfacing.portal.wizard.project;

import com.ibm.etools.portal.tools.nature.PortletProjectNatureRuntime;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.operations.portal.WebFacingPortletProjectCreationDataModel;
import com.ibm.etools.webfacing.portal.WebFacingPortalPlugin;
import com.ibm.etools.webfacing.portal.WebFacingPortletImagePlugin;
import com.ibm.etools.webfacing.wizard.project.WebFacingProjectPage;
import com.ibm.itp.wt.nature.WebNatureRuntimeUtilities;
import com.ibm.iwt.webproject.operations.WebProjectCreationDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;

public class WFPortletProjectPage extends WebFacingProjectPage {

	public static final String copyRight = new String(
	        "(C) Copyright Example Vendor 2004 all rights reserved"); //$NON-NLS-1$

	/**
	 * The portlet creation model is handed to the base page first, so the title, description and
	 * image set afterwards apply to an initialised page.
	 */
	public WFPortletProjectPage(WebFacingPortletProjectCreationDataModel model) {
		super(model);
		setTitle(WebFacingPortalPlugin.getString("WIZARD_TITLE")); //$NON-NLS-1$
		setDescription(WebFacingPortalPlugin
		        .getString("WF_PORTLET_PROJECT_PAGE_DESP")); //$NON-NLS-1$
		setImageDescriptor(WebFacingPortletImagePlugin.NEW_WZ);
	}

	public WFPortletProjectPage getPage() {
		return this;
	}

	protected String getPageSubjectText() {
		return WebFacingPortalPlugin.getString("WF_PORTLET_POJECT_WIZARD_TEXT1"); //$NON-NLS-1$
	}

	protected String getCreateButtonText() {
		return WebFacingPortalPlugin
		        .getString("WF_PORTLET_PROJECT_CREATE_NO_V"); //$NON-NLS-1$
	}

	protected String getSelectButtonText() {
		return WebFacingPortalPlugin
		        .getString("WF_PORTLET_PROJECT_ADD_SUPPORT"); //$NON-NLS-1$
	}

	/**
	 * A one-element array whose only entry is the portlet project nature id.
	 */
	protected String[] createProjectFilterNatures() {
		String projectFilterNatures[] = new String[1];
		projectFilterNatures[0] = "com.ibm.etools.portal.tools.PortletProjectNature"; //$NON-NLS-1$
		return projectFilterNatures;
	}

	/**
	 * Two nature ids are returned: WebFacing first, then Struts.
	 */
	protected String[] createNotProjectNatures() {
		String projectNatures[] = new String[2];
		projectNatures[0] = "WebFacingNature"; //$NON-NLS-1$
		projectNatures[1] = "com.ibm.etools.struts.StrutsNature"; //$NON-NLS-1$
		return projectNatures;
	}

	protected String getCreateButtonHelpContext() {
		return new StringBuffer().append(WebFacingPortalPlugin.HELPPREFIX)
		        .append("portal0001").toString(); //$NON-NLS-1$
	}

	protected String getSelectButtonHelpContext() {
		return new StringBuffer().append(WebFacingPortalPlugin.HELPPREFIX)
		        .append("portal0002").toString(); //$NON-NLS-1$
	}

	protected String getProjectPageHelpContext() {
		return new StringBuffer().append(WebFacingPortalPlugin.HELPPREFIX)
		        .append("portal0000").toString(); //$NON-NLS-1$
	}

	/**
	 * Resolves to the same "portal0000" id as the page help context, so both share one help topic.
	 */
	protected String getExistingProjectComboBoxHelpContext() {
		return new StringBuffer().append(WebFacingPortalPlugin.HELPPREFIX)
		        .append("portal0000").toString(); //$NON-NLS-1$
	}

	/**
	 * Returns the list of valid WF Portlet Project
	 */
	protected List getExistingProjectList() {
		// Scans every project in the workspace root; with none, the shared immutable
		// Collections.EMPTY_LIST is returned instead of a new list.
		IProject[] projects = WebFacingPortalPlugin.getPluginWorkbench()
		        .getRoot().getProjects();
		if (projects.length == 0)
			return Collections.EMPTY_LIST;
		List eligibleList = new ArrayList();
		for (int i = 0; i < projects.length; i++) {
			IProject project = projects[i];
			// The filter keeps the order in which the workspace root returned the projects.
			if (canAddWebFacingSupport(project))
				eligibleList.add(project);
		}
		return eligibleList;
	}

	/**
	 * Check if the project has PortletProjectNature with WP4,
	 * it doesn't have StrutsNature,JsfNature neither Web Facing,
	 * and its JSP level is 1.2
	 */
	private boolean canAddWebFacingSupport(IProject project) {
		// Starts true and is cleared only by the JSP level check below; every other rejection
		// returns false directly.
		boolean portletDoNotHasStruts = true;
		try {
			// Closed projects are rejected before any nature query, since hasNature throws a
			// CoreException on a closed project.
			if (!project.isOpen())
				return false;
			if (project.hasNature("com.ibm.etools.portal.tools.PortletProjectNature") //$NON-NLS-1$
			        && !isWebFacingProject(project)
			        && !project.hasNature("com.ibm.etools.struts.StrutsNature") //$NON-NLS-1$
			        && !project.hasNature("com.ibm.etools.jsf.JSFNature")) { //$NON-NLS-1$
				PortletProjectNatureRuntime portletProjectNature = PortletProjectNatureRuntime
				        .getNature(project);
				// Calling equals on the literal keeps a null portlet type from throwing; such a
				// project is simply rejected.
				if (!"WP4".equals(portletProjectNature.getPortletType())) { //$NON-NLS-1$
					return false;
				}
			} else
				return false;
		} catch (java.lang.Exception ex) {
			// Any exception from the nature checks is logged and the project is left out of the
			// list instead of failing the whole scan.
			WFTrace.logError(
			        "WFPortletProjectPage-canAddWebFacingSupport()", ex); //$NON-NLS-1$
			return false;
		}

		// Reached only when the nature checks passed; the project is accepted when its JSP
		// level is "JSP 1.2".
		if (!WebNatureRuntimeUtilities.getJ2EERuntime(project).getJSPLevel()
		        .equals("JSP 1.2")) { //$NON-NLS-1$
			portletDoNotHasStruts = false;
		}

		return portletDoNotHasStruts;
	}

	protected WebProjectCreationDataModel getWebFacingProjectCreationDataModel() {
		// The cast holds as long as model is the WebFacingPortletProjectCreationDataModel that the
		// constructor received.
		return (WebFacingPortletProjectCreationDataModel) this.model;
	}
}
