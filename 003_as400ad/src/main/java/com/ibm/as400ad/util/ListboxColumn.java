package com.ibm.as400ad.util;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * A container for the data, caption, sorter, alignment and colors
 * of one MultiColumnListbox column.
 *
 * @see ListboxView
 */
public class ListboxColumn implements Serializable
{

  // CONSTANTS ----------------------------------------------------------------

    /**
     * Constant used to left-align contents in the column.
     * @see #setAlignment(int)
     * @see #setAlignment(Alignment)
     */
    public static final int LEFT = 0;

    /**
     * Constant used to center-align contents in the column.
     * @see #setAlignment(int)
     * @see #setAlignment(Alignment)
     */
    public static final int CENTER = 1;

    /**
     * Constant used to right-align contents in the column.
     * @see #setAlignment(int)
     * @see #setAlignment(Alignment)
     */
    public static final int RIGHT = 2;

    /**
     * Default column alignment (<code>Alignment.LEFT</code>).
     */
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.LEFT;

  // VARIABLES ----------------------------------------------------------------

    // Data is not serialized; readObject() restores it as an empty vector.
    private transient Vector data;

    /**
     * These three links stay null for a column made with the no-arg constructor or restored by
     * readObject(). The caption and repaint methods below dereference them, so such a column
     * cannot use those methods until the links are set.
     */
    private MultiColumnListbox parent; // outer class
    private CaptionBar bar;
    protected Caption  caption;

    // a column is only sortable once a non-null Sorter has been
    // set with setSorter()
    private boolean sortable = false;
    private Sorter sorter;

    // the alignment of the cell contents drawn by the view; the caption
    // itself is handled by this.caption
    private Alignment alignment = ListboxColumn.DEFAULT_ALIGNMENT;

    // background and foreground colors for the cells of this column;
    // null means the listbox defaults are used
    private Color background, foreground;

  // CONSTRUCTORS -------------------------------------------------------------

    /**
     * Creates a default, uninitialized <code>ListboxColumn</code>.
     */
    public ListboxColumn()
    {
        super();
        // init() must run here so that data is never null, even when no caption links are given.
        init();
    }

    /**
     * Creates a <code>ListboxColumn</code> with links to the caption
     * information and the containing <code>MultiColumnListbox</code>.
     *
     * @param parent the <code>MultiColumnListbox</code> which contains this
     * @param bar the caption bar which contains the caption
     * @param caption the Caption of this column
     */  
    public ListboxColumn(MultiColumnListbox parent, CaptionBar bar,
        Caption caption)
    {
        // Calling this() first creates the empty data vector before the links are stored.
        this();
        this.parent = parent;
        this.bar = bar;
        this.caption = caption;
    }

    /**
     * Both constructors and readObject() come through here, so every column starts with an empty,
     * non-null vector.
     */
    private void init()
    {
        this.data = new Vector();
    }
    
    /**
     * The data field is transient, so deserialization leaves it null. Without the init() call,
     * size() and every element method would throw. Restored columns therefore always have no rows.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException
    {
        // This must run first, as it restores the non-transient fields from the stream before
        // anything else happens.
        in.defaultReadObject();
        init();
    }

  // ACCESSOR METHODS ---------------------------------------------------------

    /**
     * Sets the caption of this column.  Repaints the caption bar.
     *
     * @param label the name this column should have on-screen in its Caption
     * @see #getLabel() 
     */  
    public void setLabel(String label)
    {
        // The caption bar is repainted, not the listbox, because only the caption text changes.
        caption.setLabel(label);
        bar.repaint();
    }

    /**
     * Gets the caption of this column.
     *
     * @return the name of this column
     * @see #setLabel(String)
     */  
    public String getLabel()
    {
        return caption.getLabel();
    }

    /**
     * Sets whether this Caption can be resized by the user.
     *
     * @param b true if the Caption can be resized, false otherwise
     * @see #isResizable()
     */
    public void setResizable(boolean b)
    {
        caption.setResizable(b);
    }

    /**
     * Gets whether this Caption can be resized by the user.
     *
     * @return true if the Caption can be resized, false otherwise
     * @see #setResizable(boolean)
     */
    public boolean isResizable()
    {
        return caption.isResizable();
    }

