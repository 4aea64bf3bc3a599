/*
 * Keeps the wizard's images in static shared state. loadImages gets the library, source-file and
 * member tree icons from the iSeries plugin and creates an Image from each. loadStyleImages reads
 * one GIF per style name into the Style_Images table, keyed by that name. getStyleImage, getWidth
 * and getHeight read from this state, and freeImages and freeAllStyleImages dispose the SWT images
 * and clear the fields, so each load should be paired with its matching free.
 */
package com.ibm.etools.webfacing.wizard.util;

import com.ibm.as400ad.webfacing.common.BaseProperties;
import com.ibm.etools.iseries.core.IISeriesConstants;
import com.ibm.etools.iseries.core.ISeriesSystemPlugin;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.messages.WFResourceBundle;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;

public class WFImages
{
  private static final String copyRight = new String(" (C) Copyright IBM Corporation 1999, 2003");

  /**
   * Created by loadImages from the matching _D descriptor; null before that and again after
   * freeImages.
   */
  public static Image LIBRARY_TREE_IMAGE = null;
  public static Image FILE_TREE_IMAGE = null;
  public static Image MEMBER_TREE_IMAGE = null;
  public static Image TYPICAL_IMAGE, TYPICAL_FULL_IMAGE;
  /**
   * Maps each style name given to loadStyleImages to its Image; while it is null, the next
   * loadStyleImages call builds it.
   */
  public static Hashtable Style_Images = null;
  
  public static ImageDescriptor LIBRARY_TREE_IMAGE_D = null;
  public static ImageDescriptor FILE_TREE_IMAGE_D = null;
  public static ImageDescriptor MEMBER_TREE_IMAGE_D = null;
  
  
  public static void freeAllStyleImages()
  {
    // Clearing the field after disposal makes the next loadStyleImages call rebuild the table
    // instead of keeping the disposed images.
    freeStyleImages(Style_Images);
    Style_Images = null;    
  }  
  
  // Disposes the tree images
  public static void freeImages()
  {
    // Requires a successful loadImages first, since the three fields are dereferenced without a
    // null check.
    LIBRARY_TREE_IMAGE.dispose();
    FILE_TREE_IMAGE.dispose();
    MEMBER_TREE_IMAGE.dispose();
    LIBRARY_TREE_IMAGE = null;
    FILE_TREE_IMAGE = null;
    MEMBER_TREE_IMAGE = null;
  }

  // Disposes Style image in Hashtable
  public static void freeStyleImages(Hashtable images)
  {      
    if (images == null)
      return;

    Image image = null;
    Enumeration e = images.elements();

    // Disposes every value in the table; the caller's table itself is left holding the disposed
    // images.
    while (e.hasMoreElements()) {
      image = (Image) e.nextElement();
      if (image != null)
        image.dispose();

    }
    images = null;
  }

  // Disposes Style image in Vector
  public static void freeStyleImages(Vector images)
  {
    int n;
    if (images == null)
      return;
    n = images.size();
    for (int i = 0; i < n; i++)
      ((Image) images.get(i)).dispose();
    images = null;
  }

  //Get Height of Image
  public static int getHeight(Image image)
  {
    ImageData imageData = image.getImageData();
    return imageData.height;
  }

  //Return Style image object
  public static Image getStyleImage(String key)
  {
    // Requires loadStyleImages to have run; a key that was never loaded yields null.
    if (Style_Images.containsKey(key))
      return (Image) Style_Images.get(key);
    else
      return null;
  }

  //Get Width of Image    
  public static int getWidth(Image image)
  {
    ImageData imageData = image.getImageData();
    return imageData.width;
  }

  //Load all the images used by Wizard except Style images    
  public static void loadImages()
  {   
    // The install directory is set before any descriptor or image is fetched.
    BaseProperties.setInstallDir(WFWizardConstants.ROOT_DIRECTORY);
    try {
    
	    LIBRARY_TREE_IMAGE_D = ISeriesSystemPlugin.getDefault().getImageDescriptor(IISeriesConstants.ICON_NFS_OBJ_TYPE_LIBRARY_ID);
	    FILE_TREE_IMAGE_D = ISeriesSystemPlugin.getDefault().getImageDescriptor(IISeriesConstants.ICON_NFS_OBJ_TYPE_PFSRC_ID);
	    MEMBER_TREE_IMAGE_D = ISeriesSystemPlugin.getDefault().getImageDescriptor(IISeriesConstants.ICON_NFS_MBR_TYPE_SRC_ID);
	    
	    LIBRARY_TREE_IMAGE = LIBRARY_TREE_IMAGE_D.createImage();
	    FILE_TREE_IMAGE = FILE_TREE_IMAGE_D.createImage();
	    MEMBER_TREE_IMAGE = MEMBER_TREE_IMAGE_D.createImage();    
    } catch (Throwable e) {
      // Any Throwable is logged and reported here; images created before the failure stay set and
      // the rest stay null.
      WFTrace.logError("Error in loadImages ", e);
      System.out.println(WFResourceBundle.W_LOAD_IMAGES);
    }
    
  }
  
  // Load Style images  
  public static void loadStyleImages(String[] imageNames)
  {
    BaseProperties.setInstallDir(WFWizardConstants.ROOT_DIRECTORY);
    System.out.println("In load style images:" +WFWizardConstants.ROOT_DIRECTORY);
    int numberOfImages = imageNames.length;
    String fullImageName = "";
      Image styleImage = null;

        // Images are loaded only once
      if (Style_Images == null) 
	  {
		    // The table exists before the loop, so after a partial failure it is still non-null
		    // and later calls load nothing until freeAllStyleImages resets it.
		    Style_Images = new Hashtable();
		    try {
		      
		      for (int i = 0; i < numberOfImages; i++)
		      { 
				    // For the name "blue" with "/" as separator this builds STYLE_PATH +
				    // "blue/blue.gif", so each style sits in a folder of its own name.
				    fullImageName = WFWizardConstants.STYLE_PATH + imageNames[i] + File.separator + imageNames[i] + ".gif";
		    	    styleImage = new Image(null, fullImageName);
				    if(styleImage != null)
						Style_Images.put(imageNames[i], styleImage);
				    styleImage = null;	
		      }
		      
			 }  
		    catch(Exception e)
		   {
		      // An exception ends the loop, so names after the failing one get no entry in the
		      // table.
		      WFTrace.logError("Error in loading image: " + fullImageName, e);
		      		      
		      System.out.println("Error in loading image: " + fullImageName + " " + e);
		   	     	    
		    }		    
     }	    
  }
  
  
}
