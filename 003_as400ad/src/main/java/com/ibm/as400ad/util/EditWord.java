package com.ibm.as400ad.util;

import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;

/**
 * Formats an unedited numeric string (digits, optional decimal point, trailing or embedded sign)
 * through an edit word. Every index field is -1 when the edit word has no such portion, and the
 * format methods test for -1 before indexing.
 */
public class EditWord{

	// *********************************************************************
	//
	// Creates edit word from plain text.  The string "source" may be an
	// edit word surrounded by quotes.
	// For example:  '   ,  ,  ,  &$. .'
	//
	// *********************************************************************
	public EditWord(String source, char currencySymbol,
					  				char decimalPoint,
                         		char thousandPoint) {

		int length;

		// This first copy only feeds length below; charAt(0) throws on an empty source, so source
		// must be at least one character long.
		str_EditWord = new String(source);

		getLocalSymbols();

		length = str_EditWord.length();
		// 39 is the single quote: a quoted word such as '  0.  ' becomes "  0.  " with the quotes
		// removed.
		if (source.charAt(0) == 39 && source.charAt(length-1) == 39) {
			str_EditWord = source.substring(1, length-1);
		}
		else {
			str_EditWord = new String(source);
		}

		// Localize the edit word by converting existing symbols to the
		// current locale's symbols and store the symbol position information.
		str_EditWord = str_EditWord.replace(thousandPoint, ',');

		int asterisk = str_EditWord.indexOf('*');
		int zero     = str_EditWord.indexOf('0');
		if (asterisk != -1 && zero != -1) {
			// Zero suppression starts at whichever of '*' or '0' comes first; it stays -1 when
			// neither is present.
			i_EndZeroSuppressionIndex = (zero < asterisk ? zero : asterisk);
		}
		else if (asterisk == -1 && zero != -1) {
			i_EndZeroSuppressionIndex = zero;
		}
		else if (asterisk != -1 && zero == -1) {
			i_EndZeroSuppressionIndex = asterisk;
		}

		i_FloatingCurrency = str_EditWord.indexOf(currencySymbol);
		if (i_FloatingCurrency != -1) {
			// Stored as '$' so that insertCharacter can map it back to the current currency symbol
			// at format time.
			str_EditWord = str_EditWord.replace(currencySymbol, '$');
		}

		// If the floating currency symbol is not immediately preceeding
		// the start of the zero suppression symbols(* or 0), it is not
		// valid in an AS/400 edit word and will therefore be ignored.
		if (i_FloatingCurrency > 0 && i_FloatingCurrency != i_EndZeroSuppressionIndex-1) {
			i_FloatingCurrency = -1;
		}

		// Check for status symbols.  If none are found the portion of
		// the edit word following the zero suppression symbols is the
		// expansion portion.
		int blank = str_EditWord.lastIndexOf(' ');
		// The status portion starts after the last blank, or just after the suppression symbol
		// when that symbol (or the currency symbol before it) directly follows the last blank.
		if (blank == (i_EndZeroSuppressionIndex-1)) {
			i_StatusIndex = i_EndZeroSuppressionIndex + 1;
		}
		else if (i_FloatingCurrency > 0 && blank == (i_FloatingCurrency-1)) {
			i_StatusIndex = i_EndZeroSuppressionIndex + 1;
		}
		else {
			i_StatusIndex = blank + 1;
		}

		// A suppression or currency position inside the status/expansion portion is dropped so
		// that formatBody never treats it as a digit position.
		if (i_EndZeroSuppressionIndex >= i_StatusIndex) {
			i_EndZeroSuppressionIndex = -1;
		}
		if (i_FloatingCurrency >= i_StatusIndex) {
			i_FloatingCurrency = -1;
		}

		if (i_StatusIndex > str_EditWord.length()) {
			i_StatusIndex = -1;
			i_ExpansionIndex = -1;
		}
		else {
			// Whichever of '-' or "CR" comes first ends the status; the text after it is the
			// expansion.
			int ixStatus   = str_EditWord.indexOf('-', i_StatusIndex);
			int ixCRStatus = str_EditWord.indexOf("CR", i_StatusIndex);

			if (ixStatus == -1 && ixCRStatus == -1) {
				i_ExpansionIndex = i_StatusIndex;
				i_StatusIndex = -1;
			}
			else if (ixStatus < ixCRStatus) {
				i_ExpansionIndex = (ixStatus == -1 ? ixCRStatus + 2 : ixStatus + 1);
			}
			else {
				i_ExpansionIndex = (ixCRStatus == -1 ? ixStatus + 1 : ixCRStatus + 2);
			}

			// An expansion index past the last character means there is nothing to expand.
			if (i_ExpansionIndex > (str_EditWord.length()-1)) {
				i_ExpansionIndex = -1;
			}
		}

		// Set the asterisk protected flag.
		if (i_EndZeroSuppressionIndex != -1 &&
		str_EditWord.charAt(i_EndZeroSuppressionIndex) == '*') {
			b_AsteriskProtected = true;
		}

		// Set the length of the field.
		for (int x=0; x < str_EditWord.length(); x++) {
			if (str_EditWord.charAt(x) == ' ')   {
				i_FieldLength++;
			}
		}
		if (i_EndZeroSuppressionIndex > -1) {
			i_FieldLength++;
		}

		// Set the precision of the field.
		int decimal = str_EditWord.lastIndexOf(decimalPoint);
		if (decimal > -1)   {
			str_EditWord = str_EditWord.replace(decimalPoint, '.');
			// The suppression symbol itself is a digit position, so it adds to precision when it
			// lies after the decimal point.
			if (i_EndZeroSuppressionIndex > decimal)   {
				i_FieldPrecision++;
			}
			// Counts the blanks from the last decimal point to the end, status and expansion
			// included. In "  0.  " that gives precision 2.
			while (decimal < str_EditWord.length()) {
				if (str_EditWord.charAt(decimal) == ' ')   {
					i_FieldPrecision++;
				}
				decimal++;
			}
		}
		else          	{
			return;
		}
	}


