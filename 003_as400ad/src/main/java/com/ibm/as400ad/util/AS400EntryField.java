/*
 * Keeps the text shown in this entry field in step with an AS400Field value. Reads first copy the
 * typed text into the AS400Field when the inherited b_Changed flag is set, then return the field's
 * bytes, its formatted text or its numeric text. Writes set the AS400Field and show its numeric
 * form when it has one, otherwise its formatted form. The AS400Field is built from FieldAttributes
 * passed to the constructor or to setFieldAttributes, and the no-argument constructor leaves it
 * unset.
 */
package com.ibm.as400ad.util;

// ************************************************************************************
//   Description:
// Text field bound to an AS400Field.
//
// ************************************************************************************

public class AS400EntryField extends AS400TextField {

    /*********************************************************************************/
    /* Attributes                                                                    */
    /*********************************************************************************/

    public AS400Field as400_Field;

    /*********************************************************************************/
    /* Constructors                                                                  */
    /*********************************************************************************/

    public AS400EntryField(){

    }


    public AS400EntryField(FieldAttributes f_Attr){    //( Set attributes in the constructor )

       // Unlike setFieldAttributes, this constructor does not call setEditAttributes.
       as400_Field = new AS400Field(f_Attr);

    }


    /*********************************************************************************/
    /* Methods                                                                       */
    /*********************************************************************************/

    //***** Methods for Setting and Getting Data *****

    public byte[] getByteArrayValue(){

              // as400_Field must already be set, because unlike getFormattedLength and isDataValid
              // this method has no null check.
              if (b_Changed)
                  as400_Field.setValue(getText());

              return as400_Field.getByteArrayValue();

   }


    public int getFormattedLength(){

       int i_Length = 0;    //( Value returned )

         // Returns 0 when no attributes have been set yet.
         if (as400_Field != null) {

            i_Length = as400_Field.getFormattedLength();

         }

         return i_Length;

    }



   public String getFormattedValue(){

          if (b_Changed)
              as400_Field.setValue(getText());

      return as400_Field.str_Formatted;

   }


   public String getStringValue(){

            String str;

            str = null;

            if (b_Changed)
                as400_Field.setValue(getText());

            // The numeric form, when the field has one, takes priority over the formatted text.
            if(as400_Field.str_Numeric != null){
                str = as400_Field.str_Numeric;
            }
            else{
                str = as400_Field.str_Formatted;
            }

            return str;
    }


    public boolean isDataValid(){
       boolean b_Valid = false;      //( Value to be returned )

          if (as400_Field != null) {
              b_Valid = as400_Field.isValid();
          }

          return b_Valid;

    }


    public void setByteArrayValue(byte[] b_Array) {

           if (as400_Field != null) {

               as400_Field.setValue(b_Array);

               if(as400_Field.str_Numeric != null){
                   setText(as400_Field.str_Numeric);
               }
               else{
                   // Only this setter trims the formatted text before showing it; setStringValue
                   // shows it untrimmed.
                   setText(as400_Field.str_Formatted.trim());
               }
           }

    }


    public void setFieldAttributes(FieldAttributes attr) {

        // A new AS400Field replaces the old one, so any value the earlier field held is dropped.
        as400_Field = new AS400Field(attr);

       /* Set up the edit attributes directly from the field attributes */

          setEditAttributes(attr.s_DataType, attr.s_EditType, attr.s_DataLength,
                            attr.s_DecimalPlaces, true, false, false, "");
	}


    public void setStringValue(String str) {


           // Does nothing when no attributes have been set, so the value is not kept for later.
           if (as400_Field != null) {
               as400_Field.setValue(str);

               if(as400_Field.str_Numeric != null){
                   setText(as400_Field.str_Numeric);
               }
               else{
                   setText(as400_Field.str_Formatted);
               }
           }
    }

}
