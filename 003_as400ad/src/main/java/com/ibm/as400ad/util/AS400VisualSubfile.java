package com.ibm.as400ad.util;

/**
 * Public wrapper over Subfile. Calls that take a column and record set the superclass's current
 * position first, so they leave that position changed afterwards.
 */
public class AS400VisualSubfile extends com.ibm.as400ad.util.Subfile
{

  /** Align headings left */
  public final static short heading_alignment_left= 0;

  /** Align headings right */
  public final static short heading_alignment_right= 1;

  /** Center headings */
  public final static short heading_alignment_center= 2;

  /** Align data left */
  public final static short data_alignment_left= 0;

  /** Align data right */
  public final static short data_alignment_right= 1;

  /** Center data */
  public final static short data_alignment_center= 2;

  /** Data type numeric.  AS400 numeric USAGE DISPLAY */
  public final static short data_type_numeric= 0;

  /** Data type character */
  public final static short data_type_character= 1;

  /** Edit type none.  The field does not reference an edit code or edit word. */
  public final static short edit_type_none= 0;

  /** Edit type edit code.  The field will use one of the IBM provided edit codes. */
  public final static short edit_type_editcode= 1;

  /** Edit type edit word.  The field will use a user defined edit word */
  public final static short edit_type_editword= 2;

  /** Validity type none.  The field does not reference one of the validity types */
  public final static short validity_type_none= 0;

  /** Validity type comparison.  The field will be evaluated on a comparison basis */
  public final static short validity_type_comparison= 1;

  /** Validity type range.  The field will be evaluated on a range basis */
  public final static short validity_type_range= 2;

  /** Editcode parameter type none.  There is no editcode parameter specified */
  public final static short editcode_parameter_type_none= 0;

  /** Editcode parameter type asterisk.  The editcode parameter is an asterisk */
  public final static short editcode_parameter_type_asterisk= 1;

  /** Editcode parameter type currency.  The editcode parameter is a currency symbol */
  public final static short editcode_parameter_type_currency= 2;

  /** Comparison type none.  No comparison type selected */
  public final static short comparison_type_none= -1;

  /** Comparison type .eq. Equals to */
  public final static short comparison_type_eq= 0;

  /** Comparison type .ne. Not equal to */
  public final static short comparison_type_ne= 1;

  /** Comparison type .lt. Less than */
  public final static short comparison_type_lt= 2;

  /** Comparison type .nl. Not less than */
  public final static short comparison_type_nl= 3;

  /** Comparison type .gt. Greater than */
  public final static short comparison_type_gt= 4;

  /** Comparison type .ng. Not greater than */
  public final static short comparison_type_ng= 5;

  /** Comparison type .le. Less than or equal to */
  public final static short comparison_type_le= 6;

  /** Comparison type .ge. Greater than or equal to */
  public final static short comparison_type_ge= 7;

	/**
	 * Adds a FocusListener
	 * 
	 * @param l java.awt.event.FocusListener - the FocusListener that should receive FocusEvents from this object
	 */
	public synchronized void addFocusListener(java.awt.event.FocusListener l)
	{
		super.addFocusListener(l);
	}

	/**
	 * Adds an ItemListener
	 * 
	 * @param l java.awt.event.ItemListener - the ItemListener that should receive ItemEvents from this object
	 */
	public synchronized void addItemListener(java.awt.event.ItemListener l)
	{
		super.addItemListener(l);
	}

	/**
	 * Adds a KeyListener
	 * 
	 * @param l java.awt.event.KeyListener - the KeyListener that should receive KeyEvents from this object
	 */
	public synchronized void addKeyListener(java.awt.event.KeyListener l)
	{
		super.addKeyListener(l);
	}