	public EditWord(int fieldLength, int fieldPrecision) {
		i_FieldLength       = fieldLength;
		i_FieldPrecision    = fieldPrecision;
		str_EditWord        = new String();
		getLocalSymbols();
	}

	public EditWord(int fieldLength, int fieldPrecision, char editCode, int protect) {

		StringBuffer editWord;
		short        zeroSuppression = (short) protect;

		getLocalSymbols();
		editWord = new StringBuffer(fieldLength);
		int z = 0;

		if (editCode == 'Y') {
			b_DateSeparator = true;
			// Date words get room for separators: length 6 gives z=8 (two slashes), and length 4
			// or less gives one extra position.
			z = (fieldLength > 4 ? (fieldLength + 2) : (fieldLength + 1));
		}
		else {
			z = (fieldLength - fieldPrecision);
		}

		// Create the edit word portion of the data.
		for (int y=1; y <= z; y++) {
		    editWord.insert(0, ' ');
		    // A comma goes in before every third digit blank, counting from the right, and never
		    // ahead of the leftmost digit. Only the edit codes listed below use it.
		    if ((y % 3) == 0 && y != z) {
				// Edit codes that use thousand separators.
				if (editCode == '1' || editCode == '2' ||
				    editCode == 'A' || editCode == 'B' ||
				    editCode == 'J' || editCode == 'K' ||
				    editCode == 'N' || editCode == 'O') {
			    editWord.insert(0, ',');
				}
		    }
		}


		// Create the symbols.
		// Date Separator.
		if (editCode == 'Y') {
		    if (fieldLength >= 7) {
			// General date format.
	  	    editWord.setCharAt(2, '0');
		    z = editWord.length()-1;
			editWord.setCharAt(z-2, '/');
			editWord.setCharAt(z-5, '/');
	        }
	        else if (fieldLength >= 3) {
				// Julian date format.
	  		    editWord.setCharAt(0, '0');
			    // Reversed so that the modulo-3 slashes are counted from the right-hand end.
			    editWord.reverse();
				for (int x = 1; x <= editWord.length(); x++) {
			    if ((x % 3) == 0) {
						editWord.setCharAt(x-1, '/');
	    		    }
				}
				editWord.reverse();
	        }
		}
		// Suppressed.
		else {
			z = editWord.length()-1;    // Index of last edit word position.
										// Fields without decimals keep the last
										// position blank.
			if (fieldPrecision == 0) {
			    // Whole-number fields keep the rightmost position blank, so suppression never
			    // hides the final zero digit.
			    z--;
			}
			if (z != -1) {
			    if (zeroSuppression == 1) {
					editWord.setCharAt(z, '*'); // Asterisk Symbol.
				}
			    else {
					editWord.setCharAt(z, '0'); // Zero suppression Symbol.
				}
		    }
			else {
		        // With no room for a suppression symbol, a floating currency sign is inserted at
		        // the start of the word.
		        z = 0;
		    }
			if (zeroSuppression == 2) {
		    	// insert, not setCharAt: the '$' goes just before the suppression symbol and
		    	// shifts it one place right.
		    	editWord.insert(z, '$');    // Floating currency
		    }
			else if (zeroSuppression == 1) { // Asterisk Floating.
		    	b_AsteriskProtected = true;
			}

			// Create the decimal portion of the data.
			if (fieldPrecision > 0) {
			    editWord.append('.');
		        for (int count = 0; count < fieldPrecision; count++) {
					editWord.append(' ');
					}
			}
		}

		// Set Blank If Zero
		switch (editCode) {
			case '2':
			case '4':
			case 'B':
			case 'D':
			case 'K':
			case 'M':
			case 'O':
			case 'Q':
			case 'Z':
				b_BlankIfZero = true;
				break;

			default    :
    				b_BlankIfZero = false;
    			break;
		}

		// Add the float signs into the edit word.
		b_FloatingMinus = false;
		switch (editCode) {
			case '1':
			case '2':
			case '3':   // Numeric field format.
			case '4':
			case 'Y':
				i_StatusIndex = -1;
				break;

			case 'A':
			case 'B':
			case 'C':
			case 'D':
				i_StatusIndex = editWord.length();
				editWord.append("CR");
				break;

			case 'J':
			case 'K':
			case 'L':
			case 'M':       // Status at the end of the edit word.
				i_StatusIndex = editWord.length();
				editWord.append('-');
				break;

			case 'N':		// Floating sign.
			case 'O':
			case 'P':
			case 'Q':
				b_FloatingMinus = true;
				i_StatusIndex = -1;
				break;

			case 'Z':
				// Both 'Z' and unknown edit codes leave an empty word, which makes
				// getFormattedValue return only the digits.
				editWord.setLength(0);
				b_ShowNegative = false;
				break;

			default    :    // Expanded field format.
				editWord.setLength(0);
				break;
			}

		str_EditWord    	= editWord.toString();
		i_FieldLength   	= fieldLength;
		i_FieldPrecision	= fieldPrecision;

		// Determine the index of the floating currency signs
		i_FloatingCurrency = str_EditWord.indexOf('$');

		// Determine the index of the start of zero suppression.
		z = str_EditWord.indexOf('*');	// Start of asterisks.
		int y = str_EditWord.indexOf('0');	// Start of zeros.
		if (z != -1 && y != -1) {
			// Get the first appearance of either the asterisks or zeros.
		    i_EndZeroSuppressionIndex = (y < z ? y : z);
		}
		else if (z == -1 && y != -1) {
			// Only zeros found in the edit word.
		    i_EndZeroSuppressionIndex = y;
		}
		else if (z != -1 && y == -1) {
			// Only asterisks found in the edit word.
		    i_EndZeroSuppressionIndex = z;
		}
	}

