package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400ZonedDecimal;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.DateFieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.ZonedDecimalFieldDescription;

import java.io.UnsupportedEncodingException;

/**
 * Record format used to parse the records of a subfile.
 */
public class SubFileBodyRecordFormat
{

	// constants
	
	/** to store the reserved field on the subfile record */
    public static final String STR_RSVD_FIELDNAME = "HOUSEKEEP";

	
    /**
     * Connection to server
     */
    protected AS400 xas400;
        
    /**
     * all the subfile record formats with valid fields
     */
    protected RecordFormat xRcdFmt;
    
	/**
	 * validate the record size
	 */
	private int _iRecordSize = 0; 
    
     
    /**
     * Subfile Record Format
     * used to format/parse subfile record
     * 
     * @param subfileControl
     */
    public SubFileBodyRecordFormat(SubFileControl subfileControl)
    {    	    	      
        xas400 = subfileControl.getAS400();
        xRcdFmt = new RecordFormat();    
        
        this.addHouseKeepingField();        
    }
	
	
	
    /**
     * Create a CharacterFieldDescription - add it to our RecordFormat.
     * @param xname field name
     * @param xlength field length in bytes
     */
    public void addCharacterField( String xname, int xlength )
    {
		AS400Text at = new AS400Text( xlength, xas400 );
		CharacterFieldDescription dc = new CharacterFieldDescription( at, xname );
		xRcdFmt.addFieldDescription( dc );		    	
				
		_iRecordSize = _iRecordSize + xlength;		
    }

    /**
     * Create a DateFieldDescription - add it to our RecordFormat.
     * @param xname field name
     * @param xlength field length in bytes
     */
    public void addDateField( String xname, int xlength )
    {
		AS400Text at = new AS400Text( xlength, xas400 );
		DateFieldDescription dc = new DateFieldDescription( at, xname );
		xRcdFmt.addFieldDescription( dc );		    	
				
		_iRecordSize = _iRecordSize + xlength;			
    }
    
    /**
     * Add the hidden packed decimal field which marks whether the record is
     * selected or not.
     */
    protected void addHouseKeepingField()
    {
      	String fName = STR_RSVD_FIELDNAME;
      	  		

		addPackedDecimalField((String)fName, 10, 0);
		
		/* also decrease the logical record size,as this is a hidden field not displayable on the screen */
				
		_iRecordSize = _iRecordSize - 6; // to subtract the size of reserved field  freed of HOUSEKEEP
      
    }
     
    /**
     * Create a PackedDecimalFieldDescription - add it to our RecordFormat.
     * @param xname field name
     * @param xlength field length in digits
     * @param decimals number of places following the decimal point
     */
    public void addPackedDecimalField( String xname, int xlength, int decimals )
    {
		AS400PackedDecimal pd = new AS400PackedDecimal( xlength, decimals );
		PackedDecimalFieldDescription dp = new PackedDecimalFieldDescription( pd, xname );
		xRcdFmt.addFieldDescription( dp );		
				
		_iRecordSize = _iRecordSize + (xlength/2) + 1;		
    }


    /**
     * Create a ZonedDecimalFieldDescription - add it to our RecordFormat.
     * @param xname field name
     * @param xlength field length in digits
     * @param decimals number of places following the decimal point
     */
    public void addZonedDecimalField( String xname, int xlength, int decimals )
    {
		AS400ZonedDecimal zd = new AS400ZonedDecimal( xlength, decimals );
		ZonedDecimalFieldDescription dz = new ZonedDecimalFieldDescription( zd, xname );
		xRcdFmt.addFieldDescription( dz );		
				
		_iRecordSize = _iRecordSize + (xlength);		
    }





    /**
     * Parse out a subfile record from its raw bytes.
     *
     * @return a parsed subfile record
     */
    public SubFileBodyRecord getRecord( byte[] byteAry, long Rrn ) throws UnsupportedEncodingException
    {
		return new SubFileBodyRecord( Rrn, xRcdFmt, byteAry);
    }

 
 
	/**
	 * Return information about subfile body record
	 */
	public int getRecordSize()
    {
		return _iRecordSize;
    }
    

    /**
     * Currently does nothing.
     * @param xWriteRcd the record
     */
    
    public void updateRecord(SubFileBodyRecord xWriteRcd) 
    { 
    }
     

}