    /**
     * Sets the width of this column.  Repaints the MultiColumnListbox.
     *
     * @param width the width of this column
     * @see #getWidth()
     */  
    public void setWidth(int width)
    {
        // The column width is stored as the caption length. The whole listbox repaints because
        // every cell of the column is clipped to this width.
        caption.setLength(width);
        parent.repaint();
    }

    /**
     * Gets the width of this column.
     *
     * @return the width of this column
     * @see #setWidth(int)
     */  
    public int getWidth()
    {
        return caption.getLength();
    }

    /**
     * Sets the Sorter to use when sorting elements in the column, and
     * indicates that this column can be sorted.  If the input variable
     * is <code>null</code>, then this column is taken to be non-sortable.
     *
     * @see #isSortable()
     * @param sorter the Sorter to be used when sorting elements in this column
     */  
    public void setSorter(Sorter sorter)
    {
        // a null Sorter means the column is not sortable
        if (sorter == null)
            this.sortable = false;

        // we have a non-null sorter object, so this column is sortable
        else this.sortable = true;

        // tell the Caption component whether this column is sortable
        // so that drawing is done correctly
        ((ListboxCaption) this.caption).setSortable(this.sortable);

        // finally, keep the given Sorter object for reference
        this.sorter = sorter;
    }

    /**
     * Gets the Sorter to use when sorting elements on this column.
     *
     * @return the Sorter to be used when sorting elements in this column
     * @see #setSorter(Sorter)
     */  
    public Sorter getSorter()
    {
        // This may be null; isSortable() is false exactly when it is.
        return this.sorter;
    }

    /**
     * Returns whether this column is sortable.  The value returned is based
     * on the value set in the column by setSorter(Sorter)
     *
     * @see #setSorter(Sorter)
     * @return true if this column can be sorted, false otherwise
     */  
    public boolean isSortable()
    {
        // This is kept in step with the sorter by setSorter(): true if and only if a non-null
        // Sorter was last given.
        return this.sortable;
    }

    /**
     * Sets the state of this column, in terms of whether this column is
     * in ascending search order or descending search order.
     */
    protected void setState(boolean state)
    {
        ((ListboxCaption) this.caption).setState(state);
        // The caption must be a ListboxCaption; the cast in the line above throws
        // ClassCastException otherwise.
        bar.repaint();
    }

    /**
     * Gets the current state of this Caption.  A return value of true means
     * the proper response (whatever that may be) for this caption is
     * "ascending", and a value of false means "descending".
     *
     * @see #setState(boolean)
     * @return ascending status of Caption
     */  
    protected boolean getState()
    {
        // The same cast as in setState(), so the caption must be a ListboxCaption here too.
        return ((ListboxCaption) this.caption).getState();
    }

    /**
     * Sets the alignment of the column to one of:<br>
     * <code>ListboxColumn.LEFT, .CENTER, and .RIGHT</code>.
     *
     * @param alignment the alignment of the column
     * @see #setAlignment(Alignment)
     */  
    public void setAlignment(int alignment)
    {
        // Any value other than CENTER or RIGHT, including out-of-range ones such as 7 or -1, falls
        // through to LEFT rather than failing.
        switch(alignment)
        {
            case CENTER:
                setAlignment(Alignment.CENTER);
                break;
            case RIGHT:
                setAlignment(Alignment.RIGHT);
                break;
            default:
                // (includes LEFT)
                setAlignment(Alignment.LEFT);
                break;
        }
    }

    /**
     * Sets the alignment of the column to the given <code>Alignment</code>.
     * Repaints the MultiColumnListbox if the alignment changed.
     *
     * @param alignment the alignment of the column
     * @see #setAlignment(int)
     */  
    public void setAlignment(Alignment alignment)
    {
        // The listbox repaints only on a real change, so setting the same alignment again costs
        // nothing.
        if( ! this.alignment.equals(alignment) )
        {
            this.alignment = alignment;
            parent.repaint();
        }
    }

    /**
     * Gets the current alignment of this column.
     *
     * @see #setAlignment(Alignment)
     * @see #setAlignment(int)
     * @return the alignment of the column
     */ 
    public Alignment getAlignment()
    {
        return this.alignment;
    }

