/*
 * A facet wizard page with one check box bound to the install data model provider's convert-now
 * flag. setConfig must run before createControl, because it fetches the provider from the facet's
 * data model. createControl then reads the provider's current flag to set the box, and writes each
 * change straight back to the provider.
 */
package com.ibm.etools.webfacing.webproject.facet.ui;

import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.ui.AbstractFacetWizardPage;

/**
 * The last page of a new project: whether the members chosen on the source page are converted
 * when the project is made (CONVERT_NOW).
 */
public class FinishProjectPage extends AbstractFacetWizardPage
{
	private WebfacingFacetInstallDataModelProvider provider;

	public FinishProjectPage()
	{
		super("FinishProjectPage"); //$NON-NLS-1$
		setTitle("Conversion"); //$NON-NLS-1$
		setDescription("Choose whether the chosen members are converted when the project is made."); //$NON-NLS-1$
	}

	public void setConfig(Object config)
	{
		// The config is cast to an IDataModel whose property under this key holds the install
		// provider; any other object here makes a cast throw ClassCastException.
		provider = (WebfacingFacetInstallDataModelProvider) ((IDataModel) config).getProperty("IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER"); //$NON-NLS-1$
	}

	public void createControl(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(1, false));
		final Button convert = new Button(top, SWT.CHECK);
		convert.setText("Convert the chosen members now"); //$NON-NLS-1$
		convert.setSelection(provider.getConvertNow());
		// Each toggle writes the box's new state to the provider at once, so the page itself keeps
		// no copy of the choice.
		convert.addListener(SWT.Selection, e -> provider.setConvertNow(convert.getSelection()));
		setControl(top);
	}
}
