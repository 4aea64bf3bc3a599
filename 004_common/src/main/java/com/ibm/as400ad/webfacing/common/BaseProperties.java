package com.ibm.as400ad.webfacing.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * A set of properties kept in a file, such as a style or a layout. Its name is the file's name
 * without the extension; a set may be read-only, and then it is not stored.
 */
public class BaseProperties extends Properties
{
	private static final String DESCRIPTION = "{Description}";

	/** The folder that the style and layout folders are in, ending with a separator. */
	private static String installDir;

	private String name = "";
	private boolean readOnly;

	public BaseProperties()
	{
		super();
	}

	public BaseProperties(String fileName) throws FileNotFoundException, IOException
	{
		this(new File(fileName).toURI().toURL());
	}

	public BaseProperties(URL url) throws FileNotFoundException, IOException
	{
		try (InputStream in = url.openStream())
		{
			load(in);
		}
		name = new File(url.getPath()).getName();
		if (name.lastIndexOf('.') > 0)
			name = name.substring(0, name.lastIndexOf('.'));
	}

	public static String getInstallDir()
	{
		return installDir;
	}

	public static void setInstallDir(String dir)
	{
		installDir = dir;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return getPropertyString(DESCRIPTION, "");
	}

	public void setDescription(String description)
	{
		setPropertyString(DESCRIPTION, description);
	}

	public String getPropertyString(String key, String defaultValue)
	{
		return getProperty(key, defaultValue);
	}

	public void setPropertyString(String key, String value)
	{
		setProperty(key, value);
	}

	public boolean isReadOnly()
	{
		return readOnly;
	}

	public void setReadOnly(boolean readOnly)
	{
		this.readOnly = readOnly;
	}

	/** The keys that start with the prefix. */
	public Enumeration enumerationByPrefix(String prefix)
	{
		Vector keys = new Vector();
		for (Enumeration all = propertyNames(); all.hasMoreElements();)
		{
			String key = (String) all.nextElement();
			if (key.startsWith(prefix))
				keys.addElement(key);
		}
		return keys.elements();
	}

	/** An empty set of the same kind as this one. */
	public BaseProperties createNewProperties() throws IOException
	{
		return new BaseProperties();
	}

	/** Writes the set to the file; a read-only set is refused. */
	public void storeAs(String fileName) throws IOException
	{
		if (readOnly)
			throw new IOException(fileName + " is read-only");
		try (OutputStream out = new FileOutputStream(fileName))
		{
			store(out, null);
		}
	}

	/** The paths of the files under the folder, at any depth, that the filter accepts. */
	public static Vector getObjectFileNames(String path, FilenameFilter filter)
	{
		Vector found = new Vector();
		File[] files = new File(path).listFiles();
		for (int i = 0; files != null && i < files.length; i++)
		{
			if (files[i].isDirectory())
				found.addAll(getObjectFileNames(files[i].getPath(), filter));
			else if (filter.accept(files[i].getParentFile(), files[i].getName()))
				found.addElement(files[i].getPath());
		}
		return found;
	}
}
