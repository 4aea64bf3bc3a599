package com.ibm.etools.webfacing.portal;

import com.ibm.etools.systems.core.SystemBasePlugin;

import java.io.File;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;

 /**
 * WebFacingPortalPlugin maintains the resource bundle of the portal plug-in.
 * 
 */
public class WebFacingPortalPlugin extends AbstractUIPlugin implements IExecutableExtension {
	 public static final String copyRight = new String("(C) Copyright IBM Corporation 2004 all rights reserved"); 

		/** plugin instance */
		private static WebFacingPortalPlugin fInstance = null;
		
		public static String HELPPREFIX = "com.ibm.etools.iseries.webfacing.portal.";
		
		/** project template files */
		public final static String PROJECT_TEMPLATE_PORTAL_FOLDER = "ProjectTemplatePortal";
		
		/** resource bundle for this plug-in */
		private static ResourceBundle resourceBundle = null;
		
		
		/**
		* Returns the instance.
		*
		* @return the instance
		*/
		public static WebFacingPortalPlugin getPlugin() {
			return fInstance;
		}
		
		/**
	    * Return a handle to the Workspace
		*  
		*/
		public static IWorkspace getPluginWorkbench() {
			return ResourcesPlugin.getWorkspace();
		}
		
		/**
		 * Gets the string
		 * 
		 * @param key - a string
		 */
		public static String getString(String key) {
			// Throws NullPointerException if called before the plug-in constructor has set the
			// instance, or if the bundle failed to load.
			ResourceBundle bundle = WebFacingPortalPlugin.getPlugin().getResourceBundle();
			try {
				return bundle.getString(key);
			} catch (MissingResourceException e) {
				// A missing key is returned as is, so an absent translation shows the key text
				// instead of failing.
				return key;
			}
		}
		
		/*
		 * Loads a resource bundle given a name to a properties file.
		 * @param baseName  the base name of the resource to load.
		 * @return the resource bundle.
		 */
		public static final ResourceBundle loadResourceBundle(String baseName) {
			return SystemBasePlugin.loadResourceBundle(getPlugin().getBundle(), baseName);
		}

		/**
	     * Constructor of this plugin
		 */
		public WebFacingPortalPlugin() {
			super();
			// Only the first constructed instance is kept as the shared one; the resource bundle
			// below is still reloaded by every construction.
			if (fInstance == null)
				fInstance = this;
			// load resource bundle for this plugin
			resourceBundle = loadResourceBundle("WebFacingPortalWizard");
		}
		
		/**
		* getInstallLocation returns the install directory of this plug-in
		*
		* @return file location of the plug-in install directory, or null if it cannot be resolved
		*/
		public String getInstallLocation() {
			try {
				// The resolved URL path uses '/' separators; they are swapped for the platform
				// separator so callers can build file paths by string concatenation.
				String homeLocation = org.eclipse.core.runtime.FileLocator.resolve(getBundle().getEntry("/")).getPath().replace('/', File.separatorChar);
				return homeLocation;
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null is returned only when resolving the install URL fails; callers that concatenate
			// onto the result will then throw NullPointerException.
			return null;
		}
		
		public ResourceBundle getResourceBundle() {
			return resourceBundle;
		}
		
		/**
		 * getStylesDirectory return the styles directory
		 * 
	     * @return Directory containing styles
		 */
		public String getStylesDirectory() {
			// No separator is inserted, so the result is only a valid directory when the install
			// location ends with a separator.
			return getInstallLocation().concat("styles");
		}
		
		public void setInitializationData(IConfigurationElement config, String fieldName, Object data) throws CoreException {
		}
		public void startup() {
		}
		
		/**
		 * getProjectTemplateStrutsLocation returns the file path to the project template
		 * 
		 * @return String project template location
		 */
		public String getProjectTemplateStrutsLocation() {
			String projectTemplatePath = getInstallLocation();
			// Adds a separator only when missing, so "plugin" and "plugin/" both yield
			// "plugin/ProjectTemplatePortal".
			if (!projectTemplatePath.endsWith(File.separator)) {
				projectTemplatePath = projectTemplatePath.concat(File.separator);
			}
			return projectTemplatePath.concat(PROJECT_TEMPLATE_PORTAL_FOLDER);
		}
	}
