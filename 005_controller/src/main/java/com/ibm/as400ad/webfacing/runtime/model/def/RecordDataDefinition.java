package com.ibm.as400ad.webfacing.runtime.model.def;

import java.io.Serializable;

/**
 * The definition of a record format: its name, the class that holds it and, for a record that
 * links to another application, that application's URL.
 */
public class RecordDataDefinition implements Serializable
{
	private final String recordName;
	private final String recordClassName;
	private final String linkageURL;

	public RecordDataDefinition(String recordName, String recordClassName, String linkageURL)
	{
		this.recordName = recordName;
		this.recordClassName = recordClassName;
		this.linkageURL = linkageURL;
	}

	public String getRecordName()
	{
		return recordName;
	}

	public String getRecordClassName()
	{
		return recordClassName;
	}

	public String getLinkageURL()
	{
		return linkageURL;
	}
}
