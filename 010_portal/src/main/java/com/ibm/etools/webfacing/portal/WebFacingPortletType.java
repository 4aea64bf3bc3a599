/*
 * Describes the portlet project type to the WebFacing core: its type id, images for project and
 * style elements, the struts init-param node name, template paths under the portal plug-in's
 * install directory, and feature switches that each return false. Images come from
 * WebFacingPortletImagePlugin.getImageObject, so each call creates a new image that the caller
 * must dispose.
 */
package com.ibm.etools.webfacing.portal;

import com.ibm.etools.webfacing.core.extensions.IDefinedElementType;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class WebFacingPortletType  implements IDefinedElementType {
	public static final String copyRight = new String("(C) Copyright IBM Corporation 2004 all rights reserved"); 
	
	public final static String ISERIES_IBM_PORTLET = "iSeriesIBMPortlet";
	private static final String STRUTS_INIT_PARM_PARAM_NAME   = "struts-servlet-mapping";

	
	public String getProjectType(){
		return ISERIES_IBM_PORTLET;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#getImageForElement(int, java.lang.String)		
	 */
	public Image getImageForElement(int elementType, String j2eeLevel) {
		Image image = null;
		// Only element type 0 has an image: J2EE_1_3 picks the 1.3 project icon, J2EE_1_4 picks
		// the 1.4 icon, and any other level leaves null. j2eeLevel must be non-null for type 0
		// because equals is called on it.
		switch(elementType) {
			case 0 :
				if(j2eeLevel.equals("J2EE_1_3"))
					image = WebFacingPortletImagePlugin.getImageObject(WebFacingPortletImagePlugin.PORTLET_PRJ_IMAGE);
				else if(j2eeLevel.equals("J2EE_1_4"))
					image = WebFacingPortletImagePlugin.getImageObject(WebFacingPortletImagePlugin.PORTLET_PRJ14_IMAGE);
			break;
			default :
				image = null;
			break;
		}
		return image;
	}
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#getImageDescForElement(int)		
	 */
	public ImageDescriptor getImageDescForElement(int elementType) {
		// Returns the shared wizard-banner descriptor whatever the element type; it is the one
		// registered in the plug-in's image registry.
		return WebFacingPortletImagePlugin.NEW_WZ;
	}
	
	/*
	 * (non-Javadoc)		
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#getStrutsInitParamBeforeNode()
	 */
	public String getStrutsInitParamBeforeNode() {
		return WebFacingPortletType.STRUTS_INIT_PARM_PARAM_NAME; 
	}
	
	public String getProjectTemplatePath() {
		String projectTemplatePath = WebFacingPortalPlugin.getPlugin().getInstallLocation();
		// The folder name is appended with no separator, so the path is only well formed when the
		// install location ends in one; getProjectTemplateStrutsLocation in the plug-in adds the
		// separator when it is missing.
		projectTemplatePath = projectTemplatePath.concat(WebFacingPortalPlugin.PROJECT_TEMPLATE_PORTAL_FOLDER);
		return projectTemplatePath; 
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#getStyleTemplatePath()
	 */
	public String getStyleTemplatePath() {
		// The styles directory follows the same rule: the install location and styles are joined
		// with nothing between them.
		String styleTemplatePath = WebFacingPortalPlugin.getPlugin().getStylesDirectory();
		return styleTemplatePath;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#useWebSiteStyle()
	 */
	public boolean useWebSiteStyle() {
		// This method and the allow* methods below each return a fixed false for portlet projects,
		// whatever the project's state.
		return false;
	}
	
	/*
	 * (non-Javadoc)		
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#allowKeyboardInsertMode()
	 */
	public boolean allowKeyboardInsertMode() {
		return false;
	}
		
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#allowCompressionFilter()
	 */
	public boolean allowCompressionFilter() {
		return false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#allowJ2EELevelChange()
	 */
	public boolean allowJ2EELevelChange() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#allowCommandKeysStyleChange()
	 */
	public boolean allowCommandKeysStyleChange() {
		return false;
	}
		
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#allowReportServices()
	 */
	public boolean allowReportServices() {
		return false;
	}
		
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#getIBMStyleImageForElement(int)
	 */
	public Image getIBMStyleImageForElement(int elementType) {
		Image image = null;
		switch(elementType) {
		 			case 0 :
		 				// Only element type 0 gets the IBM-style image; any other type gets null.
		 				image = WebFacingPortletImagePlugin.getImageObject(WebFacingPortletImagePlugin.PORTLET_IBM_STYLE_IMAGE);
		 		 		
		 			break;
		 			default :
		 				image = null;
		 			break;
		 		}
		 		return image;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.etools.webfacing.core.extensions.IDefinedElementType#getUserStyleImageForElement(int)
	 */
	public Image getUserStyleImageForElement(int elementType) {
		Image image = null;		
		switch(elementType) {
		 			case 0 :
						// The same rule holds for the user-style image: type 0 only, with a new
						// image per call.
						image = WebFacingPortletImagePlugin.getImageObject(WebFacingPortletImagePlugin.PORTLET_USER_STYLE_IMAGE);	
		 			break;
		 			default :
		 				image = null;
		 			break;
		 		}
		 		return image;
	 }
	}
