package com.ibm.as400ad.util;

/**
* Dynamic JTextField that appears as user navigates inside the subfile - appears over an existing subfile cell.
*/
public class SubfileEntryField extends AS400TextField
{
/**
 * The constructor reads the subfile font, so the subfile must be built before this field is
 * created.
 */
private Subfile sub_File;
private String str_OriginalDisplay;


/**
* Single constructor - sole parameter is a reference to a Subfile object.
*/
protected SubfileEntryField(Subfile subfile)
{
	sub_File = subfile;
	setFont(sub_File.font_Subfile);
}

/** Sets row and column being edited. */
protected void setCellBeingEdited(int row, int column)
{
SubfileRecord record = (SubfileRecord) sub_File.vector_SubfileRecords.elementAt(row);
SubfileCell cell = record.array_SubfileCells[column];
AS400Field field = cell.as400_Field;
short s_DataType = field.field_Attributes.s_DataType;
short s_EditType = field.field_Attributes.s_EditType;
short s_Digits = field.field_Attributes.s_DataLength;
short s_Decimals = field.field_Attributes.s_DecimalPlaces;
boolean b_AllowZeros = true;
boolean b_AllowSigned = false;
boolean b_AlwaysShowDecimals = false;

	// We don't want to display leading zeros for edit type 1 with zero suppression.
	if (s_EditType == 1 && field.field_Attributes.c_EditCode == 'Z')
		b_AllowZeros = false;

   String str_RawValue = cell.str_Formatted;

	// Set attributes as close as possible to what they were for the field in the original subfile.
	setEditAttributes(s_DataType, s_EditType, s_Digits, s_Decimals, b_AllowZeros, b_AllowSigned, b_AlwaysShowDecimals, str_RawValue);

	// Numeric cells are edited as their raw numeric string; other cells are trimmed so padding
	// does not end up in the editable text.
	if (cell.str_Numeric != null)
		setText(cell.str_Numeric);
	else
	{
		// Remove leading and trailing blank spaces.
		String str = cell.str_Formatted.trim();
		setText(str);
	}

	requestFocus();
}


/** Compute and save cell data from TextField based on attributes and setText for cell. */
protected void commitCellBeingEdited(int row, int column)
{
SubfileRecord record = (SubfileRecord) sub_File.vector_SubfileRecords.elementAt(row);
SubfileCell cell = record.array_SubfileCells[column];
AS400Field field = cell.as400_Field;

	// An unchanged edit leaves both the cell and the record's changed flag alone.
	if (b_Changed)
	{
		String s = getText();
		field.setValue(s);
		cell.str_Formatted = new String(field.str_Formatted);
		if (field.str_Numeric != null)
			cell.str_Numeric = field.str_Numeric;
		
		record.b_Changed = true;
	}
}

protected void cancelCellBeingEdited(int row, int column)
{
}


}
