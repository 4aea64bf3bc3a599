/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages: writes each help panel (:HELP NAME=... to :EHELP) as NAME.html into the folder, its text as
 * paragraphs, and collects the panel groups of :IMPORT PNLGRP=....
 */
package com.ibm.etools.webfacing.uim;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIMDocumentConverter implements IConverter {

    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*'?([^' ]+)'?");
    private static final Pattern SOURCE = Pattern.compile("(?:<[^>]*>)?([^/]+)/([^(]+)\\(([^)]+)\\)");

    private final String tempDir;
    private final UIMConversionStatus status;
    private final ArrayList<String> imports = new ArrayList<String>();
    private String library, file, member;
    private PrintWriter page;

    /** A converter of the source named <host>LIB/FILE(MEMBER), writing into the folder. */
    public UIMDocumentConverter(String tempDir, String sourceName) {
        this.tempDir = tempDir;
        this.status = new UIMConversionStatus(sourceName);
        Matcher name = SOURCE.matcher(sourceName);
        if (name.matches()) {
            library = name.group(1);
            file = name.group(2);
            member = name.group(3);
        }
    }

    /** A converter of a panel group that the source LIB/FILE(MEMBER) imports with the import. */
    public UIMDocumentConverter(String tempDir, String sourceName, String refLibrary, String refFile, String refMember, String importName) {
        this(tempDir, sourceName);
        status.getMessages().add("imported by " + refLibrary + "/" + refFile + "(" + refMember + ") as " + importName);
    }

    public void tag(String tag, String attributes, String text) throws IOException {
        Matcher attribute = ATTRIBUTE.matcher(attributes);
        String name = null, pnlgrp = null;
        while (attribute.find()) {
            if (attribute.group(1).equalsIgnoreCase("NAME"))
                name = attribute.group(2);
            else if (attribute.group(1).equalsIgnoreCase("PNLGRP"))
                pnlgrp = attribute.group(2);
        }
        if (tag.equals("HELP") && name != null) {
            page = new PrintWriter(new File(tempDir, name.replaceAll("[^\\w/]", "_").replace('/', '_') + ".html"), "UTF-8");
            page.println("<html><body>");
            status.addPanel();
        } else if (tag.equals("EHELP") && page != null) {
            page.println("</body></html>");
            page.close();
            page = null;
        } else if (tag.equals("IMPORT") && pnlgrp != null)
            imports.add(pnlgrp);
        if (page != null && !text.isEmpty())
            page.println("<p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p>");
    }

    public UIMConversionStatus getConversionStatus() {
        return status;
    }

    public ArrayList getImportsAllPnlgrp() {
        return imports;
    }

    public String getSrcLibrary() {
        return library;
    }

    public String getSrcFile() {
        return file;
    }

    public String getSrcMember() {
        return member;
    }
}
