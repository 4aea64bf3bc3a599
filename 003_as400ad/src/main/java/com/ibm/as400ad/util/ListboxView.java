package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/* 
    this is the "sub-component" of MultiColumnListbox which paints the
    rows of the listbox, double buffered, starting at the current place.
*/

public class ListboxView extends Panel  
{

    // instance variables ------------------------------------------------------
    private MultiColumnListbox parent; // outer class

    /** The index of the top row displayed in the view. */
    private transient int place = 0;  

    /** The number of rows that fit in the view. */
    private transient int showing = 0;

    /** The object for double buffering. This is privately drawn. */
    private transient Image buffer;  

    /** The graphics for the double buffering. */
    private transient Graphics bufg;

    /** The previous dimension size. Used to create double buffered image. */
    private transient Dimension bufsize;  

    /** A hashtable used to keep track of the components. */
    private transient Hashtable comps = new Hashtable();  

    /** Indicates if I have focus. */
    private transient boolean focus = false;
    
    // constructors ------------------------------------------------------------
    public ListboxView()
    {
        super(); 
    }

    public ListboxView(MultiColumnListbox parent)
    {
        this();
        this.parent = parent;
        this.setLayout(null);
    }

    // public/protected methods ------------------------------------------------

    /** 
     * Sets the specialized focus of the listbox.
     *
     * @param hasFocus this view has focus?
     */
    protected void setFocus(boolean hasFocus)
    {
        // An unchanged state returns early without a repaint. Otherwise the view repaints only if
        // the last selected row is on screen, because only that row carries the focus box.
        if (this.focus == hasFocus)
            return;
        this.focus = hasFocus;
        int lastsel = this.parent.lastselected;
        if ((lastsel>=this.place) && (lastsel<=(this.place+this.showing)))
        this.repaint();
    } // setFocus

    /**
     * Returns whether this view has the specialized focus.
     *
     * @return true IFF this has specialized focus
     */
    public boolean hasFocus()
    {
        return this.focus;
    } // hasFocus

    /** 
     * Sets the index row of the place. This is the index of 
     * the top row displayed in the ListboxView. 
     *
     * @param where the index row of the place
     * @see #getPlace()
     */  
    public ListboxView setPlace(int where) 
    {
        // This returns the view for chaining. An unchanged place causes no repaint.
        if (this.place == where)
            return this;
        this.place = where;
        this.repaint();
        return this;
    }

    /** 
     * Gets the index row of the place. This is the 
     * top row displayed in the ListboxView.
     *
     * @return the index row of the place
     * @see #setPlace(int)
     */  
    public int getPlace() 
    {
        return this.place;
    }

    /** 
     * Gets the number of the rows the ListboxView is showing. 
     * Correlates to the current paint() method.
     *
     * @return the number of the rows the ListboxView is showing
     */  
    public int getShowing() 
    {
        return this.showing;
    }

    /**
     * This override skips AWT's default clear before paint. paint() fills the whole area itself,
     * so clearing first would only cause flicker.
     */
    public void update(Graphics g) 
    {
        this.paint(g);
    }

