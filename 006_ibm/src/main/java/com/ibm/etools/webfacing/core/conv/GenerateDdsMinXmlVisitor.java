package com.ibm.etools.webfacing.core.conv;

import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.Keyword;
import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.webfacing.definition.XMLSpecialCharsXlate;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the short description of a converted display file that the project's statistics keep
 * (&lt;name&gt;.ddsmin): its records and fields and the keywords of each, one element a line.
 */
public class GenerateDdsMinXmlVisitor
{
	public static void generateDdsMinXml(DdsModel model, String fileName) throws IOException
	{
		try (PrintWriter out = new PrintWriter(fileName + ".ddsmin", "UTF-8")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
			out.println("<ddsmin name=\"" + XMLSpecialCharsXlate.replaceSpecialChars(model.getSourceFileInfo()) + "\">"); //$NON-NLS-1$ //$NON-NLS-2$
			keywords(out, model.getFileLevel());
			for (DspfRecord record : model.getFileLevel().getRecords())
			{
				out.println("<record name=\"" + record.getName() + "\">"); //$NON-NLS-1$ //$NON-NLS-2$
				keywords(out, record);
				for (DdsStatement statement : record.getStatements())
				{
					if (statement instanceof DspfField)
					{
						out.println("<field name=\"" + ((DspfField) statement).getName() + "\">"); //$NON-NLS-1$ //$NON-NLS-2$
						keywords(out, statement);
						out.println("</field>"); //$NON-NLS-1$
					} else
						keywords(out, statement);
				}
				out.println("</record>"); //$NON-NLS-1$
			}
			out.println("</ddsmin>"); //$NON-NLS-1$
		}
	}

	private static void keywords(PrintWriter out, DdsStatement statement)
	{
		for (Keyword keyword : statement.getKeywordContainer().getKeywords())
			out.println("<keyword id=\"" + keyword.getId().getName() + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
