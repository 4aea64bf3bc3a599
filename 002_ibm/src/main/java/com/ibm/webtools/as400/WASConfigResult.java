package com.ibm.webtools.as400;

import java.util.Hashtable;

/**
 * Holds data collected from a WAS configuration, along with flags
 * telling whether the WAS, SE and node entries were found.  These flags
 * can be tested by the caller in order to decide whether or not to
 * consider the result of a pass valid.
 */
public class WASConfigResult {
	static public final String STR_WEBAPP_ROOT_URI = "rooturi";

	static public final String STR_WEBAPP_DOC_ROOT = "docroot";

	static public final String STR_WEBAPP_CLS_PATH = "clspath";
	
	protected boolean xbWASFound = false;
	
	protected boolean xbSEFound = false;
	
	protected boolean xbNodeFound = false;
	
	/**
	 * WAS and SE data are flat field-to-string tables. Web-app data maps each field to its own
	 * nested Hashtable.
	 */
	protected Hashtable xhtWAS = new Hashtable();
	
	protected Hashtable xhtSE = new Hashtable();
	
	protected Hashtable xhtWebApp = new Hashtable();

	/**
	 * Hashtable rejects null keys and values, so a null field or null data throws
	 * NullPointerException.
	 */
	public void addSEData(String strField, String strData) {
		xhtSE.put(strField, strData);
	}
	
	public void addWASData(String strField, String strData) {
		xhtWAS.put(strField, strData);
	}
	
	public void addWebAppData(String strField, Hashtable htData) {
		xhtWebApp.put(strField, htData);
	}
	
	public void foundNode() {
		xbNodeFound = true;
	}
	
	public void foundSE() {
		xbSEFound = true;
	}

	public void foundWAS() {
		xbWASFound = true;
	}

	/**
	 * Returns the live table rather than a copy, so changes made by the caller show up in this
	 * result.
	 */
	public Hashtable getSEData() {
		return xhtSE;
	}
	
	public Hashtable getWASData() {
		return xhtWAS;
	}

	/**
	 * Returns null when nothing was added under strField, so callers must check before use.
	 */
	public Hashtable getWebAppData(String strField) {
		return (Hashtable) xhtWebApp.get(strField);
	}
	
	public boolean wasNodefound() {
		return xbNodeFound;
	}
	
	public boolean wasSEfound() {
		return xbSEFound;
	}

	public boolean wasWASfound() {
		return xbWASFound;
	}
}
