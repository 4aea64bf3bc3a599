package com.ibm.as400ad.webfacing.runtime.dhtmlview;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;

import java.util.Collection;

/**
 * What the page builder shows around a screen: the title, the page id that the answer must give
 * back, and the application's command keys.
 */
public class ScreenBean
{
	private String title;
	private Integer pageId;
	private String uniqueId;
	private Collection cmdKeys;

	public void init(WFClient client, WFApplication app) throws WebfacingInternalException
	{
		if (client.getPageID() == null)
			throw new WebfacingInternalException("No page to show");
		title = client.getApplicationTitle();
		pageId = client.getPageID();
		uniqueId = client.getUniqueId();
		cmdKeys = app.getAppCmdKeyList();
	}

	public String getTitle()
	{
		return title;
	}

	public Integer getPageId()
	{
		return pageId;
	}

	public String getUniqueId()
	{
		return uniqueId;
	}

	public Collection getCmdKeys()
	{
		return cmdKeys;
	}
}
