package com.ibm.as400ad.util;

/**
 * Public wrapper over AS400EntryField that builds FieldAttributes from separate arguments.
 */
public class AS400VisualTextField extends com.ibm.as400ad.util.AS400EntryField 
{

// Final instance types for identifying items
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
 * Constructor.
 *
 * 	@param b_AllowSign boolean
 * 	@param b_FirstKey boolean
 * 	@param i_DataLength int
 * 	@param i_DecimalPlaces int
 * 	@param s_DataAlignment int
 * 	@param i_ValidityType int
 * 	@param s_EditWord String
 * 	@param s_Heading String
 * 	@param s_HeadingAlignment int
 * 	@param s_Editcode String
 * 	@param s_ValidityComparison String
 * 	@param s_ValidityLowRange String
 * 	@param s_EditType int
 * 	@param s_DataType int
 * 	@param s_ValidityHighRange String
 * 	@param s_Comparison String
 * 	@param s_EditcodeParameter String
 */
	public AS400VisualTextField(boolean b_AllowSign,boolean b_FirstKey,int i_DataLength,int i_DecimalPlaces,int s_DataAlignment,int i_ValidityType,String s_EditWord,String s_Heading,int s_HeadingAlignment,String s_Editcode,String s_ValidityComparison,String s_ValidityLowRange,int s_EditType,int s_DataType,String s_ValidityHighRange,String s_Comparison,String s_EditcodeParameter) {
		// FieldAttributes gets the high range second and the low range eighth, while
		// addSubfileColumn in AS400VisualSubfile passes the low range second and the high range
		// seventh. Keep this order the same as setFieldAttributes below.
		super.setFieldAttributes( new FieldAttributes( s_EditWord, s_ValidityHighRange, s_Editcode,
														 s_ValidityComparison, s_Heading, s_Comparison, s_EditcodeParameter,
														 s_ValidityLowRange, s_DataType, i_DecimalPlaces, i_DataLength , s_DataAlignment, s_HeadingAlignment, 
														 i_ValidityType, s_EditType, b_AllowSign, b_FirstKey ) );

	}

	/**
	 * Get the byte array from field
	 *
	 * @return byte[] - value of field as a byte array
	 */
	public byte[] getByteArrayValue()
	{
		return super.getByteArrayValue();
	}

	public String getFormattedValue()
	{
		return super.getFormattedValue();
	}

	/**
	 * Get String value from field
	 *
	 * @return java.lang.String - value of field as String
	 */
	public String getStringValue()
	{
		return super.getStringValue();
	}

	/**
	 * Checks if data is valid.  Call before extracting data.  Returns b_Valid - if data is valid
	 * 
	 */
	public boolean isDataValid()
	{
		return super.isDataValid();
	}

	/**
	 * Sets the byte array to the field
	 * 
	 * @param value byte[] - Value to set as a byte array
	 */
	public void setByteArrayValue(byte[] value)
	{
		super.setByteArrayValue(value);
		return ;
	}

/**
 * Sets the field's attributes
 *
 * 	@param b_AllowSign boolean
 * 	@param b_FirstKey boolean
 * 	@param i_DataLength int
 * 	@param i_DecimalPlaces int
 * 	@param s_DataAlignment int
 * 	@param i_ValidityType int
 * 	@param s_EditWord String
 * 	@param s_Heading String
 * 	@param s_HeadingAlignment int
 * 	@param s_Editcode String
 * 	@param s_ValidityComparison String
 * 	@param s_ValidityLowRange String
 * 	@param s_EditType int
 * 	@param s_DataType int
 * 	@param s_ValidityHighRange String
 * 	@param s_Comparison String
 * 	@param s_EditcodeParameter String
 */
	public void setFieldAttributes(boolean b_AllowSign,boolean b_FirstKey,int i_DataLength,int i_DecimalPlaces,int s_DataAlignment,int i_ValidityType,String s_EditWord,String s_Heading, int s_HeadingAlignment,String s_Editcode,String s_ValidityComparison,String s_ValidityLowRange,int s_EditType,int s_DataType,String s_ValidityHighRange,String s_Comparison,String s_EditcodeParameter) {
		// Same argument order as the constructor above.
		super.setFieldAttributes( new FieldAttributes( s_EditWord, s_ValidityHighRange, s_Editcode,
														 s_ValidityComparison, s_Heading, s_Comparison, s_EditcodeParameter,
														 s_ValidityLowRange, s_DataType, i_DecimalPlaces, i_DataLength , s_DataAlignment, s_HeadingAlignment, 
														 i_ValidityType, s_EditType, b_AllowSign, b_FirstKey ) );
	}

	/**
	 * Set the field value from String
	 *
	 * @param value java.lang.String - Value to set
	 * 
	 */
	public void setStringValue(String value)
	{
		super.setStringValue(value);
		return ;
	}

	public AS400VisualTextField()
	{
	}
}
