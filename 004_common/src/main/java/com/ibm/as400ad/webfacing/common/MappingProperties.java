package com.ibm.as400ad.webfacing.common;

import com.ibm.as400ad.webfacing.runtime.core.WFException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A character remapping table of the application: each entry maps a character to the one that
 * replaces it on the way from or to the host.
 */
public class MappingProperties extends Properties
{
	public static final String INPUTCHARMAPPING_FILENAME = "conf/InputCharMapping.properties";
	public static final String OUTPUTCHARMAPPING_FILENAME = "conf/OutputCharMapping.properties";

	/** The table in the class path file, null when the application has none. */
	public static MappingProperties getMappingProperties(String fileName) throws WFException
	{
		return load(new MappingProperties(), fileName);
	}

	static <T extends Properties> T load(T table, String fileName) throws WFException
	{
		InputStream in = MappingProperties.class.getClassLoader().getResourceAsStream(fileName);
		if (in == null)
			return null;
		try (InputStream file = in)
		{
			table.load(file);
			return table;
		} catch (IOException e)
		{
			throw new WFException(fileName, e);
		}
	}
}
