/*
 * Plain record of one caption's settings: text, width, alignment, resizability, visibility and
 * sorter. Each public field starts from its DEFAULT_ constant, so a new instance is a resizable,
 * visible, 50-pixel caption with empty text and no sorter.
 */
package com.ibm.as400ad.util;

/**
Holds info on the caption.
*/
class CaptionInfo
{
	public static final String DEFAULT_TEXT = "";
	public static final int DEFAULT_WIDTH = 50;
	public static final Alignment DEFAULT_ALIGNMENT =  ListboxColumn.DEFAULT_ALIGNMENT;
	public static final boolean DEFAULT_RESIZABLE = true;
	public static final boolean DEFAULT_VISIBLE =  true;
	public static final Sorter DEFAULT_SORTER =  null;

	public String text = DEFAULT_TEXT;
	public int width = DEFAULT_WIDTH;
	public Alignment alignment = DEFAULT_ALIGNMENT;
	public boolean resizable = DEFAULT_RESIZABLE;
	public boolean visible = DEFAULT_VISIBLE;
	public Sorter sorter = DEFAULT_SORTER;
	
} //class CaptionInfo
