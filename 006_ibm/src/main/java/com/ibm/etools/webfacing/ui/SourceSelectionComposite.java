package com.ibm.etools.webfacing.ui;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.core.ui.widgets.ISeriesConnectionCombo;
import com.ibm.etools.webfacing.wizard.common.TableWithButtons;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Chooses the source members of a new project: the host connection, then library, source file,
 * member and kind (DSPF for a display file, PNLGRP for a help panel group) of each member, added
 * to the table of the members to convert. The page is told of changes to the connection
 * (CONNECTION_COMBO_COMMAND) and the table (TABLE).
 */
public class SourceSelectionComposite extends Composite
{
	public static final Object CONNECTION_COMBO_COMMAND = "connection"; //$NON-NLS-1$
	public static final Object TABLE = "table"; //$NON-NLS-1$

	private final ISeriesConnectionCombo connection;
	private final TableWithButtons members;
	private final Label project;

	public SourceSelectionComposite(Composite parent, int style, final ICompositeHelper helper, Object context)
	{
		super(parent, style);
		setLayout(new GridLayout(1, false));
		project = new Label(this, SWT.NONE);
		connection = new ISeriesConnectionCombo(this, SWT.NONE);
		connection.setData(CONNECTION_COMBO_COMMAND);
		connection.getCombo().addListener(SWT.Selection, e -> helper.textChanged(connection));
		Composite entry = new Composite(this, SWT.NONE);
		entry.setLayout(new GridLayout(5, false));
		final Text library = new Text(entry, SWT.BORDER), file = new Text(entry, SWT.BORDER), member = new Text(entry, SWT.BORDER);
		final Combo kind = new Combo(entry, SWT.READ_ONLY);
		kind.setItems(new String[] { "DSPF", "PNLGRP" }); //$NON-NLS-1$ //$NON-NLS-2$
		kind.select(0);
		Button add = new Button(entry, SWT.PUSH);
		add.setText("Add"); //$NON-NLS-1$
		members = new TableWithButtons(this, SWT.NONE, new String[] { "Library", "Source file", "Member", "Kind" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		members.setLayoutData(new GridData(GridData.FILL_BOTH));
		members.setData(TABLE);
		members.addListener(SWT.Modify, e -> helper.textChanged(members));
		add.addListener(SWT.Selection, e -> {
			if (!library.getText().trim().isEmpty() && !file.getText().trim().isEmpty() && !member.getText().trim().isEmpty())
				members.addRow(new String[] { library.getText().trim().toUpperCase(), file.getText().trim().toUpperCase(),
						member.getText().trim().toUpperCase(), kind.getText() });
		});
	}

	public void setProjectName(String name)
	{
		project.setText(name == null ? "" : name); //$NON-NLS-1$
		layout();
	}

	/** The connection chosen, null when there is none. */
	public ISeriesConnection getCurrentAS400Connection()
	{
		return connection.getISeriesConnection();
	}
}
