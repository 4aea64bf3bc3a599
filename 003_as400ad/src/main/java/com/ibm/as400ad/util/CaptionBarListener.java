package com.ibm.as400ad.util;

import java.util.EventListener;

/**
The listener interface for receiving
CaptionBarEvent's.

@see CaptionBar
@see CaptionBarEvent
*/
public interface CaptionBarListener
	extends EventListener
{
	/**
	The <code>captionSelected(CaptionBarEvent)</code>
	is called when a caption is selected
	in the <code>CaptionBar</code>.

	@param e the event.
	*/
	public void captionSelected(CaptionBarEvent e);

	/**
	The <code>captionResized(CaptionBarEvent)</code>
	is called when a resizeable caption is resized
	in the <code>CaptionBar</code>.

	@param e the event.
	*/
	public void captionResized(CaptionBarEvent e);
}
