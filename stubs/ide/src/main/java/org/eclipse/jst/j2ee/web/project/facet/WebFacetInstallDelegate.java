/*
 * Stand-in for WTP JST's install of the facet jst.web (a dynamic web module): it makes the web
 * module's content folder WebContent with its WEB-INF.
 */
package org.eclipse.jst.j2ee.web.project.facet;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.common.project.facet.core.IDelegate;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;

public class WebFacetInstallDelegate implements IDelegate {

    public void execute(IProject project, IProjectFacetVersion version, Object config, IProgressMonitor monitor) throws CoreException {
        IFolder content = project.getFolder("WebContent");
        if (!content.exists())
            content.create(true, true, monitor);
        if (!content.getFolder("WEB-INF").exists())
            content.getFolder("WEB-INF").create(true, true, monitor);
    }
}
