package com.ibm.as400ad.util;

import java.awt.AWTEvent;

/**

The <code>CaptionBarEvent</code> encapsulates
events that occur on <code>CaptionBar</code>s.

@see CaptionBar
*/
public class CaptionBarEvent extends AWTEvent
{
	/**
	Defines an event for when a caption on a caption bar
	has been selected.

	@see CaptionBar#mouseReleased
	*/
	public static final int SELECTED = 2000;

	/**
	Defines an event for when a caption on a caption bar
	has been resized.

	@see CaptionBar#mouseDragged
	*/
	public static final int RESIZED = 2001;

	//number of clicks done for this caption action
	private int clicks;
	/**
	 * Index of the caption within the bar's caption list.
	 */
	private int caption;

	/**
	Constructs a new <code>CaptionBarEvent</code>.

	@param source the object which generated this event
	@param id the Id of this event.
	@param caption the index of the caption 
		that this event is for.
	@param clicks the number of clicks done on the relevant caption.
	*/
	public CaptionBarEvent(Object source, int id, int caption, int clicks)
	{
		super(source, id);
		this.caption = caption;
		this.clicks = clicks;
	}

	/**
	Returns the index of the caption that this event is for.

	@return the index of the caption that this event is for.
	*/
	public int getCaption()
	{
		return caption;
	}

	/**
	Returns the number of clicks done on the <code>CaptionBar</code>. 

	@return the number of clicks. 
	*/
	public int getClickCount()
	{
		return clicks;
	}

	/**
	Returns a string representation of this <code>CaptionBarEvent</code>.

	@return a <code>String</code> representation of this <code>CaptionBarEvent</code>.
	*/
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(this.getClass().getName());
		buffer.append("[");
		buffer.append("source=" + getSource());
		buffer.append(",id=");
		// Only SELECTED and RESIZED have names; any other ID is shown as unknown.
		switch (getID())
		{
			case SELECTED :
				buffer.append("SELECTED");
				break;
			case RESIZED :
				buffer.append("RESIZED");
				break;
			default :
				buffer.append("unknown");
		} //get id

		buffer.append(",caption=" + caption);
		buffer.append(",clickCount=" + clicks);
		buffer.append("]");
		return buffer.toString();
	}
} //class CaptionBarEvent
