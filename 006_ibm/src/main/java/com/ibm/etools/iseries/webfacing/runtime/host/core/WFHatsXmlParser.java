package com.ibm.etools.iseries.webfacing.runtime.host.core;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/**
 * Reads conf/wfhats.xml on the class path, which names the context root of the host-access application
 * that this application runs with: &lt;wfhats&gt;&lt;hatsContextRoot&gt;/app&lt;/hatsContextRoot&gt;&lt;/wfhats&gt;.
 * Without the file the application runs alone.
 */
public class WFHatsXmlParser
{
	private static WFHatsXmlParser instance;

	private final String hatsContextRoot;

	private WFHatsXmlParser()
	{
		String root = "";
		try (InputStream in = WFHatsXmlParser.class.getClassLoader().getResourceAsStream("conf/wfhats.xml"))
		{
			if (in != null)
			{
				NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("hatsContextRoot");
				if (nodes.getLength() > 0)
					root = nodes.item(0).getTextContent().trim();
			}
		} catch (Exception e)
		{
			throw new IllegalStateException("conf/wfhats.xml", e);
		}
		hatsContextRoot = root;
	}

	public static synchronized WFHatsXmlParser getInstance()
	{
		if (instance == null)
			instance = new WFHatsXmlParser();
		return instance;
	}

	/** The host-access application's context root, "" when there is none. */
	public String getWfhatsAppHatsContextRoot()
	{
		return hatsContextRoot;
	}
}
