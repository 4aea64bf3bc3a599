package com.ibm.etools.webfacing.wizard.util;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.wizards.datatransfer.IImportStructureProvider;

/**
 * Imports files of the file system into a container of the workspace: the workbench's import
 * operation (ImportOperation), under the name the tooling uses.
 */
public class FileSystemImportOperation extends org.eclipse.ui.wizards.datatransfer.ImportOperation
{
	public FileSystemImportOperation(IPath containerPath, File source, IImportStructureProvider provider, IOverwriteQuery overwriteQuery)
	{
		super(containerPath, source, provider, overwriteQuery);
	}

	public FileSystemImportOperation(IPath containerPath, IImportStructureProvider provider, IOverwriteQuery overwriteQuery, List filesToImport)
	{
		super(containerPath, provider, overwriteQuery, filesToImport);
	}
}