	public EditWord(int fieldLength, int fieldPrecision, char editCode, int protect, int formattedLength) {

		StringBuffer editWord;
		int          index;
		short        zeroSuppression = (short) protect;

		i_FormattedLength 	= formattedLength;
		i_FieldLength 		= fieldLength;
		i_FieldPrecision  	= fieldPrecision;

		getLocalSymbols();
		editWord = new StringBuffer(formattedLength);
		// The word is prebuilt as formattedLength blanks and filled from the right, with index
		// moving left.
		for (int x = 0; x < formattedLength; x++) {
			editWord.insert(0, ' ');
		}
		// Set data.
		if (editCode == 'Y') {			 
			// Date field.
			b_DateSeparator = true;
			if (formattedLength >= 7) {
				editWord.setCharAt( (formattedLength - 3), '/');
				editWord.setCharAt( (formattedLength - 6), '/');
				// General date format.
		    	editWord.setCharAt(2, '0');
	        }
	        else if (fieldLength >= 3) {
				// Julian date format.
	  		    editWord.setCharAt(0, '0');
			    editWord.reverse();
				for (int index1 = 1; index1 <= editWord.length(); index1++) {
			    if ( (index1 % 3) == 0) {
						editWord.setCharAt(index1-1, '/');
	    		    }
				}
				editWord.reverse();
	        }
		}
		else { 
			// Numeric field.
			index = formattedLength - 1; // Status position.
			switch (editCode) {
				case '1':
				case '2':
				case '3':   		// Numeric field format.
				case '4':
				case 'Y':
					break;

				case 'A':
				case 'B':
				case 'C':
				case 'D':
					// "CR" is written right to left, so i_StatusIndex ends up on the 'C'. A field
					// too narrow for both letters keeps only 'R'.
					if (index >= 0) {
						i_StatusIndex = index;
						editWord.setCharAt(index--, 'R');
					}
					if (index >= 0) {
						i_StatusIndex = index;
					    editWord.setCharAt(index--, 'C');
					}
					break;

				case 'J':
				case 'K':
				case 'L':
				case 'M':
					if (index >= 0) {
						i_StatusIndex = index;
					    editWord.setCharAt(index--, '-');
					}
					break;

				case 'N':
				case 'O':
				case 'P':
				case 'Q':
					b_FloatingMinus = true;
					break;

				case 'Z':
					editWord.setLength(0);
					index = -1;
					b_ShowNegative = false;
					break;

				default    :   		// Expanded field format.
					editWord.setLength(0);
					index = -1;
					break;
			}

			switch (editCode) {
				case '2':
				case '4':
				case 'B':
				case 'D':
				case 'K':
				case 'M':
				case 'O':
				case 'Q':
				case 'Z':
					b_BlankIfZero = true;
					break;

				default    :
					b_BlankIfZero = false;
					break;
			}

			// Decimal point.
            if (fieldPrecision > 0) {
				// Leaves fieldPrecision digit blanks to the right of the decimal point.
				index-=fieldPrecision; // Index for insertion of decimal point.
				if (index >= 0) {
					editWord.setCharAt(index--, '.');
				}
            }
            else if (fieldPrecision == 0 && index >= 0) {
				// Whole-number fields give up their last position to a blank.
				editWord.setCharAt(index--, ' ');	// ActualNumeric field width.
													// This is done so that the format zero suppression
												    // is create with the correct length.
				}
			i_EndZeroSuppressionIndex = (index > -1 ? index : -1);

			// Zero suppression(* Asterisk or 0).
			if (i_EndZeroSuppressionIndex >= 0) {
				if (zeroSuppression == 1) {
					// Asterisk Symbol.
					editWord.setCharAt(i_EndZeroSuppressionIndex, '*');
				}
		    	else {
					// Zero suppression Symbol.
					editWord.setCharAt(i_EndZeroSuppressionIndex, '0');
				}
		    }

			// Floating currency($) symbol.
			if (zeroSuppression == 2) {
				// Floating currency
				if (i_EndZeroSuppressionIndex > 0) {
			    	editWord.setCharAt(i_EndZeroSuppressionIndex-1, '$');
					i_FloatingCurrency = i_EndZeroSuppressionIndex - 1;
				}
		    }
			else if (zeroSuppression == 1) {
				// Asterisk Floating.
		    	b_AsteriskProtected = true;
			}

			// Thousand separator.
			if (editCode == '1' || editCode == '2' ||
				editCode == 'A' || editCode == 'B' ||
				editCode == 'J' || editCode == 'K' ||
				editCode == 'N' || editCode == 'O') {
				// Starts three positions left of the suppression symbol and steps 4 each time:
				// three digits plus the comma just written.
				for (index-=3; index > 0; index-=4) {
			        editWord.setCharAt(index, ',');
				}
			}
		}

		str_EditWord = editWord.toString();
	}

