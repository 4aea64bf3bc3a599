/*
 * Holds the settings of one web application and turns them into a web-application XML fragment and
 * a table of URIs to register. The constructor calls initializeWebApp, so the string fields start
 * empty and the classpath vector exists before getXML walks it. getXML calls genServletXML for the
 * nested servlet part.
 */
package com.ibm.webtools.as400;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class WebAppXML {

	protected String xWebAppName;

	protected String xDescription;

	protected String xRootURI;

	protected String xDocRoot;

	protected String xErrorPage;

	protected Vector xvecStrClassPath;

	public WebAppXML() {
		initializeWebApp();
	}

	/**
	 * Returns an empty string here, so getXML emits no servlet entries. Because it is protected, a
	 * subclass can override it; it receives the padding already indented by two spaces.
	 */
	protected String genServletXML(String strPadding) {
		return "";
	}

	public Hashtable getURItoRegister() {
		Hashtable htURI = new Hashtable();
		htURI.put(xRootURI, "default_host" + xRootURI);
		htURI.put(xRootURI + "/", xRootURI);
		htURI.put(xRootURI + "/servlet", xRootURI);
		htURI.put(xRootURI + "/ErrorReporter", xRootURI);
		htURI.put(xRootURI + "/*.jsp", xRootURI);

		return htURI;
	}

	public String getXML(String strPadding) {
		String strXML = "";

		// Every line starts with strPadding. Child elements add two spaces, and classpath paths
		// add four, with one path element per vector entry in vector order.
		strXML += (strPadding + "<web-application name=\"" + xWebAppName + "\" action=\"create\">\n");
		strXML += (strPadding + "  <description>" + xDescription + "</description>\n");
		strXML += (strPadding + "  <document-root>" + xDocRoot + "</document-root>\n");
		strXML += (strPadding + "  <classpath>\n");

		Enumeration eClsPath = xvecStrClassPath.elements();
		while (eClsPath.hasMoreElements()) {
			String strClsPath = (String) eClsPath.nextElement();
			strXML += (strPadding + "    <path value=\"" + strClsPath + "\"/>\n");
		}
		strXML += (strPadding + "  </classpath>\n");

		strXML += (strPadding + "  <error-page>" + xErrorPage + "</error-page>\n");
		strXML += (strPadding + "  <filter-list></filter-list>\n");
		strXML += (strPadding + "  <group-attributes></group-attributes>\n");
		strXML += (strPadding + "  <auto-reload>true</auto-reload>\n");
		strXML += (strPadding + "  <reload-interval>3000</reload-interval>\n");
		strXML += (strPadding + "  <enabled>true</enabled>\n");
		strXML += (strPadding + "  <root-uri>" + "default_host" + xRootURI	+ "</root-uri>\n");
		strXML += (strPadding + "  <shared-context>false</shared-context>\n");
		strXML += (strPadding + "  <shared-context-jndi-name></shared-context-jndi-name>\n");

		String strServletXML = genServletXML(strPadding + "  ");
		strXML += strServletXML;

		strXML += (strPadding + "</web-application>\n");

		return strXML;
	}

	protected void initializeWebApp() {
		xWebAppName = "";
		xDescription = "";
		xRootURI = "";
		xDocRoot = "";
		xvecStrClassPath = new Vector();
	}

}
