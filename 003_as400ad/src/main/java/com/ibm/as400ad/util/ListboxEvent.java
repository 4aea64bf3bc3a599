/*
 * Wraps one listbox row selection change as an AWT event. The id is SELECTED or DESELECTED, and
 * the row, column, click count and input modifier bits are fixed at construction. The creation
 * time comes from the system clock when the event object is built.
 */
package com.ibm.as400ad.util;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.InputEvent;

public class ListboxEvent extends AWTEvent 
{
    public static final int SELECTED = 2000;
    public static final int DESELECTED = 2001;

    /**
     * Sentinel column value of -1; nothing in this class checks for it.
     */
    public static final int UNKNOWN_COLUMN = -1;

    // constructor --------------------------------------------------------
    public ListboxEvent(
        Component source,
        int id, 
        int row,
        int col,
        int clickCount,
        int mods )
    {
        super(source, id);
        this.row = row;
        this.col = col;
        this.mods = mods;    
        this.clicks = clickCount;    
    }

    // instance variables/fields ------------------------------------------------
    private long time = System.currentTimeMillis();
    private int row;
    private int col;
    private int mods;
    private int clicks;

    // public methods -----------------------------------------------------------
    public long getTime() {
        return time;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return col;
    }

    public int getModifiers() {
        return this.mods;
    }

    /**
     * Each isXxxDown test masks the stored modifier bits with the older InputEvent mask constant.
     * For example, mods of SHIFT_MASK|CTRL_MASK makes isShiftDown and isControlDown true and
     * isAltDown false.
     */
    public boolean isAltDown() {
        return ((mods & InputEvent.ALT_MASK) != 0);
    }

    public boolean isControlDown() {
        return ((mods & InputEvent.CTRL_MASK) != 0);
    }

    public boolean isMetaDown() {
        return ((mods & InputEvent.META_MASK) != 0);
    }

    public boolean isShiftDown() {
       return ((mods & InputEvent.SHIFT_MASK) != 0);
    }
    
    public int getClickCount() {
        return clicks;
    }

    // public String toString ---------------------------------------------------
	public String toString() 
    {
		String str=getClass().getName()+"[";
		str += "type=";
		// id is the field inherited from AWTEvent; any id other than the two constants prints as
		// "unknown". Modifiers are left out of the string.
		switch(id) {
			case SELECTED:
				str += "SELECTED";
				break;
			case DESELECTED:
				str += "DESELECTED";
				break;
			default:
				str += "unknown";
			}

		str += ",row=" + row;
		str += ",col=" + col;
		str += ",clicks=" + clicks;
		str += ",time=" + time;

        str+="]";
        return str;
    }
}
