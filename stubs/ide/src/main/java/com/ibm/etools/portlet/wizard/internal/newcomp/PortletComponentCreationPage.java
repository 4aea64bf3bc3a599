/*
 * Stand-in for the first page of the portlet tooling's project wizard: the name of the project
 * (needed), and whether the advanced pages are shown.
 */
package com.ibm.etools.portlet.wizard.internal.newcomp;

import org.eclipse.jst.servlet.ui.project.facet.WebProjectFirstPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;

public class PortletComponentCreationPage extends WebProjectFirstPage {

    private Button advanced;

    public PortletComponentCreationPage(IDataModel model, String pageName) {
        super(model, pageName);
    }

    public boolean isUseAdvanced() {
        return advanced != null && !advanced.isDisposed() && advanced.getSelection();
    }

    protected Composite createTopLevelComposite(Composite parent) {
        Composite top = new Composite(parent, SWT.NONE);
        top.setLayout(new GridLayout(2, false));
        createProjectNameField(top);
        advanced = new Button(top, SWT.CHECK);
        advanced.setText("Show the advanced settings");
        return top;
    }
}
