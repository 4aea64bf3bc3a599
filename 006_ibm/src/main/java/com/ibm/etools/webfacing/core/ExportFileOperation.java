package com.ibm.etools.webfacing.core;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.resources.IFile;

/**
 * Copies a file of the workspace into a folder of the file system, under its own name.
 */
public class ExportFileOperation
{
	public static void exportFile(IFile file, String folder) throws Exception
	{
		new File(folder).mkdirs();
		try (InputStream in = file.getContents())
		{
			Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
