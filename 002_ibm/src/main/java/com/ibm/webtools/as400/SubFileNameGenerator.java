/*
 * Hands out one user space path per key for the whole JVM. genName looks the key up in a shared
 * static Hashtable and, on a miss, builds a new path from a running counter and stores it. Paths
 * take the form /QSYS.LIB/QTEMP.LIB/SF followed by the number and .USRSPC, with the number
 * counting from 1.
 */
package com.ibm.webtools.as400;

import java.util.Hashtable;

public class SubFileNameGenerator {
    protected static Hashtable xHT = null;
    protected static final int INITIAL_HASHTABLE_SIZE = 10000;
    protected static final String STR_USERSPACE_PREFIX
                                    = "/QSYS.LIB/QTEMP.LIB/";    
    /**
     * Only ever incremented, so while the class stays loaded a path is not given to a second key.
     */
    protected static int xNextNumber = 1;
public SubFileNameGenerator () {
    ;
}    
//----------------------------------------------------------------------
protected synchronized static void createHashTable () {
    if (xHT == null) {
        xHT = new Hashtable(INITIAL_HASHTABLE_SIZE);
    }    
}
//----------------------------------------------------------------------
protected synchronized static String createNewSFName (String strKey){
    // Expects xHT to exist already; genName creates it before calling here.
    String strSFName = "";
    int i = xNextNumber;
    strSFName = STR_USERSPACE_PREFIX;
    strSFName += ("SF"+Integer.toString(i)+".USRSPC");
    xNextNumber++;
    xHT.put (strKey, strSFName);
    return strSFName;
    
}    
//----------------------------------------------------------------------
public synchronized static String genName (String strHashKey) {
    // Creates the table on first use. A null key makes Hashtable.get throw NullPointerException.
    createHashTable ();
    String str 
         = (String) xHT.get (strHashKey);
    // The lookup and the create run together under the class lock, so two threads asking for the
    // same new key at once get the same name.
    if (str == null) {
        str = createNewSFName (strHashKey);
    }
    return str;
}
//----------------------------------------------------------------------
public static void main (String[] argc) {
    // Expected output: ID1 gets SF1, ID2 gets SF2, both repeat unchanged on the second query, then
    // ID3 gets SF3.
    String strID1 = "1";
    String strID2 = "2";
    String strID3 = "3";    
    String str1 = SubFileNameGenerator.genName (strID1);
    String str2 = SubFileNameGenerator.genName (strID2);
    System.out.println ("Initial test: creation");
    System.out.println ("ID1 -> " + str1);
    System.out.println ("ID2 -> " + str2);
    str2 = SubFileNameGenerator.genName (strID2);
    str1 = SubFileNameGenerator.genName (strID1);    
    System.out.println ("Read query test");    
    System.out.println ("ID1 -> " + str1);
    System.out.println ("ID2 -> " + str2);
    String str3 = SubFileNameGenerator.genName (strID3);
    System.out.println ("Additional entry");    
    System.out.println ("ID1 -> " + str1);
    System.out.println ("ID2 -> " + str2);
    System.out.println ("ID3 -> " + str3);    
    System.exit (0);
}    
}