	/**
	 * Defines the data type, edit type, data length, visibility, etc. for the column.
	 *
	 * 	@param s_ColumnID String
	 * 	@param str_Name String
	 * 	@param s_ColumnName_Row String
	 * 	@param b_Visible boolean
	 * 	@param b_AllowSign boolean
	 * 	@param b_FirstKey boolean
	 * 	@param i_ColumnLength int
	 * 	@param i_ColumnDecimalPlaces int
	 * 	@param s_ColumnDataAlign int
	 * 	@param i_ColumnValidityType int
	 * 	@param s_EditWord String
	 * 	@param s_Heading String
	 * 	@param s_HeadingAlignment int
	 * 	@param s_Editcode String
	 * 	@param s_ValidityComparison String
	 * 	@param s_EditcodeParameter String
	 * 	@param s_ColumnEditType int
	 * 	@param s_DataType int
	 * 	@param s_ValidityLowRange String
	 * 	@param s_Comparison String
	 * 	@param s_ValidityHighRange String
	 */
	public void addSubfileColumn(String s_ColumnID,String str_Name,String s_ColumnName_Row,boolean b_Visible,boolean b_AllowSign,boolean b_FirstKey,int i_ColumnLength,int i_ColumnDecimalPlaces,int s_ColumnDataAlign,int i_ColumnValidityType,String s_EditWord,String s_Heading,int s_HeadingAlignment,String s_Editcode,String s_ValidityComparison,String s_EditcodeParameter,int s_ColumnEditType,int s_DataType,String s_ValidityLowRange,String s_Comparison,String s_ValidityHighRange) {

		// The column's display and edit attributes are packed into a FieldAttributes in the
		// constructor's own argument order, which differs from this method's order; keep the two
		// in step.
		super.addSubfileColumn( new SubfileColumnDefinition(s_ColumnID,str_Name, s_ColumnName_Row, b_Visible ),
								new FieldAttributes( s_EditWord, s_ValidityLowRange, s_Editcode, s_ValidityComparison, s_Heading, s_Comparison, s_ValidityHighRange, s_EditcodeParameter, s_DataType, i_ColumnDecimalPlaces,i_ColumnLength ,s_ColumnDataAlign, s_HeadingAlignment, i_ColumnValidityType, s_ColumnEditType, b_AllowSign, b_FirstKey ) );

	}

	/**
	 * Adds data to the Subfile
	 * @param data byte[] - a byte array that is the entire record
	 */
	public void addSubfileRecord(byte[] data)
	{
		super.addSubfileRecord(data);
		return ;
	}

	/**
	 * Adds data to the Subfile
	 * @param data java.String[] - a string array that is the entire record
	 */
	public void addSubfileRecord(String[] data)
	{
		super.addSubfileRecord(data);
		return ;
	}

	/**
	 * Starts the edit mode for the cell.
	 * 
	 * @param i_Column int
	 * @param i_Record int
	 */
	public void beginEdit(int i_Column,int i_Record)
	{
		// The column and record must be set before beginEdit, which works on the current position.
		super.setColumnNumber(i_Column);
		super.setRecordNumber(i_Record);
		super.beginEdit();
	}

	/**
	 * Ends the editing mode for the cell.
	 */
	public void endEdit()
	{
		super.endEdit();
	}

	/**
	 * Get background color
	 */
	public java.awt.Color getBackgroundColor()
	{
		return super.getBackgroundColor();
	}

	/**
	 * Get cell background color
	 */
	public java.awt.Color getCellBackgroundColor(int i_Column,int i_Record)
	{
		// Sets the current position that the no-argument getter below reads.
		super.setRecordNumber(i_Record);
		super.setColumnNumber(i_Column);
		return super.getCellBackgroundColor();
	}

	/**
	 * Get cell foreground color
	 */
	public java.awt.Color getCellForegroundColor(int i_Column,int i_Record)
	{
		super.setRecordNumber(i_Record);
		super.setColumnNumber(i_Column);
		return super.getCellForegroundColor();
	}

	/**
	 * Toggle column separator
	 * @return b_Show boolean
	 */
	public boolean getColumnSeparatorSpace()
	{
		return super.getColumnSeparatorSpace();
	}

	/**
	 * Is the subfile set to expand the range selected
	 */
	public boolean getExtendedSelect()
	{
		return super.getExtendedSelect();
	}

	/**
	 * Returns the last focus column
	 */
	public int getFocusColumnNumber()
	{
		return super.getFocusColumnNumber();
	}

	/**
	 * Returns the last focus row
	 */
	public int getFocusRecordNumber()
	{
		return super.getFocusRecordNumber();
	}

	/**
	 * Get Font
	 */
	public java.awt.Font getFont()
	{
		return super.getFont();
	}

	/**
	 * Get the percentage in which subfile should scale to
	 * 
	 * @return int
	 */
	public int getFontScalePercentage()
	{
		return super.getFontScalePercentage();
	}

	/**
	 * Get foreground color
	 */
	public java.awt.Color getForegroundColor()
	{
		return super.getForegroundColor();
	}

	/**
	 * Get heading background color
	 */
	public java.awt.Color getHeadingBackgroundColor()
	{
		return super.getHeadingBackgroundColor();
	}

	/**
	 * Get heading foreground color
	 */
	public java.awt.Color getHeadingForegroundColor()
	{
		return super.getHeadingForegroundColor();
	}

	/**
	 * Toggle if row separator
	 * @return b_Show boolean
	 */
	public boolean getHorizontalRule()
	{
		return super.getHorizontalRule();
	}

