package com.ibm.etools.webfacing.definition;

import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IStyleName;
import com.ibm.etools.webfacing.core.model.IUIMFile;
import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.core.model.impl.DDSFile;
import com.ibm.etools.webfacing.core.model.impl.StyleName;
import com.ibm.etools.webfacing.core.model.impl.UIMFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads and writes a project's definition, config/configuration.xml:
 * <pre>
 * &lt;project name="ORDERS" version="7.5" release="7.5.1.5" j2ee="J2EE_1_4" type="iSeriesWeb" struts="true" strutsVersion="1.1"&gt;
 *   &lt;dds host="SYS1" library="DEMOLIB" srcpf="QDDSSRC" member="ORDERS"/&gt;
 *   &lt;uim host="SYS1" library="DEMOLIB" srcpf="QPNLSRC" member="ORDHLP"/&gt;
 *   &lt;cl invocation="ORDERS" command="CALL PGM(DEMOLIB/ORDERS)"/&gt;
 *   &lt;style name="website"/&gt;
 * &lt;/project&gt;
 * </pre>
 * The project element stays on one line: the migration's search reads its version and release
 * from that line.
 */
public class WebFacingXMLParser
{
	/** The definition in the file; one that isn't a project definition fails. */
	public WebFacingProjectDefinition getProjectDefinition(File file) throws Exception
	{
		Element project = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		if (!"project".equals(project.getTagName())) //$NON-NLS-1$
			throw new IllegalArgumentException(file + ": not a project definition"); //$NON-NLS-1$
		WebFacingProjectDefinition definition = new WebFacingProjectDefinition();
		definition.setProjectName(attribute(project, "name")); //$NON-NLS-1$
		definition.setProjectVersion(attribute(project, "version")); //$NON-NLS-1$
		definition.setProjectRelease(attribute(project, "release")); //$NON-NLS-1$
		definition.setProjectJ2EELevel(attribute(project, "j2ee")); //$NON-NLS-1$
		definition.setProjectType(attribute(project, "type")); //$NON-NLS-1$
		definition.setStruts("true".equals(project.getAttribute("struts"))); //$NON-NLS-1$ //$NON-NLS-2$
		definition.setStrutsVersion(attribute(project, "strutsVersion")); //$NON-NLS-1$
		Vector dds = new Vector(), uim = new Vector(), cl = new Vector(), styles = new Vector();
		for (Element e : children(project, "dds")) //$NON-NLS-1$
			dds.addElement(new DDSFile(attribute(e, "host"), attribute(e, "library"), attribute(e, "srcpf"), attribute(e, "member"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (Element e : children(project, "uim")) //$NON-NLS-1$
			uim.addElement(new UIMFile(attribute(e, "host"), attribute(e, "library"), attribute(e, "srcpf"), attribute(e, "member"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (Element e : children(project, "cl")) //$NON-NLS-1$
		{
			CLCommand command = new CLCommand(attribute(e, "invocation"), attribute(e, "command")); //$NON-NLS-1$ //$NON-NLS-2$
			if (!cl.isEmpty())
				((CLCommand) cl.lastElement()).setNextInvocationName(command.getInvocationName());
			cl.addElement(command);
		}
		for (Element e : children(project, "style")) //$NON-NLS-1$
			styles.addElement(new StyleName(attribute(e, "name"))); //$NON-NLS-1$
		definition.setDDSFiles(dds);
		definition.setUIMFiles(uim);
		definition.setClCommands(cl);
		definition.setStyleInfo(styles);
		return definition;
	}

	/** Writes the definition into the file, making the file and its folder when missing; a failure is traced. */
	public void saveProjectDefinition(IProgressMonitor monitor, IFile file, WebFacingProjectDefinition definition, String comment)
	{
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"); //$NON-NLS-1$
		if (comment != null)
			xml.append("<!-- ").append(comment).append(" -->\n"); //$NON-NLS-1$ //$NON-NLS-2$
		xml.append("<project"); //$NON-NLS-1$
		append(xml, "name", definition.getProjectName()); //$NON-NLS-1$
		append(xml, "version", definition.getProjectVersion()); //$NON-NLS-1$
		append(xml, "release", definition.getProjectRelease()); //$NON-NLS-1$
		append(xml, "j2ee", definition.getProjectJ2EELevel()); //$NON-NLS-1$
		append(xml, "type", definition.getProjectType()); //$NON-NLS-1$
		append(xml, "struts", String.valueOf(definition.isStruts())); //$NON-NLS-1$
		append(xml, "strutsVersion", definition.getStrutsVersion()); //$NON-NLS-1$
		xml.append(">\n"); //$NON-NLS-1$
		for (Object o : list(definition.getDDSFiles()))
		{
			IDDSFile f = (IDDSFile) o;
			member(xml, "dds", f.getAs400Name(), f.getLibraryName(), f.getSrcpfName(), f.getMemberName()); //$NON-NLS-1$
		}
		for (Object o : list(definition.getUIMFiles()))
		{
			IUIMFile f = (IUIMFile) o;
			member(xml, "uim", f.getAs400Name(), f.getLibraryName(), f.getSrcpfName(), f.getMemberName()); //$NON-NLS-1$
		}
		for (Object o : list(definition.getClCommands()))
		{
			xml.append("  <cl"); //$NON-NLS-1$
			append(xml, "invocation", ((ICLCommand) o).getInvocationName()); //$NON-NLS-1$
			append(xml, "command", ((ICLCommand) o).getClCommand()); //$NON-NLS-1$
			xml.append("/>\n"); //$NON-NLS-1$
		}
		for (Object o : list(definition.getStyleInfo()))
		{
			xml.append("  <style"); //$NON-NLS-1$
			append(xml, "name", ((IStyleName) o).getStyleName()); //$NON-NLS-1$
			xml.append("/>\n"); //$NON-NLS-1$
		}
		xml.append("</project>\n"); //$NON-NLS-1$
		ByteArrayInputStream contents = new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8));
		try
		{
			if (file.exists())
				file.setContents(contents, true, true, monitor);
			else
			{
				if (file.getParent() instanceof org.eclipse.core.resources.IFolder && !file.getParent().exists())
					((org.eclipse.core.resources.IFolder) file.getParent()).create(true, true, monitor);
				file.create(contents, true, monitor);
			}
		} catch (CoreException e)
		{
			com.ibm.etools.webfacing.WFTrace.logError("WebFacingXMLParser.saveProjectDefinition(" + file + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static Vector list(Vector v)
	{
		return v == null ? new Vector() : v;
	}

	private static void member(StringBuilder xml, String tag, String host, String library, String srcpf, String member)
	{
		xml.append("  <").append(tag); //$NON-NLS-1$
		append(xml, "host", host); //$NON-NLS-1$
		append(xml, "library", library); //$NON-NLS-1$
		append(xml, "srcpf", srcpf); //$NON-NLS-1$
		append(xml, "member", member); //$NON-NLS-1$
		xml.append("/>\n"); //$NON-NLS-1$
	}

	private static void append(StringBuilder xml, String name, String value)
	{
		if (value != null)
			xml.append(' ').append(name).append("=\"").append(XMLSpecialCharsXlate.replaceSpecialChars(value)).append('"'); //$NON-NLS-1$
	}

	private static String attribute(Element e, String name)
	{
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static Vector<Element> children(Element parent, String tag)
	{
		Vector<Element> found = new Vector<Element>();
		NodeList nodes = parent.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++)
			found.addElement((Element) nodes.item(i));
		return found;
	}
}
