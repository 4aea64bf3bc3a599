package com.ibm.etools.webfacing.core.conv;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.definition.XMLSpecialCharsXlate;
import com.ibm.etools.webfacing.uim.UIMConversionStatus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import org.eclipse.core.resources.IProject;

/**
 * Writes the log of a conversion of help panels, config/webfacinguimlog.xml of the project: one
 * &lt;panelgroup&gt; element a converted member with its panels and messages. A conversion of some
 * members adds to the old log.
 */
public class WebFacingUIMResultHandler
{
	private final IProject project;
	private final boolean merge;

	public WebFacingUIMResultHandler(IProject project, boolean merge)
	{
		this.project = project;
		this.merge = merge;
	}

	public void process(Vector statuses)
	{
		File log = project.getFolder(ICoreConstants.METADATA_FOLDER_NAME).getFile(ICoreConstants.UIM_XML_FILE_NAME).getLocation().toFile();
		try
		{
			String old = merge && log.isFile() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : ""; //$NON-NLS-1$
			int end = old.lastIndexOf("</uimlog>"); //$NON-NLS-1$
			StringBuilder xml = new StringBuilder(end > 0 ? old.substring(0, end) : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<uimlog>\n"); //$NON-NLS-1$
			for (int i = 0; i < statuses.size(); i++)
			{
				UIMConversionStatus status = (UIMConversionStatus) statuses.elementAt(i);
				if (status == null)
					continue;
				xml.append("<panelgroup name=\"").append(XMLSpecialCharsXlate.replaceSpecialChars(status.getSourceName())) //$NON-NLS-1$
						.append("\" panels=\"").append(status.getPanelCount()).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$
				for (int m = 0; m < status.getMessages().size(); m++)
					xml.append("<message>").append(XMLSpecialCharsXlate.replaceSpecialChars((String) status.getMessages().get(m))).append("</message>"); //$NON-NLS-1$ //$NON-NLS-2$
				xml.append("</panelgroup>\n"); //$NON-NLS-1$
			}
			log.getParentFile().mkdirs();
			Files.write(log.toPath(), xml.append("</uimlog>\n").toString().getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		} catch (Exception e)
		{
			WFTrace.logError("WebFacingUIMResultHandler.process()", e); //$NON-NLS-1$
		}
	}
}