	/**
	 * Is the subfile set to accept multiple occurences of selection
	 */
	public boolean getMultipleSelect()
	{
		return super.getMultipleSelect();
	}

	/**
	 * Returns the next changed record number based on the one passed in
	 * 
	 * @param recordNum int
	 */
	public int getNextChangedRecordNumber(int recordNum)
	{
		return super.getNextChangedRecordNumber(recordNum);
	}

	/**
	 * Returns the next selected record number based on the one pass in
	 * 
	 * @param recordNum int - the record number to use to get the next record
	 */
	public int getNextSelectedRecordNumber(int recordNum)
	{
		return super.getNextSelectedRecordNumber(recordNum);
	}

	/**
	 * Get number of records in the Subfile
	 */
	public int getNumberOfRecords()
	{
		return super.getNumberOfRecords();
	}

	/**
	 * Gets the preferred size
	 *
	 * @return java.awt.Dimension
	 */
	public java.awt.Dimension getPreferredSize()
	{
		// 100x100 by default; once fields have a width, the width is the total field width plus 2,
		// plus the vertical scrollbar's width when there is one.
		java.awt.Dimension size = new java.awt.Dimension(100,100);

		if (i_TotalFieldPixelWidth != 0)
		{
			int i_Width = i_TotalFieldPixelWidth+2;

			if (scrollbar_Vert!=null)
				i_Width = i_Width + scrollbar_Vert.getPreferredSize().width;

			size.width = i_Width;
		}
		return size;
	}

	/**
	 * Returns the record data for the record number passed in as a byte array
	 * 
	 * @param recordNumber
	 */
	public byte[] getRecord(int recordNumber)
	{
		return super.getRecord(recordNumber);
	}

	/**
	 * Returns the record data for the record number passed in as a String array
	 * 
	 * @param recordNumber
	 */
	public String[] getRecordAsStrings(int recordNumber)
	{
		return super.getRecordAsStrings(recordNumber);
	}

	/**
	 * Is the subfile set to accept only one occurence of selection
	 */
	public boolean getSingleSelect()
	{
		return super.getSingleSelect();
	}

	/**
	 * Toggle if row separator
	 * @return b_Show boolean
	 */
	public boolean getVerticalRule()
	{
		return super.getVerticalRule();
	}

	/**
	 * Inserts record into subfile
	 * 
	 * @param record - the actual data for the record as a byte array to insert
	 * @param recordNumber - the number to display this record.  0 based
	 */
	public void insertSubfileRecord(int recordNumber,byte[] record)
	{
		super.insertSubfileRecord(recordNumber,record);
		return ;
	}

	/**
	 * Inserts record into subfile
	 * 
	 * @param record - the actual data for the record as a String array to insert
	 * @param recordNumber - the number to display this record.  0 based
	 */
	public void insertSubfileRecord(int recordNumber,String[] record)
	{
		super.insertSubfileRecord(recordNumber,record);
		return ;
	}

	/**
	 * Validates if value for cell is valid.  Will return if valid or not.
	 * 
	 * @param i_Column
	 * @param i_Record
	 */
	public boolean isCellValid(int i_Column,int i_Record)
	{
		return super.isCellValid(i_Column,i_Record);
	}

	/**
	 * Validates the record.  Returns if record is valid
	 * 
	 * @return boolean
	 */
	public boolean isRecordValid(int i_Record)
	{
		return super.isRecordValid(i_Record);
	}

	/**
	 * Removes all subfile records from the subfile
	 */
	public void removeAllSubfileRecords()
	{
		super.removeAllSubfileRecords();
	}

	/**
	 * Removes a FocusListener
	 * 
	 * @param l java.awt.event.FocusListener - the FocusListener to remove
	 */
	public synchronized void removeFocusListener(java.awt.event.FocusListener l)
	{
		super.removeFocusListener(l);
	}

	/**
	 * Removes an ItemListener
	 * 
	 * @param l java.awt.event.ItemListener - the ItemListener to remove
	 */
	public synchronized void removeItemListener(java.awt.event.ItemListener l)
	{
		super.removeItemListener(l);
	}

	/**
	 * Removes a KeyListener
	 * 
	 * @param l java.awt.event.KeyListener - the KeyListener to remove
	 */
	public synchronized void removeKeyListener(java.awt.event.KeyListener l)
	{
		super.removeKeyListener(l);
	}

	/**
	 * Removes record from subfile
	 * 
	 * @param recordNum int - the number of the removed data
	 */
	public void removeSubfileRecord(int recordNum)
	{
		super.removeSubfileRecord(recordNum);
	}

