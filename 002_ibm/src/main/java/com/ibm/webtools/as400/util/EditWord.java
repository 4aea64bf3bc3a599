package com.ibm.webtools.as400.util;

/**
 * The edit word of a subfile field: the desktop tools' EditWord, which can also be set from an edit
 * code after it is made from the field's length and decimals.
 */
public class EditWord extends com.ibm.as400ad.util.EditWord {

	private final int fieldLength;
	private final int fieldPrecision;
	private com.ibm.as400ad.util.EditWord editCode;

	public EditWord(int fieldLength, int fieldPrecision) {
		super(fieldLength, fieldPrecision);
		this.fieldLength = fieldLength;
		this.fieldPrecision = fieldPrecision;
	}

	public EditWord(String source, char currencySymbol, char decimalPoint, char thousandPoint) {
		super(source, currencySymbol, decimalPoint, thousandPoint);
		fieldLength = 0;
		fieldPrecision = 0;
	}

	/** Edits with the edit code from now on; protect is 1 for asterisk fill, 2 for a floating currency. */
	public void setEditCode(char code, int protect) {
		editCode = new com.ibm.as400ad.util.EditWord(fieldLength, fieldPrecision, code, protect);
	}

	public String getFormattedValue(String data) {
		return editCode != null ? editCode.getFormattedValue(data) : super.getFormattedValue(data);
	}
}