	public String getEditWord () {
		return str_EditWord;
	}

	public int getFormattedLength() {
		int returnLength;

		if (i_FormattedLength != -1) {
			// This is an updated field
			returnLength = i_FormattedLength ;
		}
		else if (str_EditWord.length() == 0) {
			// One position for the sign, plus one for the decimal point when there are decimals.
			// Length 5 and precision 2 give 7.
			returnLength = (i_FieldLength + 1) + (i_FieldPrecision > 0 ? 1 : 0);
		}
		else {
			// A floating minus takes an extra position that the edit word does not hold.
			returnLength = (str_EditWord.length() + (b_FloatingMinus ? 1 : 0));
		}

		return returnLength;
	}

	private String formatBody (char fillChar, boolean isNegative, char decimalSymbol, String data) {

		FieldPosition fieldPos;
		fieldPos = new FieldPosition(0);

		int numericStart = 0;
		// Skipping leading zeros makes them print as fill characters. An all-decimal field keeps
		// its zeros so every decimal digit prints.
		if (i_FieldLength != i_FieldPrecision) {
		 // Determine if the data has leading zeros and
		 // where numeric data starts.
		 while (numericStart < data.length() && data.charAt(numericStart) == '0') {
  	 	 	numericStart++;
	     }
		}

		// Adjust the ending edit word index to remove floating status symbols.
		int endEdit = (i_StatusIndex != -1 ? i_StatusIndex : i_ExpansionIndex);
		endEdit = (endEdit != -1 ? endEdit : str_EditWord.length());

		// Find the end index of either zero or asterisk suppression.  This is
		// the last edit word position that can contain a numeric.
		endEdit--;
		int endZeroSuppression = -1;
		if (i_FieldLength == i_FieldPrecision) {
		 // For an all-decimal field, suppression ends just before the decimal point, endEdit -
		 // precision - 1.
		 endZeroSuppression = (endEdit - i_FieldPrecision) - 1;
		}
		else {
		 endZeroSuppression = (i_EndZeroSuppressionIndex != -1 ? i_EndZeroSuppressionIndex : endEdit );
		}

		// The last data position holds the sign and is skipped.
		int ixData = data.length() - 2;

		StringBuffer newWord = new StringBuffer();

		int x;
		// Walks the word right to left, taking one data digit for each digit position, until the
		// significant digits run out.
		for (x = endEdit; x >= 0 && ixData >= numericStart; x--) {
			char editChar = str_EditWord.charAt(x);
		 	if (x > endZeroSuppression) {
				// AS/400 position.
				if (editChar == ' ') {
					newWord.insert(0, data.charAt(ixData--));
		        }
		        else {
					insertCharacter(editChar, newWord);
		        }
			}
			// zero or * Suppression plus floating currency($).
			else {
				// Skip the floating currency position.
				if (x == i_FloatingCurrency && i_FloatingCurrency > -1) { }
				else if (editChar == ' ' || editChar == '*' || editChar == '0') {
		    		newWord.insert(0, data.charAt(ixData--));
				} else {
					insertCharacter(editChar, newWord);
				}
			}
		}

		// Positions to the right of suppression that got no data print as '0', and any literals
		// there are kept.
		for (; x > endZeroSuppression; x--) {
			// Format leading suppressed zeros.
			char editChar = str_EditWord.charAt(x);
		 	if (editChar == ' ') {
				newWord.insert(0, '0');
		 	} else {
				insertCharacter(editChar, newWord);
			}
		}

		// Put out the floating currency symbol.
		if ( (i_FloatingCurrency > 0 && newWord.length() > 0) ||
	          	((i_FloatingCurrency == 0 && (i_FieldLength - i_FieldPrecision) <= 1) &&
	          	newWord.length() > 0)) {
			newWord.insert(0, c_CurrencySymbol);
	    }

		if (b_FloatingMinus) {
			// Put out the floating minus sign.
			if (isNegative  && newWord.length() > 0) {
				newWord.insert(0, c_MinusSign);
		  } else {
				newWord.insert(0, fillChar);
		  }
		}

		int y = -1;
		// The floating currency position has already been consumed, so it is not filled again.
		if (i_FloatingCurrency > -1  && i_FloatingCurrency <= x) {
			// Floating currency is not at the beginning of the
			// edit word so don't fill this postion.
			x--;
		} else if (i_FloatingCurrency == 0) {
			y=0;
		}

		// Pads positions left of the digits with fillChar, which is '*' for asterisk protection.
		while ( x > y ) {	// Used to null leading unused postions of the edit word.
		  	newWord.insert(0, fillChar);
			x--;
		}

		// edit word starts and floating currency at beginning of edit word.
		if (i_FloatingCurrency == 0 && (i_FieldLength - i_FieldPrecision) > 1) {
			newWord.insert(0, c_CurrencySymbol);
	    }

		return newWord.toString();
	}

