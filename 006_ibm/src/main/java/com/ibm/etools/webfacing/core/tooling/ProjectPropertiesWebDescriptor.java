/*
 * Reads the project's web.xml and turns each context parameter named with the invocation prefix
 * and the .CLCommand ending into a CLCommand appended to the definition's commands. Each new
 * command becomes the successor of the list's previous last command. Invocations already present,
 * compared in any case, are not added again. A failure is traced, and the definition still gets
 * the list with whatever was added before it.
 */
package com.ibm.etools.webfacing.core.tooling;

import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.ICLCommand;
import com.ibm.etools.webfacing.core.model.impl.CLCommand;
import com.ibm.etools.webfacing.core.model.impl.WebFacingProject;
import com.ibm.etools.webfacing.definition.WebFacingProjectDefinition;
import com.ibm.etools.webfacing.ui.util.XMLUtils;

import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Takes the invocations that a project's web descriptor defines, as the context parameters
 * Invocation.&lt;name&gt;.CLCommand that the runtime reads, into the project's definition.
 */
public class ProjectPropertiesWebDescriptor
{
	/** The end of an invocation's CL command setting, after its name. */
	static final String CLCOMMAND = ".CLCommand"; //$NON-NLS-1$

	/** Adds the invocations the definition lacks, after its own, in the descriptor's order. */
	public void addCLCommandsToProjectDefinition(WebFacingProject project, WebFacingProjectDefinition definition)
	{
		// Works on the definition's own vector when it has one, so additions land in that same
		// object; a null list starts empty.
		Vector commands = definition.getClCommands() != null ? definition.getClCommands() : new Vector();
		try
		{
			IFile webXml = WebFacingPlugin.getPlugin().getWebContentFolder(project.getProject()).getFolder(ICoreConstants.WEB_INF_FOLDER_NAME)
					.getFile(ICoreConstants.WEB_XML);
			Document document = XMLUtils.parseDocument(webXml);
			NodeList params = document.getElementsByTagName("context-param"); //$NON-NLS-1$
			for (int i = 0; i < params.getLength(); i++)
			{
				String name = WebDescriptorUpdater.text((Element) params.item(i), "param-name"); //$NON-NLS-1$
				if (name == null || !name.startsWith(InvocationProperties.PREFIX) || !name.endsWith(CLCOMMAND))
					continue;
				// Strips the prefix and the ending, so with the prefix Invocation., the name
				// Invocation.ORDERS.CLCommand gives ORDERS.
				String invocation = name.substring(InvocationProperties.PREFIX.length(), name.length() - CLCOMMAND.length());
				// Skips an invocation that the definition or an earlier parameter already gave, so
				// the first one found wins.
				if (find(commands, invocation))
					continue;
				CLCommand command = new CLCommand(invocation, WebDescriptorUpdater.text((Element) params.item(i), "param-value")); //$NON-NLS-1$
				// Links the current last command to this one; the instanceof check leaves a last
				// element of another ICLCommand type unlinked.
				if (!commands.isEmpty() && commands.lastElement() instanceof CLCommand)
					((CLCommand) commands.lastElement()).setNextInvocationName(invocation);
				commands.addElement(command);
			}
		} catch (Exception e)
		{
			WFTrace.logError("ProjectPropertiesWebDescriptor.addCLCommandsToProjectDefinition()", e); //$NON-NLS-1$
		}
		definition.setClCommands(commands);
	}

	private static boolean find(Vector commands, String invocation)
	{
		for (int i = 0; i < commands.size(); i++)
			if (((ICLCommand) commands.elementAt(i)).getInvocationName().equalsIgnoreCase(invocation))
				return true;
		return false;
	}
}
