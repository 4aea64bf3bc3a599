/*
 * Stand-in for the IDE's DDS parser: reads a display file's source member into the DDS model. It
 * reads the columns of a DDS source line (17 the type, R a record, H help; 19-28 the name; 38 the
 * usage; 39-44 the position; 45-80 the keywords, with + or - continuing on the next line) and the
 * keywords with their parameters; lines with * in column 7 are comments.
 */
package com.ibm.etools.iseries.dds.parser;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.dds.dom.CompileError;
import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.Keyword;
import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.iseries.dds.dom.Usage;
import com.ibm.etools.iseries.dds.dom.dev.DspfConstant;
import com.ibm.etools.iseries.dds.dom.dev.DspfField;
import com.ibm.etools.iseries.dds.dom.dev.DspfFileLevel;
import com.ibm.etools.iseries.dds.dom.dev.DspfRecord;
import com.ibm.etools.iseries.dds.dom.dev.HelpSpecification;
import com.ibm.etools.iseries.dds.dom.dev.dspkwd.DSPSIZ;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class DdsParser {

    /** Parses the member; a member that can't be read gives a model without a file level. */
    public static DdsModel parseMember(ISeriesConnection connection, String library, String file, String member) {
        String name = library + "/" + file + "(" + member + ")";
        try {
            File local = File.createTempFile("dds", ".mbr");
            try {
                connection.getISeriesMember(null, library, file, member).get(local.getPath());
                return parse(name, Files.readAllLines(local.toPath()));
            } finally {
                local.delete();
            }
        } catch (Exception e) {
            DdsModel model = new DdsModel(name);
            model.getErrorContainer().getErrors().add(new CompileError("DDS0001", e.getMessage(), 0));
            return model;
        }
    }

    public static DdsModel parse(String name, List<String> lines) {
        DdsModel model = new DdsModel(name);
        DspfFileLevel fileLevel = new DspfFileLevel(model);
        model.setFileLevel(fileLevel);
        DspfRecord record = null;
        DdsStatement current = fileLevel;
        StringBuilder keywords = new StringBuilder();
        for (int n = 0; n < lines.size(); n++) {
            String line = String.format("%-80s", lines.get(n));
            if (line.charAt(6) == '*')
                continue;
            String area = line.substring(44, 80).trim();
            boolean continued = keywords.length() > 0;
            if (!continued) {
                char type = line.charAt(16);
                String field = line.substring(18, 28).trim();
                boolean placed = !line.substring(38, 44).trim().isEmpty();
                if (type == 'R') {
                    record = new DspfRecord(fileLevel, field);
                    fileLevel.getRecords().add(record);
                    current = record;
                } else if (type == 'H' && record != null) {
                    current = new HelpSpecification(record);
                } else if (record != null && !field.isEmpty()) {
                    current = new DspfField(record, field, Usage.get(line.charAt(37)));
                    record.getStatements().add(current);
                } else if (record != null && placed) {
                    current = new DspfConstant(record, area.startsWith("'") ? area.substring(1, Math.max(1, area.lastIndexOf('\''))) : null);
                    record.getStatements().add(current);
                    if (area.startsWith("'"))
                        area = area.substring(Math.max(1, area.lastIndexOf('\'') + 1)).trim();
                } else if (type != ' ' && type != 'R' && type != 'H') {
                    model.getErrorContainer().getErrors().add(new CompileError("DDS0002", "Type " + type + " not valid", n + 1));
                }
            }
            if (area.endsWith("+") || area.endsWith("-")) {
                keywords.append(area, 0, area.length() - 1);
                continue;
            }
            keywords.append(area);
            addKeywords(current, keywords.toString(), model, n + 1);
            keywords.setLength(0);
        }
        return model;
    }

    /** Adds the keywords of the text, such as CA03(03 'Exit') DSPSIZ(24 80 *DS3), to the statement. */
    private static void addKeywords(DdsStatement statement, String text, DdsModel model, int line) {
        int i = 0;
        while (i < text.length()) {
            while (i < text.length() && text.charAt(i) == ' ')
                i++;
            int start = i;
            while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '*'))
                i++;
            if (i == start) {
                if (i < text.length())
                    model.getErrorContainer().getErrors().add(new CompileError("DDS0003", "Keyword expected: " + text.substring(i), line));
                return;
            }
            String keyword = text.substring(start, i);
            List<String> parms = new ArrayList<String>();
            if (i < text.length() && text.charAt(i) == '(') {
                int depth = 0;
                StringBuilder parm = new StringBuilder();
                boolean quoted = false;
                for (i++; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c == '\'' && (i + 1 >= text.length() || text.charAt(i + 1) != '\'' || !quoted)) {
                        quoted = !quoted;
                        continue;
                    }
                    if (quoted) {
                        parm.append(c);
                        if (c == '\'')
                            i++;
                    } else if (c == '(') {
                        depth++;
                        parm.append(c);
                    } else if (c == ')' && depth > 0) {
                        depth--;
                        parm.append(c);
                    } else if (c == ')') {
                        break;
                    } else if (c == ' ') {
                        if (parm.length() > 0)
                            parms.add(parm.toString());
                        parm.setLength(0);
                    } else
                        parm.append(c);
                }
                if (parm.length() > 0)
                    parms.add(parm.toString());
                i++;
            }
            statement.getKeywordContainer().getKeywords()
                    .add(keyword.equalsIgnoreCase("DSPSIZ") ? new DSPSIZ(parms) : new Keyword(KeywordId.get(keyword), parms));
        }
    }
}
