/*
 * Wraps one parsed subfile record together with its relative record number, which is held outside
 * the record data. Numeric fields arrive as BigDecimal. They are either narrowed to long or, in
 * getStringField, formatted with an optional edit code or edit word; other data types are returned
 * as strings. Selection state lives in the hidden housekeeping field added by
 * SubFileBodyRecordFormat: zero means unselected and any other value means selected. Failures in
 * getStringField are traced and rethrown as an Exception whose message is HTML with <BR> breaks.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.webtools.as400.util.EditWord;
import com.ibm.webtools.as400.util.Trace;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class SubFileBodyRecord extends Record
{
	
	/** Subfile data type character & numeric */
    public static final String CHAR         = "CHARACTER";
    /**
     * getStringField compares these against the upper-cased data type, so callers may pass the
     * type in any case.
     */
    public static final String ZONED        = "ZONEDDECIMAL";
    public static final String PACKED       = "PACKEDDECIMAL";	

	
	/**
	 * Relative record number associated with this record instance.
	 */				
	protected long  xlRRN;
 	
 	
 	// constructors 
 	public SubFileBodyRecord(long RRN)
	{
		super();
		// The RRN is set only in the constructors and is not read from the record bytes.
		xlRRN = RRN;                
	}	
 	
	public SubFileBodyRecord(long RRN,RecordFormat format)
	{
		super(format);
		xlRRN = RRN;  			
	}        

	public SubFileBodyRecord(long RRN,RecordFormat format,String formatName)
	{
		super(format,formatName);
		xlRRN = RRN;		
	}

	public SubFileBodyRecord(long RRN,RecordFormat format,byte[] newData) throws UnsupportedEncodingException	
	{
		super(format,newData);
		xlRRN = RRN;		
	}	

	public SubFileBodyRecord(long RRN,RecordFormat format,byte[] newData,String info) throws UnsupportedEncodingException	
	{
		super(format,newData,info);
		xlRRN = RRN;		
	}			

	/**
	 * Retrieve hidden "housekeeping" field stored inside this record.
	 */
	public long getHouseKeepingField() throws UnsupportedEncodingException
	{                     
         // The housekeeping field is a 10-digit packed field with no decimals, so it fits a long
         // exactly.
         return 	( ((BigDecimal) this.getField ( SubFileBodyRecordFormat.STR_RSVD_FIELDNAME)) ).longValue();		
	}
	
    /**
     * method to get the packed numeric field. 
     */
    public long getPackedDecimalField(String fieldName) throws UnsupportedEncodingException
    {    
         // longValue drops any fraction: a field holding 12.75 returns 12.
         return ( ( (BigDecimal)this.getField(fieldName) ).longValue() );
    }	
    
   
	/**
	 * Retrieve our relative record number.
	 */
	public long getRRN() {
			return this.xlRRN;
	}
	
	
    /**
     * Interpret the housekeeping field and return if selected or not.
     */
    public boolean getSelected() throws UnsupportedEncodingException
    {  
		// Any nonzero value counts as selected, not only the 1 that setSelected writes.
		if ( getHouseKeepingField() == 0L)
			return false;
		else
			return true;

    }	
	
	/**
	 * Retrieve value for field as a string.
	 */
	public String getStringField( String field ) throws UnsupportedEncodingException, Exception {
		return (String)this.getField( field );
	}     	
	 
	/**
	 * Retrieve value for field as a string, using optional editcodes, if present.
	 */
	public String getStringField( String strFieldName, String strDataType, String strEditType, 
	                              String strEditParam,	int  fieldLen, int decimalLen ) throws UnsupportedEncodingException, Exception
	{
  			  
		String strMyDataType = strDataType.toUpperCase();
  		            
		try
		{	   	    
	    	String strRetVal = "";
	    
			// ZONED and PACKED take the numeric path; every other type, CHARACTER included, is
			// cast to String in the else branch.
			if ((strMyDataType.compareTo ( ZONED ) == 0) ||
	    	    (strMyDataType.compareTo ( PACKED ) == 0))
	    	{
		    strRetVal = ( (BigDecimal)this.getField( strFieldName ) ).toString();
		    
		    // Edit type "0" keeps the plain BigDecimal text, e.g. 1234.50; "1" applies an edit
		    // code; any other value treats strEditParam as an edit word.
		    if ((strEditType.compareTo( "0" ) != 0) )
		    {
		        if( strEditType.compareTo( "1" ) == 0 )
		        {
		            EditWord editWord = new EditWord(fieldLen, decimalLen);
		
		            // An empty edit parameter defaults to "10", meaning code character '1' with
		            // digit 0.
		            if (strEditParam.compareTo("") == 0) strEditParam ="10";
		            	// Runs whether or not the default was applied, because the if above guards
		            	// only the assignment. The first character is the code and the second a
		            	// digit, e.g. "J2" gives ('J', 2). A one-character parameter throws at
		            	// charAt(1) and is reported by the generic catch.
		            	editWord.setEditCode(strEditParam.charAt(0), Character.digit(strEditParam.charAt(1),10));
		                         
		            strRetVal = editWord.getFormattedValue(strRetVal);
	        	}
	        	else
	        	{
	            	EditWord editWord = new EditWord(strEditParam, '\0', '\0', '\0');
	            	strRetVal = editWord.getFormattedValue(strRetVal);
	        	}	                                     
		   	}    			
		   
	 	}
	 	else 
	 	{ // assume alphanumeric string value	  	    
	
	    	strRetVal = ( (String)this.getField( strFieldName ) );
	  	}

	 	return strRetVal;
	 	} // end try
	        
		catch( NumberFormatException nfe )	  	 
	  	{		  		
		  	// This catch precedes the general one because NumberFormatException is a subclass; the
		  	// Exception thrown here leaves the try, so the next catch does not wrap it again.
		  	String strMsg = "<BR>   FieldName  = [" + strFieldName + "]\n";
		  	strMsg  += "<BR>   DataType = [" + strMyDataType + "]\n";
		  	strMsg  += "<BR>   strEditType = [" + strEditType + "]\n";
		  	strMsg  += "<BR>   strEditParam = [" + strEditParam + "]\n";
		  	strMsg  += "<BR>   fieldLen = [" + fieldLen + "]\n";
		  	strMsg  += "<BR>   decimalLen = [" + decimalLen + "]\n";
		  	
		  	String strErrMsg = "<BR>** Subfile Error ** : due to field name = [" + strFieldName + "]\n"
		 	                 + "<BR> with following field definition : \n" + strMsg + "\n"
		 	  				 + "<BR> caused NumberFormatException : " + nfe.toString() + "\n" 
	                		 + "<BR>Check the datatype of the field defined on DTC\n"
	                		 + "<BR>and the datatype of the field defined on host.\n";	 		  		
		  	
		  	Trace.string ( strErrMsg );
		    throw ( new Exception ( strErrMsg ));	    	   
        }
        catch( Exception e )
        {
	    	// Handles everything else from the try, including a ClassCastException when the host
	    	// field's type differs from strDataType, and reports it with the same detail.
	    	String strMsg = "<BR>   FieldName  = [" + strFieldName + "]\n";
		  	strMsg  += "<BR>   DataType = [" + strMyDataType + "]\n";
		  	strMsg  += "<BR>   strEditType = [" + strEditType + "]\n";
		  	strMsg  += "<BR>   strEditParam = [" + strEditParam + "]\n";
		  	strMsg  += "<BR>   fieldLen = [" + fieldLen + "]\n";
		  	strMsg  += "<BR>   decimalLen = [" + decimalLen + "]\n";
		  	
		  	String strErrMsg = "<BR>** Subfile Error ** : due to field name = [" + strFieldName + "]\n"
		 	                 + "<BR> with following field definition : \n" + strMsg + "\n"
		 	  				 + "<BR> caused Exception : " + e.toString() + "\n" 
	                		 + "<BR>Check the datatype of the field defined on DTC\n"
	                		 + "<BR>and the datatype of the field defined on host.\n";	 		  		
		  	
		  	Trace.string ( strErrMsg );

            throw ( new Exception ( strErrMsg ));

        }
	 }

    /**
     * method to get the zoned numeric field. 
     */
    public long getZonedDecimalField(String fieldName) throws UnsupportedEncodingException
    {
        // Narrows the same way as getPackedDecimalField.
        return ( ( (BigDecimal)this.getField(fieldName) ).longValue() );
    }

    /**
     * method to update hidden "housekeeping" field stored inside this record.
     */
    public void setHouseKeepingField(long newHouseKeepingValue)
    {
         // Building the BigDecimal from the decimal string gives scale 0, matching the field's
         // zero decimal places.
         this.setField(SubFileBodyRecordFormat.STR_RSVD_FIELDNAME, new BigDecimal( Long.toString(newHouseKeepingValue)));
         System.out.println("DEBUG->Update HouseKeepingField for RRN " + Long.toString(xlRRN) 
                          + " = " + Long.toString(newHouseKeepingValue));        

    }   
    
  /**
    * Set selected status of this record. We use a houseKeeping field as a
    * flag to mark as well as unmark the record Selected.
    *
    * @param bNewSelectedStatus TRUE to mark selected, FALSE to mark unselected
    */
    public void setSelected(boolean bNewSelectedStatus )
    {        
		try
		{
			// The value is discarded; if the read throws, the write is skipped and the exception
			// is caught below.
			getHouseKeepingField();

			long HKeepingValue;

			if (bNewSelectedStatus)
				HKeepingValue = 1L;  // mark as selected
			else
				HKeepingValue = 0L;	// clear selection		

			System.out.println("DEBUG->HKeepingValue to update= " + Long.toString(HKeepingValue));
			setHouseKeepingField(HKeepingValue);
		}
        catch( Exception e )
        {
            // Failures are only printed, so a caller cannot tell whether the selection changed.
            System.out.println("DEBUG-> HouseKeeping field update failed!:"+e.toString());
        }

    }
}
