/*
 * Stand-in for the DDS conversion engine: how far it converts each DDS keyword. -1 fully; the others it takes are shown as is.
 */
package com.ibm.as400ad.webfacing.convert.util;

import com.ibm.etools.iseries.dds.dom.KeywordId;

import java.util.Hashtable;

public class ConversionLogger {

    /** The support of the keywords this engine reads; a keyword not in the table isn't supported. */
    public static final Hashtable<KeywordId, Integer> _kwdLogTable = new Hashtable<KeywordId, Integer>();

    static {
        for (String keyword : new String[] { "DSPSIZ", "SFL", "SFLCTL", "TEXT", "VALUES", "DATE", "TIME", "USER", "SYSNAME", "REF", "REFFLD" })
            _kwdLogTable.put(KeywordId.get(keyword), -1);
        for (int n = 1; n <= 24; n++) {
            _kwdLogTable.put(KeywordId.get(String.format("CA%02d", n)), -1);
            _kwdLogTable.put(KeywordId.get(String.format("CF%02d", n)), -1);
        }
    }
}
