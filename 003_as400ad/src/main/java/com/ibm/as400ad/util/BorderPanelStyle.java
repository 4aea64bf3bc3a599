package com.ibm.as400ad.util;

/**
 * The border styles of a BorderPanel.
 */
public class BorderPanelStyle
{
	/** A flat line of the panel's border colour. */
	public static final int SOLID = 0;

	/** A bevel lit from the top left, so the panel stands out. */
	public static final int RAISED = 1;
}
