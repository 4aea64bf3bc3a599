/*
 * Stand-in for the DDS conversion engine, which turns a display file into the pages of a web app.
 * This plain one writes one page a record into the conversion folder,
 * <web content>/webfacing/jsp/DDSrecords/<LIB>/<FILE>/<MEMBER>/<RECORD>.jsp: the record's
 * constants as text and its fields as named inputs (or outputs), in source order.
 */
package com.ibm.as400ad.webfacing.convert;

import com.ibm.etools.iseries.dds.dom.CompileError;
import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.ErrorContainer;
import com.ibm.etools.iseries.dds.dom.Usage;
import com.ibm.etools.iseries.dds.dom.dev.DspfConstant;
import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.iseries.webfacing.convert.settings.ExportSettings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class WebfaceInvoker {

    public static void invokeWebFacing(DdsModel model, String logDir, String outDir, String projectDir, ErrorContainer errors,
            List selectedRecords, ICustomTagExtensions tags) {
        String source = model.getSourceFileInfo(); // LIB/FILE(MEMBER)
        String folder = source.replace('(', '/').replace(")", "");
        File dir = new File(outDir, ExportSettings.getWebContentFolderName() + "/webfacing/jsp/DDSrecords/" + folder);
        dir.mkdirs();
        for (DspfRecord record : model.getFileLevel().getRecords()) {
            if (selectedRecords != null && !selectedRecords.contains(record.getName()))
                continue;
            try (PrintWriter out = new PrintWriter(new File(dir, record.getName() + ".jsp"), "UTF-8")) {
                page(out, record);
            } catch (IOException e) {
                errors.getErrors().add(new CompileError("DDW0001", record.getName() + ": " + e.getMessage(), 0));
            }
        }
    }

    private static void page(PrintWriter out, DspfRecord record) {
        out.println("<%@ page contentType=\"text/html; charset=UTF-8\"%>");
        out.println("<div class=\"record\" id=\"" + record.getName() + "\">");
        for (DdsStatement statement : record.getStatements()) {
            if (statement instanceof DspfConstant && ((DspfConstant) statement).isTextConstant())
                out.println("<span>" + ((DspfConstant) statement).getDisplayedText().replace("&", "&amp;").replace("<", "&lt;") + "</span>");
            else if (statement instanceof DspfField) {
                DspfField field = (DspfField) statement;
                int usage = field.getUsage().getValue();
                String name = record.getName() + "$" + field.getName();
                if (usage == Usage.INPUT || usage == Usage.BOTH)
                    out.println("<input name=\"" + name + "\">");
                else if (usage == Usage.HIDDEN)
                    out.println("<input type=\"hidden\" name=\"" + name + "\">");
                else
                    out.println("<span id=\"" + name + "\"></span>");
            }
        }
        out.println("</div>");
    }
}
