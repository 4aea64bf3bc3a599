package com.ibm.etools.webfacing.definition;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Text;
import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.webfacing.WFTrace;

/**
 * Provides support to translate special characters
 * used in XML to their equivalent sequences. 
 */
public class XMLSpecialCharsXlate {

    /**
     * Utility method.
     */
    private static String replace(String orig, String tag, String referenceTag) {
        // Replaces one character at each match, so tag must be a single character. Continuing
        // after the inserted reference keeps its own "&" from being found again, e.g. "a&b"
        // becomes "a&amp;b" and the next search starts at 6.
        int index = 0;

        while (true) {
            index = orig.indexOf(tag, index);
    
            if (index == -1) {
                return orig;
            }
    
            StringBuffer buff = new StringBuffer(orig);
            buff = buff.replace(index, index + 1, referenceTag);
    
            orig = buff.toString();
            index += referenceTag.length();
    
        } //while
    }

    /**
     * Returns a new string with the following modifications:
     * <p>
     * <ul>
     *   <li> replace '&' with   &amp;
     *   <li> replace '&quot;' with  &amp;quot;
     *   <li> replace '&apos;' with  &amp;apos;
     *   <li> replace '<' with   &amp;lt;
     *   <li> replace '>' with   &amp;gt;
     * </ul> 
     */
    public static String replaceSpecialChars(String orig) {

        // A null input yields the four-letter text "null", not a null reference.
        if (orig == null){
            return "null"; //$NON-NLS-1$
        }
        // check for each character
        // before modifying the string
        if (orig.indexOf("&") >= 0) { //$NON-NLS-1$
            //&
            orig = replace(orig, "&", "&amp;"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Ampersands are handled before this and the later steps; otherwise the "&" inside
        // "&apos;", "&lt;" and so on would be escaped a second time.
        if (orig.indexOf("'") >= 0) { //$NON-NLS-1$
            //&apos;
            orig = replace(orig, "'", "&apos;"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (orig.indexOf("\"") >= 0) { //$NON-NLS-1$
            //&quot;
            orig = replace(orig, "\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (orig.indexOf("<") >= 0) { //$NON-NLS-1$
            //&lt;
            orig = replace(orig, "<", "&lt;"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        if (orig.indexOf(">") >= 0) { //$NON-NLS-1$
            //&gt;
            orig = replace(orig, ">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return orig;
    
    }
        
    /**
     * Returns an EBCDIC byte-equivalent of the named field value.
     */
    public static String getByteEquivalent(AS400 sys, String visualEquivalent)
    {
        String tmp;    

        // Text length is taken from the default-charset byte count of the input.
        byte[] ascii_array = visualEquivalent.getBytes();
    
        // Encodes with the system CCSID, then decodes the same bytes as CCSID 37.
        // getVisualEquivalent does the reverse.
        AS400Text t = new AS400Text(ascii_array.length,
                                    sys.getCcsid(), sys);
    
        byte[] ebcdic_array = t.toBytes(visualEquivalent);
    
        t = new AS400Text(ascii_array.length, 37, sys);
    
        tmp = (String) t.toObject(ebcdic_array);
    
        return tmp;
    }

    /**
     * Returns a visual-equivalent of the named byte value.  This method is only
     * to be used to translate field values for EBCDIC ccsids that differ in their
     * representation of "special" characters from the current ccsid.
     * 
     * If the value contains none of the special chars, it is returned as is.
     */
    public static String getVisualEquivalent(AS400 sys, String byteEquivalent)
    {
        String tmp = byteEquivalent;
    
        //don't waste our time..
        if ( byteEquivalent.indexOf("$") < 0 && //$NON-NLS-1$
             byteEquivalent.indexOf("@") < 0 && //$NON-NLS-1$
             byteEquivalent.indexOf("#") < 0 && //$NON-NLS-1$
             byteEquivalent.indexOf("\\") < 0 && //$NON-NLS-1$
             byteEquivalent.indexOf("_") < 0 ) { //$NON-NLS-1$
                
             return tmp;
        }
    
        byte[] ascii_array = byteEquivalent.getBytes();
    
        AS400Text t = new AS400Text(ascii_array.length, 37, sys);
    
        byte[] ebcdic_array = t.toBytes(byteEquivalent);
    
        t = new AS400Text(ascii_array.length, sys.getCcsid(), sys);
    
        tmp = (String) t.toObject(ebcdic_array);
    
        return tmp;
    }

    public static String getByteEquivalent(String connectionName, String visualName){
        
        //get the connection
        ISeriesConnection connection = ISeriesConnection.getConnection(connectionName);
        
        // When there is no connection or no AS400 object, the name is returned unconverted rather
        // than failing.
        if (connection == null){
            return visualName;
        }
        
        //get an instance of the AS400 object
        AS400 sys = null;
        
        try{
            sys = connection.getAS400ToolboxObject(null);
        }catch (Exception e){
            WFTrace.logError("XMLSpecialCharsXlate.getByteEquivalent(String,String)", e); //$NON-NLS-1$    
        }
        
        if (sys == null){
            return visualName;
        }
        
        return XMLSpecialCharsXlate.getByteEquivalent(sys, visualName);
        
    } 
}
