package com.ibm.etools.webfacing.stats;

import com.ibm.etools.webfacing.WFTrace;
import com.ibm.etools.webfacing.WebFacingPlugin;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IFile;

/**
 * Reads a project's statistics file (webfacing.statistics), a zip of the converted display files'
 * descriptions under LIB/SRCPF/MEMBER.ddsmin names.
 */
public class StatFileControl
{
	private final IFile zipFile;

	public StatFileControl(IFile zipFile)
	{
		this.zipFile = zipFile;
	}

	/**
	 * Copies the entry of the folders and name into the same folders of the plug-in's temporary
	 * folder and answers its path, null when the statistics have no such entry.
	 */
	public String retrieveFileWithDirs(String[] dirs, String name)
	{
		StringBuilder entryName = new StringBuilder();
		File target = new File(WebFacingPlugin.getPlugin().getWDTtmpDirectory());
		for (int i = 0; i < dirs.length; i++)
		{
			entryName.append(dirs[i]).append('/');
			target = new File(target, dirs[i]);
		}
		entryName.append(name);
		try (ZipFile zip = new ZipFile(zipFile.getLocation().toFile()))
		{
			ZipEntry entry = zip.getEntry(entryName.toString());
			if (entry == null)
				return null;
			target.mkdirs();
			target = new File(target, name);
			try (InputStream in = zip.getInputStream(entry))
			{
				Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			return target.getPath();
		} catch (Exception e)
		{
			WFTrace.logError("StatFileControl.retrieveFileWithDirs(" + entryName + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
	}
}
