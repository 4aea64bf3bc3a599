/*
 * Resolves portlet icons relative to the plug-in's icons/ folder and hands them out either as
 * shared images from the plug-in's image registry or as new images. Loading this class needs the
 * portal plug-in instance already set, since the base URL and the registry both come from it.
 */
package com.ibm.etools.webfacing.portal;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

 /**
 * WebFacingPortletImagePlugin maintains the images used for portlets
 * 
 */
public class WebFacingPortletImagePlugin {
	 public static final String copyRight = new String("(C) Copyright IBM Corporation 2004 all rights reserved"); 

		/** Location of icons */
		private static URL fgIconBaseURL = null;
		static {
			try {
				fgIconBaseURL = new URL(WebFacingPortalPlugin.getPlugin().getBundle().getEntry("/"), "icons/");
			} catch (MalformedURLException e) {
			}
		}
		/**
		 * Must stay after the static block and before NEW_WZ and PORTLET_PRJ, whose initializers
		 * call create(), which writes into this registry.
		 */
		private static final ImageRegistry PLUGIN_REGISTRY = WebFacingPortalPlugin.getPlugin().getImageRegistry();		
		/** icons */
		public static final String NEW_PRJ_IMAGE = "full/wizban/createprj_wiz.gif";
		public static final String PORTLET_PRJ_IMAGE = "full/ctool16/portletprj_obj.gif";
		public static final String PORTLET_PRJ14_IMAGE = "full/ctool16/portletprj14_obj.gif";
		public static final String PORTLET_IBM_STYLE_IMAGE = "full/obj16/portlet_ibm_style.gif";
		public static final String PORTLET_USER_STYLE_IMAGE = "full/obj16/portlet_user_style.gif";


		public static final ImageDescriptor NEW_WZ = create(NEW_PRJ_IMAGE);
		
		public static final ImageDescriptor PORTLET_PRJ = create(PORTLET_PRJ_IMAGE);

		public static ImageDescriptor create(String name) {			
			ImageDescriptor desc = ImageDescriptor.createFromURL(makeIconFileName(name));
			PLUGIN_REGISTRY.put(name, desc);
			return desc;
		}
		public static Image get(String key) {
			return PLUGIN_REGISTRY.get(key);
		}
		/**
		 * Creates a new image on every call, outside the registry, so the caller owns it and must
		 * dispose it; createImage(true) gives a placeholder if loading fails.
		 */
		public static Image getImageObject(String key) {
			return ImageDescriptor.createFromURL(makeIconFileName(key)).createImage(true);
		}
		
		public static void initialize()  {
		}	
		
		public static URL makeIconFileName(String name) {			
			URL url = null;
			try {
				url = new URL(fgIconBaseURL, name);
			} catch (Exception e) {
				
			}			
			return url;
		}

}