    public void paint(Graphics g) 
    {
        Dimension size = this.getSize();

        int textheight = this.parent.getRowHeight();

        // paint into the buffer; falls back to the given graphics if the
        // buffer cannot be created
        Graphics g2 = this.bufg;

        // If the image cannot be made, for example before the view is displayable, the exception
        // is caught and drawing goes straight to g.
        try 
        {
            // create the paint buffer if it has not yet been created
            if ((this.buffer == null) || 
                (this.bufsize.width != size.width) ||
                (this.bufsize.height != size.height)) 
            {
                // The old image and its graphics are released before a buffer of the new size
                // replaces them.
                if (this.buffer != null) 
                {
                    this.buffer.flush();
                    this.buffer = null;
                    this.bufg.dispose();
                }

                // The size is recorded so that the next paint can tell whether the view was
                // resized.
                this.bufsize = this.getSize();
                this.buffer  = this.createImage(bufsize.width,bufsize.height);
                this.bufg    = this.buffer.getGraphics();
                g2           = bufg;
            }
            this.bufg.setColor(getBackground());
            this.bufg.fillRect(0,0,bufsize.width,bufsize.height);
        }
        catch (Exception e) 
        {
            g2 = g;
        }

        // draw the background
        Image bk = this.parent.background;
        if (bk !=null) 
        {  // tile background
            int width  = bk.getWidth(this);
            int height = bk.getHeight(this);
            // One extra tile across covers a partial tile at the right edge. Two extra tiles down
            // are needed because tiling starts at a negative y.
            int xrep   =  (size.width/width)+1;
            int yrep   =  (size.height/height)+2;
            int blah   =  this.place*this.parent.getRowHeight();
            // The tiles move with the rows. For example, place 3 with row height 16 gives blah 48;
            // a tile height of 30 then gives yb = 30 - 48 = -18.
            int yb     =  ((blah/height)*height)-blah;

            for (int xb = 0;  xb<xrep;  xb++) 
            {
                for (int yb2 = 0;  yb2<yrep;  yb2++) 
                {
                    g2.drawImage(bk , xb*width , yb+(yb2*height) , this);
                }
            }
        }
        else 
        {
            g2.setColor(this.parent.getBackground());
            g2.fillRect(0,0,size.width,size.height);
        }

        Vector columns = this.parent.columns;

        if (columns.size() == 0) 
        {
            // do nothing here
        } 
        else if (((ListboxColumn) columns.firstElement()).size() == 0) 
        {
            // do nothing here
        } 
        else 
        {
            // draw rows
            int yloc             = 0;
            // The number of elements to display. 
            int total            = ((ListboxColumn)columns.firstElement()).size();  
            // This counts whole rows only; for example, 100 / 16 gives 6. A row height of 0 would
            // throw ArithmeticException.
            this.showing         = (size.height/textheight);
            // clear the hashtable
            Component[] comp     = this.getComponents();

            // Every child component is marked FALSE here, and paintRow() marks each one it places
            // as TRUE. Those still FALSE belong to rows no longer on screen and are removed below.
            this.comps.clear();  
            // add all to list before deleting
            for (int i=0; i<comp.length; i++)
                this.comps.put(comp[i],Boolean.FALSE);  

            // loop through all the elements to paint
            for (int i=this.place; i<total; i++) 
            {
                // This loop stops once past the bottom edge. paintRow() also skips any row beyond
                // place+showing.
                this.paintRow(g2, i);
                yloc += textheight;
                // no need to continue
                if (yloc > size.height)
                    break;
            } // loop

            // remove the components that were not painted this time
            Enumeration components = this.comps.keys();
            while (components.hasMoreElements()) 
            {
                Component tmp = (Component) components.nextElement();
                if (!((Boolean) this.comps.get(tmp)).booleanValue()) 
                {
                    this.remove(tmp);
                }
            } // while

        } // if/else..if/else....

        // copy the double buffer to the actual graphics
        if ((this.buffer!= null) && (this.bufg==g2)) 
        {
            // The buffer is copied only when drawing went into it. If the fallback drew straight
            // onto g, there is nothing to copy.
            g.drawImage(this.buffer , 0 , 0, this);
        }
        // update the vertical scrollbar to the current state
        this.parent.resetVerticalScrollbar();

    } // paint

