/*
 * Builds conversion logs that gather one XML entry per converted member in memory and merge them
 * into the project's log file when persistXML runs. Entries are keyed by the escaped member name
 * in insertion order, so a member logged twice keeps its latest errors in its first position.
 * persistXML reads the member elements already in the file, overlays the new entries on them and
 * rewrites the whole file. Any failure is traced.
 */
package com.ibm.etools.webfacing.log.dds.dom;

import com.ibm.etools.iseries.dds.dom.CompileError;
import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.definition.XMLSpecialCharsXlate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the conversion log of a project: config/webfacinglog.xml of the project, one
 * &lt;member name="LIB/SRCPF(MEMBER)"&gt; element a converted member with an &lt;error id="..."/&gt;
 * element an error. A member converted again replaces its earlier entry.
 */
public class DDSConvLogFactory
{
	/**
	 * Matches one member element with its name and body, non-greedy and across lines, so each
	 * element of the old file is captured separately. It works on the text as written, not through
	 * an XML parser.
	 */
	private static final Pattern MEMBER = Pattern.compile("(?s)<member name=\"([^\"]*)\">.*?</member>"); //$NON-NLS-1$

	public static IDDSConvLog createDDSLog(final String projectName)
	{
		return new IDDSConvLog()
		{
			private final Map<String, String> entries = new LinkedHashMap<String, String>();

			public void logMember(DdsModel model)
			{
				// The escaped name serves as both the attribute value and the map key, so it
				// equals the name captured from the file at the next merge.
				String name = XMLSpecialCharsXlate.replaceSpecialChars(model.getSourceFileInfo());
				StringBuilder entry = new StringBuilder("<member name=\"").append(name).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$
				for (Iterator errors = model.getErrorContainer().getErrors().iterator(); errors.hasNext();)
					entry.append("<error id=\"").append(((CompileError) errors.next()).getMessageId()).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
				entries.put(name, entry.append("</member>").toString()); //$NON-NLS-1$
			}

			public void persistXML()
			{
				File log = logFile(projectName);
				try
				{
					Map<String, String> all = new LinkedHashMap<String, String>();
					if (log.isFile())
						for (Matcher m = MEMBER.matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8)); m.find();)
							all.put(m.group(1), m.group());
					// New entries replace old ones of the same name. An old member keeps its place
					// in the order, while new members go at the end.
					all.putAll(entries);
					StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<conversionlog>\n"); //$NON-NLS-1$
					for (String entry : all.values())
						xml.append(entry).append('\n');
					// Creates the config folder when the project has none yet; the write then
					// replaces the whole file.
					log.getParentFile().mkdirs();
					Files.write(log.toPath(), xml.append("</conversionlog>\n").toString().getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
				} catch (Exception e)
				{
					WFTrace.logError("DDSConvLog.persistXML()", e); //$NON-NLS-1$
				}
			}
		};
	}

	/** config/webfacinglog.xml of the project. */
	static File logFile(String projectName)
	{
		return WebFacingPlugin.getPluginWorkspace().getRoot().getProject(projectName).getFolder(ICoreConstants.METADATA_FOLDER_NAME)
				.getFile(ICoreConstants.XML_FILE_NAME).getLocation().toFile();
	}
}
