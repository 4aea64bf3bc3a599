/*
 * Writes the project's generated-data jar from a temporary folder of converted descriptions;
 * setProject and setTmpDir must be called before process. process writes every file under the
 * folder into a sibling ".new" jar. Unless the project is being created, it then copies each entry
 * of the existing jar that the folder didn't supply. Finally it moves the new jar over the old one
 * and refreshes the project. Errors are logged, not thrown.
 */
package com.ibm.etools.webfacing.core.conv;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Puts the converted XML descriptions of display files that a folder holds into the project's
 * WEB-INF/lib/DDSGeneratedData.jar; the entries of the jar that the folder doesn't replace stay.
 */
public class ConvertedXMLSaver
{
	private final IProgressMonitor monitor;
	private IWebFacingProject project;
	private String tmpDir;
	private boolean createNow;

	public ConvertedXMLSaver(IProgressMonitor monitor)
	{
		this.monitor = monitor;
	}

	public void setProject(IWebFacingProject project)
	{
		this.project = project;
	}

	public void setTmpDir(String tmpDir)
	{
		this.tmpDir = tmpDir;
	}

	/** Whether the project is being created, so that it has no jar yet. */
	public void setCreateNow(boolean createNow)
	{
		this.createNow = createNow;
	}

	/** Writes the jar; the display files are those whose descriptions the folder holds. */
	public void process(Vector ddsFiles)
	{
		File jar = WebFacingPlugin.getProjectLibFolder(project.getProject()).getLocation().append(ICoreConstants.CONVERSION_XML_JAR).toFile();
		File folder = new File(tmpDir);
		try
		{
			// The jar is built beside the old one and moved over it only after the stream closes,
			// so a failure before the move leaves the existing jar untouched.
			File next = new File(jar.getPath() + ".new"); //$NON-NLS-1$
			jar.getParentFile().mkdirs();
			Set<String> written = new HashSet<String>();
			try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(next)))
			{
				add(out, folder, folder, written);
				// An old entry is copied only when written.add returns true, meaning the folder
				// had no file of that name. For example, if the folder holds A.xml and the old jar
				// holds A.xml and B.xml, the result holds the folder's A.xml and the old B.xml.
				if (!createNow && jar.isFile())
					try (ZipFile old = new ZipFile(jar))
					{
						for (ZipEntry entry : java.util.Collections.list(old.entries()))
							if (written.add(entry.getName()))
							{
								out.putNextEntry(new ZipEntry(entry.getName()));
								try (InputStream in = old.getInputStream(entry))
								{
									in.transferTo(out);
								}
							}
					}
			}
			Files.move(next.toPath(), jar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			if (monitor != null)
				monitor.subTask(ICoreConstants.CONVERSION_XML_JAR + ": " + written.size() + " of " + ddsFiles.size()); //$NON-NLS-1$ //$NON-NLS-2$
			project.getProject().refreshLocal(IResource.DEPTH_INFINITE, monitor);
		} catch (Exception e)
		{
			WFTrace.logError("ConvertedXMLSaver.process()", e); //$NON-NLS-1$
		}
	}

	private static void add(ZipOutputStream out, File root, File file, Set<String> written) throws java.io.IOException
	{
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
		{
			if (children[i].isDirectory())
				add(out, root, children[i], written);
			else
			{
				// Entry names are URI paths relative to the folder, so they use '/' separators;
				// for example, folder/com/x/A.xml becomes com/x/A.xml.
				String name = root.toURI().relativize(children[i].toURI()).getPath();
				written.add(name);
				out.putNextEntry(new ZipEntry(name));
				out.write(Files.readAllBytes(children[i].toPath()));
			}
		}
	}
}
