package com.ibm.etools.webfacing.stats;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;
import com.ibm.etools.webfacing.core.ICoreConstants;
import com.ibm.etools.webfacing.core.model.IDDSFile;
import com.ibm.etools.webfacing.core.model.IWebFacingProject;
import com.ibm.etools.webfacing.definition.WFRecordFinder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Writes a project's statistics file (webfacing.statistics) into a folder: a zip of the
 * descriptions of the converted display files that the conversion left in the plug-in's ddsmin
 * folder, under LIB/SRCPF/MEMBER.ddsmin names.
 */
public class StatSaver
{
	private final IProgressMonitor monitor;
	private IWebFacingProject project;
	private String tmpDir;
	private boolean createNow;

	public StatSaver(IProgressMonitor monitor)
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

	/** Whether the project is being created, so that it has no statistics yet. */
	public void setCreateNow(boolean createNow)
	{
		this.createNow = createNow;
	}

	/** Saves the statistics of the display files; the others are those of the project's folder when null. */
	public void process(Vector ddsFiles, Vector others)
	{
		File ddsmin = new File(WebFacingPlugin.getPlugin().getStateDirectory(), "ddsmin"); //$NON-NLS-1$
		if (others == null && project != null)
			others = project.getDDSFolder().getDDSFilesVector();
		Vector all = new Vector(ddsFiles);
		if (others != null)
			for (int i = 0; i < others.size(); i++)
				if (!all.contains(others.elementAt(i)))
					all.addElement(others.elementAt(i));
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(tmpDir, ICoreConstants.STAT_FILE))))
		{
			for (int i = 0; i < all.size(); i++)
			{
				IDDSFile file = (IDDSFile) all.elementAt(i);
				String[] parts = { WFRecordFinder.returnDSUMangle(file.getLibraryName()), WFRecordFinder.returnDSUMangle(file.getSrcpfName()),
						WFRecordFinder.returnDSUMangle(file.getMemberName()) + ".ddsmin" }; //$NON-NLS-1$
				File description = new File(ddsmin, parts[0] + File.separator + parts[1] + File.separator + parts[2]);
				if (monitor != null)
					monitor.subTask(file.getFullyQualifiedName());
				if (description.isFile())
				{
					zip.putNextEntry(new ZipEntry(parts[0] + "/" + parts[1] + "/" + parts[2])); //$NON-NLS-1$ //$NON-NLS-2$
					zip.write(Files.readAllBytes(description.toPath()));
					zip.closeEntry();
				}
			}
		} catch (Exception e)
		{
			WFTrace.logError("StatSaver.process(" + (project != null ? project.getName() : "") + ", " + createNow + ")", e); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}
}
