/*
 * Stand-in for the first page of the portlet tooling's project wizard: the name of the project
 * (needed), and whether the advanced pages are shown.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public class PortletComponentCreationPage extends WizardPage {

    private final IDataModel model;
    private Button advanced;
    private String infopopID;

    public PortletComponentCreationPage(IDataModel model, String pageName) {
        super(pageName);
        this.model = model;
    }

    public void setInfopopID(String infopopID) {
        this.infopopID = infopopID;
    }

    public boolean isUseAdvanced() {
        return advanced != null && !advanced.isDisposed() && advanced.getSelection();
    }

    public void createControl(Composite parent) {
        Composite top = new Composite(parent, SWT.NONE);
        top.setLayout(new GridLayout(2, false));
        new Label(top, SWT.NONE).setText("Project name:");
        Text name = new Text(top, SWT.BORDER);
        name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        name.addModifyListener(e -> {
            model.setStringProperty(IFacetProjectCreationDataModelProperties.FACET_PROJECT_NAME, name.getText());
            setPageComplete(!name.getText().trim().isEmpty());
        });
        Object named = model.getProperty(IFacetProjectCreationDataModelProperties.FACET_PROJECT_NAME);
        name.setText(named == null ? "" : named.toString());
        setPageComplete(!name.getText().trim().isEmpty());
        advanced = new Button(top, SWT.CHECK);
        advanced.setText("Show the advanced settings");
        setControl(top);
    }
}
