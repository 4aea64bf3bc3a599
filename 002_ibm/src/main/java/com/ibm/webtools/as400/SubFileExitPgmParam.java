/*
 * Builds the parameter list for calling a host program on behalf of a subfile. The first parameter
 * is the subfile id as a 10-byte host text field. An optional second parameter is a record whose
 * layout is defined field by field. Callers first describe the record with addField, which appends
 * a packed, zoned or text field to xrcdFmt and stores in xht the session attribute that feeds it.
 * They then call doneAddingFields to create xrcd. After that, genParameters fills xrcd from the
 * HttpSession and returns both parameters, passed by reference; if doneAddingFields never ran,
 * only the id parameter is built.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.CharacterFieldDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.PackedDecimalFieldDescription;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;
import com.ibm.as400.access.ZonedDecimalFieldDescription;
import com.ibm.webtools.as400.util.Trace;

import java.math.BigDecimal;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;

public class SubFileExitPgmParam {
    /**
     * Type codes accepted by addField and createFieldDescription; any other value produces no
     * field description.
     */
    static public final int TYPE_PACKED_DECIMAL = 1;
    static public final int TYPE_ZONED_DECIMAL = 2;
    static public final int TYPE_STRING = 3;
	
    /**
     * Host system taken from the SubFileControl; its CCSID decides how the text fields and the
     * subfile id are turned into bytes.
     */
    protected AS400                xas400 = null;
    protected RecordFormat         xrcdFmt = null;
    /**
     * Stays null until doneAddingFields runs; genParameters tests it to choose between one and two
     * parameters.
     */
    protected Record               xrcd = null;    
    /**
     * Maps each field name to the name of the session attribute holding its value;
     * updateRecordWithSessionData reads it for every field of the format.
     */
    protected Hashtable            xht = null;
    
    /**
     * Only the AS400 is kept from sfc and the format starts empty, so addField must run before
     * doneAddingFields for the record to hold any field.
     */
    public SubFileExitPgmParam (SubFileControl sfc) {
        xas400 = sfc.getAS400 ();
        xrcdFmt = new RecordFormat();
        xht = new Hashtable ();
    }    
    //--------------------------------------------------
public void addField (String strFieldName, 
                      int iType, 
                      int iLength, 
                      int iDecimal, 
                      String strSessionLink
                      ) {
	// Builds the description from the type code, appends it to the format (fields lie in the
	// record in the order they are added) and then stores the session link. A null strSessionLink
	// makes Hashtable.put throw NullPointerException after the field is already in the format. A
	// repeated field name replaces the earlier link.
	FieldDescription fldDesc;
	fldDesc = createFieldDescription(
                                     strFieldName, 
                                     iType, 
                                     iLength, 
                                     iDecimal);
	xrcdFmt.addFieldDescription(fldDesc);	
	updateSessionLink (strFieldName, strSessionLink);
}
 
//----------------------------------------------------
protected FieldDescription createFieldDescription(
                                                  String strFieldName, 
                                                  int iType, 
                                                  int iLength, 
                                                  int iDecimal) {
	FieldDescription fldDesc = null;
	// iLength is a byte count for text and a digit count for the decimal types, where iDecimal
	// gives the digits after the point; iDecimal is ignored for text. For example, type 1 with
	// length 7 and decimal 2 describes a packed field holding up to 99999.99 in 4 bytes.
	if (iType == TYPE_STRING) {
		com.ibm.as400.access.AS400Text txt;
        txt = new com.ibm.as400.access.AS400Text (iLength,xas400);
		fldDesc = new CharacterFieldDescription (txt,strFieldName);
	}
	else if (iType == TYPE_PACKED_DECIMAL) {
		com.ibm.as400.access.AS400PackedDecimal dec;
		dec = new com.ibm.as400.access.AS400PackedDecimal (iLength,iDecimal);
		fldDesc = new PackedDecimalFieldDescription (dec,strFieldName);
	}
	else if (iType == TYPE_ZONED_DECIMAL) {
		com.ibm.as400.access.AS400ZonedDecimal dec;
		dec = new com.ibm.as400.access.AS400ZonedDecimal (iLength,iDecimal);
		fldDesc = new ZonedDecimalFieldDescription (dec,strFieldName);
	}
	// Null when iType matches none of the three codes.
	return fldDesc;
}

