/*
 * Stand-in for the portlet tooling's wizard of new portlet projects: the web project wizard over
 * the data model of a portlet project, whose first page names the project and may show the
 * advanced pages; finishing runs the data model's operation. Started on a selected project, it
 * adds the portlet to that project.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jst.servlet.ui.project.facet.WebProjectWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelEvent;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelListener;

public class PortletComponentCreationWizard extends WebProjectWizard implements IDataModelListener {

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        super.init(workbench, selection);
        IResource selected = selection == null ? null : Adapters.adapt(selection.getFirstElement(), IResource.class);
        if (selected != null && selected.getProject().exists())
            model.setStringProperty(IFacetDataModelProperties.FACET_PROJECT_NAME, selected.getProject().getName());
    }

    protected IDataModel createDataModel() {
        return DataModelFactory.createDataModel(new PortletComponentCreationDataModelProvider());
    }

    protected IWizardPage createFirstPage() {
        return new PortletComponentCreationPage(model, "first.page");
    }

    public void propertyChanged(DataModelEvent event) {
        getContainer();
    }
}
