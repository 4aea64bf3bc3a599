package com.ibm.as400ad.util;

/**
 * Contains methods for validating Fields against the following
 * validity and comparison types: - validity_type_comparison -
 * validity_type_range
 */
public class FieldValidator {
   /**
    * The attributes are shared rather than copied, so later changes to their public fields affect
    * this validator. The three cached comparison strings below do not follow those changes.
    */
   private FieldAttributes field_Attributes;
   private String str_NumericComparison;
   private String str_NumericMinimum;
   private String str_NumericMaximum;

   /**
    * Returns FieldValidator object.
    * @param args FieldAttributes object.
    */
   public FieldValidator(FieldAttributes args) {

      super();
      this.field_Attributes = args;
   }

   /**
    * Compares two numeric comparison strings.
    */
   private int compareNumerics(String str_OperandOne, String str_OperandTwo) {

      // Both operands must be non-empty, equal-length comparison strings from
      // makeNumericComparisonString; plain string order only matches numeric order when the
      // lengths match.
      int s_Comparison = 0;

      // If both operands start with the negative sign '0' the order of the
      // comparison has to be reversed.
      if ((str_OperandOne.charAt(0) == str_OperandTwo.charAt(0))
         && (str_OperandOne.charAt(0) == '0')) {
         // For two negatives the larger magnitude is the smaller number, so the string order is
         // inverted. For example, 0005 against 0003 means -5 < -3.
         s_Comparison = str_OperandTwo.compareTo(str_OperandOne);
      } else {
         s_Comparison = str_OperandOne.compareTo(str_OperandTwo);
      }
      return s_Comparison;
   }

