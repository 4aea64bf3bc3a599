/*
 * Holds one display file of a project as a DDS source member on a host. The four name parts are
 * fixed when it is built, while the owning project and the last conversion stamp are set
 * afterwards.
 */
package com.ibm.etools.webfacing.core.model.impl;

import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;

/**
 * A display file of a project: the DDS source member library/srcpf(member) on a host.
 */
public class DDSFile implements IDDSFile
{
	private final String as400Name;
	private final String libraryName;
	private final String srcpfName;
	private final String memberName;
	private String lastConvert;
	/**
	 * Stays null until setWebfacingProject is called, since the constructor leaves it unset;
	 * WebFacingXMLParser builds these without setting it.
	 */
	private IWebFacingProject webfacingProject;

	public DDSFile(String as400Name, String libraryName, String srcpfName, String memberName)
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

	public String getFullyQualifiedName()
	{
		// Joins the parts as library/srcpf(member), so DEMOLIB, QDDSSRC and ORDERS give
		// DEMOLIB/QDDSSRC(ORDERS). A null part appears as the text null.
		return libraryName + "/" + srcpfName + "(" + memberName + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public IWebFacingProject getWebfacingProject()
	{
		return webfacingProject;
	}

	public void setWebfacingProject(IWebFacingProject webfacingProject)
	{
		this.webfacingProject = webfacingProject;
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
