/*
 * Stand-in for the DDS conversion engine: reads a display file's XML description (its &lt;record name="..."&gt; elements).
 */
package com.ibm.as400ad.code400.dom;

import com.ibm.as400ad.webfacing.convert.util.Logger;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class XMLParser {

    private final String fileName;
    private final Logger logger;
    private Document document;

    public XMLParser(String fileName, Logger logger) {
        this.fileName = fileName;
        this.logger = logger;
    }

    /** The folders that the conversion writes into. */
    public void setTransientData(String wfDir, String tempDir) {
    }

    public boolean parse() {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
            return true;
        } catch (Exception e) {
            logger.logMessage(fileName + ": " + e.getMessage());
            return false;
        }
    }

    public FileNode populate() {
        FileNode file = new FileNode();
        NodeList records = document.getElementsByTagName("record");
        for (int i = 0; i < records.getLength(); i++)
            file.getRecordsVector().add(new RecordNode(((org.w3c.dom.Element) records.item(i)).getAttribute("name")));
        return file;
    }
}
