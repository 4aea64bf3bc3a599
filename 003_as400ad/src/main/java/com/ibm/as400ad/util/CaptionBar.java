package com.ibm.as400ad.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

/**
The <code>CaptionBar</code> class is a container that
holds a set of captions that also take care of their
painting.
<P>
A caption is positioned within the CaptionBar from left to right 
based on the order it was added.
The user can resize a resizable caption by dragging its right border,
and can act on a caption by clicking on it.
<P>
The look and feel of the CaptionBar can be defined by
setting an image to be drawn in the background.
The image is tiled to fill the whole
background area.
<P>
To listen for events that occur on the CaptionBar,
implement the CaptionBarListener interface and add the
listener to this CaptionBar.

<P>
The following example shows creating a CaptionBar with 3 captions:
<PRE>
    // create and fill a CaptionBar with three captions, 50 pixels each
    CaptionBar bar = new CaptionBar();
    bar.addCaption("caption 1");
    bar.addCaption("caption 2");
    bar.addCaption("caption 3");

    bar.setBackgroundImage(image);

    // create a frame and put the bar along the top.
    Frame frame = new Frame("CaptionBar Demo");
    frame.add(bar,BorderLayout.NORTH);
    frame.setLocation(50,50);
    frame.setSize(100,100);
    frame.show();
</PRE>

@see CaptionBarEvent
*/
public class CaptionBar extends Canvas
	implements MouseListener, MouseMotionListener
{

	/**
	* Static serial version ID
	*/
	public static final long serialVersionUID = 4683695671942799690L;

	/**
	* Constant for the minimum caption length.
	*/
	public static final int MINIMUM_CAPTION_LENGTH = 12;

	//note: this is an arbitrary x displacement to either side of
	//the right border to indicate that the caption is draggable.
	private static final int DRAG_AREA_OFFSET = 3;

	private Vector listeners = new Vector();
	private Vector captions = new Vector();
	/**
	 * Set by mouseMoved while the pointer is within DRAG_AREA_OFFSET pixels of a resizable
	 * caption's right edge. A press turns it into dragging.
	 */
	private transient boolean dragPossible;
	private transient boolean dragging;
	private transient int prevX;
	private transient int captionDragged;
	private boolean realTimeDrag = false;
	/**
	 * Only changed by a click, so it can disagree with addCaption, which selects the first caption
	 * without updating this field. It starts at 0, which matches that default.
	 */
	private int captionSelected;
	/**
	 * Index of the caption under the mouse at press time, or -1 when the press hit no visible
	 * caption. mouseReleased only selects and notifies when the release lands on this same
	 * caption.
	 */
	private transient int captionOn;//(for mousePress)
	private transient int clickCount;

	//for double buffered painting
	private transient Image background;
	private transient Image buffer;
	private transient Graphics bufg;
	/**
	 * Size the off-screen buffer was created for. paint rebuilds the buffer whenever the component
	 * size differs from it.
	 */
	private transient Dimension bufsize;

	/**
	* Constructs a <code>CaptionBar</code> with no captions
	* and with no background image.
	*/
	public CaptionBar()
	{
		// Set up some event listeners
		init();
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	* Called to initialize any transient fields after construction
	* or deserialization.
	*/
	private void init()
	{
		dragPossible = false;
		dragging = false;
		prevX = 0;
	}

	/**
	* Called by deserialization process to read an input stream.
	* This calls the default description, and then calls the
	* <code>init()</code> method.
	*
	* @param in the <code>ObjectInputStream</code> to read from.
	* @exception ClassNotFoundException if the class of a
	*            serialized object could not be found.
	* @exception IOException if an I/O error occurs.
	*/
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		// Transient fields come back as Java defaults after deserialization, so this resets the
		// drag state the same way the constructor does.
		init();
	}

	/**
	* Description: Adds a caption to this <code>CaptionBar</code>,
	* with a length of 50 pixels.
	* The caption is positioned at the end of
	* the bar.  If the added caption happens to be
	* first added caption, it is selected by default.
	* <p>
	* @param label <code>String</code> object for the label
	* of the caption to add.
	* @return the <code>Caption</code> object that was added.
	*/
	public Caption addCaption(String label)
	{
		return addCaption(label, 50);
	}

	/**
	* Description: Adds a caption to this <code>CaptionBar</code>,
	* at the specified length.
	* The caption is positioned at the end of
	* the bar.  If the added caption happens to be
	* first added caption, it is selected by default.
	* <p>
	* @param label <code>String</code> object for the label
	* of the caption to add.
	* @param length <code>int</code> the length in pixels of the
	* caption to add.
	* @return the <code>Caption</code> object that was added.
	*/
	public Caption addCaption(String label, int length)
	{
		Caption caption = new Caption();
		caption.setLabel(label);
		caption.setLength(length);
		return addCaption(caption);
	}

	/**
	* Description: Adds a <code>Caption</code> object to this
	* <code>CaptionBar</code>. The caption is positioned
	* at the end of the bar.  If the added caption happens to be
	* first added caption, it is selected by default.
	* <p>
	* @param caption the <code>Caption</code> to add.
	* @return the <code>Caption</code> object that was added.
	*/
	public Caption addCaption(Caption caption)
	{
		// The caption goes at the end of the Vector, and drawing and hit testing run in Vector
		// order, so the insertion order is the left-to-right order.
		captions.addElement(caption);

		//default to first caption being selected
		if (captions.size() == 1)
		{
			caption.setSelected(true);
			captionSelected = 0;
		}

		//calculate the total length of all captions now displayable
		int clength = captions.size();
		Caption c = null;
		int totalcaptionlength = 0;
		for (int i = 0; i < clength; i++)
		{
			c = (Caption)captions.elementAt(i);
			totalcaptionlength += c.getLength();
		}

		//resize if captions exceed the length of this caption bar
		Dimension size = getSize();
		if (totalcaptionlength > size.width)
			setSize(totalcaptionlength, size.height);

		repaint();

		return caption;
	}

	/**
	* Description: Returns a count of the number of
	* captions.
	* <p>
	* @return a count of the number of captions.
	*/
	public int getCaptionCount()
	{
		return captions.size();
	}

	/**
	* Description: Returns the first selected caption
	* index, starting from left to right, starting from 0.
	* Returns -1 if none are selected.
	* <p>
	* @return <code>int</code> the first selected caption
	* index, -1 if none.
	*/
	public int getSelectedCaptionIndex()
	{
		int count = captions.size();
		Caption c = null;
		for (int i = 0; i < count; i++)
		{
			c = (Caption)captions.elementAt(i);
			if (c.isSelected())
				return i;
		}
		return -1;
	}

	/**
	* Description: Returns the specified <code>Caption</code> object,
	* starting from 0 (as starting from the left, the first caption
	* is caption 0).
	* <p>
	* @param captionIndex <code>index</code> of the caption.
	*/
	public Caption getCaption(int captionIndex)
	{
		if (captionIndex < 0 || captionIndex >= captions.size())
			return null;
		return (Caption)captions.elementAt(captionIndex);
	}

	/**
	* Removes the caption from the collection of captions
	* as specified by the index.
	* The index indicates the caption (as menas of left to right positioning)
	* that is to be removed, with the first caption being index 0.
	*/
	public CaptionBar removeCaption(int index)
	{
		// Out-of-range indexes fail inside the Vector. The bar is not resized. The selection index
		// follows its caption; a removed selected caption leaves nothing marked as selected.
		captions.removeElementAt(index);
		if (index < captionSelected)
			captionSelected--;
		else if (index == captionSelected)
			captionSelected = -1;
		repaint();
		return this;
	}

	/**
	* Description: Sets part of the <code>CaptionBarListener</code>
	* to control whether this <code>CaptionBar</code> provides
	* captionResized callbacks during the drag operation of resizing
	* a caption.  The default is 
	* to do callbacks only at the end of the operation
	* (when the mouse
	* button has been released). Setting this method to <code>true</code>
	* causes resizing callbacks to happen at the same time.
	* <p>
	* @param continuousDrag <code>boolean</code> value to set.
	* @return this <code>CaptionBar</code> for method chaining.
	*/
	public CaptionBar setContinuousDrag(boolean continuousDrag)
	{
		realTimeDrag = continuousDrag;
		return this;
	}

	/**
	* Description: Returns the <code>boolean</code> flag
	* as to control whether this <code>CaptionBar</code> provides
	* captionResized callbacks during the drag operation of resizing
	* a caption.
	*/
	public boolean getContinuousDrag()
	{
		return realTimeDrag;
	}

	/**
	* Indicates the <em>preferred size</em> of the component.
	* The preferred size of a <code>CaptionBar</code> component is
	* its minimum size.
	*
	* @return the dimension representing the preferred size of
	*         this component.
	*/
	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}

	/**
	Returns the minimum dimensions needed
	by this <code>CaptionBar</code> to display itself;
	always 100x20.

	@return the minimum (width,height) of this <code>CaptionBar</code>.
	*/
	public Dimension getMinimumSize()
	{
		return new Dimension(100, 20);
	}

	/**
	* Description: Sets the background image of this
	* <code>CaptionBar</code>, repainting if necessary.
	* <p>
	* The image is drawn in the top left of this
	* <code>CaptionBar</code>, and if necessary will be tiled
	* across the width and height
	* of this <code>CaptionBar</code>.
	* <p>
	* @param image <code>Image</code> object to set.
	*/
	public void setBackgroundImage(Image image)
	{
		background = image;
		repaint();
	}

	/**
	* Description: Returns the background <code>Image</code>.
	* <p>
	* @return the background <code>Image</code>.
	*/
	public Image getBackgroundImage()
	{
		return background;
	}

	/**
	Overriden <code>update</code> method to prevent flicker.

	@param graphics the graphics context to use for painting.
	*/
	public void update(Graphics graphics)
	{
		//directly call paint with this graphics object
		paint(graphics);
	}

	/**
	Paints this <code>CaptionBar</code> using
	a buffer that gets drawn to the passed graphics.

	@param graphics the graphics context to use for painting.
	*/
	public void paint(Graphics graphics)
	{
		// Falls back to the cached buffer graphics. It is replaced below when the buffer has to be
		// rebuilt.
		Graphics buffergraphics = bufg;
		Dimension size = getSize();
		int offset = 0;
		try
		{
			// see if we are drawing in off-screen buffer
			if ((buffer == null) ||
				(bufsize.width != size.width) ||
				(bufsize.height != size.height))
			{
				if (buffer != null)
				{
					buffer.flush();
					buffer = null;
					bufg.dispose();
				}
				bufsize = size;
				buffer = createImage(bufsize.width, bufsize.height);
				bufg = buffer.getGraphics();
				buffergraphics = bufg;
				bufg.setClip(0, 0, size.width, size.height);
			}
		}
		catch (Exception e)
		{
			//if there's any error in buffered image stuff,
			//just default to using the passed graphics
			buffergraphics = graphics;
		}

		//if there's a background image, tile it
		//across the entire area of this caption bar
		if (background != null)
		{
			// The tiling math needs real image dimensions. If the image has not loaded, getWidth
			// returns -1, which gives negative slot counts, so nothing is drawn.
			int width = background.getWidth(this);
			int height = background.getHeight(this);

			//number of vertical slots
			int vslots = (size.width / width) + 1;

			//number of horizontal slots
			int hslots = (size.height / height) + 1;

			for (int vslot = 0; vslot < vslots; vslot++)
				for (int hslot = 0; hslot < hslots; hslot++)
				{
					buffergraphics.
						drawImage(
							background,
							(vslot * width),
							(hslot * height),
							this);
				}
		}
		else
		{
			//just fill with bg color
			buffergraphics.setColor(getBackground());
			buffergraphics.fillRect(0, 0, size.width, size.height);
		}

		//iterate the captions, offsetting the
		//X coord with each
		Caption caption = null;
		String captiontext = null;
		int count = captions.size();
		offset = 0;
		for (int i = 0; i < count; i++)
		{
			caption = (Caption)captions.elementAt(i);
			if (!caption.isVisible())
				continue;
			captiontext = caption.getLabel();
			int captionlength = caption.getLength();
			// Each caption paints into its own clipped graphics with origin (offset,0). Hidden
			// captions take up no space and do not advance the offset.
			Graphics g = buffergraphics.create(offset, 0, captionlength, size.height);
			g.setColor(getBackground());
			caption.paint(g);
			g.dispose();

			offset += captionlength;
		}

		//paint a thin border from the far right
		//of the last caption to the right border
		//of this caption bar (this is needed because
		//the caption bar can be resized beyond the
		//end of the captions; ie always be as wide as
		//the enclosing panel handling captionbar
		if (offset < size.width)
		{
			Color border =
				getBackground().brighter().brighter().brighter();
			Color border2 = getBackground().darker().darker().darker();
			buffergraphics.setColor(border);

			//aligned left, bottom, right
			buffergraphics.drawLine(offset, 0, size.width - 2, 0);
			buffergraphics.drawLine(offset, 1, offset, size.height - 1);

			buffergraphics.setColor(border2);
			buffergraphics.drawLine(
				size.width - 1,
				0,
				size.width - 1,
				size.height - 1);
			buffergraphics.drawLine(
				offset,
				size.height - 1,
				size.width - 2,
				size.height - 1);
		}

		//dump the buffer to the passed g now
		if (buffer != null && buffergraphics == bufg)
			graphics.drawImage(buffer, 0, 0, this);
	}

	/**
	Adds the specified <code>CaptionBarListener</code>
	to receive captionBar events from this <code>CaptionBar</code>.

	@param listener the <code>CaptionBarListener</code> to add.
	*/
	public void addCaptionBarListener(CaptionBarListener listener)
	{
		listeners.addElement(listener);
	}

	/**
	Removes the specified <code>CaptionBarListener</code>.

	@param listener the listener to remove.
	*/
	public void removeCaptionBarListener(CaptionBarListener listener)
	{
		listeners.removeElement(listener);
	}

	/**
	Empty implementation of
	the <code>mouseClick(MouseEvent)</code> method
	of the <code>MouseListener</code> interface.

	@param e the event.
	*/
	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	Implementation of 
	the <code>mousePressed(MouseEvent)</code> method
	of the <code>MouseListener</code> interface.

	@param rawevent the event.
	*/
	public void mousePressed(MouseEvent rawevent)
	{
		int xvalue = rawevent.getX();
		// A press starts a drag only if mouseMoved last found the pointer on a resize handle.
		if (dragPossible)
			dragging = true;

		//see what caption we are "on"
		int count = captions.size();
		Caption c = null;
		int left = 0;
		captionOn = -1;
		for (int i = 0; i < count; i++)
		{
			c = (Caption)captions.elementAt(i);
			if (!c.isVisible())
				continue;
			int len = c.getLength();
			// Hit testing uses the same left-to-right layout as paint and skips hidden captions.
			// For example, with widths 50 and 50, x=75 falls in caption 1.
			if (xvalue >= left && xvalue < (left + len))
			{
				captionOn = i; //indicate where we are for use in mouse up
				clickCount = rawevent.getClickCount();
				break;
			}
			left += c.getLength();
		}
	}

	/**
	Implementation of 
	the <code>mouseReleased(MouseEvent)</code> method
	of the <code>MouseListener</code> interface.

	@param rawevent the event.
	*/
	public void mouseReleased(MouseEvent rawevent)
	{
		Caption c;
		//see if a dragging is in operation
		if (dragging)
		{
			int clicks = rawevent.getClickCount();
			setCursor(Cursor.getDefaultCursor());
			dragging = false;
			//optimization to only allow continuous drag if clicks == 1
			if (!realTimeDrag|| clicks > 1)
			{
				//synchronize access to the listeners
				//so no new listeners can be added when
				//we iterate over them		
				Vector list;
				synchronized (listeners)
				{
					// A snapshot is taken so that listeners added or removed inside callbacks do
					// not disturb this loop.
					list = (Vector)listeners.clone();
				}

				//resized event
				CaptionBarEvent resizeevent =
					new CaptionBarEvent(
						this,
						CaptionBarEvent.RESIZED,
						captionDragged,
						clicks);

				//straight-forward iterating since we no
				//longer need to be synchronized
				int count = list.size();
				for (int i = 0; i < count; i++)
					((CaptionBarListener)list.elementAt(i)).
						captionResized(resizeevent);
			}
		}
		else
		{
			//needs to be in same one as we originated
			//make sure cursor is still over caption we are "on"
			if (captionOn != -1)
			{
				int xvalue = rawevent.getX();
				int count = captions.size();

				//see what caption we are "on"
				int left = 0;
				for (int i = 0; i < count; i++)
				{
					c = (Caption)captions.elementAt(i);
					if (!c.isVisible())
						continue;
					int len = c.getLength();
					if (xvalue >= left && xvalue < (left + len))
					{
						// Selection changes only if the release lands on the same caption as the
						// press. The SELECTED event below is sent anyway, carrying the current
						// selection index.
						if (i == captionOn && i != captionSelected)
						{
							//de-select caption, if one is selected
							if (captionSelected != -1)
								((Caption)captions.elementAt(captionSelected)).
									setSelected(false);

							//select new caption
							c.setSelected(true);
							captionSelected = i;
						}
						break;
					}
					left += c.getLength();
				}

				//redraw now so we see any highlight
				repaint();

				//synchronize access to the listeners
				//so no new listeners can be added when
				//we iterate over them		
				Vector list;
				synchronized (listeners)
				{
					list = (Vector)listeners.clone();
				}

				//selected event
				CaptionBarEvent selectedevent =
					new CaptionBarEvent(
						this,
						CaptionBarEvent.SELECTED,
						captionSelected,
						clickCount);

				//straight-forward iterating since we no
				//longer need to be synchronized
				int size = list.size();
				for (int i = 0; i < size; i++)
					((CaptionBarListener)list.elementAt(i)).
						captionSelected(selectedevent);
			}
		}
	}

	/**
	Empty implementation of the <code>mouseEntered(MouseEvent)</code>
	method of the <code>MouseListener</code> interface.

	@param e the event.
	*/
	public void mouseEntered(MouseEvent e)
	{
	}

	/**
	Implementation of the <code>mouseExited(MouseEvent)</code>
	method of the <code>MouseListener</code> interface.
	Sets the mouse cursor to the default cursor when the
	mouse exits this <code>CaptionBar</code>.

	@param e the event.
	*/
	public void mouseExited(MouseEvent e)
	{
		//just in case they exited e.g. while dragging
		//with mouse button still down
		if (!dragging)
		setCursor(Cursor.getDefaultCursor());
	}

	/**
	Implementation of the <code>mouseDragged(MouseEvent)</code>
	method of the <code>MouseMotionListener</code> interface.
	
	@param e the event.
	*/
	public void mouseDragged(MouseEvent e)
	{
		if (dragging)
		{
			int xvalue = e.getX();

			//get this to later set length
			Caption c = (Caption)captions.elementAt(captionDragged);

			//diff between current x and prev x
			int diffx = xvalue - prevX;
			int clength = c.getLength();
			if (diffx > 0)
			{
				// prevX starts at the caption's right edge, so each event grows the caption by the
				// pointer's movement since the last event.
				c.setLength(clength + diffx);
				prevX = xvalue;
				repaint();
			}
			else if (diffx < 0)
			{
				// Shrinking stops at MINIMUM_CAPTION_LENGTH. If the step would drop the length
				// below 10, the length snaps to the minimum and prevX is left unchanged.
				if (clength > MINIMUM_CAPTION_LENGTH) 
				{
					if ((clength + diffx) >= 10)
					{
						c.setLength(clength + diffx);
						prevX = xvalue;
					}
					else
						c.setLength(MINIMUM_CAPTION_LENGTH);
					
					repaint();
				}
			}

		// In continuous mode a RESIZED event is sent for every drag event, even when the length
		// did not change.
		if (realTimeDrag)
		{
			Vector list;
			synchronized (listeners)
			{
				list = (Vector)listeners.clone();
			}

			//callback now
			//resized event
			CaptionBarEvent resizeevent =
				new CaptionBarEvent(
					this,
					CaptionBarEvent.RESIZED,
					captionDragged,
					clickCount);

			//straight-forward iterating since we no
			//longer need to be synchronized
			int count = list.size();
			for (int i = 0; i < count; i++)
				((CaptionBarListener)list.elementAt(i)).
					captionResized(resizeevent);
		}
			
		}
	}

	/**
	Implementation of the <code>mouseMoved(MouseEvent)</code>
	method of the <code>MouseMotionListener</code> interface.
	The mouse cursor is set to the resize cursor when the cursor
	is over the right border of a resizable caption.
	
	@param e the event.
	*/
	public void mouseMoved(MouseEvent e)
	{
		int xvalue = e.getX();
		boolean found = false;

		int count = captions.size();
		Caption c = null;
		int right = 0;
		for (int i = 0; i < count; i++)
		{
			c = (Caption)captions.elementAt(i);
			if (!c.isVisible())
				continue;
			// right is the running right edge of visible captions. The handle is the
			// ±DRAG_AREA_OFFSET pixel band around it; for example, an edge at 100 gives x in
			// 97..103.
			right += c.getLength();
			if (c.isResizable())
				if (xvalue >= (right - DRAG_AREA_OFFSET)
					&& xvalue <= (right + DRAG_AREA_OFFSET))
				{
					//catch cursor over caption end handle
					setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
					dragPossible = true;
					captionDragged = i;
					prevX = right;
					found = true;
					break;
				}
		}

		// Resets the cursor only when leaving a handle, so other cursor changes are not
		// overwritten on every move.
		if (!found && dragPossible)
		{
			setCursor(Cursor.getDefaultCursor());
			dragPossible = false;
		}
	}

	/**
	Returns a string representation of this <code>CaptionBar</code>.

	@return a <code>String</code> representation of this <code>CaptionBar</code>.
	*/
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(this.getClass().getName());
		buffer.append("[");
		int count = captions.size();
		buffer.append("count=" + count);
		buffer.append(",captions={");
		for (int i = 0; i < count; i++)
		{
			buffer.append(((Caption)captions.elementAt(i)).getLabel());
			if (i < count - 1)
				buffer.append(",");
		} //iterate captions
		buffer.append("}");

		buffer.append("]");
		return buffer.toString();
	}
} //class CaptionBar
