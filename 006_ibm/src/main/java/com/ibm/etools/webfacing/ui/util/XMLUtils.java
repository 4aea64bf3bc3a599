package com.ibm.etools.webfacing.ui.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.ibm.etools.webfacing.WFTrace;

import org.eclipse.core.resources.IFile;
import org.w3c.dom.Document;

/**
 * Reads an XML file of the workspace into a document and writes a changed document back. A file
 * that can't be read gives no document; a failure is traced.
 */
public class XMLUtils
{
	public static Document parseDocument(IFile file)
	{
		try (InputStream in = file.getContents())
		{
			// a descriptor's DTD is not fetched from the network
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			return factory.newDocumentBuilder().parse(in);
		} catch (Exception e)
		{
			WFTrace.logError("XMLUtils.parseDocument(" + file + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
	}

	public static void updateDocument(IFile file, Document document)
	{
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			if (document.getDoctype() != null && document.getDoctype().getSystemId() != null)
			{
				// a descriptor keeps the version that its document type names
				transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, document.getDoctype().getPublicId());
				transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, document.getDoctype().getSystemId());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(document), new StreamResult(out));
			file.setContents(new ByteArrayInputStream(out.toByteArray()), true, true, null);
		} catch (Exception e)
		{
			WFTrace.logError("XMLUtils.updateDocument(" + file + ")", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
