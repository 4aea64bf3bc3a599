package com.ibm.etools.webfacing.core.extensions;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * What other plug-ins add to the tooling through its extension points (see plugin.xml): kinds of
 * projects, migration and conversion steps (objects of their "class"), and the tag generators of
 * the conversion (each a "key" and the name of its "class"). Without an extension registry, as
 * outside a workbench, there are none.
 */
public class ExtensionPointManager
{
	private static ExtensionPointManager instance;

	private final Vector definedElementTypes;
	private final Vector migrationActions;
	private final Vector conversionActions;
	private final Hashtable fieldGenerators;
	private final Hashtable websettingGenerators;
	private final Hashtable subWebsettingGenerators;

	private ExtensionPointManager()
	{
		definedElementTypes = objects("definedElementTypes"); //$NON-NLS-1$
		migrationActions = objects("migrationActions"); //$NON-NLS-1$
		conversionActions = objects("conversionActions"); //$NON-NLS-1$
		fieldGenerators = generators("fieldGenerators"); //$NON-NLS-1$
		websettingGenerators = generators("websettingGenerators"); //$NON-NLS-1$
		subWebsettingGenerators = generators("subWebsettingGenerators"); //$NON-NLS-1$
	}

	public static synchronized ExtensionPointManager getInstance()
	{
		if (instance == null)
			instance = new ExtensionPointManager();
		return instance;
	}

	private static IConfigurationElement[] elements(String point)
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		return registry == null ? new IConfigurationElement[0] : registry.getConfigurationElementsFor(WebFacingPlugin.PLUGIN_ID, point);
	}

	private static Vector objects(String point)
	{
		Vector objects = new Vector();
		IConfigurationElement[] elements = elements(point);
		for (int i = 0; i < elements.length; i++)
		{
			try
			{
				objects.addElement(elements[i].createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e)
			{
				WFTrace.logError("ExtensionPointManager: " + point, e); //$NON-NLS-1$
			}
		}
		return objects;
	}

	private static Hashtable generators(String point)
	{
		Hashtable generators = new Hashtable();
		IConfigurationElement[] elements = elements(point);
		for (int i = 0; i < elements.length; i++)
			generators.put(elements[i].getAttribute("key"), elements[i].getAttribute("class")); //$NON-NLS-1$ //$NON-NLS-2$
		return generators;
	}

	public Vector getDefinedElementTypes()
	{
		return definedElementTypes;
	}

	public Vector getMigrationActions()
	{
		return migrationActions;
	}

	public Vector getConversionActions()
	{
		return conversionActions;
	}

	public Hashtable getFieldGenerators()
	{
		return fieldGenerators;
	}

	public Hashtable getWebsettingGenerators()
	{
		return websettingGenerators;
	}

	public Hashtable getSubWebsettingGenerators()
	{
		return subWebsettingGenerators;
	}
}
