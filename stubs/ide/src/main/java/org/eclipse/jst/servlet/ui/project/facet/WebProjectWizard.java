/*
 * Stand-in for the JST wizard of new web projects (org.eclipse.jst.servlet.ui), which the Eclipse
 * Java EE tools provide: a wizard over the data model of a faceted project. Its first page names
 * the project and the version of its primary facet jst.web;
 * then come the wizard pages that the faceted project UI's extension point "wizardPages" registers
 * for the install of each facet that the data model requires, with that install's configuration.
 * Finishing runs the data model's operation, which creates the project and installs the facets.
 */
package org.eclipse.jst.servlet.ui.project.facet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.wst.common.componentcore.datamodel.FacetInstallDataModelProvider;
import org.eclipse.wst.common.componentcore.datamodel.FacetProjectCreationDataModelProvider;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IActionDefinition;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IFacetedProjectTemplate;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.eclipse.wst.common.project.facet.ui.AbstractFacetWizardPage;

/**
 * Builds the wizard's pages over one data model, which is created lazily by init or addPages if
 * the constructor got none. The first page comes first. Then, for each required facet, the install
 * action of its default version supplies a configuration: that configuration if it is a data
 * model, else a plain facet install model. The configuration gets the facet's id, goes into the
 * facet data model map, and brings in the pages registered for that action. Finishing copies each
 * facet page's state into its configuration and runs the default operation with null monitor and
 * info arguments. A failed status or exception returns false; otherwise postPerformFinish runs.
 */
public abstract class WebProjectWizard extends Wizard implements INewWizard {

    protected IDataModel model;
    private final List<AbstractFacetWizardPage> facetPages = new ArrayList<AbstractFacetWizardPage>();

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
        IFacetProjectCreationDataModelProperties.FacetDataModelMap facets = (IFacetProjectCreationDataModelProperties.FacetDataModelMap) model
                .getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP);
        for (Object facet : (Collection<?>) model.getProperty(FacetProjectCreationDataModelProvider.REQUIRED_FACETS_COLLECTION))
            try {
                IActionDefinition install = ((IProjectFacet) facet).getDefaultVersion()
                        .getActionDefinition(Collections.<IProjectFacetVersion>emptySet(), IFacetedProject.Action.Type.INSTALL);
                Object config = install.createConfigObject();
                IDataModel facetModel = config instanceof IDataModel ? (IDataModel) config : DataModelFactory.createDataModel(new FacetInstallDataModelProvider());
                facetModel.setProperty(IFacetDataModelProperties.FACET_ID, ((IProjectFacet) facet).getId());
                facets.add(facetModel);
                addFacetPages(install.getId(), facetModel);
            } catch (CoreException e) {
                throw new IllegalStateException("The install of facet " + facet + " can't be configured", e);
            }
    }

    /** The pages of the install: a page with a data model constructor gets the wizard's data model, else the install's configuration. */
    private void addFacetPages(String install, IDataModel config) {
        if (Platform.getExtensionRegistry() == null)
            return;
        for (IConfigurationElement pages : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.wst.common.project.facet.ui",
                "wizardPages"))
            if (install.equals(pages.getAttribute("action")))
                for (IConfigurationElement page : pages.getChildren("page"))
                    try {
                        Class<?> type = Platform.getBundle(page.getContributor().getName()).loadClass(page.getAttribute("class"));
                        for (Constructor<?> constructor : type.getConstructors())
                            if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0] == IDataModel.class)
                                addPage((IWizardPage) constructor.newInstance(model));
                        if (AbstractFacetWizardPage.class.isAssignableFrom(type)) {
                            AbstractFacetWizardPage facetPage = (AbstractFacetWizardPage) type.getConstructor().newInstance();
                            facetPage.setConfig(config);
                            facetPages.add(facetPage);
                            addPage(facetPage);
                        }
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Wizard page " + page.getAttribute("class") + " can't be made", e);
                    }
    }

    public boolean performFinish() {
        for (AbstractFacetWizardPage page : facetPages)
            page.transferStateToConfig();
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
