package com.ibm.etools.iseries.webfacing.systemscreens;

import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.hi.component.i5250.screenrender.ScreenRenderingInteraction5250;

import java.util.Collection;
import java.util.Properties;

/**
 * The rendering of a client's system screens by the 5250 screen renderer, with the command keys
 * that the screens show.
 */
public class SystemScreenRenderingInteraction extends ScreenRenderingInteraction5250 implements ISystemScreenRenderingInteraction
{
	private Collection keys;

	public SystemScreenRenderingInteraction(Properties properties, ITraceLogger trace)
	{
		super(properties);
		trace.dbg(3, "System screen rendering for code page " + properties.getProperty("SESSION_CODE_PAGE"));
	}

	public Collection getKeys()
	{
		return keys;
	}

	public void setKeys(Collection keys)
	{
		this.keys = keys;
	}
}
