/*
 * Carries the display, editing and validation attributes of one field as public fields, with short
 * codes taken from the constant groups declared at the top. Either constructor fills most fields
 * at once. trace writes every coded field through Trace and turns each code back into its constant
 * name.
 */
package com.ibm.webtools.as400.util;

import java.util.Vector;

public class FieldAttributes {
	/**
	 * Alignment codes for headings and for data share the numbers 0 to 2 for left, right and
	 * center.
	 */
	public static final short heading_alignment_left = 0;
	public static final short heading_alignment_right = 1;
	public static final short heading_alignment_center = 2;

	public static final short data_alignment_left = 0;
	public static final short data_alignment_right = 1;
	public static final short data_alignment_center = 2;

	public static final short data_type_numeric = 0;
	public static final short data_type_character = 1;
	public static final short data_type_dbcsonly = 2;
	public static final short data_type_dbcseither = 3;
	public static final short data_type_dbcsmixed = 4;

	public static final short edit_type_none = 0;
	public static final short edit_type_editcode = 1;
	public static final short edit_type_editword = 2;

	public static final short validity_type_none = 0;
	public static final short validity_type_comparison = 1;
	public static final short validity_type_range = 2;
	public static final short validity_type_values = 3;

	public static final short editcode_parameter_type_none = 0;
	public static final short editcode_parameter_type_asterisk = 1;
	public static final short editcode_parameter_type_currency = 2;

	/**
	 * No comparison is -1, which leaves 0 through 7 for the eight operators; -1 is also the
	 * default of s_ComparisonType.
	 */
	public static final short comparison_type_none = -1;
	public static final short comparison_type_eq = 0;
	public static final short comparison_type_ne = 1;
	public static final short comparison_type_lt = 2;
	public static final short comparison_type_nl = 3;
	public static final short comparison_type_gt = 4;
	public static final short comparison_type_ng = 5;
	public static final short comparison_type_le = 6;
	public static final short comparison_type_ge = 7;
	
	/**
	 * These three stay null unless the second constructor receives a non-empty string for them.
	 */
	public String str_ComparisonValue = null;
	public String str_EditWord = null;
	public String str_RangeMinimum = null;
	public String str_RangeMaximum = null;
	public boolean b_ReadOnly = true;

	/**
	 * Neither constructor sets _bAllowEdit, b_AutoSelect or vector_Values, so they keep these
	 * defaults until something assigns the public fields.
	 */
	public boolean _bAllowEdit = true;
	
	public boolean b_UpperCase = false;
	public boolean b_AutoSelect = false;
	
	public char c_CurrencySymbol = '$';
	public char c_DecimalSymbol = '.';
	public char c_EditCode = ' ';
	public char c_ThousandSeparator = ',';
	/**
	 * These defaults apply to whatever a constructor leaves unset: a 10-long character field with
	 * no decimals, no edit and no validity check.
	 */
	public short s_ComparisonType = comparison_type_none;
	public short s_DataLength = (short)10;
	public short s_DataType = data_type_character;
	public short s_DecimalPlaces = (short)0;
	public short s_EditCodeParmType = editcode_parameter_type_none;
	public short s_EditType = edit_type_none;
	public short s_ValidityCheckType = validity_type_none;
	public String str_OutputCurrencySymbol = new String("");
	
	public Vector vector_Values = null;


	/**
	 * Sets only formatting attributes; comparison, range, validity, read-only and upper-case keep
	 * their field defaults (no comparison, null limits, no check, read-only, no upper casing).
	 * Each int is narrowed with a short cast, so out-of-range values wrap; for example, 70000
	 * becomes 4464.
	 */
	public FieldAttributes(String string_EditWord,
						   char char_CurrencySymbol,
						   char char_DecimalSymbol,
						   char char_EditCode,
						   char char_ThousandSeparator,
						   int int_DataLength,
						   int int_DataType,
						   int int_DecimalPlaces,
						   int int_EditCodeParmType,
						   int int_EditType,
						   String string_OutputCurrencySymbol) {

		// Stores the given references as they are, so a null edit word or output currency symbol
		// is accepted here.
		this.str_EditWord = string_EditWord;
		this.c_CurrencySymbol = char_CurrencySymbol;
		this.c_DecimalSymbol = char_DecimalSymbol;
		this.c_EditCode = char_EditCode;
		this.c_ThousandSeparator = char_ThousandSeparator;
		this.s_DataLength = (short)int_DataLength;
		this.s_DataType = (short)int_DataType;
		this.s_DecimalPlaces = (short)int_DecimalPlaces;
		this.s_EditCodeParmType = (short)int_EditCodeParmType;
		this.s_EditType = (short)int_EditType;
		this.str_OutputCurrencySymbol = string_OutputCurrencySymbol;
	}

