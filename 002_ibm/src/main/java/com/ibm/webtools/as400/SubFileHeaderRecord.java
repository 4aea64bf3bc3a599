/*
 * Gives typed access to the subfile header record laid out by SubFileHeaderRecordFormat. Each
 * getter reads one named field and each setter writes one, so the record must be built with that
 * format for the names to resolve. Numeric fields are packed decimals, read back as BigDecimal and
 * narrowed to int; setters build the BigDecimal from the int's decimal string. Getters never
 * throw: any failure in getField yields 0, an empty string or false. Every constructor also sets
 * the fixed housekeeping size that getSubfileRecordSizeWithHouseKeepingField adds.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

import java.math.BigDecimal;

public class SubFileHeaderRecord extends Record {
    /**
     * Bytes carried with each subfile entry besides the record itself; every constructor sets it
     * through calSFRecordHouseKeepingFieldSize because the Record superclass knows nothing of it.
     */
    protected int xHouseKeepingFieldSize;
    //----------------------------------------------------------------
    public  SubFileHeaderRecord () {
        // With no format, getField fails, so every getter here falls back to its default until a
        // format and data are supplied.
        super ();
        calSFRecordHouseKeepingFieldSize();
    }
    //----------------------------------------------------------------
    /**
        This constructor allows the creation of an empty SFRecord with the 
        provided SubFileRecordFormat 
        @param fmt RecordFormat 
    **/
    public  SubFileHeaderRecord (RecordFormat fmt) {
        super (fmt);
        calSFRecordHouseKeepingFieldSize();
    }
    //----------------------------------------------------------------    
    /**
        Contructor 
        @param fmt RecordFormat 
        @param contents String
    **/
    public  SubFileHeaderRecord (RecordFormat fmt, String contents) {
        // Record takes this string as the record's name, not as field data.
        super (fmt,contents);
        calSFRecordHouseKeepingFieldSize();        
    }    
    //----------------------------------------------------------------    
    /**
        Constructor 
        @param fmt RecordFormat 
        @param data byte[]
    **/    
    public  SubFileHeaderRecord (RecordFormat fmt, byte[] data) 
        throws
            java.io.UnsupportedEncodingException {
        // data is decoded from offset 0 using fmt. The exception surfaces when the bytes cannot be
        // converted, and createHeader(byte[]) turns it into a null result.
        super (fmt,data);
        calSFRecordHouseKeepingFieldSize();
    }
    //----------------------------------------------------------------
    /**
        Constructor 
        @param fmt RecordFormat 
        @param data byte[]
        @param cursor int 
    **/    
    public  SubFileHeaderRecord (RecordFormat fmt, byte[] data, int cursor) 
        throws
            java.io.UnsupportedEncodingException {
        // cursor is the offset in data where this record's bytes begin, so one buffer can hold the
        // header among other bytes.
        super (fmt,data,cursor);
        calSFRecordHouseKeepingFieldSize();
    }
    //----------------------------------------------------------------
    /**
        Constructor 
        @param fmt RecordFormat 
        @param data byte[]
        @param cursor int
        @param ccsidName String    
    **/        
    public  SubFileHeaderRecord (
                         RecordFormat fmt, 
                         byte[] data, 
                         int cursor, 
                         String ccsidName
                         ) 
        throws
            java.io.UnsupportedEncodingException {
        super (fmt,data,cursor,ccsidName);
        calSFRecordHouseKeepingFieldSize();
    }
    //----------------------------------------------------------------    
    /**
        Constructor 
        @param fmt RecordFormat 
        @param data byte[]
        @param ccsidName String    
    **/    
    public  SubFileHeaderRecord (
                         RecordFormat fmt, 
                         byte[] data, 
                         String ccsidName
                         ) 
        throws
            java.io.UnsupportedEncodingException {
        super (fmt,data,ccsidName);
        calSFRecordHouseKeepingFieldSize();
    }
    //----------------------------------------------------------------
    protected void calSFRecordHouseKeepingFieldSize () {
        //===========================================
        //Size of the housekeeping fields that mark 
        //each entry in the subfile entries
        //===========================================
        xHouseKeepingFieldSize = 
                      ( 1
                       +3
                       +2);
    }
    //----------------------------------------------------------------
    /**
        Retruns the name of the header format.
        @return String
    **/
    public String getHeaderFormatName () {
        // Any exception from getField is swallowed and leaves the empty string as the result.
        String str = "";
        try {
            str 
              = (String) this.getField (SubFileHeaderRecordFormat.
                                        STR_RECD_FMT_FIELD1_FMT_NAME
                                        );                                        
        }
        catch (Exception e) {                        
        }
        return str;
    }
    //----------------------------------------------------------------
    public int getSubfileEntriesOffset () {
        try {
             // A missing or non-numeric field ends in an exception caught below, so 0 doubles as
             // the failure value. The field allows 10 digits, but intValue keeps only the low 32
             // bits, so a stored value above 2147483647 comes back altered.
             BigDecimal big  = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                                STR_RECD_FMT_FIELD7_OFFSET_SF_RCD 
                                                );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    }            
    //----------------------------------------------------------------
    /**
        Returns the size of a SubFile Page
    **/
    public int getSubfilePageSize () {
        try {
             // Same pattern as the other numeric getters: the packed field is cast to BigDecimal
             // and narrowed, and 0 is returned on any failure.
             BigDecimal big  = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                                STR_RECD_FMT_FIELD5_PG_SIZE 
                                                );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    }      
    //----------------------------------------------------------------
    /**
        Returns the record number(RRN) of the first record for the current 
        page.
    **/
    public int getSubfilePageTopRRN () {
        try {
             // The value is whatever setSubfilePageTopRRN last stored, so a 0 here can mean either
             // a stored zero or a failed read.
             BigDecimal big  = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                                STR_RECD_FMT_FIELD8_CURRENT_PG_TOP_RRN
                                                );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    } 
    //----------------------------------------------------------------    
    /**
        Returns the name of the record format of the subfile entries.
        @return String
    **/
    public String getSubfileRecordFormatName () {
        String str = "";
        try {
            str 
              = (String) this.getField (SubFileHeaderRecordFormat.
                                        STR_RECD_FMT_FIELD3_SF_RCDFMT_NAME
                                        );                                        
        }
        catch (Exception e) {                        
        }
        return str;
    }     
    //----------------------------------------------------------------    
    /**
        Returns the size of a record in the SubFile
    **/
    public int getSubfileRecordSize () {
        try {
             BigDecimal big  = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                                STR_RECD_FMT_FIELD6_SF_RCD_SIZE 
                                                );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    }
    public int getSubfileRecordSizeWithHouseKeepingField () {
        // Adds the fixed 6 housekeeping bytes to the stored record size, so 80 gives 86. When the
        // size field cannot be read, the result is 6, not 0.
        return xHouseKeepingFieldSize
              +this.getSubfileRecordSize ();
    }    
    //----------------------------------------------------------------
    /**
        Returns the selection flag: 1 for single selection,
        -1 for multiple selection.
    **/
    public int getSubfileSingleOrMultipleSelection () {
        try {
             // setSubfileSingleSelection stores +1 here and setSubfileMultipleSelection stores -1;
             // 0 comes back when the read fails.
             BigDecimal big  = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                                STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL 
                                                );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    }   
    //----------------------------------------------------------------
    /**
        Return RRN number of the single selection, as set by
        setSubfileSingleSelectionRRN.
    **/
    public int getSubfileSingleSelectionRRN () {
        try {
             BigDecimal big  = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                                STR_RECD_FMT_FIELD10_SINGLE_SEL_RRN 
                                                );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    }       
    //----------------------------------------------------------------
    public int getSubfileSize () {
        try {
             BigDecimal big  = (BigDecimal) this.getField ( SubFileHeaderRecordFormat.
                                                 STR_RECD_FMT_FIELD4_SF_SIZE 
                                                 );         
             return big.intValue ();
        } 
        catch (Exception e) {
            return 0;
        }
    }   
    //----------------------------------------------------------------
    /**
        Returns the name of the current I5OS user space handle for this 
        SubFile(Record).
    **/
    public String getUserSpaceName () {
        String str = "";
        try {
            str 
              = (String) this.getField (SubFileHeaderRecordFormat.
                                        STR_RECD_FMT_FIELD2_USER_SPACE_NAME
                                        );                                        
        }
        catch (Exception e) {                        
        }
        return str;
    }         
    //-----------------------------------------------------------------
    public boolean isSingleSelection() {
        boolean b = false;
        // Only the value 1 counts as single selection; 0 (unset or unreadable), -1 (multiple) and
        // any other number all give false.
        int i=this.getSubfileSingleOrMultipleSelection ();
        if (i == 0) {
            b = false;
        }
        else if (i == 1) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }    
    //----------------------------------------------------------------
    public boolean isSubfileInitialized () {
        try {
            BigDecimal big 
              = (BigDecimal) this.getField (SubFileHeaderRecordFormat.
                                            STR_RECD_FMT_FIELD12_INIT );
            // Any nonzero value counts as initialized, so a stored 1 and a stored -1 both give
            // true; an unreadable field gives false.
            if (big.intValue() == 0) {
                return false;
            }
            else {
                return true;
            }                                                          
        }
        catch (Exception e) {                        
            return false;
        }                         
    }    
    //----------------------------------------------------------------    
    public void setHeaderFormatName (String str) {
        // Unlike the getters, the setters catch nothing, so an exception from setField reaches the
        // caller.
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD1_FMT_NAME,
                       str);
    }     
    //----------------------------------------------------------------        
    public void setSubfileEntriesOffset (int iByteOffset) {
        // Integer.toString gives an exact integer string, so the BigDecimal has scale 0 and
        // matches the field's 0 decimal places; for example, 154 becomes BigDecimal 154.
        BigDecimal bigDec
                = new BigDecimal (java.lang.Integer.toString(iByteOffset));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD7_OFFSET_SF_RCD,
                       bigDec);
    }  
    //----------------------------------------------------------------    
    /**
        Set the SubFile Handle as 
        initiated or uninitiated.
        @param b boolean
    **/
    public void setSubfileInitialized (boolean b) {
        // true is stored as 1 and false as 0 in the field named by STR_RECD_FMT_FIELD12_INIT,
        // which isSubfileInitialized reads back.
        int i 
             = (b == true 
               ? 1
               : 0);
        BigDecimal bigDec 
                = new BigDecimal (java.lang.Integer.toString (i));                              
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD12_INIT,
                       bigDec);                               
    }    
    //----------------------------------------------------------------    
    /**
        Marks the subfile for multiple selection of its entries.
    **/
    public void setSubfileMultipleSelection () {
        // -1 is a value isSingleSelection treats as not single;
        // getSubfileSingleOrMultipleSelection returns it unchanged.
        BigDecimal bigDec = new BigDecimal (java.lang.Integer.toString (-1));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL
                       ,bigDec);          
    }
    //----------------------------------------------------------------
    public void setSubfilePageSize (int i) {
        // Any int fits, since an int needs at most 10 digits and the packed field holds 10;
        // negative values keep their sign.
        BigDecimal bigDec
                = new BigDecimal (java.lang.Integer.toString(i));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD5_PG_SIZE,
                       bigDec);
    }   
    //----------------------------------------------------------------
    public void setSubfilePageTopRRN (int i) {
        BigDecimal bigDec
                = new BigDecimal (java.lang.Integer.toString(i));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD8_CURRENT_PG_TOP_RRN,
                       bigDec);
    }     
    //----------------------------------------------------------------    
    public void setSubfileRecordFormatName (String str) {
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD3_SF_RCDFMT_NAME,
                       str);
    }     
    //----------------------------------------------------------------    
    public void setSubfileRecordSize (int i) {
        BigDecimal bigDec
                = new BigDecimal (java.lang.Integer.toString(i));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD6_SF_RCD_SIZE,
                       bigDec);
    }      
    //----------------------------------------------------------------    
    /**
        Marks the subfile for single selection of its entries.
    **/
    public void setSubfileSingleSelection () {
        BigDecimal bigDec 
                = new BigDecimal (java.lang.Integer.toString (+1));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD9_SINGLE_MULT_SEL
                       ,bigDec);          
    }     
    //-------------------------------------------------------------       
    public void setSubfileSingleSelectionRRN (int i){
        BigDecimal bigDec
                = new BigDecimal (java.lang.Integer.toString(i));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD10_SINGLE_SEL_RRN,
                       bigDec);
    }    
    //-------------------------------------------------------------       
    public void setSubfileSize (int i) {
        BigDecimal bigDec
                = new BigDecimal (java.lang.Integer.toString(i));
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD4_SF_SIZE,
                       bigDec);
    }
    //----------------------------------------------------------------  
    public void setUserSpaceName (String str) {
        // The format gives this field 60 bytes of host text in the CCSID of its AS400.
        this.setField (SubFileHeaderRecordFormat.
                       STR_RECD_FMT_FIELD2_USER_SPACE_NAME,
                       str);
    } 
}