    protected void paintRow(Graphics  g2 , int currentrow) 
    {
        // only paint rows that are within the displayed range
        if ((currentrow<this.place) ||
            (currentrow>(this.place+this.showing)) ) 
        {
            return;
        }

        // if row is null, return immediately
        Object[] row = this.parent.getRow(currentrow);
        // A null or empty row is skipped entirely, including its selection background.
        if ((row == null) || (row.length < 1))
            return;

        Vector columns      = this.parent.columns;
        BitSet selected     = this.parent.selected;

        Dimension size      = this.getSize();
        FontMetrics fm      = Toolkit.getDefaultToolkit().
                                getFontMetrics(this.getFont());
        int rowheight       = this.parent.getRowHeight()  ;

        // x and y string positions
        int xloc            = 0; 
        // This is y relative to the top of the view, not of the list.
        int yloc            = (currentrow-this.place)*rowheight;

        Color color = null;

        // paint background of the entire row if this is a selected row
        if (selected.get(currentrow)) 
        {
            color = this.parent.getSelectionBackground();
            if (color == null)
                color = MultiColumnListbox.DEFAULT_SELECTION_BACKGROUND;
            g2.setColor(color);
            g2.fillRect(0,yloc,size.width,rowheight);
        }

        int baseyloc = yloc;

        // for all columns
        for (int j=0;j< columns.size(); j++) 
        {
            ListboxColumn column = (ListboxColumn) columns.elementAt(j);
            if (!column.caption.isVisible())
                continue;
            int currentwidth = column.getWidth();
            // clip contents of column, or we'll paint over columns
            if (xloc+currentwidth > size.width) 
            {
                // clip to what we have left on the screen
                currentwidth = size.width - xloc;
            }
            // The clip keeps cell content inside the column. The width may shrink to zero or below
            // at the right edge.
            g2.setClip(xloc,yloc,currentwidth,rowheight);
            // paint background of each cell if not selected
            if (!selected.get(currentrow)) 
            {
                color = column.getBackground();
                if (color !=null) 
                {
                    g2.setColor(color);
                    g2.fillRect(xloc,yloc,currentwidth,rowheight);
                }
                color = column.getForeground();
                if (color == null)
                    color = this.parent.getForeground();
                g2.setColor(color);
            } 
            else 
            {
                g2.setColor(this.parent.getSelectionForeground());
            }
            // offsets clear sep lines.
            if (this.parent.vsep || this.parent.hsep)
            {
                // The narrower clip keeps cell content off the separators. It takes 3 pixels off
                // the right with vertical separators (2 otherwise) and 1 off the bottom with
                // horizontal ones.
                g2.setClip(xloc,
                  yloc,
                  currentwidth-(this.parent.vsep?3:2),
                  rowheight-(this.parent.hsep?1:0));
            }

	    // Row entries are indexed by column position, hidden columns included. The row must
	    // therefore have an entry at every visible column index.
	    if (row[j] == null)
	    {
                // nothing to paint for an empty cell
	    }
	    else if (row[j] instanceof Component)
	    {
                Component comp = (Component) row[j];
                if (!this.comps.containsKey(comp)) 
                {
                    // The component is added to the panel once, hidden, and shown only after it
                    // has been placed.
                    comp.setVisible(false);
                    this.add(comp);
                }
                // only move or resize the component when its bounds changed
                Rectangle rect = comp.getBounds();
                if (rect.x != xloc || rect.y != yloc) 
                    comp.setLocation( xloc, yloc );
                if (rect.width != currentwidth || rect.height != rowheight) 
                    comp.setSize(currentwidth, this.parent.hsep?rowheight-1:rowheight);
                if (!comp.isVisible()) 
                {
                    comp.setVisible(true);
                }
                // remove from update list
                this.comps.remove(comp);
                // add it back.  this is to scan for removed components.
                this.comps.put(comp,Boolean.TRUE);
	    } 
	    else if (!(row[j] instanceof Paintable))
	    {
	        // neither a Paintable nor a Component, so paint its text
                String value = this.parent.paintHook(row[j].toString(), 
                    currentrow, j);
                // The baseline is the font ascent plus 2 pixels of top padding.
                int textyloc = yloc+fm.getAscent() + 2;
            
                // split the text into lines
                StringTokenizer st = new StringTokenizer(value, "\n");
            
                // for each line
                while (st.hasMoreTokens()) 
                {
                    // get the next token
                    String		strelement = st.nextToken();
                    // Text has 2 pixels of left padding. Right alignment subtracts 4 so the text
                    // ends 2 pixels before the edge. For width 100 and text width 40: centered
                    // starts at xloc+32, right-aligned at xloc+58.
                    int		strxloc = xloc + 2;
            
                    // apply the column alignment
                    Alignment align = column.getAlignment();
                    if (align.isCenter())
                        strxloc+=(currentwidth-fm.stringWidth(strelement))/2;
                    else if (align.isRight())
                        strxloc+=currentwidth-4-fm.stringWidth(strelement);
                    g2.drawString(strelement, strxloc, textyloc);
                    // increment cursor
                    textyloc += fm.getHeight();
                } // while
            } // if!paintable
            else 
            { //its a paintable
                Rectangle rect = g2.getClipBounds();
                // The Paintable gets a graphics context whose origin is the cell's top-left
                // corner, clipped to the cell. It is disposed right after use.
                Graphics gtrans = g2.create(rect.x, rect.y,rect.width,rect.height);
                ((Paintable) row[j]).paint(gtrans);
                gtrans.dispose();
            }

            // restore the clip
            g2.setClip(0,0,size.width,size.height);
            // draw a vertical separator at the right edge of the column
            if (this.parent.vsep) 
            {
                g2.setColor(this.parent.sepcolor);
                // draw a line at the edge of a column
                g2.drawLine(xloc+currentwidth-1,
                  yloc,
                  xloc+currentwidth-1,
                  yloc+rowheight-1);
            }
            // move the cursor to the next column
            xloc += currentwidth;
            if (xloc>size.width) 
            {
                // break out of loop if we have gone beyond right edge
                // of our view
                break;
            }
        }


        // draw horizontal line between rows ONLY if setting is TRUE 
        // in MultiColumnListbox
        if (this.parent.hsep) 
        {
            g2.setColor(this.parent.sepcolor);

            // the line goes on the last pixel row of this row
            g2.drawLine(0,baseyloc+(rowheight-1),size.width,baseyloc+(rowheight-1));
        }

        // draw a dotted focus box over the last selected row
        if (this.focus && currentrow == this.parent.lastselected) 
        {
            // XOR mode makes the dotted box visible over both selected and unselected backgrounds.
            g2.setXORMode(java.awt.Color.yellow);
            // This is the y offset of the bottom edge of the box. It moves up one pixel with
            // horizontal separators so the box stays above the separator line.
            int offset = rowheight-1;
            if (this.parent.hsep)
                offset--;
            
        // top horz. line
            for (int i=1;i<size.width-1;i++)
            {
                // Only every other pixel is drawn, which gives the dotted look.
                if (i%2 == 1)
                    g2.drawLine(i,yloc,i,yloc);
            }
            // left vert. line
            for (int i=1;i<offset;i++) 
            {
                if (i%2 == 1)
                    g2.drawLine(0,yloc+i,0,yloc+i);
            }
            // bottom horz. line
            int toggle = ((rowheight%2)==1)?1:0;
            for (int i=1;i<size.width-1;i++) 
            {
                // Without horizontal separators, offset is rowheight-1, and this phase puts the
                // bottom dots where x+y is odd, like the top and left edges. For example, row
                // height 16 gives offset 15 and dots at even x.
                if (i%2 == toggle)
                g2.drawLine(i,yloc+offset,i,yloc+offset);
            }
            // right vert. line 
            toggle = ((((size.width-1)%2)==1))?1:0;
            for (int i=1;i<offset;i++) 
            {
                if (i%2 == toggle) 
                {
                    g2.drawLine(size.width-1,yloc+i,size.width-1,yloc+i);
                }
            }
            // Paint mode must be restored, or everything drawn afterwards would also be XORed.
            g2.setPaintMode();
        }
    } // paintRow

} // ListboxView
