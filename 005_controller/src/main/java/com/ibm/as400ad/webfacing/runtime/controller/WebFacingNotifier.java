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
	public void valueBound(HttpSessionBindingEvent event)
	{
	}

	public void valueUnbound(HttpSessionBindingEvent event)
	{
		WFClient client = (WFClient) event.getSession().getAttribute("WFClient");
		if (client != null)
			client.logoff();
	}
}
