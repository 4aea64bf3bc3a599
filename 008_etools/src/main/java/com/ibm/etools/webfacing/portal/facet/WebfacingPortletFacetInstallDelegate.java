package com.ibm.etools.webfacing.portal.facet;

import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDelegate;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

/**
 * Install delegate for the WebFacing portlet facet. Creates the WebFacing
 * project contents unless a previous portlet version is being converted.
 * 
 */
public class WebfacingPortletFacetInstallDelegate implements IDelegate {
    public static final String copyRight = new String(
	"(C) Copyright Example Corporation 1999-2006 all rights reserved");

     /**
     * @see org.eclipse.wst.common.project.facet.core.IDelegate#execute(org.eclipse.core.resources.IProject, org.eclipse.wst.common.project.facet.core.IProjectFacetVersion, java.lang.Object, org.eclipse.core.runtime.IProgressMonitor)
     * @param project IProject
     * @param fv IProjectFacetVersion
     * @param config Object
     * @param monitor IProgressMonitor
     */
	public void execute(final IProject project, final IProjectFacetVersion fv, final Object config,
			final IProgressMonitor monitor) {
		// The backup file name marks a project converted from an earlier portlet version.
		IFile backupFile_ = WebFacingPlugin.getPlugin().getWebContentFolder(project).getFile("index.jsp_7103_bak")	;
		// an existing backup file marks a conversion of a previous portlet version
		boolean convertingPreviousPortletVersion = backupFile_.exists();
		// When converting, the existing project contents are kept and nothing is created.
		if (!convertingPreviousPortletVersion) 
		{
			// The config is expected to be an IDataModel whose provider property holds a
			// WebfacingFacetInstallDataModelProvider; any other type fails with a
			// ClassCastException.
			IDataModel model = (IDataModel) config;
			WebfacingFacetInstallDataModelProvider provider = (WebfacingFacetInstallDataModelProvider) model.getProperty("IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER");
			// Project contents are generated with the iSeries IBM portlet type, the same type the
			// style page uses.
			WebfacingFacetInstallDelegate.createWFProject(provider, 
					"iSeriesIBMPortlet", 
					monitor)	;
		}
	}
}