	/**
	 * Returns the edit word text after the status portion, with each '&' shown as a blank.
	 */
	private String formatExpansion () {
		StringBuffer expansion = new StringBuffer();

		if (i_ExpansionIndex != -1) {
			int endExp = str_EditWord.length() - 1;
	        for (int x = i_ExpansionIndex; x <= endExp; x++) {
				char expansionChar = str_EditWord.charAt(x);
				expansion.append((expansionChar == '&' ? ' ' : expansionChar));
	        }
	    }

        return expansion.toString();
	}

	/**
	 * Normalizes input to exactly i_FieldLength digits with no decimal point, followed by one sign
	 * character. Example: length 5, precision 2 turns "-1.5" into "00150-". If no sign is found,
	 * '+' is appended.
	 */
	private StringBuffer formatNumeric(String numberFormat, char decimalSymbol) {
		int decimalPlaces = 0;
		StringBuffer newWord;

		int sign       = numberFormat.indexOf('-');
		int sepPos     = sign;
		int separator  = '-';

		if (sepPos == -1) {
			sepPos    = numberFormat.indexOf('+');
			separator = '+';
		}
		if (sepPos != -1) {
			newWord = new StringBuffer(numberFormat.length());
			// Strip off the sign information and store in a seperate field.
			if (sepPos != 0) {
				newWord.append(numberFormat.substring(0, sepPos));
			}
			// This compares with the partly built buffer, not with the input string, so a sign in
			// last position is still followed by an empty substring.
			if (sepPos != (newWord.length()-1)) {
				newWord.append(numberFormat.substring(sepPos +1, numberFormat.length()));
			}
		}
		else {
			newWord = new StringBuffer(numberFormat);
		}

		// Remove the decimal point and count the decimal places.
		int decimalPoint = newWord.indexOf(String.valueOf(decimalSymbol));
		if (decimalPoint != -1) {
			decimalPlaces= newWord.length() - decimalPoint - 1;
			numberFormat = newWord.toString();
			newWord.setLength(0);

			if (decimalPoint != 0) {
				newWord.append(numberFormat.substring(0, decimalPoint));
			}
			if (decimalPoint != (numberFormat.length()-1)) {
				newWord.append(numberFormat.substring(decimalPoint +1, numberFormat.length()));
			}
		}
		// Add trailing zeros to the precision of the numeric field.
		int decimalLen = i_FieldPrecision - decimalPlaces;
		while (decimalLen-- > 0) {
			newWord.append('0');
		}

		// Adjust for the field length.
		int len = i_FieldLength - newWord.length();
		while (len-- > 0) {
			newWord.insert(0, '0');
		}

		newWord.append((char)separator);

		return newWord;
	}



