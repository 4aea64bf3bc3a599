package com.ibm.etools.webfacing.core.tooling;

import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.ui.util.XMLUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and updates a project's web descriptor (WEB-INF/web.xml). An update brings in the context
 * parameters of the project template's web descriptor that the project's lacks, such as the
 * settings a newer runtime reads.
 */
public class WebDescriptorUpdater implements IRunnableWithProgress
{
	private final IWebFacingProject project;
	private String updateType;

	public WebDescriptorUpdater(IWebFacingProject project)
	{
		this.project = project;
	}

	/** The kind of update, such as MigrateV512Project; it names the update in the trace. */
	public void setUpdateType(String updateType)
	{
		this.updateType = updateType;
	}

	private IFile webXml()
	{
		return WebFacingPlugin.getPlugin().getWebContentFolder(project.getProject()).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME)
				.getFile(ICoreConstants.WEB_XML);
	}

	/** The project's context-param element of the name with the value (in any case), or null. */
	public Node findMatchingContextParm(String name, String value)
	{
		try
		{
			return find(XMLUtils.parseDocument(webXml()), name, value);
		} catch (Exception e)
		{
			return null;
		}
	}

	/** The context-param of the name, with the value unless it is null. */
	static Element find(Document document, String name, String value)
	{
		NodeList params = document.getElementsByTagName("context-param"); //$NON-NLS-1$
		for (int i = 0; i < params.getLength(); i++)
		{
			Element param = (Element) params.item(i);
			if (name.equals(text(param, "param-name")) && (value == null || value.equalsIgnoreCase(text(param, "param-value")))) //$NON-NLS-1$ //$NON-NLS-2$
				return param;
		}
		return null;
	}

	/** The first child element that comes after the context parameters in the descriptor order, or null. */
	private static Node insertionPoint(Element root)
	{
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling())
		{
			String tag = child.getNodeName();
			if (child.getNodeType() == Node.ELEMENT_NODE && !tag.equals("icon") && !tag.equals("display-name") //$NON-NLS-1$ //$NON-NLS-2$
					&& !tag.equals("description") && !tag.equals("distributable") && !tag.equals("context-param")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return child;
		}
		return null;
	}

	static String text(Element parent, String tag)
	{
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException
	{
		try
		{
			File template = new File(WebFacingPlugin.getPlugin().getWFProjectTemplatePath() + File.separator + ICoreConstants.TEMPLATE_WEB_FOLDER_NAME
					+ File.separator + ICoreConstants.WEB_INF_FOLDER_NAME + File.separator + ICoreConstants.WEB_XML);
			if (!template.isFile())
				return;
			Document templateXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(template);
			Document projectXml = XMLUtils.parseDocument(webXml());
			NodeList params = templateXml.getElementsByTagName("context-param"); //$NON-NLS-1$
			boolean changed = false;
			for (int i = 0; i < params.getLength(); i++)
			{
				Element param = (Element) params.item(i);
				if (find(projectXml, text(param, "param-name"), null) == null) //$NON-NLS-1$
				{
					projectXml.getDocumentElement().insertBefore(projectXml.importNode(param, true), insertionPoint(projectXml.getDocumentElement()));
					changed = true;
				}
			}
			if (changed)
				XMLUtils.updateDocument(webXml(), projectXml);
		} catch (Exception e)
		{
			throw new InvocationTargetException(e, "WebDescriptorUpdater " + updateType); //$NON-NLS-1$
		}
	}
}
