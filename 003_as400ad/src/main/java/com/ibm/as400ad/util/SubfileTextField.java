package com.ibm.as400ad.util;

/**
* Dynamic JTextField that appears as user navigates inside the subfile - appears over an existing subfile cell.
*/
public class SubfileTextField extends AS400TextField
{
private Subfile sub_File;
private String str_OriginalDisplay; 


/**
* Single constructor, the sole argument is a reference to a Subfile object.
*/
public SubfileTextField(Subfile subfile)
{
	// These trace calls bracket construction, so the entry and exit appear as a pair.
	Trace.functionEntry(this, "SubfileTextField");
	sub_File = subfile;
	setFont(sub_File.font_Subfile);
	Trace.functionExit(this, "SubfileTextField");
}


/** 
* Sets row and column being edited. 
*/
public void setCellBeingEdited(int row, int column)
{
SubfileRecord record = (SubfileRecord) sub_File.vector_SubfileRecords.elementAt(row);
SubfileCell cell = record.array_SubfileCells[column];
AS400Field field = cell.as400_Field;
short s_DataType = field.field_Attributes.s_DataType;
short s_EditType = field.field_Attributes.s_EditType;
short s_Digits = field.field_Attributes.s_DataLength;
short s_Decimals = field.field_Attributes.s_DecimalPlaces;
boolean b_AllowZeros = true;
// Unlike the entry field, this editor allows signed values and always shows the decimal places.
boolean b_AllowSigned = true;
boolean b_AlwaysShowDecimals = true;

	// We don't want to display leading zeros for edit type 1 with zero suppression.
	if (s_EditType == 1 && field.field_Attributes.c_EditCode == 'Z')
		b_AllowZeros = false;

   String str_RawValue = cell.str_Formatted;

	// Set attributes as close as possible to what they were for the field in the original subfile.
	setEditAttributes(s_DataType, s_EditType, s_Digits, s_Decimals, b_AllowZeros, b_AllowSigned, b_AlwaysShowDecimals, str_RawValue);

	// Non-numeric values are loaded untrimmed, so any padding stays part of the editable text.
	if (cell.str_Numeric != null)
		setText(cell.str_Numeric);
	else
		setText(cell.str_Formatted);
	requestFocus();
}


/** 
* Compute and save cell data from TextField based on attributes and setText for cell. 
*/
public void commitCellBeingEdited(int row, int column)
{
SubfileRecord record = (SubfileRecord) sub_File.vector_SubfileRecords.elementAt(row);
SubfileCell cell = record.array_SubfileCells[column];
AS400Field field = cell.as400_Field;

	// Only a changed edit writes back to the cell and marks the record as changed.
	if (b_Changed)
	{
		field.setValue(getText());
		cell.str_Formatted = new String(field.str_Formatted);
		if (field.str_Numeric != null)
			cell.str_Numeric = field.str_Numeric;
		record.b_Changed = true;
	}
	
}


/** 
* Cancel the edit. 
*/
public void cancelCellBeingEdited(int row, int column)
{
	
}


} // End class public SubfileTextField
