/*
 * Converts between a fixed-length zoned-decimal byte array and a display string with a trailing
 * sign. A setValue method must run first, storing bytes copied from an array or built from a digit
 * string; getNumeric then reads each byte's low four bits as a digit, inserts the decimal symbol
 * and appends the sign. The sign is carried in the last byte: setValue(String) sets bits 0x70 for
 * a negative value, and getNumeric tests bit 0x40.
 */
package com.ibm.as400ad.util;

import java.text.DecimalFormatSymbols;

public class ZonedDecimal
{
	// INSTANCE VARIABLES
	private byte[] ba_ZonedDecimal;
	private int    i_DecimalPlaces;
	private int    i_DataLength;
	private char   c_DecimalSymbol = '.';

	public ZonedDecimal(int DataLength, int DecimalPlaces)
	{
		i_DataLength    = DataLength;
		i_DecimalPlaces = DecimalPlaces;
		// Replaces the '.' default with the default locale's separator, which may be ','; call
		// setDecimalSymbol before setValue(String) to change it.
		c_DecimalSymbol = (new DecimalFormatSymbols()).getDecimalSeparator();
	}

	/**
	 * Example: length 5, 2 places, bytes 0x31..0x35 give "123.45+"; after setValue("-123.45") the
	 * last byte is 0x75, so the result ends in '-'.
	 */
	public String getNumeric()
	{
		StringBuffer s_NumericValue = new StringBuffer(i_DataLength + 2);
		int i_Sign       = '+';
		int i_LeadZeroes = 0;

		// CHECK SIGN
		if ( (ba_ZonedDecimal[ba_ZonedDecimal.length - 1] & 0x40) != 0 )
		{
			i_Sign = '-';
		}

		// PAD LEADING ZEROES
		if ( (i_LeadZeroes = i_DataLength - ba_ZonedDecimal.length) > 0 )
			while (i_LeadZeroes-->0)
				s_NumericValue.append('0');


		// An array longer than i_DataLength has its leading bytes skipped, so only the rightmost
		// i_DataLength digits appear; a shorter one was zero-padded above.
		for (int j=(ba_ZonedDecimal.length > i_DataLength ? ba_ZonedDecimal.length - i_DataLength : 0); j<ba_ZonedDecimal.length; j++)
		{
			switch (ba_ZonedDecimal[j] & 0x0F)
			{
				case 0:  s_NumericValue.append('0'); break;
				case 1:  s_NumericValue.append('1'); break;
				case 2:  s_NumericValue.append('2'); break;
				case 3:  s_NumericValue.append('3'); break;
				case 4:  s_NumericValue.append('4'); break;
				case 5:  s_NumericValue.append('5'); break;
				case 6:  s_NumericValue.append('6'); break;
				case 7:  s_NumericValue.append('7'); break;
				case 8:  s_NumericValue.append('8'); break;
				case 9:  s_NumericValue.append('9'); break;
				// Low nibbles 10 to 15 read as '0'.
				default: s_NumericValue.append('0');
			}
		}

		// ADD DECIMAL POINT
		if (i_DecimalPlaces > 0)
			s_NumericValue.insert(s_NumericValue.length() - i_DecimalPlaces, c_DecimalSymbol);


		s_NumericValue.append((char)i_Sign);


		return s_NumericValue.toString();
	}

	public byte[] getValue()
	{
		// This returns the stored array itself, so changes made by the caller are shared.
		return ba_ZonedDecimal;
	}


	public void setDecimalSymbol(char DecimalSymbol)
	{
		c_DecimalSymbol = DecimalSymbol;
	}


	/**
	 * Copies the bytes, so later changes to the caller's array do not reach this object.
	 */
	public void setValue(byte[] ZonedDecimal)
	{
		ba_ZonedDecimal = new byte[ZonedDecimal.length];
		for (int i=0; i<ZonedDecimal.length; i++)
			ba_ZonedDecimal[i] = ZonedDecimal[i];
	}


	public void setValue(String NumericValue)
	{
		ba_ZonedDecimal = new byte[i_DataLength];
		int i=0;
		int isNegative=NumericValue.indexOf('-')==-1?0:1;
		int isPositive=NumericValue.indexOf('+')==-1?0:1;
		// Both '.' and c_DecimalSymbol are counted here. Any other character is skipped below but
		// still counted in the length.
		int hasDecimalSymbol=(NumericValue.indexOf('.')==-1 && NumericValue.indexOf(c_DecimalSymbol)==-1)?0:1;
		int notNumericLength=((isNegative==1||isPositive==1)?1:0) + (hasDecimalSymbol==1?1:0);
		// Example: length 7, "-123.45" has 5 digits, so leadPadding is 2 and len_remaining is 5.
		int leadPadding=i_DataLength - (NumericValue.length() - notNumericLength);
		      leadPadding=leadPadding>0?leadPadding:0;
		int  len_remaining=i_DataLength-leadPadding;
		while (leadPadding-->0)
			ba_ZonedDecimal[i++]=0x30;


		// Walks input and output right to left; non-digits consume no output position, and extra
		// leading digits are dropped once len_remaining reaches 0.
		for (int jp=i_DataLength-1,js=NumericValue.length()-1; len_remaining>0; js--)
		{
			switch (NumericValue.charAt(js))
			{
				case '0' : ba_ZonedDecimal[jp--] = 0x30; len_remaining--; break;
				case '1' : ba_ZonedDecimal[jp--] = 0x31; len_remaining--; break;
				case '2' : ba_ZonedDecimal[jp--] = 0x32; len_remaining--; break;
				case '3' : ba_ZonedDecimal[jp--] = 0x33; len_remaining--; break;
				case '4' : ba_ZonedDecimal[jp--] = 0x34; len_remaining--; break;
				case '5' : ba_ZonedDecimal[jp--] = 0x35; len_remaining--; break;
				case '6' : ba_ZonedDecimal[jp--] = 0x36; len_remaining--; break;
				case '7' : ba_ZonedDecimal[jp--] = 0x37; len_remaining--; break;
				case '8' : ba_ZonedDecimal[jp--] = 0x38; len_remaining--; break;
				case '9' : ba_ZonedDecimal[jp--] = 0x39; len_remaining--; break;
			}
		}


		// MARK NEGATIVE SIGN IN THE ZONE OF THE LAST DIGIT
		if (isNegative == 1)
			ba_ZonedDecimal[ba_ZonedDecimal.length-1] |= 0x70;
	}
}
