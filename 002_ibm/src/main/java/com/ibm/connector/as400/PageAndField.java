/*
 * Immutable pair of a page name and a field name, fixed by the constructor.
 */
package com.ibm.connector.as400;

public class PageAndField {
	private String page;
	private String field;
	
	public PageAndField(String _page, String _field) {
		page = _page;
		field = _field;		
	}
	public String getField() {
		return field;
	}
	public String getPage() {
		return page;
	}

}
