/*
 * Answers which portlet style names exist by listing the subdirectories of the plugin's styles
 * directory, one directory per style. Each name is sorted into built-in or user styles by a
 * case-insensitive match against the three fixed names. styleExists builds on getCompleteStyles,
 * so every check reads the directory from disk again.
 */
package com.ibm.etools.webfacing.portal.styles;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.core.extensions.IAddStylesAction;
import com.ibm.etools.webfacing.portal.WebFacingPortalPlugin;

import java.io.File;
import java.util.Vector;

public class AddStylesExtension implements IAddStylesAction 
{
	public static final String copyRight = new String("(C) Copyright Example Vendor 2004 all rights reserved");
	
	public static final String STYLE_3DBUTTONS = "3DButtons";
	public static final String STYLE_BUTTONBARS = "ButtonBar";
	public static final String STYLE_CLICKLINKS = "ClickLinks";
	
	/**
	 * Built-in style names; isIBMStyle matches these ignoring case, so "buttonbar" counts as
	 * built-in.
	 */
	public static final String IBM_PORTLET_STYLES[] =
	{
		STYLE_3DBUTTONS,
		STYLE_BUTTONBARS,
		STYLE_CLICKLINKS
	};
	
	/**
	 * Constructor
	 */
	public AddStylesExtension () 
	{
	}
	
	public String[] getIBMStyles ()
	{
		return IBM_PORTLET_STYLES;
	}
	
	/**
	 * Stops at the first match. A null aStyle throws NullPointerException.
	 */
	public boolean isIBMStyle(String aStyle)
	{

		boolean isIBMStyle = false;
		for(int i=0; i < IBM_PORTLET_STYLES.length && !isIBMStyle; i++)
		{
			if(aStyle.equalsIgnoreCase(IBM_PORTLET_STYLES[i]))
			{
				isIBMStyle = true;
			}
		}
		return isIBMStyle;
	}

	/**
	 * aType selects "ALL_STYLES", "USER_STYLES" or "IBM_STYLES", and any other value returns an
	 * empty Vector. Example: subdirectories ButtonBar and MyStyle plus a plain file readme.txt
	 * give both directories for ALL, MyStyle for USER and ButtonBar for IBM. The plain file is
	 * always skipped.
	 */
	public Vector getCompleteStyles (String aType) 
	{
		Vector styles = new Vector();
		
		try 
		{
			String stylesDir = getStylesDirectory();
			File fileStyles = new File(stylesDir);			
			// If the directory is missing, listFiles returns null. The loop then throws, the
			// exception is logged below, and an empty Vector is returned.
			File[] stylesDirs = fileStyles.listFiles();
			File xmlFile = null;

			for(int i=0; i < stylesDirs.length; i++)
			{
				if(stylesDirs[i].isDirectory())
				{	
					String styleName = stylesDirs[i].getName();
					
					if(aType.equals("ALL_STYLES"))
					{
						styles.addElement(styleName);
					}
					else if(aType.equals("USER_STYLES"))
					{
						if(!isIBMStyle(styleName))
						{
							styles.addElement(styleName);
						}
					}
					else if(aType.equals("IBM_STYLES"))
					{
						if(isIBMStyle(styleName))
						{
							styles.addElement(styleName);
						}
					}
				}
			}			
		}
		catch(Exception e)
		{
			WFTrace.logError("AddStylesExtension-getCompleteStyles()",e);
		}
				
		return styles;
	}
	
    /**
     * Case-insensitive, so "mystyle" matches a directory named MyStyle.
     */
    public boolean styleExists (String aStyleName)
    {
		boolean exists = false;
		Vector styles = getCompleteStyles("ALL_STYLES");
		
		for(int i=0; i < styles.size() && !exists; i++)
		{
			String styleName = (String)styles.elementAt(i);
			if(aStyleName.equalsIgnoreCase(styleName))
			{
				exists = true;
				break;
			}
		}
    	
    	return exists;
    }
    
	public String getStylesDirectory ()
	{
		return WebFacingPortalPlugin.getPlugin().getStylesDirectory();
	}
	
}
