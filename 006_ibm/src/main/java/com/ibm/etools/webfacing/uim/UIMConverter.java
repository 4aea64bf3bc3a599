/*
 * Converts a UIM panel source by parsing the local file with a validator and a document converter
 * built for the remote name, then returns that converter's status. After the main parse, the
 * imports the converter collected are resolved to source members. Each member is downloaded over
 * the given connection into the temporary project directory and parsed with a converter that
 * records the importing source. Errors are logged and printed, not thrown.
 */
package com.ibm.etools.webfacing.uim;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.core.api.ISeriesMember;
import com.ibm.etools.webfacing.WFTrace;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class UIMConverter
{
	public final static String Copyright = "(C) Copyright Example Vendor 2000, 2003.  All Rights Reserved."; //$NON-NLS-1$

	/**
	 * Uses the local name as the remote name and passes no connection or project directory, so
	 * imported panel groups are never processed.
	 */
	public UIMConversionStatus convert(String aTempDir, String aFileName)
	{	
		return convert(aTempDir, aFileName, aFileName, null, null);
	}
	
	public UIMConversionStatus convert(String aTempDir, String aFileName, String aRemoteFileName, ISeriesConnection aConn, String aTempProjDir)
	{		
		try 
		{
			IConverter docConverter = getConverter(aTempDir, aRemoteFileName);
			IValidator docValidator = getValidator();
			IParser parser = getParser();
			parser.parse(aFileName, docConverter, docValidator);
			
			UIMConversionStatus conversionStatus = docConverter.getConversionStatus();
			// Must follow the parse, since the import list and the referencing library, file and
			// member are filled in by the converter while it parses.
			convertImportedUIM(aTempDir, aTempProjDir, aConn, docConverter.getImportsAllPnlgrp(), docConverter.getSrcLibrary(),
								docConverter.getSrcFile(), docConverter.getSrcMember());
			return conversionStatus;
		}
		catch (java.io.FileNotFoundException fnfe)
		{
			WFTrace.logError("UIMConverter.convert() - File "+aFileName+" not found.", fnfe); //$NON-NLS-1$ //$NON-NLS-2$
			System.out.println("File " + aFileName + " not found."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		catch (java.io.IOException ioe)
		{
			WFTrace.logError("UIMConverter.convert()", ioe); //$NON-NLS-1$
			System.out.println(ioe.getMessage());
		}

		// Reached only after a logged I/O error, so callers must check for null.
		return null;
	}
	
	public IConverter getConverter(String aTempDir, String aFileName)
	{
		return new UIMDocumentConverter(aTempDir, aFileName);
	}
	public IParser getParser()
	{
		return new UIMParser();
	}
	public IValidator getValidator()
	{
		return new UIMDocumentValidator();
	}	
	
	public void convertImportedUIM(String aTempDir, String aTempProjDir, ISeriesConnection aConn, ArrayList imports, String refLib, String refSrcFile, String refSrcMem)
	{
		if ( aTempProjDir == null )
		{
			return;
		}
		for ( int i = 0 ; i < imports.size() ; i++ )
		{
			String importStr = (String)imports.get(i);			
			// Each character of the delimiter string, the comma included, splits the text, so an
			// import such as MYLIB/MYSRC(MEMBER) yields MYLIB, MYSRC and MEMBER.
			StringTokenizer st = new StringTokenizer( importStr, "<,>,/,(,)" ); //$NON-NLS-1$
			String lib = st.nextToken();
			String srcFile = null;
			String srcMember = null;
			// A *LIBL import gives no source file name: the token after *LIBL is taken as the
			// member and the file is set to *.
			if ( lib.equalsIgnoreCase("*LIBL") ) //$NON-NLS-1$
			{
				srcFile = "*"; //$NON-NLS-1$
				srcMember = st.nextToken();
			}
			else
			{
				srcFile = st.nextToken();
				srcMember = st.nextToken();
			}
			String fileName = aTempProjDir;
			// Adds the separator only when missing: /tmp/proj and /tmp/proj/ both become
			// /tmp/proj/MEMBER for member MEMBER.
			if (!fileName.endsWith(File.separator))
			{
				fileName = fileName.concat(File.separator);				
			}
			fileName = fileName.concat(srcMember);
			try
			{
				File f = new File(fileName);
				// Any earlier local copy is removed before the download; a failure here is
				// ignored.
				if ( f.exists() )
				{
					f.delete();
				}
			}
			catch ( Exception e )
			{
				
			}
			try
			{
				// Fails with an exception when aConn is null; each failure is logged and the
				// loop moves on to the next import.
				ISeriesMember member = aConn.getISeriesMember(null, lib, srcFile, srcMember);
				member.get(fileName);
				
				UIMDocumentConverter docConverter = new UIMDocumentConverter(aTempDir, member.getFullName(), refLib, refSrcFile, refSrcMem, importStr );
				IValidator docValidator = getValidator();
				IParser parser = getParser();
				parser.parse(fileName, docConverter, docValidator);								
			}
			catch ( FileNotFoundException fnfe )
			{
				WFTrace.logError("UIMConverter.convertImportedUIM() - File "+fileName+" not found.", fnfe); //$NON-NLS-1$ //$NON-NLS-2$
				System.out.println("File "+fileName+" not found."); //$NON-NLS-1$ //$NON-NLS-2$
			}
			catch ( Exception e )
			{
				WFTrace.logError("UIMConverter.convertImportedUIM()", e); //$NON-NLS-1$
				System.out.println(e.getMessage());
			}
		}
	}
}
