package com.ibm.etools.webfacing.core.model;

/**
 * A display file of a project: a DDS source member on a host, named as
 * library/source file(member).
 */
public interface IDDSFile
{
	/** The host the member is on. */
	String getAs400Name();

	String getLibraryName();

	String getSrcpfName();

	String getMemberName();

	/** library/srcpf(member). */
	String getFullyQualifiedName();

	IWebFacingProject getWebfacingProject();

	/** When the member was last converted, as the runtime's date stamp. */
	String getLastConvert();

	void setLastConvert(String stamp);
}