//----------------------------------------------------
public void doneAddingFields() {
	// Creates the record from the format as it stands at this moment; from here on genParameters
	// sends the second parameter.
	xrcd = xrcdFmt.getNewRecord();
}
//----------------------------------------------------
protected ProgramParameter genParam1 (String sfId) {
	// Encodes sfId into a 50-byte host text field passed by reference; a conversion failure is
	// only printed, and the parameter is returned without input data.
	com.ibm.as400.access.AS400Text txtSFID;
	txtSFID = new com.ibm.as400.access.AS400Text(50,xas400);
	System.out.println ( "JD DEBUG-> SF IFSID = " + sfId) ;
     ProgramParameter pp1 = new ProgramParameter ();
	try {
		pp1.setInputData (txtSFID.toBytes(sfId));
		pp1.setParameterType(ProgramParameter.PASS_BY_REFERENCE);
	}
	catch (Exception e) {
		System.out.println ( "JDC DEBUG-> Exception in genParam1(): " + e.toString());
	}
	return pp1;
}
//----------------------------------------------------  
protected ProgramParameter genParam2 (
                                      HttpSession s
                                      ) throws 
            java.io.CharConversionException, 
            java.io.UnsupportedEncodingException,
            Exception {
	
	// The session values are copied into xrcd first, so the bytes taken by getContents are the
	// filled-in record. Any missing or malformed value throws here and no parameter is built. This
	// needs xrcd, meaning doneAddingFields has run.
	updateRecordWithSessionData (s);	
	ProgramParameter pp2 = new ProgramParameter(
				xrcd.getContents());
	try {
		pp2.setParameterType(ProgramParameter.PASS_BY_REFERENCE);
	}
	catch (Exception e) {
		System.out.println ( "JDC DEBUG-> Exception in genParam2(): " + e.toString());
	}
	return pp2;
}
//----------------------------------------------------
public ProgramParameter[] genParameters (
                                         String strSFID 
                                         ,HttpSession sf
                                         ) 
              throws 
                java.io.CharConversionException, 
                java.io.UnsupportedEncodingException,
                Exception {
	ProgramParameter[] pps;
	int iNumberParameters;
	// Example: after the addField calls and doneAddingFields, the array has length 2, holding the
	// id and then the record. If doneAddingFields was never called, it has length 1 and the
	// session is never read.
	if (xrcd != null) {
		iNumberParameters = 2;
	}
	else {
		iNumberParameters = 1;
	}
	pps = new ProgramParameter[iNumberParameters];
	pps[0] = genSFIDParam (strSFID);
	if (xrcd != null) {
		pps[1] = genParam2(sf);
	}
	return pps;	
}
//----------------------------------------------------
protected ProgramParameter genSFIDParam (String strSFID) {
	// Generate Param 1, SFID
	byte[] bytesSFID = getAS400SFID(strSFID,xas400);

     // The 10-byte id is passed by reference; as in genParam1, an exception while setting it is
     // printed and the parameter is still returned.
     ProgramParameter pp1 = new ProgramParameter ();
	try {
		pp1.setInputData (bytesSFID);
		pp1.setParameterType(ProgramParameter.PASS_BY_REFERENCE);
	}
	catch (Exception e) {
		System.out.println ( "JDC DEBUG-> Exception in genParam1(): " + e.toString());
	}
	return pp1;
}
//----------------------------------------------------
/**
	
	@param strSFID  String 
	@return byte[]
	
**/
static byte[] getAS400SFID (String strSFID , AS400 as400) {
	com.ibm.as400.access.AS400Text		as400SFID;
	byte[]								bSFID;

	// A text length of 10 yields a 10-byte array in the CCSID of as400; AS400Text pads a shorter
	// id with blanks, so "ABC" becomes three characters followed by seven blanks.
	as400SFID = new com.ibm.as400.access.AS400Text(10,as400);
	System.out.println ( "JD DEBUG-> SF ID =" 
				                   + strSFID) ;
	bSFID = as400SFID.toBytes (strSFID);
	return bSFID;
}