	/**
	 * Set background color
	 * @param c java.awt.Color
	 */
	public void setBackgroundColor(java.awt.Color c)
	{
		super.setBackgroundColor(c);
	}

	/********************** Cell attributes ***************************************/
	public boolean setCellBackgroundColor(int i_Column,int i_Record,java.awt.Color c)
	{
		// Moves the current position to the cell before setting its colour.
		super.setRecordNumber(i_Record);
		super.setColumnNumber(i_Column);
		return super.setCellBackgroundColor(c);
	}

	public boolean setCellForegroundColor(int i_Column,int i_Record,java.awt.Color c)
	{
		super.setRecordNumber(i_Record);
		super.setColumnNumber(i_Column);
		return super.setCellForegroundColor(c);
	}

	/**
	 * Toggle column separator
	 * @param b_Show boolean
	 */
	public void setColumnSeparatorSpace(boolean b_Show)
	{
		super.setColumnSeparatorSpace(b_Show);
	}

	/**
	 * Set for the subfile to expand the range selected
	 */
	public void setExtendedSelect()
	{
		super.setExtendedSelect();
	}

	/**
	 * Set the focus to the subfile.
	 */
	 public void setFocus()
	 {
		 super.setFocus();
	 }

	 /**
	  * Set Font
	  */
	 public void setFont(java.awt.Font f)
	 {
		 super.setFont(f);
	 }

	/**
	 * Set the percentage in which subfile should scale to
	 * 
	 * @param percentage int
	 */
	public void setFontScalePercentage(int percentage)
	{
		super.setFontScalePercentage(percentage);
	}

	/**
	 * Set foreground color
	 * @param c java.awt.Color
	 */
	public void setForegroundColor(java.awt.Color c)
	{
		super.setForegroundColor(c);
	}

	/**
	 * Set heading background color
	 */
	public void setHeadingBackgroundColor(java.awt.Color c)
	{
		super.setHeadingBackgroundColor(c);
	}

	/**
	 * Set heading foreground color
	 */
	public void setHeadingForegroundColor(java.awt.Color c)
	{
		super.setHeadingForegroundColor(c);
	}

	/**
	 * Toggle if row separator
	 * @param b_Show boolean
	 */
	public void setHorizontalRule(boolean b_Show)
	{
		super.setHorizontalRule(b_Show);
	}

	/**
	 * Set the subfile to accept multiple occurrences of selection
	 */
	public void setMultipleSelect()
	{
		super.setMultipleSelect();
	}

	/**
	 * Sets the number of fields / columns in the subfile
	 * 
	 * @param numberOfFields int
	 */
	public void setNumberOfFields(int numberOfFields)
	{
		super.setNumberOfFields(numberOfFields);
	}

	/**
	 * Marks a record as viewed
	 * 
	 * @param recordNumber int
	 */
	public boolean setRecordViewed(int recordNumber)
	{
		return super.setRecordViewed(recordNumber);
	}

	/**
	 * Sets the selection status of the record
	 * 
	 * @param i_Record int
	 * @param b_Selected boolean
	 */
	public boolean setSelectedRecord(int i_Record,boolean b_Selected)
	{
		// Only the record is set here; the current column is left as it was.
		super.setRecordNumber(i_Record);
		return super.setSelectedRecord(b_Selected);
	}

	/**
	 * Set for the subfile to accept only one occurrence of selection
	 */
	public void setSingleSelect()
	{
		super.setSingleSelect();
	}

	/**
	 * Replaces the data for the record number passed in.
	 * 
	 * @param i_Record int - record number to place new data.  Zero based.
	 * @param data the actual data for the record to place in the specified record number
	 * @return boolean - if the data was successful in being replace
	 */
	public boolean setSubfileRecord(int i_Record,byte data[])
	{
		// The record number is zero based and becomes the current record before its data is
		// replaced.
		super.setRecordNumber(i_Record);
		return super.setSubfileRecord(data);
	}

	/**
	 * Replaces the data for the record number passed in.
	 * 
	 * @param i_Record int - record number to place new data.  Zero based.
	 * @param data the actual data for the record to place in the specified record number
	 * @return boolean - if the data was successful in being replace
	 */
	public boolean setSubfileRecord(int i_Record,String data[])
	{
		super.setRecordNumber(i_Record);
		return super.setSubfileRecord(data);
	}

	/**
	 * Toggle if row separator
	 * @param b_Show boolean
	 */
	public void setVerticalRule(boolean b_Show)
	{
		super.setVerticalRule(b_Show);
	}

	public AS400VisualSubfile()
{
}

	public AS400VisualSubfile(int recordLength)
	{
		super(recordLength);
	}

}