    /**
     * Hides or shows this column.
     *
     * @see #isVisible()
     */ 
    public void setVisible(boolean visible)
    {
        caption.setVisible(visible);
        parent.repaint();
    }

    /**
     * Returns the current status of visibility of this column.
     *
     * @see #setVisible(boolean)
     * @return the status of column visibility
     */ 
    public boolean isVisible()
    {
        return caption.isVisible();
    }

    /**
     * Returns true if this column is selected.
     *
     * @return the selection status of the column
     */ 
    public boolean isSelected()
    {
        return caption.isSelected();
    }

    /**
     * Sets the background color of the column.
     *
     * @param background the background of the column
     * @see #getBackground()
     */ 
    public void setBackground(Color background)
    {
        // Null is allowed. The view then skips filling the cell, and the listbox background shows
        // through.
        this.background = background;
        parent.repaint();
    }

    /**
     * Returns the background color of the column, or <code>null</code> if
     * the default color is to be used.
     *
     * @see #setBackground(Color)
     * @return the background color of the column
     */ 
    public Color getBackground()
    {
        return this.background;
    }

    /**
     * Sets the foreground color of the column.
     *
     * @param foreground the foreground of the column
     * @see #getForeground()
     */ 
    public void setForeground(Color foreground)
    {
        // Null is allowed. The view then draws the text in the listbox foreground.
        this.foreground = foreground;
        parent.repaint();
    }

    /**
     * Returns the foreground color of the column, or <code>null</code> if
     * the default color is to be used.
     *
     * @see #setForeground(Color)
     * @return the foreground color of the column
     */ 
    public Color getForeground()
    {
        return this.foreground;
    }

  // DELEGATE METHODS ---------------------------------------------------------

    /**
     * Returns the number of elements in this column.
     *
     * @return the size of the column
     */ 
    public int size()
    {
        // This counts only this column's vector. The view takes the first column's size as the row
        // count, so columns are expected to hold the same number of elements.
        return data.size();  
    }

    /**
     * Adds the specified object to the end of this column.
     */ 
    protected void addElement(Object o)
    {
        // This changes only this column. Keeping all columns the same length is up to the caller.
        data.addElement(o);
    }

    /**
     * Removes the element at the specified position in this column.
     */ 
    protected void removeElementAt(int index)
    {
        // Vector throws ArrayIndexOutOfBoundsException when index is negative or not below size().
        data.removeElementAt(index);
    }

    /**
     * Sets the element at the specified position in this column.
     */ 
    public void setElementAt(Object o, int index)
    {
        data.setElementAt(o, index);
    }

    /**
     * Inserts the element at the specified position in this column.
     * All components at and after that position are shifted down by
     * one.
     */ 
    public void insertElementAt(Object o, int index)
    {
        // Index may equal size(), which appends. Anything larger throws
        // ArrayIndexOutOfBoundsException.
        data.insertElementAt(o, index);
    }

    /**
     * Removes all the elements in this column.
     */ 
    protected void removeAllElements()
    {
        data.removeAllElements();
    }

    /**
     * Returns the element at the specified position in this column.
     */ 
    public Object elementAt(int index)
    {
        // Index must be in the range 0 to size()-1.
        return data.elementAt(index);
    }

  // MISC ---------------------------------------------------------------------

    /**
     * Returns a <code>String</code> object representing this Listbox
     * column.
     *
     * @return the value of this String
     */  
	public String toString()
	{
        StringBuffer s = new StringBuffer(getClass().getName());

        s.append("[");

        // dump all the information we know about this column to a buffer
        s.append("data=" + this.data);
        // This needs a non-null caption, so it throws for a column built with the no-arg
        // constructor.
        s.append(",caption=" + this.caption.getLabel());
        s.append(",sortable=" + this.sortable);
        s.append(",sorter=" + this.sorter);
        s.append(",alignment=" + this.alignment.toString());
        s.append(",background=" + this.background);
        s.append(",foreground=" + this.foreground);

        s.append("]");

        // return the buffer as a String
        return s.toString();
	}

} // ListboxColumn