	/**
	 * Fills every attribute, including the validity settings. The edit word, comparison value and
	 * both range limits are dereferenced, so none of them may be null. An empty comparison or
	 * range string leaves its field null rather than storing an empty string.
	 */
	public FieldAttributes( String string_EditWord,
							String string_ComparisonValue,
							char char_CurrencySymbol,
							char char_DecimalSymbol,
							char char_EditCode,
							String string_RangeMinimum,
							String string_RangeMaximum,
							char char_ThousandSeparator,
							int int_ComparisonType,
							int int_DataLength,
							int int_DataType,
							int int_DecimalPlaces,
							int int_EditCodeParmType,
							int int_EditType,
							int int_ValidityCheckType,
							boolean boolean_ReadOnly,
							boolean boolean_UpperCase,
							String string_OutputCurrencySymbol) {

		this.str_EditWord = string_EditWord.toString();
		if (string_ComparisonValue.length() > 0)
			this.str_ComparisonValue = string_ComparisonValue.toString();
		if (string_RangeMinimum.length() > 0)
			this.str_RangeMinimum = string_RangeMinimum.toString();
		if (string_RangeMaximum.length() > 0)
			this.str_RangeMaximum = string_RangeMaximum.toString();
		this.c_CurrencySymbol = char_CurrencySymbol;
		this.c_DecimalSymbol = char_DecimalSymbol;
		this.c_EditCode = char_EditCode;
		this.c_ThousandSeparator = char_ThousandSeparator;
		// Uses the same short narrowing as the other constructor; a comparison code such as -1
		// passes through unchanged.
		this.s_ComparisonType = (short)int_ComparisonType;
		this.s_DataLength = (short)int_DataLength;
		this.s_DataType = (short)int_DataType;
		this.s_DecimalPlaces = (short)int_DecimalPlaces;
		this.s_EditCodeParmType = (short)int_EditCodeParmType;
		this.s_EditType = (short)int_EditType;
		this.s_ValidityCheckType = (short)int_ValidityCheckType;
		this.b_ReadOnly = boolean_ReadOnly;
		this.b_UpperCase = boolean_UpperCase;
		this.str_OutputCurrencySymbol = string_OutputCurrencySymbol;
	}

	/**
	 * Traces the values.
	 */

	public void trace() {
		// Prints the plain values first. Then one switch per coded field turns its number into the
		// constant name, or into an invalid line for any code outside the declared set. For
		// example, s_DataType 4 traces data_type_dbcsmixed and 9 traces invalid data type.
		Trace.booleanValue("b_ReadOnly         ", this.b_ReadOnly);
		Trace.booleanValue("b_UpperCase        ", this.b_UpperCase);
		// Data length and decimal places go through value, which widens the short to a long.
		Trace.value("s_DataLength       ", this.s_DataLength);
		Trace.value("s_DecimalPlaces    ", this.s_DecimalPlaces);
		Trace.charValue("c_EditCode         ", this.c_EditCode);
		Trace.charValue("c_CurrencySymbol   ", this.c_CurrencySymbol);
		Trace.charValue("c_DecimalSymbol    ", this.c_DecimalSymbol);
		Trace.charValue("c_ThousandSeparator", this.c_ThousandSeparator);
		// String values are printed wrapped in angle brackets, or as null without them.
		Trace.stringValue("str_ComparisonValue", this.str_ComparisonValue);
		Trace.stringValue("str_RangeMinimum   ", this.str_RangeMinimum);
		Trace.stringValue("str_RangeMaximum   ", this.str_RangeMaximum);
		Trace.stringValue("str_OutputCurrencySymbol ", this.str_OutputCurrencySymbol);
		// The switch labels work on these short constants because they are compile-time constants.
		// The none case is listed last but is matched like any other case.
		switch (this.s_ComparisonType) {
			case comparison_type_eq:
				Trace.string("comparison_type_eq");
				break;
			case comparison_type_ne:
				Trace.string("comparison_type_ne");
				break;
			case comparison_type_lt:
				Trace.string("comparison_type_lt");
				break;
			case comparison_type_nl:
				Trace.string("comparison_type_nl");
				break;
			case comparison_type_gt:
				Trace.string("comparison_type_gt");
				break;
			case comparison_type_ng:
				Trace.string("comparison_type_ng");
				break;
			case comparison_type_le:
				Trace.string("comparison_type_le");
				break;
			case comparison_type_ge:
				Trace.string("comparison_type_ge");
				break;
			case comparison_type_none:
				Trace.string("comparison_type_none");
				break;
			default:
				Trace.string("invalid comparison type");
				break;
		}
		switch (this.s_DataType) {
			case data_type_numeric:
				Trace.string("data_type_numeric");
				break;
			case data_type_character:
				Trace.string("data_type_character");
				break;
			case data_type_dbcsonly:
				Trace.string("data_type_dbcsonly");
				break;
			case data_type_dbcseither:
				Trace.string("data_type_dbcseither");
				break;
			case data_type_dbcsmixed:
				Trace.string("data_type_dbcsmixed");
				break;
			default:
				Trace.string("invalid data type");
				break;
		}
		switch (this.s_EditCodeParmType) {
			case editcode_parameter_type_none:
				Trace.string("editcode_parameter_type_none");
				break;
			case editcode_parameter_type_asterisk:
				Trace.string("editcode_parameter_type_asterisk");
				break;
			case editcode_parameter_type_currency:
				Trace.string("editcode_parameter_type_currency");
				break;
			default:
				Trace.string("invalid editcode parameter type");
				break;
		}
		switch (this.s_EditType) {
			case edit_type_none:
				Trace.string("edit_type_none");
				break;
			case edit_type_editcode:
				Trace.string("edit_type_editcode");
				break;
			case edit_type_editword:
				Trace.string("edit_type_editword");
				break;
			default:
				Trace.string("invalid edit type");
				break;
		}
		// Validity codes 0 to 3 cover none, comparison, range and values; any other code is
		// reported as invalid.
		switch (this.s_ValidityCheckType) {
			case validity_type_none:
				Trace.string("validity_type_none");
				break;
			case validity_type_comparison:
				Trace.string("validity_type_comparison");
				break;
			case validity_type_range:
				Trace.string("validity_type_range");
				break;
			case validity_type_values:
				Trace.string("validity_type_values");
				break;
			default:
				Trace.string("invalid validity type");
				break;
		}
	}
}
