package com.ibm.as400ad.util;

/**
 * Contains all field attributes needed for validation and data
 * conversion.
 */
public class FieldAttributes {

   /* -----------------------------------------------------------------* 
    *                                                                  *
    *           Attributes of 5250 Displays and Displayfiles           *
    *                                                                  *
    * -----------------------------------------------------------------*/

   // Alignments for the heading of a Field.
   public static final short heading_alignment_left = 0;
   public static final short heading_alignment_right = 1;
   public static final short heading_alignment_center = 2;

   // Alignments for data inside of Fields.
   public static final short data_alignment_left = 0;
   public static final short data_alignment_right = 1;
   public static final short data_alignment_center = 2;

   // Data Types of Fields.
   public static final short data_type_numeric = 0;
   public static final short data_type_character = 1;

   // Edit Types of Fields.
   public static final short edit_type_none = 0;
   public static final short edit_type_editcode = 1;
   public static final short edit_type_editword = 2;

   // Validity Check Types of Fields.
   public static final short validity_type_none = 0;
   public static final short validity_type_comparison = 1;
   public static final short validity_type_range = 2;

   // Edit Code Parameter Types for Edit Codes (DDS keyword EDTCDE).
   public static final short editcode_parameter_type_none = 0;
   public static final short editcode_parameter_type_asterisk = 1;
   public static final short editcode_parameter_type_currency = 2;

   // Types for Comparisons.
   public static final short comparison_type_none = -1;
   public static final short comparison_type_eq = 0;
   public static final short comparison_type_ne = 1;
   public static final short comparison_type_lt = 2;
   public static final short comparison_type_nl = 3;
   public static final short comparison_type_gt = 4;
   public static final short comparison_type_ng = 5;
   public static final short comparison_type_le = 6;
   public static final short comparison_type_ge = 7;

   // Value for a comparison.
   public String str_ComparisonValue;

   // Characters used in data editing
   public char c_CurrencySymbol = '$';
   public char c_DecimalSymbol = '.'; // e.g. '.' or ','
   public char c_EditCode = ' '; // DDS keyword EDTCDE
   public char c_ThousandSeparator = ',';

   /**
    * The edit word of a Field. It is used if the EditType is
    * FieldAttributes.edit_type_editword .
    */
   public String str_EditWord;

   // Lower and upper limit of a range check.
   public String str_RangeMinimum;
   public String str_RangeMaximum;

   // Type, length and validity information of Fields.
   public short s_ComparisonType = comparison_type_none;
   public short s_DataLength = 10;
   public short s_DataType = data_type_character;
   public short s_DecimalPlaces;
   public short s_EditCodeParmType = editcode_parameter_type_none;
   public short s_EditType = edit_type_none;
   public short s_ValidityCheckType = validity_type_none;

   // Display Attributes of Fields.

   /**
    * If true, the data entered into the Field will be converted to
    * uppercase.
    */
   public boolean b_UpperCase = false; // Upper case data entry only

   /**
    * The Field is write protected if the value is true.
    */
   public boolean b_ReadOnly = true;

   /**
    * Returns FieldAttributes object.
    * @param str_EditWord The edit word used in the edit.
    * @param str_CurrencySymbol The currency symbol used in the edit word.
    * @param str_DecimalSymbol The character used as the decimal point.
    * @param str_EditCode The edit code used in the edit.
    * @param str_ThousandSeparator The thousand separator used in the
    * edit word.
    * @param s_DataLength The length of the data in the Field.
    * @param s_DataType The type of the data in the Field.
    * @param s_DecimalPlaces The number of decimals in the data of the
    * Field.
    * @param s_EditCodeParmType The parameter of the edit code.
    * @param s_EditType The type of the edit used in the Field.
    */
   public FieldAttributes(String str_EditWord, String str_CurrencySymbol, String str_DecimalSymbol,
      String str_EditCode, String str_ThousandSeparator, int s_DataLength, int s_DataType,
      int s_DecimalPlaces, int s_EditCodeParmType, int s_EditType) {

      // Every one of the four symbol strings must be non-null; an empty string keeps the field
      // default ($ . space ,), and only the first character of a longer string is used.
      super();
      this.str_EditWord = str_EditWord;
      if (str_CurrencySymbol.length() > 0) {
         this.c_CurrencySymbol = str_CurrencySymbol.charAt(0);
      }
      if (str_DecimalSymbol.length() > 0) {
         this.c_DecimalSymbol = str_DecimalSymbol.charAt(0);
      }
      if (str_EditCode.length() > 0) {
         this.c_EditCode = str_EditCode.charAt(0);
      }
      if (str_ThousandSeparator.length() > 0) {
         this.c_ThousandSeparator = str_ThousandSeparator.charAt(0);
      }
      // The int arguments are narrowed to short without a range check, so a value above 32767
      // wraps to a negative number.
      this.s_DataLength = (short)s_DataLength;
      this.s_DataType = (short)s_DataType;
      this.s_DecimalPlaces = (short)s_DecimalPlaces;
      this.s_EditCodeParmType = (short)s_EditCodeParmType;
      this.s_EditType = (short)s_EditType;
      // Any data type other than numeric is folded into character, so s_DataType only ever holds
      // one of the two known types after construction.
      if (this.s_DataType != this.data_type_numeric) {
         this.s_DataType = this.data_type_character;
      }
   }

