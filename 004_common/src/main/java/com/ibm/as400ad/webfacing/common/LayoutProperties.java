package com.ibm.as400ad.webfacing.common;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A page layout of the styles: the areas it places, one {AreaName}&lt;n&gt;=&lt;area&gt; entry
 * each, kept in &lt;install dir&gt;layouts/&lt;name&gt;/&lt;name&gt;.wfl.
 */
public class LayoutProperties extends BaseProperties
{
	private static final String AREANAME = "{AreaName}";

	public LayoutProperties(String layoutName) throws IOException
	{
		super(getInstallDir() + "layouts" + File.separator + layoutName + File.separator + layoutName + ".wfl");
	}

	/** The names of the layout's areas. */
	public Enumeration layoutAreaNames()
	{
		Vector names = new Vector();
		for (Enumeration keys = enumerationByPrefix(AREANAME); keys.hasMoreElements();)
			names.addElement(getProperty((String) keys.nextElement()));
		return names.elements();
	}
}
