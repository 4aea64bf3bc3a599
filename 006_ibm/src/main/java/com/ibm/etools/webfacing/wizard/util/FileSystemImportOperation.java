package com.ibm.etools.webfacing.wizard.util;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.eclipse.ui.wizards.datatransfer.IImportStructureProvider;

/**
 * Imports files of the file system into a container of the workspace: the workbench's import
 * operation (ImportOperation), under the name the tooling uses. Without a query, what is there is
 * replaced.
 */
public class FileSystemImportOperation extends org.eclipse.ui.wizards.datatransfer.ImportOperation
{
	private static final IOverwriteQuery ALL = path -> IOverwriteQuery.ALL;

	public FileSystemImportOperation(IPath containerPath, File source, IImportStructureProvider provider, IOverwriteQuery overwriteQuery)
	{
		super(containerPath, source, provider, overwriteQuery != null ? overwriteQuery : ALL);
	}

	public FileSystemImportOperation(IPath containerPath, IImportStructureProvider provider, IOverwriteQuery overwriteQuery, List filesToImport)
	{
		super(containerPath, provider, overwriteQuery != null ? overwriteQuery : ALL, filesToImport);
	}

	/** Imports the folder's files and subfolders into the container, replacing the files that are there. */
	public static void importFolder(IPath containerPath, File folder, IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		FileSystemImportOperation operation = new FileSystemImportOperation(containerPath, folder, FileSystemStructureProvider.INSTANCE, null);
		operation.setCreateContainerStructure(false);
		operation.setOverwriteResources(true);
		operation.run(monitor);
	}
}
