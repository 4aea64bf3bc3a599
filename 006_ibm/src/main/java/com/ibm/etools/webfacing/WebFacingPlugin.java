package com.ibm.etools.webfacing;

import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.portal.WebFacingPortalPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the tooling. It knows the folders of a project (web content, Java source, the
 * web app's lib), the plug-in's install folder with the project templates, styles and runtime
 * jars, and its state folder with the temporary folder of the conversions.
 */
public class WebFacingPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.ibm.etools.webfacing"; //$NON-NLS-1$
	/** Prefix of the ids of the context help. */
	public static final String HELPPREFIX = PLUGIN_ID + "."; //$NON-NLS-1$

	private static WebFacingPlugin plugin;

	/** The page that the conversion log editor opens on. */
	private String homePage;

	public WebFacingPlugin()
	{
		plugin = this;
	}

	public static WebFacingPlugin getPlugin()
	{
		return plugin;
	}

	/** The portal plug-in's classes are in this bundle, which has one activator: this one makes its instance. */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		new WebFacingPortalPlugin();
	}

	public static IWorkbench getPluginWorkbench()
	{
		return PlatformUI.getWorkbench();
	}

	public static IWorkspace getPluginWorkspace()
	{
		return ResourcesPlugin.getWorkspace();
	}

	public static String newLineChar()
	{
		return System.getProperty("line.separator"); //$NON-NLS-1$
	}

	public IFolder getWebContentFolder(IProject project)
	{
		return project.getFolder(ICoreConstants.TEMPLATE_WEB_FOLDER_NAME);
	}

	public IFolder getJavaSourceFolder(IProject project)
	{
		return project.getFolder(ICoreConstants.TEMPLATE_SOURCE_FOLDER_NAME);
	}

	/** The web app's WEB-INF/lib folder of the project. */
	public static IFolder getProjectLibFolder(IProject project)
	{
		return getPlugin().getWebContentFolder(project).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME).getFolder(ICoreConstants.LIB_FOLDER_NAME);
	}

	public URL getInstallURL()
	{
		return getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/** The plug-in's install folder, ending with a separator. */
	public String getInstallLocation()
	{
		try
		{
			return withSeparator(new File(FileLocator.toFileURL(getInstallURL()).getPath()).getPath());
		} catch (IOException e)
		{
			WFTrace.logError("WebFacingPlugin.getInstallLocation()", e); //$NON-NLS-1$
			return null;
		}
	}

	public String getWDTInstallLocation()
	{
		return getInstallLocation();
	}

	/** The folder of the web runtime's files that the projects get, ending with a separator. */
	public String getRuntimeInstallLocation()
	{
		return getInstallLocation() + ICoreConstants.RUNTIME_FOLDER_NAME + File.separator;
	}

	public String getStylesDirectory()
	{
		return getInstallLocation() + ICoreConstants.STYLES_FOLDER_NAME + File.separator;
	}

	public String getWFProjectTemplatePath()
	{
		return getInstallLocation() + ICoreConstants.PROJECT_TEMPLATE_FOLDER_NAME;
	}

	/**
	 * The template of a project of the definition: the portal's template for a portlet project, the
	 * enhanced-UI template for a Struts project.
	 */
	public static String getProjectTemplatePath(WebFacingProjectDefinition definition)
	{
		if (definition != null && ICoreConstants.ISERIES_IBM_PORTLET_PROJECT.equals(definition.getProjectType()))
			return getPlugin().getInstallLocation() + WebFacingPortalPlugin.PROJECT_TEMPLATE_PORTAL_FOLDER;
		return getPlugin().getInstallLocation()
				+ (definition != null && definition.isStruts() ? ICoreConstants.PROJECT_EUI_TEMPLATE_FOLDER_NAME : ICoreConstants.PROJECT_TEMPLATE_FOLDER_NAME);
	}

	public String getToolboxJarLocation()
	{
		return getRuntimeInstallLocation() + ICoreConstants.JT400_JAR;
	}

	public String getIseriesutJarLocation()
	{
		return getRuntimeInstallLocation() + ICoreConstants.ISERIESUT_JAR;
	}

	public String getIseriescommJarLocation()
	{
		return getRuntimeInstallLocation() + ICoreConstants.ISERIESCOMM_JAR;
	}

	public String getWFCommonJarLocation()
	{
		return getRuntimeInstallLocation() + ICoreConstants.WFCOMMON_JAR;
	}

	/** The plug-in's state folder in the workspace, ending with a separator. */
	public String getStateDirectory()
	{
		return withSeparator(getStateLocation().toOSString());
	}

	/** The folder of the conversions' temporary files, in the state folder. */
	public String getWDTtmpDirectory()
	{
		String tmp = getStateDirectory() + "tmp" + File.separator; //$NON-NLS-1$
		new File(tmp).mkdirs();
		return tmp;
	}

	public String getHomePage()
	{
		return homePage;
	}

	public void setHomePage(String page)
	{
		homePage = page;
	}

	private static String withSeparator(String path)
	{
		return path.endsWith(File.separator) ? path : path + File.separator;
	}
}
