package com.ibm.as400ad.webfacing.common;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.util.Properties;

/**
 * The application's mapping of UIM help panels to their converted pages.
 */
public class UIMMappingProperties extends Properties
{
	public static final String UIMMAPPING_FILENAME = "conf/UIMMapping.properties";

	/** The mapping in the class path file, null when the application has none. */
	public static UIMMappingProperties getMappingProperties() throws WFException
	{
		return MappingProperties.load(new UIMMappingProperties(), UIMMAPPING_FILENAME);
	}
}
