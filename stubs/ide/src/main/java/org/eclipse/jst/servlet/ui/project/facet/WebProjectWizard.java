/*
 * Stand-in for the JST wizard of new web projects (org.eclipse.jst.servlet.ui), which the Eclipse
 * Java EE tools provide: a wizard over the data model of a faceted project, whose first page
 * names the project; finishing runs the data model's operation, which creates the project.
 */
package org.eclipse.jst.servlet.ui.project.facet;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IFacetedProjectTemplate;

public abstract class WebProjectWizard extends Wizard implements INewWizard {

    protected IDataModel model;

    public WebProjectWizard(IDataModel model) {
        this.model = model;
        setNeedsProgressMonitor(true);
    }

    public WebProjectWizard() {
        setNeedsProgressMonitor(true);
    }

    public void init(IWorkbench workbench, IStructuredSelection selection) {
        if (model == null)
            model = createDataModel();
    }

    protected abstract IDataModel createDataModel();

    protected ImageDescriptor getDefaultPageImageDescriptor() {
        return null;
    }

    protected IFacetedProjectTemplate getTemplate() {
        return null;
    }

    protected IWizardPage createFirstPage() {
        return new WebProjectFirstPage(model, "first.page");
    }

    protected String getFinalPerspectiveID() {
        return null;
    }

    public void addPages() {
        if (model == null)
            model = createDataModel();
        addPage(createFirstPage());
    }

    public boolean performFinish() {
        try {
            if (!model.getDefaultOperation().execute(null, null).isOK())
                return false;
            postPerformFinish();
            return true;
        } catch (ExecutionException | InvocationTargetException e) {
            return false;
        }
    }

    /** Runs after the project is created. */
    protected void postPerformFinish() throws InvocationTargetException {
    }
}