//----------------------------------------------------
protected String getSessionLink (String eParam) {
	// Null for a field that addField never saw.
	return (String) xht.get (eParam);
}
//----------------------------------------------------
protected void updateRecordWithSessionData (HttpSession s) throws Exception {
	// Walks every field of the format in order; a field with no entry in xht keeps whatever xrcd
	// already holds. Linked session attributes must be String arrays and only element 0 is used,
	// so an empty array ends in ArrayIndexOutOfBoundsException.
	FieldDescription fldDesc[] = xrcdFmt.getFieldDescriptions();
	for (int i=0 ; i < fldDesc.length ; i++) {
		FieldDescription fd = fldDesc[i];
		String strKey = fd.getFieldName();
		String strSessionLink = (String) xht.get (strKey);
		if (strSessionLink != null) {
			String[] strArrayValue = 
				(String[]) s.getValue (strSessionLink);
			// A linked attribute missing from the session counts as an error, not as an empty
			// value: the message is traced and thrown, which stops the whole update.
			if (strArrayValue == null ) {
				String strString = 
                        "<BR>** Subfile Error ** : " 
                        + "the value for parameter name, ["  
                        + strKey 
                        + "] cannot be found in the associated "
                        + "session variable, ["
                        + strSessionLink
                        + "].\n"
                        + "<BR>"
                        + "check the name of the session variable name defined "
                        + "in 'Parameters' page of \n"
                        + "<BR>"
                        + "Subfile DTC and the corresponding session variable name"
                        + " of the input field defined\n"
                        + "Web Interaction Wizard.\n";                          
				Trace.string (strString);
				throw new Exception (strString);
			}
			String strValue = strArrayValue[0];
			// Text fields take the string unchanged; numeric fields are parsed first. For example,
			// "12.50" becomes BigDecimal 12.50 for a packed field, while "12,50" fails with
			// NumberFormatException.
			if (fd instanceof CharacterFieldDescription) {
				xrcd.setField (strKey,strValue);
			}
			else if ((fd instanceof PackedDecimalFieldDescription) 
			 || (fd instanceof ZonedDecimalFieldDescription)) {
				// The NumberFormatException handler must stay ahead of the general Exception
				// handler, since Java rejects a superclass catch placed before its subclass; the
				// general one covers any other failure from the parse or from setField.
				try {
					BigDecimal bigDec = new BigDecimal(strValue);
					xrcd.setField (strKey,bigDec);
				}
				catch (java.lang.NumberFormatException e) {
					String strString = 
                        "<BR>** Subfile Error ** : parameter name = ["
                        + strKey 
                        + "]\n"
                        + "<BR> of PackedDecimal or ZonedDeciaml: \n"
                        + "<BR> with value of : "
                        + strValue
                        + "\n"
                        + "<BR> caused NumberFormatException : "    
                        + e.toString()
                        + "\n"
                        + "<BR>Check the datatype of the field defined on DTC\n"
                        + "<BR>and the datatype of the field defined on host.\n";  
					Trace.string (strString);                  					
					throw new Exception (strString);
				}
				catch (Exception e) {
					String strString = 
                        "<BR>** Subfile Error ** : parameter name = [" 
                        + strKey 
                        + "]\n"
                        + "<BR> of PackedDecimal or ZonedDeciaml: \n"
                        + "<BR> with value of : "
                        + strValue
                        + "\n"
                        + "<BR> caused Exception : "  
                        + e.toString()
                        + "\n"
                        + "<BR>Check the datatype of the field defined on DTC\n"
                        + "<BR>and the datatype of the field defined on host.\n";  
					Trace.string (strString);                           
					throw new Exception (strString);
				}
			}
			else {
				// A description that is none of the three handled kinds is rejected with its field
				// name.
				String strString = 
                    	"<BR>** Subfile Error ** : parameter name = ["
                        + strKey 
                        + "]\n"
                        + "<BR> is an undefined field. \n";
				Trace.string (strString);
				throw new Exception (strString);
			}
		}
	} 
}
//----------------------------------------------------
protected void updateSessionLink (String strFieldName, String strSessionLink) {
	xht.put (strFieldName, strSessionLink);
}
}