   /**
    * Returns FieldAttributes object including validity check and
    * display information.
    */
   public FieldAttributes(String str_EditWord,
                          String str_ComparisonValue,
                          String str_CurrencySymbol,
                          String str_DecimalSymbol,
                          String str_EditCode,
                          String str_RangeMinimum,
                          String str_RangeMaximum,
                          String str_ThousandSeparator,
                          int s_ComparisonType,
                          int s_DataLength,
                          int s_DataType,
                          int s_DecimalPlaces,
                          int s_EditCodeParmType,
                          int s_EditType,
                          int s_ValidityCheckType,
                          boolean b_ReadOnly,
                          boolean b_UpperCase) {

      // All nine string arguments must be non-null, because each one is dereferenced even when it
      // is empty.
      super();
      this.str_EditWord = str_EditWord.toString();
      // An empty comparison value or range limit leaves the field null rather than empty, so
      // validators must not assume these strings are set.
      if (str_ComparisonValue.length() > 0) {
         this.str_ComparisonValue = str_ComparisonValue.toString();
      }
      if (str_CurrencySymbol.length() > 0) {
         this.c_CurrencySymbol = str_CurrencySymbol.charAt(0);
      }
      if (str_DecimalSymbol.length() > 0) {
         this.c_DecimalSymbol = str_DecimalSymbol.charAt(0);
      }
      if (str_EditCode.length() > 0) {
         this.c_EditCode = str_EditCode.charAt(0);
      }
      if (str_ThousandSeparator.length() > 0) {
         this.c_ThousandSeparator = str_ThousandSeparator.charAt(0);
      }
      if (str_RangeMinimum.length() > 0) {
         this.str_RangeMinimum = str_RangeMinimum.toString();
      }
      if (str_RangeMaximum.length() > 0) {
         this.str_RangeMaximum = str_RangeMaximum.toString();
      }
      // Read-only and upper-case come from the arguments here, whereas the shorter constructor
      // keeps the defaults true and false.
      this.s_ComparisonType = (short)s_ComparisonType;
      this.s_DataLength = (short)s_DataLength;
      this.s_DataType = (short)s_DataType;
      this.s_DecimalPlaces = (short)s_DecimalPlaces;
      this.s_EditCodeParmType = (short)s_EditCodeParmType;
      this.s_EditType = (short)s_EditType;
      this.s_ValidityCheckType = (short)s_ValidityCheckType;
      this.b_ReadOnly = b_ReadOnly;
      this.b_UpperCase = b_UpperCase;
      // The data type is normalized here just as in the other constructor.
      if (this.s_DataType != this.data_type_numeric) {
         this.s_DataType = this.data_type_character;
      }
   }

   /**
    * Traces all data.
    */
   public void trace() {

      // The labels are padded to the width of the longest name, so the traced values line up.
      Trace.booleanValue("b_ReadOnly         ", b_ReadOnly);
      Trace.booleanValue("b_UpperCase        ", b_UpperCase);
      Trace.value("s_DataLength       ", s_DataLength);
      Trace.value("s_DecimalPlaces    ", s_DecimalPlaces);
      Trace.charValue("c_EditCode         ", c_EditCode);
      Trace.charValue("c_CurrencySymbol   ", c_CurrencySymbol);
      Trace.charValue("c_DecimalSymbol    ", c_DecimalSymbol);
      Trace.charValue("c_ThousandSeparator", c_ThousandSeparator);
      Trace.stringValue("str_ComparisonValue", str_ComparisonValue);
      Trace.stringValue("str_RangeMinimum   ", str_RangeMinimum);
      Trace.stringValue("str_RangeMaximum   ", str_RangeMaximum);

      // Trace comparison type string
      switch (s_ComparisonType) {
         case comparison_type_none:
            Trace.string("comparison_type_none");
            break;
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
         default:
            Trace.string("invalid comparison type");
      }

      // Trace data type string
      switch (s_DataType) {
         case data_type_numeric:
            Trace.string("data_type_numeric");
            break;
         case data_type_character:
            Trace.string("data_type_character");
            break;
         default:
            Trace.string("invalid data type");
      }

      // Trace edit code parameter type string
      switch (s_EditCodeParmType) {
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
      }

      // Trace edit type string
      switch (s_EditType) {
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
      }

      // Trace validity check type string
      switch (s_ValidityCheckType) {
         case validity_type_none:
            Trace.string("validity_type_none");
            break;
         case validity_type_comparison:
            Trace.string("validity_type_comparison");
            break;
         case validity_type_range:
            Trace.string("validity_type_range");
            break;
         default:
            Trace.string("invalid validity type");
      }
   }
}
