package com.ibm.as400ad.webfacing.runtime.controller;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * Kept in the HTTP session to learn when it ends: then the session's client signs off its host
 * job.
 */
public class WebFacingNotifier implements HttpSessionBindingListener, Serializable
{
	/**
	 * The session's client when the notifier was bound: when the session ends, the container may
	 * unbind the client first, or refuse to read the session any more.
	 */
	private WFClient boundClient;

	public void valueBound(HttpSessionBindingEvent event)
	{
		boundClient = (WFClient) event.getSession().getAttribute("WFClient");
	}

	public void valueUnbound(HttpSessionBindingEvent event)
	{
		WFClient client = boundClient;
		try
		{
			// A client that the session still holds is the current one.
			WFClient current = (WFClient) event.getSession().getAttribute("WFClient");
			if (current != null)
				client = current;
		} catch (IllegalStateException e)
		{
		}
		if (client != null)
			client.logoff();
	}
}
