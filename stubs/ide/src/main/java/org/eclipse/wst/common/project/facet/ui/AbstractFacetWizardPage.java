/*
 * Stand-in for the faceted project UI's base of a facet's wizard page (WTP): a wizard page that
 * gets the configuration object of the facet it installs.
 */
package org.eclipse.wst.common.project.facet.ui;

import org.eclipse.jface.wizard.WizardPage;

public abstract class AbstractFacetWizardPage extends WizardPage {

    protected AbstractFacetWizardPage(String pageName) {
        super(pageName);
    }

    /** The configuration of the facet install, such as its data model. */
    public abstract void setConfig(Object config);

    /** Called when the wizard finishes, to put the page's state into the configuration. */
    public void transferStateToConfig() {
    }
}
