package com.ibm.etools.webfacing.editor.stats.model;

/**
 * A DDS keyword of a converted display file in the project's statistics, and how far the
 * conversion supports it.
 */
public class Keyword
{
	public static final int NO_SUPPORT = 0;
	public static final int PARTIAL_SUPPORT = 1;
	public static final int FULL_SUPPORT = 2;

	private String name;
	private int kind = NO_SUPPORT;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getKind()
	{
		return kind;
	}

	public void setKind(int kind)
	{
		this.kind = kind;
	}
}
