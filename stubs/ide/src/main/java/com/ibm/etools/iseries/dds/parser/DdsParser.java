/*
 * Stand-in for the IDE's DDS parser: reads a display file's source member into the DDS model. It
 * reads the columns of a DDS source line (17 the type, R a record, H help; 19-28 the name; 38 the
 * usage; 39-44 the position; 45-80 the keywords, with + or - continuing on the next line) and the
 * keywords with their parameters; lines with * in column 7 are comments. A statement's web settings
 * follow it as comments "     A*%WS level kind data", where data is the setting's values: words
 * and quoted texts, a key's label as KEY='label'.
 */
package com.ibm.etools.iseries.dds.parser;

import com.ibm.etools.iseries.core.api.ISeriesConnection;
import com.ibm.etools.iseries.dds.dom.CompileError;
import com.ibm.etools.iseries.dds.dom.DdsModel;
import com.ibm.etools.iseries.dds.dom.DdsStatement;
import com.ibm.etools.iseries.dds.dom.Keyword;
import com.ibm.etools.iseries.dds.dom.KeywordId;
import com.ibm.etools.iseries.dds.dom.Usage;
import com.ibm.etools.iseries.dds.dom.annotation.AidKey;
import com.ibm.etools.iseries.dds.dom.annotation.AidKeyKeyword;
import com.ibm.etools.iseries.dds.dom.annotation.AnnotationPackage;
import com.ibm.etools.iseries.dds.dom.annotation.KeyLabel;
import com.ibm.etools.iseries.dds.dom.annotation.WSDisabledKeys;
import com.ibm.etools.iseries.dds.dom.annotation.WSGraphic;
import com.ibm.etools.iseries.dds.dom.annotation.WSInsertScript;
import com.ibm.etools.iseries.dds.dom.annotation.WSKeyLabels;
import com.ibm.etools.iseries.dds.dom.annotation.WSKeySequence;
import com.ibm.etools.iseries.dds.dom.annotation.WebSetting;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    public static DdsModel parse(String name, List<String> source) {
        List<String> lines = new ArrayList<String>(), webSettings = new ArrayList<String>();
        List<Integer> after = new ArrayList<Integer>();
        for (String line : source)
            if (isWebSetting(line)) {
                webSettings.add(line);
                after.add(lines.size() - 1);
            } else
                lines.add(line);
        DdsModel model = parseLines(name, lines);
        for (int i = 0; i < webSettings.size(); i++) {
            WebSetting setting = readWebSetting(webSettings.get(i).substring(WEB_SETTING.length()));
            DdsStatement statement = statementAt(model, after.get(i));
            if (setting != null && statement != null)
                statement.getAnnotationContainer().getAnnotations().add(setting);
        }
        return model;
    }

    /** The lines of the source without its web settings, which the model's line numbers count. */
    public static List<String> statementLines(List<String> source) {
        List<String> lines = new ArrayList<String>();
        for (String line : source)
            if (!isWebSetting(line))
                lines.add(line);
        return lines;
    }

    public static boolean isWebSetting(String line) {
        return line.startsWith(WEB_SETTING);
    }

    /** The source: the statements' lines, each statement's followed by its web settings. */
    public static List<String> write(DdsModel model, List<String> statementLines) {
        List<DdsStatement> statements = statements(model);
        List<String> source = new ArrayList<String>();
        for (int n = 0; n < statementLines.size(); n++) {
            source.add(statementLines.get(n));
            for (DdsStatement statement : statements)
                if (statement.getLastSourceLine() == n)
                    for (Object annotation : statement.getAnnotationContainer().getAnnotations())
                        if (annotation instanceof WebSetting && ((WebSetting) annotation).getDdsLevel() != null)
                            source.add(WEB_SETTING + writeWebSetting((WebSetting) annotation));
        }
        return source;
    }

    /** The statement that the line (counted as the model counts) belongs to, or null before the first. */
    public static DdsStatement statementAt(DdsModel model, int line) {
        DdsStatement at = null;
        for (DdsStatement statement : statements(model))
            if (statement.getFirstSourceLine() >= 0 && statement.getFirstSourceLine() <= line
                    && (at == null || statement.getFirstSourceLine() >= at.getFirstSourceLine()))
                at = statement;
        return at;
    }

    private static List<DdsStatement> statements(DdsModel model) {
        List<DdsStatement> statements = new ArrayList<DdsStatement>();
        statements.add(model.getFileLevel());
        for (DspfRecord record : model.getFileLevel().getRecords()) {
            statements.add(record);
            statements.addAll(record.getStatements());
        }
        return statements;
    }

    private static final String WEB_SETTING = "     A*%WS ";
    private static final Pattern VALUE = Pattern.compile("([A-Za-z0-9]+)='((?:[^']|'')*)'|'((?:[^']|'')*)'|(\\S+)");

    /** A web setting of its line's data: level, kind and values; null for a kind it doesn't know. */
    static WebSetting readWebSetting(String data) {
        List<String[]> values = new ArrayList<String[]>();
        Matcher value = VALUE.matcher(data);
        while (value.find())
            values.add(value.group(1) != null ? new String[] { value.group(1), value.group(2).replace("''", "'") }
                    : new String[] { value.group(3) != null ? value.group(3).replace("''", "'") : value.group(4) });
        if (values.size() < 2 || !values.get(1)[0].matches("\\d+"))
            return null;
        AnnotationPackage.AnnotationFactory factory = AnnotationPackage.eINSTANCE.getAnnotationFactory();
        List<String[]> rest = values.subList(2, values.size());
        WebSetting setting;
        switch (Integer.parseInt(values.get(1)[0])) {
        case 9:
            WSKeyLabels labels = factory.createWSKeyLabels();
            for (String[] label : rest)
                labels.put(label[0], label.length > 1 ? label[1] : "", null);
            setting = labels;
            break;
        case 10:
            setting = factory.createWSSecondaryDisplaySize();
            break;
        case 11:
        case 41:
            setting = values.get(1)[0].equals("11") ? factory.createWSKeySequence() : factory.createWSDisabledKeys();
            for (String[] key : rest) {
                AidKeyKeyword keyword = factory.createAidKeyKeyword();
                keyword.setAidKey(AidKey.get(key[0]));
                (setting instanceof WSKeySequence ? ((WSKeySequence) setting).getAidKeyKeywords() : ((WSDisabledKeys) setting).getDisabledAidKeys()).add(keyword);
            }
            break;
        case 13:
            WSGraphic graphic = factory.createWSGraphic();
            graphic.setFile(rest.size() > 0 ? rest.get(0)[0] : "");
            graphic.setWidth(rest.size() > 1 ? Integer.parseInt(rest.get(1)[0]) : -1);
            graphic.setHeight(rest.size() > 2 ? Integer.parseInt(rest.get(2)[0]) : -1);
            setting = graphic;
            break;
        case 18:
            WSInsertScript script = factory.createWSInsertScript();
            script.setScript(rest.size() > 0 ? rest.get(0)[0] : "");
            setting = script;
            break;
        case 19:
            setting = factory.createWSSendHidden();
            break;
        default:
            return null;
        }
        setting.setDdsLevel(values.get(0)[0]);
        return setting;
    }

    /** The data of a web setting's line. */
    static String writeWebSetting(WebSetting setting) {
        StringBuilder data = new StringBuilder(setting.getDdsLevel() + " " + setting.getWebSettingId());
        if (setting instanceof WSKeyLabels)
            for (KeyLabel label : ((WSKeyLabels) setting).getLabels())
                data.append(' ').append(label.getKey()).append('=').append(quote(label.getLabel()));
        else if (setting instanceof WSKeySequence || setting instanceof WSDisabledKeys) {
            for (AidKeyKeyword key : setting instanceof WSKeySequence ? ((WSKeySequence) setting).getAidKeyKeywords()
                    : ((WSDisabledKeys) setting).getDisabledAidKeys())
                if (key.getAidKey() != null)
                    data.append(' ').append(key.getAidKey().getName());
        } else if (setting instanceof WSGraphic)
            data.append(' ').append(quote(((WSGraphic) setting).getFile())).append(' ').append(((WSGraphic) setting).getWidth()).append(' ')
                    .append(((WSGraphic) setting).getHeight());
        else if (setting instanceof WSInsertScript)
            data.append(' ').append(quote(((WSInsertScript) setting).getScript()));
        return data.toString();
    }

    private static String quote(String text) {
        return "'" + (text == null ? "" : text.replace("'", "''")) + "'";
    }

    private static DdsModel parseLines(String name, List<String> lines) {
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
            // DDS source also uses columns 8-16 for conditioning indicators and 29-37 for
            // reference, length, data type and decimal positions; this stub reads neither range,
            // so nothing from them reaches the model.
            String area = line.substring(44, 80).trim();
            boolean continued = keywords.length() > 0;
            DdsStatement before = current;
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
            if (continued || current != before || !area.isEmpty())
                current.addSourceLine(n);
            // In DDS, a line ending in '+' continues with the first nonblank character of the next
            // line's keyword area, and one ending in '-' continues from column 45 with its blanks
            // kept; this stub trims each keyword area, so both signs join alike and a '-'
            // continuation loses its leading blanks.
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
