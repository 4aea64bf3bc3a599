package com.ibm.etools.webfacing.uim;

public class UIMConverterInvoker
{
	public final static String Copyright = "(C) Copyright Example Vendor 2000, 2003  All Rights Reserved."; //$NON-NLS-1$

	// args[0] is the temp dir
	// args[1] is the local file
	// args[2] is the remote name
	public static void main(String[] args)
	{
		String aTempDir;
		String aLocalName;
		String aRemoteName;
		try
		{
			aTempDir = args[0];
			aLocalName = args[1];

			aRemoteName = args[2];
			// args[2] being null only happens when a caller passes a null element; a missing
			// argument throws ArrayIndexOutOfBoundsException, which is caught and printed.
			if (aRemoteName == null)
				aRemoteName = "<ISERIES1.example>Mylib/Mysrcpf(" + aLocalName.toUpperCase() + ")"; //$NON-NLS-2$ //$NON-NLS-1$ //$NON-NLS-3$
			UIMConverter uimConverter = new UIMConverter();
			UIMConversionStatus conversionStatus = uimConverter.convert(aTempDir, aLocalName, aRemoteName, null, null);
			// Throws NullPointerException if convert returned null, and that is caught below.
			conversionStatus.toString();

		}

		catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
	}
}
