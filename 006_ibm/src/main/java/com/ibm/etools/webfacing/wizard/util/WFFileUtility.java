package com.ibm.etools.webfacing.wizard.util;

import com.ibm.etools.webfacing.WFTrace;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;

/**
 * File operations of the migration: copy, move and delete files and folder trees, rename files.
 * A failure is traced and leaves the rest as it is.
 */
public class WFFileUtility
{
	/** Whether the file was copied. */
	public static boolean copy(String from, String to)
	{
		try
		{
			File target = new File(to);
			if (target.getParentFile() != null)
				target.getParentFile().mkdirs();
			Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e)
		{
			WFTrace.logError("WFFileUtility.copy(" + from + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
	}

	/**
	 * Copies the folder's files and subfolders into the target folder, all that can be copied;
	 * answers whether every one was.
	 */
	public static boolean copyDirTree(String from, String to)
	{
		File[] files = new File(from).listFiles();
		File target = new File(to);
		boolean copied = target.mkdirs() || target.isDirectory();
		for (int i = 0; files != null && i < files.length; i++)
		{
			String child = to + File.separator + files[i].getName();
			if (files[i].isDirectory())
				copied &= copyDirTree(files[i].getPath(), child);
			else
				copied &= copy(files[i].getPath(), child);
		}
		return copied;
	}

	public static void moveDirTree(String from, String to)
	{
		if (copyDirTree(from, to))
			deleteDirTree(from);
		else
			WFTrace.logWarning("WFFileUtility.moveDirTree(" + from + "): not all copied, source kept"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static void deleteDirTree(String dir)
	{
		deleteDirTree(new File(dir));
	}

	public static void deleteDirTree(File dir)
	{
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			deleteDirTree(files[i]);
		dir.delete();
	}

	/** Renames the file in its folder; a missing file is left alone. */
	public static void renameFile(String path, String newName)
	{
		File file = new File(path);
		if (file.exists() && !file.renameTo(new File(file.getParentFile(), newName)))
			WFTrace.logWarning("WFFileUtility.renameFile(" + path + "): not renamed"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static void renameFile(IFile file, String newName)
	{
		try
		{
			if (file.exists())
				file.move(file.getParent().getFullPath().append(newName), true, null);
		} catch (CoreException e)
		{
			WFTrace.logError("WFFileUtility.renameFile(" + file + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