	private String formatStatus (boolean isNegative) {

		StringBuffer status = new StringBuffer();

		if (i_StatusIndex != -1) {
			// When negative, the status text is copied; otherwise blanks of the same width are
			// used, so column alignment holds.
			int endStat = (i_ExpansionIndex == -1 ? str_EditWord.length()-1 : i_ExpansionIndex - 1);
	        if (isNegative) {
		        for (int x = i_StatusIndex; x <= endStat; x++) {
					char statChar = str_EditWord.charAt(x);
					status.append( (statChar == '&' ? ' ' : statChar) );

		        }
	        }
			// Add blanks to fill the unused edit word status position(s).
	        else {
				for (int x = i_StatusIndex; x <= endStat; x++) {
					status.append(' ');
				}
			}
	    }

        return status.toString();
	}

	/**
	 * Only the separators and minus sign follow the default locale. Currency and date separator
	 * keep their field defaults unless setFormattingSymbols is called.
	 */
	private void getLocalSymbols() {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();

		c_ThousandSeparator     = symbols.getGroupingSeparator();
		c_DecimalPoint          = symbols.getDecimalSeparator();
		c_MinusSign             = symbols.getMinusSign();
	}

	public String getFormattedValue(String data) {

		DecimalFormatSymbols symbols      = new DecimalFormatSymbols();
		char                 decimalPoint = symbols.getDecimalSeparator();
		// Convert AS/400 numeric string to the correct locale numeric string.
		StringBuffer         numericData  = formatNumeric(data, decimalPoint);

		if (str_EditWord.length() == 0) {
			// EditWord is empty so only return the decimal data.
			// Place decimal point in String.
			if (i_FieldPrecision > 0 && b_ShowNegative) {
				// Places the point before the precision digits and the trailing sign.
				numericData.insert(numericData.length()-i_FieldPrecision-1, decimalPoint);
			}

			// Strip off sign information.
			if (numericData.charAt((numericData.length() - 1)) == '+') {
				numericData.setLength(numericData.length()-1);
			}
			else if (!b_ShowNegative) {
				if (numericData.charAt((numericData.length() - 1)) == '-') {
					numericData.setLength(numericData.length()-1);
				}
			}

			// Strip off leading zeros.
			if (!b_ShowNegative) {
				int indexOfFirstNumber = -1;
				for (int x=0; x < numericData.length(); x++) {
					if (numericData.charAt(x) != '0') {
						indexOfFirstNumber = x;
						break;
					}
				}
				if (indexOfFirstNumber != -1) {
					numericData = new StringBuffer(numericData.toString().substring(indexOfFirstNumber));
				}
				else {
					numericData.setLength(0);
				}
			}

			return numericData.toString();
		}

		int ix=numericData.length() - 1;
		// If the rightmost character is a minus sign the number is negative.
		boolean isNegative = (numericData.charAt(ix) == '-');

		char fillChar = (b_AsteriskProtected ? '*' : ' ');
		String formattedData = formatBody(fillChar,
									      isNegative,
			        	           		  decimalPoint,
			       	            		  numericData.toString());
		// Concatenate the status to the formatted numeric data.
		formattedData += formatStatus(isNegative);

		// Concatenate the expansion to the formatted numeric data
		// and return to caller.
		formattedData += formatExpansion();

		StringBuffer returnData = new StringBuffer(formattedData);
		// If the edit word specifies blank if zero suppression and the
		// format numeric is all zeros then the returned data should be
		// all fill characters.
		if (b_BlankIfZero) {
			 // Counts the '0' characters; if the count equals the number of digits (all characters
			 // except the sign), the value is zero.
			 char zero = '0';
			 ix=-1;
			 int index = -1;
			 String numericText = numericData.toString();
			 do {
				ix++;
				index = numericText.indexOf(zero, index + 1);
			 }
			 while (index != -1);

			 if (ix == (numericData.length() - 1)) {
				// All zeros.
				for (int x=0; x < returnData.length(); x++) {
					returnData.setCharAt(x, fillChar);
				}
			 }
		}

		// Strip off trailing blanks.
		int index = -1;
		// Trailing blanks are always removed, so a blank status or blanked zero value can shrink
		// to an empty string.
		for (int x=returnData.length()-1; x >= 0; x--) {
			if (returnData.charAt(x) != ' ') {
				index = x + 1;
				break;
			}
		}

		if (index > -1 && index < returnData.length()) {
			returnData.setLength(index);
		}
		else if (index == -1) {
			returnData.setLength(0);
		}

		return returnData.toString();
	}

