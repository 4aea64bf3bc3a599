package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.core.model.IUIMFile;

/**
 * A UIM help panel group of a project: the source member library/srcpf(member) on a host. Its
 * help pages are named after the member, qualified by library and source file:
 * LIB_SRCPF_MEMBER.
 */
public class UIMFile implements IUIMFile
{
	private final String as400Name;
	private final String libraryName;
	private final String srcpfName;
	private final String memberName;
	private String lastConvert;

	public UIMFile(String as400Name, String libraryName, String srcpfName, String memberName)
	{
		this.as400Name = as400Name;
		this.libraryName = libraryName;
		this.srcpfName = srcpfName;
		this.memberName = memberName;
	}

	public String getAs400Name()
	{
		return as400Name;
	}

	public String getLibraryName()
	{
		return libraryName;
	}

	public String getSrcpfName()
	{
		return srcpfName;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public String getConvertedMemberName()
	{
		return libraryName + "_" + srcpfName + "_" + memberName; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getLastConvert()
	{
		return lastConvert;
	}

	public void setLastConvert(String stamp)
	{
		lastConvert = stamp;
	}
}
