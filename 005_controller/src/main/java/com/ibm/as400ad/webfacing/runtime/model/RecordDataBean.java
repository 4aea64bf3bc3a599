package com.ibm.as400ad.webfacing.runtime.model;

import com.ibm.as400ad.webfacing.runtime.model.def.RecordDataDefinition;

import java.io.Serializable;
import java.util.Map;

/**
 * The data of a record format written to the screen, with its definition.
 */
public class RecordDataBean implements Serializable
{
	private final RecordDataDefinition definition;
	private final String untransformedRecordName;
	private final Map applicationLinkageData;

	public RecordDataBean(RecordDataDefinition definition, String untransformedRecordName, Map applicationLinkageData)
	{
		this.definition = definition;
		this.untransformedRecordName = untransformedRecordName;
		this.applicationLinkageData = applicationLinkageData;
	}

	public RecordDataDefinition getRecordDataDefinition()
	{
		return definition;
	}

	/** The record's name as a Java name. */
	public String getRecordName()
	{
		return definition.getRecordName();
	}

	/** The record's name as the DDS gives it. */
	public String getUntransformedRecordName()
	{
		return untransformedRecordName;
	}

	/** The values of the fields that the record hands to a linked application, by field name. */
	public Map getApplicationLinkageData()
	{
		return applicationLinkageData;
	}
}
