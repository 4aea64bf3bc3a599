/*
 * A web project creation operation that takes the WebFacing portlet data model but has an empty
 * execute step, so running it creates nothing itself.
 */
package com.ibm.etools.webfacing.operations.portal;

import com.ibm.iwt.webproject.operations.WebProjectCreationOperation;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class WebFacingPortletProjectCreationOperation extends
		WebProjectCreationOperation {

	private static final String copyRight = new String(
			"(C) Copyright Sample Vendor 2005 all rights reserved");

	public WebFacingPortletProjectCreationOperation(
			WebFacingPortletProjectCreationDataModel dataModel) {
		super(dataModel);
	}

	protected void execute(IProgressMonitor monitor) throws CoreException,
			InvocationTargetException, InterruptedException {
		// Intentionally does nothing
	}
}
