package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;

/**
* Encapsulates the notion of a subfile record -- a row in a subfile, be it header or detail.
* Used internally by the Subfile class.
*/
public class SubfileRecord
{
	/**
	 * Both getRecordData and getRecordDataAsStrings clear this flag, so reading the data also
	 * counts as acknowledging the changes.
	 */
	public boolean b_Changed = false;    // Set to true if any field of this record is changed via user keyboard data entry.
	public boolean b_Selected = false;
	public int i_NumberOfFields;
	public SubfileCell[] array_SubfileCells; 
	private Subfile sub_File;

/**
* "Normal" constructor -- takes in a reference to a Subfile object, a byte array which describes record
* data (ie, one record's fields), plus an integer which gives the number of fields in the record.
* Builds internal SubfileCell array based on provided byte array.
*/
public SubfileRecord(Subfile subfile, byte[] bytes, int i_NumFields)
{

	sub_File = subfile;
	i_NumberOfFields = i_NumFields;

	array_SubfileCells = new SubfileCell[i_NumberOfFields];

	setRecordData(bytes);
}


/**
* Constructor used by programs that need the Subfile class to maintain the record data for them.
* Takes in a reference to a Subfile object, an array of String s of record data (ie, a representation
* of one record's fields), plus an integer which gives the number of fields in the record.
* Builds internal SubfileCell array based on provided String array.
*/
public SubfileRecord(Subfile subfile, String[] array_Strings, int i_NumFields)
{

	sub_File = subfile;
	i_NumberOfFields = i_NumFields;

	array_SubfileCells = new SubfileCell[i_NumberOfFields];

	setRecordData(array_Strings);
}


/**
* Returns a byte array which represents the data stored in this record (row)
* to be used by some client of the Subfile class.
*/
public byte[] getRecordData()
{
SubfileCell cell = null;
AS400Field field = null;
byte[] bytes = null;
byte[] bytes_Record = null;
SubfileColumn col = null;
int i_Index = 0;
short s_Length = 0;
int i_TotalLength = 0;

	// First determine length of new byte array into which we'll place all of the "single-field"
	// byte's of data.
	for (int i=0;i<i_NumberOfFields;i++)
	{
		col = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i);
		// The record length is the sum of the column data lengths; for example, columns of 10, 5
		// and 3 give 18 bytes.
		s_Length = col.as400_Field.field_Attributes.s_DataLength;
		i_TotalLength += s_Length;
	}

	// Create bytes[] to hold the data for all fields.
	bytes_Record = new byte[i_TotalLength];
	i_Index = 0; // now used to index into the array we just created

	// Now go through the SubfileCell array and create a byte array that represents the contents 
	// of each field.
	for (int i=0;i<i_NumberOfFields;i++)
	{
		cell = array_SubfileCells[i];
		field = cell.as400_Field;

		// call setValue with either formatted or numeric value based on whether field is numeric
		if (cell.str_Numeric != null)
			field.setValue(cell.str_Numeric);
		else
			field.setValue(cell.str_Formatted);
			
		
		bytes = field.getByteArrayValue();
		s_Length = field.field_Attributes.s_DataLength;
		// Exactly the data length is copied from each field, so the field's byte array must be at
		// least that long.
		for (int j=0; j<s_Length;j++)
		{
			bytes_Record[i_Index] = bytes[j];
			i_Index++;
		}
	}

	// reset the "changed" flag since we've now satisfied the client ...
	b_Changed = false;

	return(bytes_Record);
}


/**
* Returns an array of Strings which represent each field in this row.
* Each element of the array of strings corresponds to an individual
* subfile column, left to right.
*/
public String[] getRecordDataAsStrings()
{
SubfileCell cell = null;
AS400Field field = null;
String[] array_Strings = null;

	// Holds the individual Strings for each field.
	array_Strings = new String[i_NumberOfFields];

	// Now go through the SubfileCell array and stick the contents into the array of Strings.
	for (int i=0;i<i_NumberOfFields;i++)
	{
		cell = array_SubfileCells[i];
		field = cell.as400_Field;

		// Numeric cells are returned in numeric form and all other cells in formatted form.
		if (cell.str_Numeric != null)
		{
			field.setValue(cell.str_Numeric);
			array_Strings[i] = field.getNumericValue( );
		}
		else
		{
			field.setValue(cell.str_Formatted);
			array_Strings[i] = field.getFormattedValue( );
		}

	}

	// reset the "changed" flag since we've now satisfied the client ...
	b_Changed = false;

	return(array_Strings);
}


