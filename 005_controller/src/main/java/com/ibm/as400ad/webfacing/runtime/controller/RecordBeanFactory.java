package com.ibm.as400ad.webfacing.runtime.controller;

import java.io.Serializable;

/**
 * Makes the beans of the application's record formats for the screens, keeping up to cacheSize
 * of them; the record classes are found under the web root.
 */
public class RecordBeanFactory implements Serializable
{
	private final int cacheSize;
	private final String webRoot;

	public RecordBeanFactory(int cacheSize, String webRoot)
	{
		this.cacheSize = cacheSize;
		this.webRoot = webRoot;
	}
}
