/*
 * Defines the fixed byte layout of the subfile header: three host text fields followed by nine
 * packed decimal fields of 10 digits each, added in order by setupFields. The AS400 passed in
 * supplies the CCSID for the text fields, so it is stored before setupFields runs. createHeader
 * wraps the layout in a SubFileHeaderRecord, either empty or decoded from a byte array.
 * SubFileHeaderRecord reads and writes the fields through the name constants declared here.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.RecordFormat;

public class SubFileHeaderRecordFormat extends RecordFormat {
    /**
     * Holds the same string as the first field's name.
     */
    public static final String STR_RECD_FMT_NAME 
                                  = "SFHDRFMT";
    /**
     * Field names that SubFileHeaderRecord uses as keys for getField and setField; each must equal
     * a name passed to addFieldDescription in setupFields.
     */
    public static final String STR_RECD_FMT_FIELD1_FMT_NAME 
                                  = "SFHDRFMT";
    public static final String STR_RECD_FMT_FIELD2_USER_SPACE_NAME 
                                  = "USRSPACE";
    public static final String STR_RECD_FMT_FIELD3_SF_RCDFMT_NAME 
                                  = "USRFMTN";                                                                                     
    public static final String STR_RECD_FMT_FIELD4_SF_SIZE 
                                  = "SFSIZE"; 
    public static final String STR_RECD_FMT_FIELD5_PG_SIZE 
                                  = "SFPGSIZE";       
    public static final String STR_RECD_FMT_FIELD6_SF_RCD_SIZE 
                                  = "SFRCDSZE"; 
    public static final String STR_RECD_FMT_FIELD7_OFFSET_SF_RCD 
                                  = "SFRCDOFF";                                      
    public static final String STR_RECD_FMT_FIELD8_CURRENT_PG_TOP_RRN 
                                  = "SFPGTOP";       
    public static final String STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL 
                                  = "SFSELFLG"; 
    public static final String STR_RECD_FMT_FIELD10_SINGLE_SEL_RRN 
                                  = "SFSELRRN";                                                        
    public static final String STR_RECD_FMT_FIELD11_INDEX 
                                  = "SFINDEX";                                   
    public static final String STR_RECD_FMT_FIELD12_INIT 
                                  = "0"; // '0' initialized portion. 0 = no                                                                         
    /**
     * Set by the constructor and read by setupFields when it builds the AS400Text descriptions.
     */
    protected AS400 xas400 = null;    
	public SubFileHeaderRecordFormat (AS400 sys) {
		super ();
		// Must come before setupFields, because the text descriptions are built from xas400;
		// swapping the two steps would hand null to AS400Text.
		xas400 = sys;
		setupFields ();
	}
	//--------------------------------------------------------------
    public SubFileHeaderRecord createHeader () {
        SubFileHeaderRecord rcd = new SubFileHeaderRecord (this);
        return rcd;
    }   
	//--------------------------------------------------------------
    public SubFileHeaderRecord createHeader (byte[] bytes) {
        SubFileHeaderRecord rcd = null;
        try {
            // bytes are decoded from offset 0 in field order, so they must follow the layout of
            // setupFields: 100 bytes of text, then nine 6-byte packed fields, 154 bytes in all.
            rcd = new SubFileHeaderRecord (this,bytes);
        }
        catch (Exception e) {
            // null is returned when the bytes cannot be converted
        }
        return rcd;        
    }
	//--------------------------------------------------------------
    protected void setupFields () {
        //-------------------------------------
        // TYPE FIELD NAME     LEN   DECPLCS
        // C    SFHDRFMT       20              
        // C    USRSPACE       60              
        // C    USRFMTN        20              
        // P    SFSIZE         10            00  
        // P    SFPGSIZE       10            00  
        // P    SFRCDSZE       10            00  
        // P    SFRCDOFF       10            00  
        // P    SFPGTOP        10            00  
        // P    SFSELFLG       10            00  
        // P    SFSELRRN       10            00  
        // P    SFINDEX        10            00                                                                                
        // P    0              10            00
        //-------------------------------------
        this.addFieldDescription (
                new CharacterFieldDescription (
                        new AS400Text(20,xas400),
                        STR_RECD_FMT_FIELD1_FMT_NAME));  
        // The order of these calls fixes every byte offset; inserting a field earlier shifts all
        // later ones and changes the total length. The text lengths are byte counts, so the three
        // text fields fill offsets 0 to 99.
        this.addFieldDescription (
                new CharacterFieldDescription (
                        new AS400Text(60,xas400),
                        STR_RECD_FMT_FIELD2_USER_SPACE_NAME));                           
        this.addFieldDescription (
                new CharacterFieldDescription (
                        new AS400Text(20,xas400),
                        STR_RECD_FMT_FIELD3_SF_RCDFMT_NAME));                                                        

        // A 10-digit packed decimal needs 11 nibbles with its sign, so each of the nine fields
        // takes 6 bytes; this one starts at byte 100, and the last one ends at byte 154.
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD4_SF_SIZE)); //SFSIZE                                                            
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD5_PG_SIZE));                                           
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD6_SF_RCD_SIZE));
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD7_OFFSET_SF_RCD));
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD8_CURRENT_PG_TOP_RRN));
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL));
        this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,           // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD10_SINGLE_SEL_RRN));
         this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,   // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD11_INDEX));                  
         // This last field is named by the string "0", so getField and setField reach it only
         // through STR_RECD_FMT_FIELD12_INIT.
         this.addFieldDescription (
                new PackedDecimalFieldDescription (      
                    new AS400PackedDecimal(
                            10,   // number of digits
                            0
                            ),
                    STR_RECD_FMT_FIELD12_INIT));                                                            
    }
}