/**
* Returns true if the record is valid, or false if one or more of the record's fields
* fail validation.
*/
public boolean isValid()
{
boolean b_Valid = true;
SubfileCell cell = null;

	for (int i=0;i<i_NumberOfFields;i++)
	{
		cell = array_SubfileCells[i];
		// Validation stops at the first invalid field; if there are no fields, the record is
		// valid.
		b_Valid = cell.isValid();
		if (b_Valid == false)
			break;
	}
		
	return(b_Valid);
}





public void paint(Graphics gc, int i_StartingField, int i_EndingField, int x, int y, int i_Width, int i_TotalWidth, int i_Height, Color color_Background, boolean b_Focus, int i_FocusField )
{
	SubfileCell cell = null;
	int w = -1;

	// Paint the background for the whole row as selected color if the row is selected
	Color color_SelText = null;
	if (b_Selected)
	{
		gc.setColor(color_Background);
		// The row background is filled from x = 0 regardless of the x passed in, so the fill
		// covers the full painted width.
		gc.fillRect(0, y, i_Width, i_Height);
		color_SelText = SystemColor.textHighlightText; // the cells draw their text in this color
	}

	Rectangle r = gc.getClipBounds(); // Save clipping rectangle so we can set back to it during the loop.
	Color textColor = null;
	// Field indexes are inclusive at both ends and must be valid indexes into the cell array.
	for (int i=i_StartingField;i<=i_EndingField;i++)
	{
		cell = array_SubfileCells[i];
		Point pt = sub_File.array_ptFieldXCoordinates[i];
		w = pt.y;
		// Calculate the color to use when drawing the focus box
		boolean b_DrawFocusBox = false;
		if( b_Focus && i == i_FocusField ) {
			b_DrawFocusBox = true;
			// The focus colour follows the text colour, which is the highlight colour on a
			// selected row and the subfile foreground otherwise.
			textColor = (color_SelText==null)?sub_File.color_Foreground:color_SelText;
		}
		cell.paint(gc, color_SelText, x, y, sub_File.i_FieldPixelsLeading, sub_File.i_FieldPixelsTrailing, w, i_TotalWidth, i_Height,b_DrawFocusBox, textColor );
		// Set back to the entire clip rectangle for the component onto which we are painting
		gc.setClip( r.x, r.y, r.width, r.height );
		x += w;
	}
}


/**
* Sets the data for the current row, given an array of bytes which describes the set of fields.
*/
public void setRecordData(byte[] bytes)
{
SubfileCell cell = null;
byte[] bytes2 = null;
int i_Index = 0;
SubfileColumn col = null;
int i_Length = 0;

	// Build array of SubfileCells based on byte array
	i_Index = 0;
	// The bytes are split into fields by each column's data length in order, so the array must
	// hold at least the sum of those lengths.
	for (int i=0;i<i_NumberOfFields;i++)
	{
		col = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i);

		// Create a byte array to hold data for this cell
		i_Length = col.as400_Field.field_Attributes.s_DataLength;

		// Pull the next field from the bytes array provided.
		bytes2 = new byte[i_Length];
		int i_Index2 = i_Index;
		for (int j=0;j<i_Length;j++)
		{
			bytes2[j] = bytes[i_Index2];
			i_Index2++;
		}	

		// The cell copies the formatted value out when it is created, so reusing the shared field
		// object for later cells is fine.
		cell = new SubfileCell(sub_File, col.as400_Field, bytes2); // now, create a cell that describes this field within the row
		array_SubfileCells[i] = cell;
		i_Index += i_Length;
	}
}



public void setRecordData(String[] array_Strings)
{
SubfileCell cell = null;
AS400Field field = null;
SubfileColumn col = null;

	for (int i=0;i<i_NumberOfFields;i++)
	{
		col = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i);

		field = col.as400_Field;

		// Create a SubfileCell from the String provided in the array.
		cell = new SubfileCell(sub_File, col.as400_Field, array_Strings[i]); 
		array_SubfileCells[i] = cell;
	}
}


} // End public class SubfileRecord
