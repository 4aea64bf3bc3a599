package com.ibm.etools.iseries.webfacing.systemscreens;

import javax.servlet.http.HttpServletRequest;

/**
 * A screen that a page shows as rendered HTML.
 */
public interface IHtmlBean
{
	/** The screen's HTML for the request; delay is the milliseconds before the page's script sets the focus. */
	String render(HttpServletRequest request, int delay);
}
