package com.ibm.etools.webfacing.core.extensions;

import java.util.Vector;

/**
 * Manages  list of styles available to assign to a webfacing project.
 * 
 */
public interface IAddStylesAction {

	/**
	 * Built with new String, so this constant is a distinct object and is not folded into callers
	 * at compile time the way a literal would be.
	 */
	public static final String copyRight = new String ("(C) Copyright IBM Corporation 2004, 2009 all rights reserved");

	/**
	 * These three name button and link rendering styles. Their values are mixed case, unlike the
	 * lower-case names below, so any lookup that compares case-sensitively must use them exactly
	 * as written.
	 */
	public final static String STYLE_3DBUTTONS = "3DButtons"; //$NON-NLS-1$
	public final static String STYLE_BUTTONBARS = "ButtonBar"; //$NON-NLS-1$
	public final static String STYLE_CLICKLINKS = "ClickLinks"; //$NON-NLS-1$

	/**
	 * Names of the styles that ship with the product. The values are used as style names and must
	 * match the names known to the styles directory.
	 */
	public final static String STYLE_AVENUE = "avenue"; //$NON-NLS-1$
	public final static String STYLE_CORPORATE1 = "corporate1"; //$NON-NLS-1$
	public final static String STYLE_FINANCE = "finance"; //$NON-NLS-1$
	public final static String STYLE_FUN = "fun"; //$NON-NLS-1$
	public final static String STYLE_GRADIENT = "gradient"; //$NON-NLS-1$
	public final static String STYLE_INDUSTRY = "industry"; //$NON-NLS-1$
	public final static String STYLE_SAGE = "sage"; //$NON-NLS-1$
	public final static String STYLE_SAGE1 = "sage1"; //$NON-NLS-1$
	public final static String STYLE_TEXTBUTTONS = "textbuttons"; //$NON-NLS-1$
	public final static String STYLE_SPORTS = "sports"; //$NON-NLS-1$
	public final static String STYLE_SWIRL = "swirl"; //$NON-NLS-1$
	public final static String STYLE_FINANCIALGREYREDTONES = "financialGreyRedtones"; //$NON-NLS-1$

	/**
	 * Get list of IBM styles
	 */
	public String[] getIBMStyles();

	/**
	 * Determine if name is a IBM style
	 */
	public boolean isIBMStyle(String styleName);

	/**
	 * Get a styles that associated css, jsp, js, img files
	 */
	public Vector getCompleteStyles(String styleName);

	/**
	 * Return true if style exists
	 */
	public boolean styleExists(String name);
	/**
	 * Get directory of styles
	 */
	public String getStylesDirectory();
}
