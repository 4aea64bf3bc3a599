package com.ibm.etools.webfacing.log.dds.dom;

import com.ibm.etools.iseries.dds.dom.DdsModel;

/**
 * The log of a conversion of display files: each converted member with the errors of its
 * conversion, written into the project's conversion log when the conversion ends.
 */
public interface IDDSConvLog
{
	void logMember(DdsModel model);

	void persistXML();
}
