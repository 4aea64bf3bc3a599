/*
 * Holds one field's value as text and, when the data type is 0, also as a numeric string and zoned
 * decimal bytes. The constructor picks the edit word from the edit type: 1 builds it from an edit
 * code, 2 from an explicit edit word with currency, decimal and thousands symbols, and any other
 * value from length and decimal places alone. Either setValue overload fills str_Numeric and
 * str_Formatted. The getters and isValid only read those strings, so setValue has to run before
 * them.
 */
package com.ibm.as400ad.util;

public class AS400Field {

  // a data value
  public String str_Formatted;
  
  public FieldAttributes field_Attributes;
  // a data value
  public String str_Numeric;

  // an edit word object
  public EditWord edit_Word;
  
  public FieldValidator field_Validator;

  // a zoned decimal
  public ZonedDecimal zoned_Decimal;
    
  //Constructor 
  public AS400Field (FieldAttributes field_Attributes)
  {
      this.field_Attributes = field_Attributes;
      
      // For any data type other than 0, edit_Word and zoned_Decimal stay null, so every numeric
      // branch below is taken only for type 0.
      if (field_Attributes.s_DataType==0) {
          switch (field_Attributes.s_EditType) {
                case 1:  this.edit_Word = new EditWord(field_Attributes.s_DataLength,
                                field_Attributes.s_DecimalPlaces,
                                field_Attributes.c_EditCode,
                                field_Attributes.s_EditCodeParmType); 
                         break;
                case 2:  this.edit_Word = new EditWord(
                                field_Attributes.str_EditWord,
                                field_Attributes.c_CurrencySymbol,
                                field_Attributes.c_DecimalSymbol,
                        field_Attributes.c_ThousandSeparator); 
                         break;
                default: this.edit_Word = new EditWord(
                                field_Attributes.s_DataLength,
                                field_Attributes.s_DecimalPlaces
                        ); 
                         break;
          }
          this.zoned_Decimal = new ZonedDecimal(
                                field_Attributes.s_DataLength,
                                field_Attributes.s_DecimalPlaces
                        );
      }
      
      this.field_Validator = new FieldValidator(this.field_Attributes);
  }

  public byte[] getByteArrayValue() {
    byte[] retBytes = null;
    if (this.field_Attributes.s_DataType == 0)
        retBytes=this.zoned_Decimal.getValue();
    else {
        retBytes = this.str_Formatted.getBytes();
        // The result always has exactly s_DataLength bytes, using the platform default charset.
        // For example, with length 5, "AB" gives A, B and three blanks, and "ABCDEFG" gives its
        // first five bytes.
        if (retBytes.length!=this.field_Attributes.s_DataLength) {
            // copy into a buffer of the field's length, padding with blanks
            retBytes = new byte[this.field_Attributes.s_DataLength];
            int iLen=0;
            if (retBytes.length > this.str_Formatted.getBytes().length)
                iLen=this.str_Formatted.getBytes().length;
            else
                iLen=retBytes.length;
            for(int i=0;i<iLen;i++) 
            {
                retBytes[i]=this.str_Formatted.getBytes()[i];
            }
            for(int i=iLen;(i<retBytes.length);i++)
                retBytes[i]= new String(" ").getBytes()[0];
        }            
    }    
    return retBytes;
  }

  /**
   * Numeric fields report the edited width from the edit word, which can differ from the raw data
   * length. Character fields report s_DataLength.
   */
  public int getFormattedLength() {
    int intret=0;
    if (this.field_Attributes.s_DataType==0)
        intret = this.edit_Word.getFormattedLength();
    else
        intret = this.field_Attributes.s_DataLength;
    return intret;
  }
  
  public String getFormattedValue()
  {
      return this.str_Formatted;
  }

  public String getNumericValue()
  {
      return this.str_Numeric;
  }

  /**
   * Numeric fields are checked on the unedited numeric string and character fields on their text,
   * so the validator sees digits rather than edited output.
   */
  public boolean isValid() {
    boolean bret=false;
    if (this.field_Attributes.s_DataType==0)
        bret=this.field_Validator.isValid(this.str_Numeric);
    else
        bret=this.field_Validator.isValid(this.str_Formatted);
    return bret;
  }

  public void setValue(byte[] byteBuf) {
    if (this.field_Attributes.s_DataType == 0) {
        // The order matters: the zoned decimal is parsed first, then its numeric string is read,
        // then that string is edited for display.
        this.zoned_Decimal.setValue(byteBuf); // sets numeric value inside this object
        this.str_Numeric=this.zoned_Decimal.getNumeric();
        this.str_Formatted=this.edit_Word.getFormattedValue(this.str_Numeric);
    } else {
        // Byte input for character fields is stored whole, with no truncation to the field length.
        this.str_Formatted=new String(byteBuf);
    }
  }

  public void setValue(String Buf) {
    if (this.field_Attributes.s_DataType == 0) {
        this.zoned_Decimal.setValue(Buf); // sets numeric value inside this object
        this.str_Numeric=this.zoned_Decimal.getNumeric();
        this.str_Formatted=this.edit_Word.getFormattedValue(this.str_Numeric);
    } else {
        // Longer text is cut to the field length, so with length 3, "ABCDE" becomes "ABC". Shorter
        // text is padded only later, in getByteArrayValue.
        if (Buf.length() > this.field_Attributes.s_DataLength)
            this.str_Formatted=Buf.substring(0,this.field_Attributes.s_DataLength);
        else
            this.str_Formatted=new String(Buf);
    }
  }

}