   /**
    * Test if a comparison value fits the desired comparison type.
    */
   private boolean isComparisonValid(int s_Comparison) {

      // A result of 0 means equal, below 0 means the input is lower, and above 0 means it is
      // higher. nl behaves like ge and ng like le. An unknown comparison type yields false.
      boolean b_IsComparisonValid = false;
      // Check if the data matches the validity check
      switch (field_Attributes.s_ComparisonType) {
         case FieldAttributes.comparison_type_none:
            b_IsComparisonValid = true;
            break;
         case FieldAttributes.comparison_type_eq:
            if (s_Comparison == 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_ne:
            if (s_Comparison != 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_lt:
            if (s_Comparison < 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_gt:
            if (s_Comparison > 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_nl:
            if (s_Comparison >= 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_ng:
            if (s_Comparison <= 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_le:
            if (s_Comparison <= 0) {
               b_IsComparisonValid = true;
            }
            break;
         case FieldAttributes.comparison_type_ge:
            if (s_Comparison >= 0) {
               b_IsComparisonValid = true;
            }
            break;
         default:
      } // end switch

      return b_IsComparisonValid;
   }

   /**
    * Returns true if the input string is valid against the limits of
    * a validity check range if the data type is numeric.
    */
   private boolean isNumericValid(String str_InputData) {

      boolean b_IsNumericValid = false;
      // The input is first normalized to a sign, zero-padded integer digits and s_DecimalPlaces
      // decimals, so values with different decimal counts compare digit for digit.
      String str_InputString = makeNumericString(str_InputData);

      if (str_InputString != null) {
         // The sign character stays in the string, so the comparison string reads 1 followed by
         // '+'. Both sides carry the same prefix, so the order is unchanged.
         String str_ComparisonString = makeNumericComparisonString(str_InputString);

         if (str_ComparisonString != null) {
            int s_Comparison;

            switch (field_Attributes.s_ValidityCheckType) {
               case FieldAttributes.validity_type_comparison:
                  // Lazy evaluation of the comparison string
                  if (str_NumericComparison == null) {
                     str_NumericComparison =
                        makeNumericComparisonString(field_Attributes.str_ComparisonValue);
                  }
                  s_Comparison = compareNumerics(str_ComparisonString, str_NumericComparison);
                  b_IsNumericValid = isComparisonValid(s_Comparison);
                  break;
               case FieldAttributes.validity_type_range:
                  // Lazy evaluation of the range maximum string
                  if (str_NumericMaximum == null) {
                     str_NumericMaximum =
                        makeNumericComparisonString(field_Attributes.str_RangeMaximum);
                  }
                  // Check for upper limit violation.
                  s_Comparison = compareNumerics(str_NumericMaximum, str_ComparisonString);
                  // The maximum is checked first, and the minimum is only built when the input
                  // passes it. Both bounds are inclusive.
                  if (s_Comparison >= 0) {
                     // Lazy evaluation of the range minimum string
                     if (str_NumericMinimum == null) {
                        str_NumericMinimum =
                           makeNumericComparisonString(field_Attributes.str_RangeMinimum);
                     }
                     // Check for lower limit violation.
                     int s_Comparison2 = compareNumerics(str_ComparisonString, str_NumericMinimum);
                     if (s_Comparison2 >= 0) {
                        b_IsNumericValid = true;
                     }
                  }
                  break;
               default:
            } // end switch
         }
      } // end if

      return b_IsNumericValid;
   }

   /**
    * Returns true if the input string is valid against the limits of
    * a validity check range if the data type is character.
    */
   private boolean isStringValid(String str_InputData) {

      int s_Comparison;
      boolean b_IsStringValid = false;

      // Input longer than s_DataLength fails for character fields before any comparison is made.
      if (str_InputData.length() <= field_Attributes.s_DataLength) {
         switch (field_Attributes.s_ValidityCheckType) {
            case FieldAttributes.validity_type_comparison:
               // This comparison is lexicographic by UTF-16 code unit and case-sensitive. A null
               // comparison value or limit throws a NullPointerException here.
               s_Comparison = str_InputData.compareTo(field_Attributes.str_ComparisonValue);
               b_IsStringValid = isComparisonValid(s_Comparison);
               break;
            case FieldAttributes.validity_type_range:
               // Check for lower and upper limit violation.
               if (str_InputData.compareTo(field_Attributes.str_RangeMinimum) >= 0
                  && str_InputData.compareTo(field_Attributes.str_RangeMaximum) <= 0) {
                  b_IsStringValid = true;
               }
               break;
            default:
         } // end switch
      }
      return b_IsStringValid;
   }

   /**
    * Returns true if the input string is valid against the limits of
    * a validity check range.
    */
   public boolean isValid(String str_InputString) {

      // With no validity check, any input is valid, including input that is not numeric.
      boolean b_IsRangeValid = true;

      if (field_Attributes.s_ValidityCheckType != FieldAttributes.validity_type_none) {
         switch (field_Attributes.s_DataType) {
            case FieldAttributes.data_type_numeric:
               b_IsRangeValid = isNumericValid(str_InputString);
               break;
            case FieldAttributes.data_type_character:
               b_IsRangeValid = isStringValid(str_InputString);
               break;
            default:
         } // end switch
      } // end if
      return b_IsRangeValid;
   }

   /**
    * Build a comparison string out of a numeric one that may include
    * a plus or minus sign. Comparison strings use a '0' as the sign
    * for a negative and a '1' for a positive input string. The sign is
    * followed by the digits, padded with leading zeros up to
    * FieldAttributes.s_DataLength.
    */
   private String makeNumericComparisonString(String str_InputString) {
      // Only the first '-' is found, and a minus sign takes precedence over a plus. Example with a
      // length of 4: "-12" becomes "00012" and "7" becomes "10007".
      int s_SignLocation;
      char c_SignValue;
      s_SignLocation = str_InputString.indexOf('-');
      if (s_SignLocation != -1) {
         c_SignValue = '0';
      } else {
         s_SignLocation = str_InputString.indexOf('+');
         c_SignValue = '1';
      }
      // Remove the sign from the input
      StringBuffer args = null;
      if (s_SignLocation != -1) {
         args = new StringBuffer(str_InputString.length());
         if (s_SignLocation != 0) {
            args.append(str_InputString.substring(0, s_SignLocation));
         }
         if (s_SignLocation != args.length() - 1) {
            args.append(str_InputString.substring(s_SignLocation + 1, str_InputString.length()));
         }
      } else {
         args = new StringBuffer(str_InputString);
      }
      // Make sure that the string has the correct length
      int loop = field_Attributes.s_DataLength - args.length();
      if (loop > 0) {
         for (int i = 0; i < loop; i++) {
            args.insert(0, '0');
         }
      }
      // Insert the sign value
      args.insert(0, c_SignValue);
      return args.toString();
   }

   /**
    * Build a numeric string out of an input string that may include
    * a plus or minus sign and a decimal point. The numeric string
    * consists of the sign, the integer digits and the decimals padded
    * with zeros.
    */
   private String makeNumericString(String str_InputString) {
      // Example with a length of 5 and 2 decimals, using '.': "-1.5" becomes "-00150".
      int s_SignLocation;
      String str_SignString = null;
      s_SignLocation = str_InputString.indexOf('-');
      if (s_SignLocation != -1) {
         str_SignString = new String("-");
      } else {
         s_SignLocation = str_InputString.indexOf('+');
         str_SignString = new String("+");
      }
      // Remove the sign from the input
      String str_InputStrippedOff = null;
      if (s_SignLocation != -1) {
         StringBuffer str_Input = new StringBuffer(str_InputString.length());
         if (s_SignLocation != 0) {
            str_Input.append(str_InputString.substring(0, s_SignLocation));
         }
         if (s_SignLocation != str_Input.length() - 1) {
            str_Input.append(str_InputString.substring(s_SignLocation + 1, str_InputString.length()));
            str_InputStrippedOff = str_Input.toString();
         }
      } else {
         str_InputStrippedOff = new String(str_InputString);
      }
      StringBuffer str_Reversed = new StringBuffer();
      StringBuffer str_Decimals = new StringBuffer();
      // The decimal symbol comes from the attributes, so with ',' configured, "1.5" is not split
      // at the point.
      int s_DecimalPointLocation = str_InputStrippedOff.indexOf(field_Attributes.c_DecimalSymbol);
      if (s_DecimalPointLocation == -1) {
         str_Reversed.append(str_InputStrippedOff);
      } else {
         if (s_DecimalPointLocation != 0) {
            str_Reversed.append(str_InputStrippedOff.substring(0, s_DecimalPointLocation));
         }
         if (s_DecimalPointLocation < str_InputStrippedOff.length() - 1) {
            str_Decimals.append(str_InputStrippedOff.substring(s_DecimalPointLocation + 1,
               str_InputStrippedOff.length()));
         }
      }
      // Append zeros to the decimals if necessary.
      int s_LoopCounter = 0;
      int s_LoopLimit = field_Attributes.s_DecimalPlaces - str_Decimals.length();
      if (s_LoopLimit > 0) {
         for (s_LoopCounter = 0; s_LoopCounter < s_LoopLimit; s_LoopCounter++) {
            str_Decimals.append('0');
         }
      }
      // Append zeros in front of the string if necessary.
      s_LoopLimit = field_Attributes.s_DataLength - str_Reversed.length() - str_Decimals.length();
      if (s_LoopLimit > 0) {
         for (s_LoopCounter = 0; s_LoopCounter < s_LoopLimit; s_LoopCounter++) {
            str_Reversed.insert(0, '0');
         }
      }
      // Create the output string.
      StringBuffer str_Output = new StringBuffer(str_SignString);
      str_Output.append(str_Reversed.toString());
      str_Output.append(str_Decimals.toString());
      return new String(str_Output.toString());
   }
}
