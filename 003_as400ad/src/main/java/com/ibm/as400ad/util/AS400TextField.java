/*
 * A TextField that screens its own key presses against AS400-style field rules. A field is either
 * numeric, with a total digit count and a number of decimal places, or character, with a maximum
 * length. setEditAttributes sets the rules. keyPressed builds the text a key would produce and
 * lets the key through only if isValueValid accepts that text. getText pads numeric values with
 * trailing zeros up to the configured decimal places, keeping a trailing sign last.
 */
package com.ibm.as400ad.util;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

public class AS400TextField extends java.awt.TextField implements java.awt.event.KeyListener  
{
// Member variables
	private boolean b_UpperCase = false;
	private boolean b_AllowSign = true;
	/**
	 * Set when a key is accepted and cleared by setEditAttributes.
	 */
	protected boolean b_Changed = false;
	private boolean b_FirstKey = true;

	/**
	 * Replaced in the constructor by the default locale's decimal separator.
	 */
	private char c_Decimal = '.';

	private short s_DecimalPlaces;
	/**
	 * For numeric fields, the total digits including decimals; for other types, the maximum
	 * length.
	 */
	private short s_DataLength;
	private short s_DataType;
	private short s_EditType;

	private String str_RestoreValue;

	/**
	 * Registers the field as its own key listener, so keyPressed screens every key.
	 */
	protected AS400TextField()
	{
		
		java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols();
		c_Decimal = symbols.getDecimalSeparator();
		addKeyListener(this);
	}
	public String getText()
	{

		String str_Return = super.getText();

		// Data type 0 is numeric
		if (s_DataType == 0) 
			if (str_Return.length()>0)
				if (s_DecimalPlaces > 0)
				{
					// Counts only digits after the separator, so a trailing sign is not counted as
					// a decimal place.
					int i_DecimalPos = str_Return.indexOf(c_Decimal);
					int i_CurrentDecimalPlaces = 0;
					if (i_DecimalPos != -1)
					{
						for (int i = i_DecimalPos+1;i<str_Return.length();i++)
							switch (str_Return.charAt(i))
							{
								case '0':
								case '1':
								case '2':
								case '3':
								case '4':
								case '5':
								case '6':
								case '7':
								case '8':
								case '9':
									i_CurrentDecimalPlaces++;
									break;
							}

						// Negative when there are more digits than places, and then nothing is
						// padded.
						i_CurrentDecimalPlaces = (s_DecimalPlaces - i_CurrentDecimalPlaces);
					}
					else
						i_CurrentDecimalPlaces = s_DecimalPlaces;

					if (i_CurrentDecimalPlaces > 0)
					{
						int i_Length = str_Return.length();
						int i;
						String str_Sign = null;
						char c_Sign = str_Return.charAt(i_Length-1);

						// Example with two places: "12.5-" loses its sign, becomes "12.50", then
						// "12.50-". With no separator the full count is padded and none is
						// inserted, so "12" becomes "1200".
						if ((c_Sign=='-') || (c_Sign=='+'))
						{
							i_Length--;
							char array[] = new char[1];
							array[0] = c_Sign;
							str_Sign = new String(array);
						}
						else
							str_Sign = new String();

						str_Return = new String(str_Return.substring(0,i_Length));
						for (i=0;i<i_CurrentDecimalPlaces;i++)
							str_Return = new StringBuffer(String.valueOf(str_Return)).append("0").toString();
						
						str_Return = new StringBuffer(String.valueOf(str_Return)).append(str_Sign).toString();
					}
				}

		return str_Return;
	}
	protected boolean isValueValid(String str_Testing)
	{
		boolean b_Result = true;

		if (s_DataType==0)
			b_Result = isValueValidForNumeric(str_Testing);
		else
			b_Result = (str_Testing.length()<=s_DataLength);

		return b_Result;

	}
	/**
	 * Example with length 5 and 2 places: up to 3 integer digits and 2 decimal digits, so
	 * "-123.45" passes and "1234" fails at its fourth digit. An empty string passes because the
	 * loop never runs.
	 */
	protected boolean isValueValidForNumeric(String str_Testing)
	{
		boolean b_Result = true;
		boolean b_InDecimal = false;
		int i_CurrentDecimalPositions = 0;
		int i_CurrentIntegerPositions = 0;
		int i_Signs = 0;
		int i_Decimals = 0;
		int i_Length = str_Testing.length();

		for (int i=0;i<i_Length;i++)
		{


			char c_Test = str_Testing.charAt(i);
			switch (c_Test)
			{
				case '+':
				case '-':
					// A sign is allowed only as the first or last character, at most once, and
					// only when b_AllowSign is set.
					if ((i == 0) || (i == (i_Length-1)))
						if ((i_Signs < 1) && (b_AllowSign))
							i_Signs++;
						else
							b_Result = false;
					else
						b_Result = false;
					break;

				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					if (b_InDecimal)
					{
						i_CurrentDecimalPositions++;
						if (i_CurrentDecimalPositions > s_DecimalPlaces)
							b_Result = false;
					}
					else
					{
						i_CurrentIntegerPositions++;
						if (i_CurrentIntegerPositions > (s_DataLength-s_DecimalPlaces))
							b_Result = false;
					}
					break;

				default:
					if (c_Test == c_Decimal)
					{
						if (i_Decimals==0)
						{
							i_Decimals++;
							b_InDecimal = true;
							i_CurrentIntegerPositions = 0;
						}
						else
							b_Result = false;
						break;
					}
					else
						b_Result = false;					

					break;
			}
			if (!b_Result)
				break;
		}
		return b_Result;			
	}
	public void keyPressed(java.awt.event.KeyEvent e)
	{
		int i_KeyChecking = e.getKeyCode();

		// Modifier, navigation, Enter and Tab keys skip all checks and pass through unchanged.
		if (!e.isAltDown() && !e.isControlDown() && (i_KeyChecking != KeyEvent.VK_ALT) 
				&& (i_KeyChecking != KeyEvent.VK_CONTROL)
				&& (i_KeyChecking != KeyEvent.VK_DOWN) && (i_KeyChecking != KeyEvent.VK_END)
				&& (i_KeyChecking != KeyEvent.VK_ENTER) && (i_KeyChecking != KeyEvent.VK_HOME)
				&& (i_KeyChecking != KeyEvent.VK_INSERT) && (i_KeyChecking != KeyEvent.VK_LEFT)
				&& (i_KeyChecking != KeyEvent.VK_RIGHT) && (i_KeyChecking != KeyEvent.VK_SHIFT)
				&& (i_KeyChecking != KeyEvent.VK_UP) && (i_KeyChecking != KeyEvent.VK_TAB))
		{

			char c_KeyChar = e.getKeyChar();

			if (b_UpperCase)
			{
				char array[] = new char[1];
				array[0] = c_KeyChar;	
				c_KeyChar = new String(array).toUpperCase().charAt(0);
				// Changing the event's key character makes the field insert the upper-case letter.
				e.setKeyChar(c_KeyChar);
			}

// Current text field
			String str_Current = super.getText();
// Get cursor position
			int i_CursorPos = getCaretPosition();
			boolean b_Slice = false;
			int i_Start = getSelectionStart();
			int i_End = getSelectionEnd();

			// A selection is removed first because a typed character replaces it; Backspace or
			// Delete then removes only the selection.
			if (i_Start != i_End)
			{
				b_Slice = true;
				str_Current = new StringBuffer(String.valueOf(str_Current.substring(0, i_Start))).append(str_Current.substring(i_End)).toString();
				i_CursorPos = i_Start;

			}
			
			if (i_KeyChecking == KeyEvent.VK_BACK_SPACE)
			{
				if (!b_Slice)
					if (i_CursorPos != 0)
						str_Current = new StringBuffer(String.valueOf(str_Current.substring(0, i_CursorPos-1))).append(str_Current.substring(i_CursorPos)).toString();
			}
			else if (i_KeyChecking == KeyEvent.VK_DELETE)
			{
				if (!b_Slice)
					if (i_CursorPos != str_Current.length())
						str_Current = new StringBuffer(String.valueOf(str_Current.substring(0, i_CursorPos))).append(str_Current.substring(i_CursorPos+1)).toString();
					else
						str_Current = str_Current.substring(0, i_CursorPos);
			}
			else
			{
				char array[] = new char[1];
				array[0] = c_KeyChar;	
				// Any other key is treated as inserting its key character at the cursor.
				str_Current = new StringBuffer(String.valueOf(str_Current.substring(0, i_CursorPos))).append(new String(array)).append(str_Current.substring(i_CursorPos)).toString();
			}

			if (!isValueValid(str_Current))
			{
				Toolkit.getDefaultToolkit().beep();
				// Consuming the event stops the field from applying the key, so the text stays
				// valid.
				e.consume();
			}
			else
				b_Changed = true;
		}
	}
	public void keyReleased(java.awt.event.KeyEvent e)
	{
	}
	public void keyTyped(java.awt.event.KeyEvent e)
	{
	}
	/**
	 * str_RestoreValue must not be null, since the String copy constructor throws on null.
	 */
	protected void setEditAttributes(short s_DataType,short s_EditType,short s_DataLength,short s_DecimalPlaces,boolean b_AllowSign,boolean b_FirstKey,boolean b_UpperCase,String str_RestoreValue)
	{
		this.s_DataType = s_DataType;
		this.s_EditType = s_EditType;
		this.s_DataLength = s_DataLength;
		this.s_DecimalPlaces = s_DecimalPlaces;
		this.b_AllowSign = b_AllowSign;
		this.b_FirstKey = b_FirstKey;
		this.b_UpperCase = b_UpperCase;
		this.str_RestoreValue = new String(str_RestoreValue);
		b_Changed = false;

	}
}
