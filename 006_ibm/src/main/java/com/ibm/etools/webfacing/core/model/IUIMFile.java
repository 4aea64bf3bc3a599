package com.ibm.etools.webfacing.core.model;

/**
 * A UIM help panel group of a project: a source member on a host, converted into the help pages
 * of the member's converted name.
 */
public interface IUIMFile
{
	String getAs400Name();

	String getLibraryName();

	String getSrcpfName();

	String getMemberName();

	String getConvertedMemberName();

	/** When the member was last converted, as the runtime's date stamp. */
	String getLastConvert();

	void setLastConvert(String stamp);
}
