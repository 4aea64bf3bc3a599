/*
 * Stand-in for the first page of the JST wizard of new web projects: the name of the project and
 * the version of its primary facet, jst.web, whose list holds the facet's versions.
 */
package org.eclipse.jst.servlet.ui.project.facet;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.DataModelPropertyDescriptor;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public class WebProjectFirstPage extends WizardPage {

    private static final String PRIMARY_FACET = "jst.web";

    protected IDataModel model;
    protected Combo primaryVersionCombo;
    /** The group of the enterprise application the project is added to. */
    protected Composite earGroup;
    private String infopopID;

    public WebProjectFirstPage(IDataModel model, String pageName) {
        super(pageName);
        this.model = model;
    }

    public void setInfopopID(String infopopID) {
        this.infopopID = infopopID;
    }

    public void createControl(Composite parent) {
        Composite top = createTopLevelComposite(parent);
        if (infopopID != null && PlatformUI.isWorkbenchRunning())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(top, infopopID);
        setControl(top);
    }

    protected Composite createTopLevelComposite(Composite parent) {
        Composite top = new Composite(parent, SWT.NONE);
        top.setLayout(new GridLayout(2, false));
        createProjectNameField(top);
        new Label(top, SWT.NONE).setText("Version:");
        primaryVersionCombo = new Combo(top, SWT.READ_ONLY);
        IDataModel web = ((IFacetProjectCreationDataModelProperties.FacetDataModelMap) model
                .getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP)).getFacetDataModel(PRIMARY_FACET);
        if (web != null) {
            for (DataModelPropertyDescriptor version : web.getValidPropertyDescriptors(IFacetDataModelProperties.FACET_VERSION)) {
                primaryVersionCombo.add(version.getPropertyDescription());
                if (version.getPropertyValue().equals(web.getProperty(IFacetDataModelProperties.FACET_VERSION)))
                    primaryVersionCombo.select(primaryVersionCombo.getItemCount() - 1);
            }
            primaryVersionCombo.addListener(SWT.Selection,
                    e -> web.setProperty(IFacetDataModelProperties.FACET_VERSION, web.getValidPropertyDescriptors(IFacetDataModelProperties.FACET_VERSION)[primaryVersionCombo.getSelectionIndex()].getPropertyValue()));
        }
        earGroup = new Composite(top, SWT.NONE);
        return top;
    }

    /**
     * The project's name, shown from the model and kept in it; the page completes with a name that
     * the workspace takes for a project, and shows the workspace's message for one it refuses.
     */
    protected void createProjectNameField(Composite top) {
        new Label(top, SWT.NONE).setText("Project name:");
        Text name = new Text(top, SWT.BORDER);
        name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        name.addModifyListener(e -> {
            model.setStringProperty(IFacetProjectCreationDataModelProperties.FACET_PROJECT_NAME, name.getText());
            IStatus valid = ResourcesPlugin.getWorkspace().validateName(name.getText(), IResource.PROJECT);
            setErrorMessage(valid.isOK() ? null : valid.getMessage());
            setPageComplete(valid.isOK());
        });
        Object named = model.getProperty(IFacetProjectCreationDataModelProperties.FACET_PROJECT_NAME);
        name.setText(named == null ? "" : named.toString());
        setPageComplete(ResourcesPlugin.getWorkspace().validateName(name.getText(), IResource.PROJECT).isOK());
    }

    /** Gives the page's settings their defaults again. */
    public void restoreDefaultSettings() {
        if (primaryVersionCombo != null && primaryVersionCombo.getItemCount() > 0)
            primaryVersionCombo.select(0);
    }
}
