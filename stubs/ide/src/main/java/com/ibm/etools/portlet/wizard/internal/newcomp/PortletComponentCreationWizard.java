/*
 * Stand-in for the portlet tooling's wizard of new portlet projects: a wizard over the data model
 * of a portlet project, whose first page names the project; finishing runs the data model's
 * operation.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.wst.common.frameworks.datamodel.DataModelEvent;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelListener;

public class PortletComponentCreationWizard extends Wizard implements INewWizard, IDataModelListener {

    protected IDataModel model;

    public PortletComponentCreationWizard() {
        setNeedsProgressMonitor(true);
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        if (model == null)
            model = createDataModel();
    }

    protected IDataModel createDataModel() {
        return DataModelFactory.createDataModel(new PortletComponentCreationDataModelProvider());
    }

    protected ImageDescriptor getDefaultPageImageDescriptor() {
        return null;
    }

    protected IWizardPage createFirstPage() {
        return new PortletComponentCreationPage(model, "first.page");
    }

    protected String getFinalPerspectiveID() {
        return null;
    }

    public void addPages() {
        if (model == null)
            model = createDataModel();
        addPage(createFirstPage());
    }

    public void propertyChanged(DataModelEvent event) {
        getContainer();
    }

    public boolean performFinish() {
        try {
            return model.getDefaultOperation().execute(null, null).isOK();
        } catch (ExecutionException e) {
            return false;
        }
    }
}
