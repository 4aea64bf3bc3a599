/*
 * Stand-in for the Struts portlet tooling's operation that creates a Struts portlet project: it
 * creates the faceted project of the data model.
 */
package com.ibm.etools.struts.portlet.wizards.project;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.wst.common.componentcore.internal.operation.FacetProjectCreationOperation;
import org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelOperation;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public class StrutsIBMPortletCreationOperation extends AbstractDataModelOperation {

    public StrutsIBMPortletCreationOperation(IDataModel model) {
        super(model);
    }

    public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        return new FacetProjectCreationOperation(getDataModel()).execute(monitor, info);
    }
}