	private void insertCharacter (char symbol, StringBuffer buffer) {
		char character;

		switch (symbol) {
			case '$' :
				character = c_CurrencySymbol;
				break;

			case '&' :
				character = ' ';
				break;

			case '/' :
				character = c_DateSeparator;
				break;

			case '.' :
				character = c_DecimalPoint;
				break;

			case ',' :
				character = c_ThousandSeparator;
				break;

			case '-' :
				character = c_MinusSign;
				break;

			default  :
				character = symbol;
				break;

		}

		buffer.insert(0, character);
	}

	// Method tests the format and validity of an edit word.
	public boolean isValid(int fieldLength, int fieldPrecision) {
		boolean valid = true;

		// The edit word should only be used if the field length and
		// field precision match the object's field length and field precision.
		if (fieldLength != i_FieldLength ||
		fieldPrecision != i_FieldPrecision) {
			valid = false;
		}

		return valid;
	}

	public void setEditWord (String data) {
		str_EditWord = data;
	}

	public void setFormattingSymbols(char currencySymbol, char decimalPoint, char thousandPoint) {
		c_CurrencySymbol = currencySymbol;
		c_DecimalPoint   = decimalPoint;
		c_ThousandSeparator   = thousandPoint;
	}


	// Locale symbols used in the editword.
	private char c_CurrencySymbol			= '$';
	private char c_DateSeparator			= '/';
	private char c_DecimalPoint			= '.';
	private char c_MinusSign				= '-';
	private char c_ThousandSeparator		= ',';

	private int  i_EndZeroSuppressionIndex = -1;
	private int  i_ExpansionIndex			= -1;
	private int  i_FieldLength;
	private int  i_FieldPrecision;
	private int  i_FloatingCurrency		= -1;
	private int  i_FormattedLength			= -1;
	private int  i_StatusIndex				= -1;

	private boolean b_AsteriskProtected = false;
	private boolean b_BlankIfZero       = false;
	private boolean b_DateSeparator     = false;
	private boolean b_FloatingMinus     = false;
	private boolean b_ShowNegative      = true;

	private String str_EditWord;
}
