/*
 * A facet wizard page that collects pairs of invocation name and CL command in a table, and keeps
 * the install provider's CL command list in step with that table. setConfig must come first so
 * that the provider is set. createControl builds an entry row above a TableWithButtons. Add puts a
 * row into the table, and both adding and Remove make the table fire SWT.Modify. On that event the
 * whole list is rebuilt from the table rows and handed to the provider.
 */
package com.ibm.etools.webfacing.wizard.project;

import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.webproject.facet.WebfacingFacetInstallDataModelProvider;
import com.ibm.etools.webfacing.wizard.common.TableWithButtons;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.ui.AbstractFacetWizardPage;

/**
 * The invocations of a new project: the CL commands that start the application, each under the
 * invocation name that the index page lists it by. They go into the install's list of CL commands
 * (CLCOMMAND_LIST) in the order given.
 */
public class CLCommandPage extends AbstractFacetWizardPage
{
	private WebfacingFacetInstallDataModelProvider provider;

	public CLCommandPage()
	{
		super("CLCommandPage"); //$NON-NLS-1$
		setTitle("Invocations"); //$NON-NLS-1$
		setDescription("Give the CL commands that start the application, each with the name that the index page lists it by."); //$NON-NLS-1$
	}

	public void setConfig(Object config)
	{
		provider = (WebfacingFacetInstallDataModelProvider) ((IDataModel) config).getProperty("IWebfacingFacetDataModelProperties.DATA_MODEL_PROVIDER"); //$NON-NLS-1$
	}

	public void createControl(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(1, false));
		Composite entry = new Composite(top, SWT.NONE);
		// Five columns keep the two label and text pairs and the Add button on one row.
		entry.setLayout(new GridLayout(5, false));
		entry.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(entry, SWT.NONE).setText("Invocation name:"); //$NON-NLS-1$
		final Text name = new Text(entry, SWT.BORDER);
		new Label(entry, SWT.NONE).setText("CL command:"); //$NON-NLS-1$
		final Text command = new Text(entry, SWT.BORDER);
		command.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button add = new Button(entry, SWT.PUSH);
		add.setText("Add"); //$NON-NLS-1$
		final TableWithButtons commands = new TableWithButtons(top, SWT.NONE, new String[] { "Invocation name", "CL command" }); //$NON-NLS-1$ //$NON-NLS-2$
		commands.setLayoutData(new GridData(GridData.FILL_BOTH));
		add.addListener(SWT.Selection, e -> {
			// A row is added only when both fields hold more than whitespace; otherwise the click
			// does nothing and the fields keep their text.
			if (!name.getText().trim().isEmpty() && !command.getText().trim().isEmpty())
			{
				// The name is stored trimmed and upper-cased, so " main " becomes "MAIN"; the
				// command is only trimmed.
				commands.addRow(new String[] { name.getText().trim().toUpperCase(), command.getText().trim() });
				name.setText(""); //$NON-NLS-1$
				command.setText(""); //$NON-NLS-1$
			}
		});
		commands.addListener(SWT.Modify, e -> {
			// A LinkedHashSet keeps the table's order; whether two equal rows collapse into one
			// entry depends on how CLCommand defines equality.
			Set list = new LinkedHashSet();
			TableItem[] items = commands.getTable().getItems();
			for (int i = 0; i < items.length; i++)
				list.add(new CLCommand(items[i].getText(0), items[i].getText(1)));
			// The list is rebuilt in full on every change, so removed rows drop out of the
			// provider's list too.
			provider.setCLCommandList(list);
		});
		setControl(top);
	}
}
