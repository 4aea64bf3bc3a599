package com.ibm.etools.webfacing.wizard.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * A table of the given columns with a Remove button that takes out the selected rows; rows are
 * added by the composite that holds it.
 */
public class TableWithButtons extends Composite
{
	private final Table table;
	private final Button remove;

	public TableWithButtons(Composite parent, int style, String[] columns)
	{
		super(parent, style);
		setLayout(new GridLayout(2, false));
		table = new Table(this, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(columns[i]);
			column.setWidth(100);
		}
		remove = new Button(this, SWT.PUSH);
		remove.setText("Remove"); //$NON-NLS-1$
		remove.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		remove.addListener(SWT.Selection, e -> {
			table.remove(table.getSelectionIndices());
			notifyListeners(SWT.Modify, null);
		});
	}

	public Table getTable()
	{
		return table;
	}

	/** Adds a row and tells the listeners of the table's change. */
	public void addRow(String[] values)
	{
		new org.eclipse.swt.widgets.TableItem(table, SWT.NONE).setText(values);
		notifyListeners(SWT.Modify, null);
	}
}
