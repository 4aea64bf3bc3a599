/*
 * Collects optional settings through the update methods and renders them in getXML as one
 * web-application element with action update; any setting never made is left out of the output.
 */
package com.ibm.webtools.as400;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//
// Generates the XML fragment that updates a web application's
// document-root, classpath and root-uri.
//
public class UpdateWebAppXML extends WebAppXML {
	protected static final String STR_DOCROOT 		= "docroot";
	protected static final String STR_CLASSPATH 	= "classpath";
	protected static final String STR_WEBAPPPATH 	= "webapppath";
	protected String xWebAppName;
	/**
	 * Keyed by the three STR_ constants. A later call to the same update method replaces the
	 * earlier value, and Hashtable rejects a null value with NullPointerException.
	 */
	protected Hashtable xhtUpdate;
	public UpdateWebAppXML(String argWebAppName) {
		xWebAppName = argWebAppName;
		xhtUpdate = new Hashtable ();
	}
//----------------------------------------------------
public String getXML(String argStrIndent) {
	// Elements come out in a fixed order (document-root, classpath, root-uri) whatever order the
	// update methods were called in; each nested line adds two spaces to argStrIndent.
	String str = ""
		+ argStrIndent
		+ "<web-application name=\""
		+ xWebAppName
		+ "\" action=\"update\">"
        + "\n";
	String strValue = (String) xhtUpdate.get (STR_DOCROOT);
	if (strValue != null) {
		str += (argStrIndent
			   +"  <document-root>"
			   +strValue
			   +"</document-root>"
               +"\n");  
	}
	Vector vValue = (Vector) xhtUpdate.get (STR_CLASSPATH);
	if (vValue != null) {
		str += (argStrIndent
			   +"  <classpath>\n");
		Enumeration e = vValue.elements();
		while (e.hasMoreElements()) {
			// Every Vector element is cast to String, so an element of another type throws
			// ClassCastException.
			String strPath = (String) e.nextElement();
			str += (argStrIndent
				   +"    <path value=\""
				   +strPath
				   +"\"/>"
                   +"\n");				
		}	
		str += (argStrIndent
			   +"  </classpath>\n");				
	}	
	strValue = (String) xhtUpdate.get (STR_WEBAPPPATH);
	if (strValue != null) {
		// The path is appended straight after default_host, so main's /WebApp5 gives the root-uri
		// text default_host/WebApp5.
		str += (argStrIndent
			   +"  <root-uri>default_host"
			   +strValue
			   +"</root-uri>"
               +"\n");  
	}
	str += (argStrIndent
		   +"</web-application>"
           +"\n");
	return str;
}
//----------------------------------------------------------
public static void main (String[] argc) {
	UpdateWebAppXML update = new UpdateWebAppXML ("WebApp5");
	update.updateWebAppPath ("/WebApp5");
	System.out.println ("XML Generated for Webapp = <\n" + update.getXML ("  ") + "\n>");
	System.exit (0);
}
//----------------------------------------------------
public void updateClassPath (Vector vPaths) {
	xhtUpdate.put (STR_CLASSPATH,vPaths);
}
//----------------------------------------------------
public void updateDocRoot (String str) {
	xhtUpdate.put (STR_DOCROOT,str);
}
//----------------------------------------------------
public void updateWebAppPath (String str) {
	xhtUpdate.put (STR_WEBAPPPATH,str);
}
}
