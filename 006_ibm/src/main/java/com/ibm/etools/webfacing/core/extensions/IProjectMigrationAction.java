package com.ibm.etools.webfacing.core.extensions;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A step that another plug-in adds to the migration of a project (extension point
 * migrationActions): it gets the project, the location of the project's old web content and the
 * release the project was made with, then runs.
 */
public interface IProjectMigrationAction extends IRunnableWithProgress
{
	void setIProjectAndOrgLocation(IProject project, String originalLocation);

	void setOldProjectRelease(String release);
}
