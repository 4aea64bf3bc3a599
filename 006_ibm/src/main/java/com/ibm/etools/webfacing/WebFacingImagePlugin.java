/*
 * Builds JFace image descriptors and SWT images for GIF icons kept under the plugin's install URL
 * in an "icons/" folder. The static block resolves that base URL and fetches the plugin's image
 * registry. The descriptor fields below then call create, which resolves each name against the
 * base URL and registers the descriptor under that same name, so get can later return the image
 * for it. getImageObject builds an Image straight from the file without using the registry, and
 * the Image fields at the end are made that way when the class loads.
 */
package com.ibm.etools.webfacing;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class WebFacingImagePlugin {
	public static final String copyRight = new String(
	"(C) Copyright Sample Vendor 1999-2008 all rights reserved") ; //$NON-NLS-1$


	/**
	 * The plugin must already be available when this class loads, since this field and the static
	 * block both call getPlugin.
	 */
	private static final String ICONS_FOLDER =  WebFacingPlugin.getPlugin().getInstallLocation().concat("icons"); //$NON-NLS-1$
	/**
	 * Stays null if the install URL cannot be combined with "icons/", and then every name passed
	 * to makeIconFileName resolves to null.
	 */
	private static URL fgIconBaseURL = null;

	/**
	 * Image registry.
	 */
	private static final ImageRegistry PLUGIN_REGISTRY;

	/**
	 * Bare file names resolve directly inside the icons folder.
	 */
	public static final String FOLDER = "folder.gif";
	public static final String PRJ50_FOLDER = "projectv50_obj.gif";
	public static final String PRJ14_FOLDER = "projectv14_obj.gif";
	public static final String PRJ13_FOLDER = "projectv13_obj.gif";
	public static final String PRJ12_FOLDER = "projectv12_obj.gif";
	public static final String MIG50_FOLDER = "mig_requir50_obj.gif";
	public static final String MIG14_FOLDER = "mig_requir14_obj.gif";
	public static final String MIG13_FOLDER = "mig_requir13_obj.gif";
	public static final String MIG12_FOLDER = "mig_requir12_obj.gif";
	public static final String HATS_FOLDER = "hats_enabled_obj.gif";
	public static final String STYLE_VIEW = "style_view.gif";
	public static final String CODE400_IMAGE = "code400.gif";
	public static final String CODEDSU_IMAGE = "codedesigner.gif";
	public static final String BANNER_IMAGE_NAME = "form_banner.gif";
	public static final String WAR_EXPORT_WIZ_IMAGE = "warexport_wiz.gif";
	public static final String EAR_EXPORT_WIZ_IMAGE = "earpub_wiz.gif";
	public static final String UP_ARROW_NAME = "upArrow.gif";
	public static final String DOWN_ARROW_NAME = "downArrow.gif";
	
	
	// File paths
	public static final String STYLE_FOLDER		= "full/obj16/folderstyle.gif";
	/**
	 * Paths with subfolders resolve below the icons folder: "full/obj16/ddsobject.gif" becomes
	 * <install>/icons/full/obj16/ddsobject.gif.
	 */
	public static final String STYLE_IMAGE       = "full/obj16/styleobject.gif";	
	public static final String IBM_STYLE_IMAGE   = "full/obj16/ibmstyle.gif";
	public static final String USER_STYLE_IMAGE  = "full/obj16/userstyle.gif";	

	public static final String DDS_FOLDER		 = "full/obj16/ddsfolder.gif";
	public static final String DDS_IMAGE         = "full/obj16/ddsobject.gif";
	public static final String CL_FOLDER		 = "full/obj16/clfolder.gif";
	public static final String CL_IMAGE          = "full/obj16/clobject.gif";
	public static final String RECORD_IMAGE      = "full/obj16/ddsrecord.gif";

	
	public static final String UIM_OBJECT 		 = "full/obj16/uimobject.gif";
	public static final String UIM_FOLDER   	 = "full/obj16/uimfolder.gif";
	public static final String REFRESH_ICON 	 = "full/obj16/refresh.gif";
	
	public static final String NEW_PRJ_IMAGE     = "full/wizban/createwebfacingprj_wiz.gif";
	public static final String NEW_STY_IMAGE     = "full/wizban/createwebfacingstyle_wiz.gif";

	public static final String PREF_DIALOG_TITLE_NAME = "pref_dialog_title.gif";
	public static final String PREF_DIALOG_TITLE_ERROR_NAME = "title_error.gif";
	public static final String MIGRATION_IMAGE_NAME		= "full/wizban/migration_wiz.gif";
	
	/**
	 *	Static initializer
	 */
	static {
	    try {
	        // The trailing slash keeps "icons" as a folder. Without it, resolving "folder.gif"
	        // would replace the last segment and give <install>/folder.gif.
	        fgIconBaseURL = new URL(WebFacingPlugin.getPlugin().getInstallURL(), "icons/");
	    } catch (MalformedURLException e) {
	    }

	    // Java runs static initializers in text order, so this block must stay above the
	    // descriptor fields. Otherwise create would run while PLUGIN_REGISTRY is still null.
	    PLUGIN_REGISTRY = WebFacingPlugin.getPlugin().getImageRegistry();
	}	

	//Image Descriptors
	public final static ImageDescriptor NEW_WZ   = create( NEW_PRJ_IMAGE);
	public final static ImageDescriptor NEW_SWZ  = create( NEW_STY_IMAGE);
	public final static ImageDescriptor CL_DESC  = create( CL_IMAGE);
	public final static ImageDescriptor CLF_DESC = create( CL_FOLDER);
	public final static ImageDescriptor DD_DESC  = create( DDS_IMAGE);
	public final static ImageDescriptor DDF_DESC = create( DDS_FOLDER);
	public final static ImageDescriptor FO_DESC  = create( FOLDER);
	public final static ImageDescriptor RE_DESC  = create( RECORD_IMAGE);
	public final static ImageDescriptor ST_DESC  = create( STYLE_IMAGE); 
	public final static ImageDescriptor STF_DESC = create( STYLE_FOLDER);
	public final static ImageDescriptor IBM_ST_DESC = create( IBM_STYLE_IMAGE);
	public final static ImageDescriptor USER_ST_DESC = create( USER_STYLE_IMAGE);
	public final static ImageDescriptor UI_DESC  = create( UIM_OBJECT);
	public final static ImageDescriptor UIF_DESC = create( UIM_FOLDER);
	public final static ImageDescriptor REFRESH_DESC = create( REFRESH_ICON);
	
	public final static ImageDescriptor C4_DESC    = create( CODE400_IMAGE);
	public final static ImageDescriptor CD_DESC    = create( CODEDSU_IMAGE);	
	public final static ImageDescriptor CP50_DESC  = create( PRJ50_FOLDER);
	public final static ImageDescriptor CP14_DESC  = create( PRJ14_FOLDER);
	public final static ImageDescriptor CP13_DESC  = create( PRJ13_FOLDER);
	public final static ImageDescriptor CP12_DESC  = create( PRJ12_FOLDER);
	public final static ImageDescriptor MP50_DESC  = create( MIG50_FOLDER);
	public final static ImageDescriptor MP14_DESC  = create( MIG14_FOLDER);
	public final static ImageDescriptor MP13_DESC  = create( MIG13_FOLDER);
	public final static ImageDescriptor MP12_DESC  = create( MIG12_FOLDER);
	public final static ImageDescriptor HT12_DESC  = create( HATS_FOLDER);
	
	public final static ImageDescriptor MIGRATION_BANNER  = create( MIGRATION_IMAGE_NAME);

	// Images
	public final static Image BANNER_IMAGE = getImageObject(BANNER_IMAGE_NAME);
	public final static Image PREF_DIALOG_TITLE_IMAGE = getImageObject(PREF_DIALOG_TITLE_NAME);
	public final static Image PREF_DIALOG_TITLE_ERROR_IMAGE = getImageObject(PREF_DIALOG_TITLE_ERROR_NAME);
	public final static Image UPARROW_IMAGE = getImageObject(UP_ARROW_NAME);
	public final static Image DOWNARROW_IMAGE = getImageObject(DOWN_ARROW_NAME);
	

	/**
	 * The body is empty, but calling any static method makes Java initialize the class. That runs
	 * every field and block above, so all descriptors are registered before any get call.
	 */
	public static void initialize() {
	}

	/**
	 * Creates an image descriptor for the named icon and registers it.
	 */
	public static ImageDescriptor create(final String name) {
		// The file name is used both to build the URL and as the registry key, so callers look
		// images up with the same constant they registered.
		ImageDescriptor result = ImageDescriptor.createFromURL(makeIconFileName(name));
		PLUGIN_REGISTRY.put(name, result);
		return result;
	}

	public static Image get(final String key) {
		// The registry builds the image from the registered descriptor. A key never passed to
		// create returns null.
		return PLUGIN_REGISTRY.get(key);
	}
	
	public static Image getImageObject(final String key) {
		ImageDescriptor result = ImageDescriptor.createFromURL(makeIconFileName(key));
		// Passing true makes JFace return its default missing-image picture instead of null when
		// the file cannot be read.
		return result.createImage(true);
	}

	public static URL makeIconFileName(final String name) {
		URL url = null;
		try {
			// If fgIconBaseURL is null, a relative name has no protocol, so the exception is
			// caught and null is returned after the warning.
			url = new URL(fgIconBaseURL, name);
		} catch (Exception e) {
			WFTrace.logWarning("Image Plugin Exception= " + e.getMessage());
		}
		return url;
	}
}
