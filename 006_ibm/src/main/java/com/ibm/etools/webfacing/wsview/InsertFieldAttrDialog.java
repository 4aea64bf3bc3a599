/*
 * A dialog that lists field references, or the caller's override names, for the user to pick one.
 * The constructor fills the names once. createDialogArea shows them in a single-selection list,
 * and okPressed copies the selected entry into value before the dialog closes, so getValue is read
 * after open returns.
 */
package com.ibm.etools.webfacing.wsview;

import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.webfacing.messages.Wsview_mrm;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Chooses a field of the statement's record, or one of the names given instead, to insert into a
 * web setting as a reference to the field's value: &amp;{RECORD.FIELD}. The value is empty when
 * the dialog is cancelled.
 */
public class InsertFieldAttrDialog extends Dialog
{
	private final String title;
	private final String buttonText;
	private final List<String> names = new ArrayList<String>();
	private org.eclipse.swt.widgets.List list;
	/**
	 * Stays empty on cancel, or when OK is pressed with nothing selected.
	 */
	private String value = ""; //$NON-NLS-1$

	public InsertFieldAttrDialog(Shell shell, String title, DdsStatement statement, String buttonText, String[] overrideList,
			int restrictions, Object context)
	{
		super(shell);
		this.title = title;
		this.buttonText = buttonText;
		// Override names replace the record's fields entirely and are listed exactly as given,
		// without the reference form.
		if (overrideList != null)
			for (int i = 0; i < overrideList.length; i++)
				names.add(overrideList[i]);
		else
		{
			// The record is the statement itself, or its parent when the statement sits in a
			// record; otherwise, including a null statement, the list stays empty.
			DspfRecord record = statement instanceof DspfRecord ? (DspfRecord) statement
					: statement != null && statement.getParent() instanceof DspfRecord ? (DspfRecord) statement.getParent() : null;
			if (record != null)
				for (DdsStatement s : record.getStatements())
					if (s instanceof DspfField)
						names.add(Wsview_mrm.static_attropen + record.getName() + "." + ((DspfField) s).getName() + "}"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(title);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		list = new org.eclipse.swt.widgets.List(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		list.setLayoutData(new GridData(GridData.FILL_BOTH));
		for (String name : names)
			list.add(name);
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, buttonText, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	protected void okPressed()
	{
		// getSelectionIndex answers -1 when nothing is selected, which leaves value unchanged.
		if (list.getSelectionIndex() >= 0)
			value = list.getItem(list.getSelectionIndex());
		super.okPressed();
	}

	public String getValue()
	{
		return value;
	}
}
