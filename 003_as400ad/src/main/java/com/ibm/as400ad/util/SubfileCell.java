package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Graphics;

/**
* Encapsulates the notion of a single entry field in a subfile.  Used internally by the Subfile class.
*/ 
public class SubfileCell
{
	public AS400Field as400_Field;	// reference to the field attributes that describe this field
	public Color color_Foreground;
	public Color color_Background;	
	public String str_Formatted;
	public String str_Numeric;    // used for numeric fields
	private Subfile sub_File;


/**
* Constructor for this class. Takes in a reference to a Subfile object, and a byte array which 
* represents the field contents.  The 2nd parameter is a reference to an object that defines the field
* attributes, such as data type and length, and is also used to format value into a nice string for
* display purposes.
*/
public SubfileCell(Subfile subfile, AS400Field field, byte[] bytes)
{
	sub_File = subfile;
	as400_Field = field;

	// The field object is shared by the column, so this call also replaces the value any other
	// cell last put into it.
	as400_Field.setValue(bytes);
	// The string is copied out of the shared field because every cell in this column reuses the
	// same AS400Field object, and the next setValue overwrites it.
	str_Formatted = new String(as400_Field.str_Formatted);

	// Only numeric fields produce a numeric string, and isValid and getRecordData prefer it over
	// the formatted text when it is present.
	if (as400_Field.str_Numeric != null)
		str_Numeric = new String(as400_Field.str_Numeric);

}


/**
* Constructor for this class. Takes in a reference to a Subfile object, a reference to an
* AS400Field object, and a string which represents the field contents.
*/
public SubfileCell(Subfile subfile, AS400Field field, String str)
{
	sub_File = subfile;
	as400_Field = field;

	as400_Field.setValue(str);
	str_Formatted = new String(as400_Field.str_Formatted);

	if (as400_Field.str_Numeric != null)
		str_Numeric = new String(as400_Field.str_Numeric);
}

/**
* Validates the contents of the field
*/
public boolean isValid()
{
boolean b_Valid = false;
String str = null;

	if (as400_Field != null)
	{
		// The shared field holds whichever value was set last, so this cell's own value must be
		// loaded again before validating.
		if (str_Numeric != null)
			str = str_Numeric;
		else
			str = str_Formatted;

		as400_Field.setValue(str);
		b_Valid =  as400_Field.isValid();
	}
	return(b_Valid);
}


/**
* Paints the field at pixel location x,y with a width of i_Width and a height of i_Height.
* Takes in the graphics context that it will drawn on. If color_Selected is not null, the
* text is drawn in that color; otherwise the cell's own background and foreground colors
* (or the subfile's foreground color) are used.
* It is responsible for drawing the field contents and for drawing the correct
* separator rules, if any for its cell.
* If b_Focus is true, a focus box is drawn in color_Focus.
*/
public void paint(Graphics gc, Color color_Selected, int x, int y, int i_FieldPixelsLeading, int i_FieldPixelsTrailing, int i_Width, int i_TotalFieldPixelWidth, int i_Height, boolean b_Focus, Color color_Focus)
{
	// A width of zero or less marks a hidden column, so nothing is drawn for it, not even
	// separator rules.
	if (i_Width > 0)
	{
		// paint the background for the cell
		if (color_Selected == null )
		{	
			if( color_Background != null ) {
				gc.setColor(color_Background);
				gc.fillRect(x, y, i_Width, i_Height);
			}
			if ( color_Foreground != null ) {
				gc.setColor(color_Foreground);
				// The clip keeps long text from spilling into the next cell; the caller restores
				// the clip after each cell.
				gc.setClip(x,y,i_Width,i_Height);
				gc.drawString( str_Formatted, x+i_FieldPixelsLeading, y+sub_File.i_FontBaseline );
			} else if( sub_File.color_Foreground != null ) {
					gc.setColor( sub_File.color_Foreground );
					gc.setClip( x, y, i_Width, i_Height );
					gc.drawString( str_Formatted, x+i_FieldPixelsLeading, y+sub_File.i_FontBaseline );
			} else {
				gc.setClip( x, y, i_Width, i_Height );
				gc.drawString( str_Formatted, x+i_FieldPixelsLeading, y+sub_File.i_FontBaseline );
			}
		} else {
			// On a selected row the caller has already filled the background, so only the text is
			// drawn here, in the highlight colour.
			gc.setColor(color_Selected);
			gc.setClip( x, y, i_Width, i_Height );
			gc.drawString( str_Formatted, x+i_FieldPixelsLeading, y+sub_File.i_FontBaseline );
		}
		// draw a line between cells
		gc.setColor(Color.black);
		if (sub_File.b_SeparatorRuleVert == true)
		{
			// Rules sit on the last pixel column and row inside the cell, so adjacent cells never
			// overlap them.
			int i_X = x + i_Width - 1;
			gc.setColor(Color.black);
			gc.drawLine(i_X, y, i_X, y + i_Height - 1);
		}
		if (sub_File.b_SeparatorRuleHorz == true)
		{
			int i_Y = y + i_Height - 1;
			gc.setColor(Color.black);
			gc.drawLine(x, i_Y, x + i_Width - 1, i_Y);
		}

		if( b_Focus ) {
			gc.setColor( color_Focus );
			// The inset box stays clear of the right and bottom rules; for a 20 by 16 cell it
			// spans 16 by 12 pixels starting at an offset of 1,1.
			gc.drawRect( x+1, y+1, i_Width-4, i_Height-4 );	 // leave space for horiz/vert separator rules, if any
		}
	}
}

/**
* Sets a new Subfile Cell data. The supplied String is use to set the values of the underlying
* AS400Field. Formatted and Numeric values are then obtained.
*/
public void setCellData( String str ) {

	as400_Field.setValue( str );
	str_Formatted = new String( as400_Field.str_Formatted );
	// A non-numeric value clears any old numeric string.
	if (as400_Field.str_Numeric != null)
		str_Numeric = new String(as400_Field.str_Numeric);
	else
		str_Numeric = null;
}

}
