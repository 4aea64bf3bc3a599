/*
 * Stand-in for the 5250 screen renderer com.ibm.hi.component.i5250.screenrender.
 * ScreenRenderingInteraction5250, which turns a host's 5250 data stream into HTML and a browser's
 * answer back into an inbound data stream. This plain stand-in reads the commands clear unit and
 * write to display and the orders SBA, IC and SF: it places the text at its positions and shows
 * the input fields as HTML inputs, in the session's code page; no colours or attributes. The
 * answer is the cursor row and column, the AID that the request's AID parameter names ("[enter]",
 * "[pf1]" ... "[pf24]", "[help]", "[pageup]", "[pagedn]", "[print]", "[clear]"; none is Enter),
 * then each field whose value changed as SBA row column data.
 */
package com.ibm.hi.component.i5250.screenrender;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

public class ScreenRenderingInteraction5250 {

    public static final String PORTAL_ON = "portal";
    public static final String TRUE = "true";

    private static final int ROWS = 24, COLUMNS = 80;
    private static final int ESC = 0x04, CLEAR_UNIT = 0x40, WRITE_TO_DISPLAY = 0x11, SBA = 0x11, IC = 0x13, SF = 0x1D;
    private static final Map<String, Integer> AIDS = new TreeMap<>(Map.of("[enter]", 0xF1, "[help]", 0xF3, "[pageup]", 0xF4,
            "[pagedn]", 0xF5, "[print]", 0xF6, "[clear]", 0xBD));
    static {
        for (int key = 1; key <= 12; key++) {
            AIDS.put("[pf" + key + "]", 0x30 + key);
            AIDS.put("[pf" + (key + 12) + "]", 0xB0 + key);
        }
    }

    private final Properties properties;
    private final Charset charset;
    private final char[] screen = new char[ROWS * COLUMNS];
    /** The input fields: their first position and length. */
    private final Map<Integer, Integer> fields = new TreeMap<>();
    private int cursor;
    private String autopush = "";
    private String layerguess = "";

    public ScreenRenderingInteraction5250(Properties properties) {
        this.properties = properties;
        String codePage = properties.getProperty("SESSION_CODE_PAGE", "37");
        charset = Charset.isSupported("Cp0" + codePage) ? Charset.forName("Cp0" + codePage)
                : Charset.isSupported("Cp" + codePage) ? Charset.forName("Cp" + codePage) : Charset.forName("IBM037");
        Arrays.fill(screen, ' ');
    }

    public int getCCSID() {
        return Integer.parseInt(properties.getProperty("SESSION_CODE_PAGE", "37"));
    }

    /** Takes a command that asks no screen; it needs no answer. */
    public byte[] processOutboundDataStream(byte[] stream) {
        apply(stream);
        return null;
    }

    public String renderOutboundDataStream(byte[] stream) {
        apply(stream);
        return renderECLPS();
    }

    /** The screen: a line a row, input fields as text inputs named by form id, "f", row, "_", column. */
    public String renderECLPS() {
        String id = properties.getProperty("screenRenderFormId", "");
        StringBuilder html = new StringBuilder("<table id=\"" + id + "HSRtable\"><tr><td><pre>");
        for (int at = 0; at < screen.length; at++) {
            Integer length = fields.get(at);
            if (length != null) {
                html.append("<input type=\"text\" name=\"").append(name(at)).append("\" size=\"").append(length)
                        .append("\" maxlength=\"").append(length).append("\" value=\"").append(escape(field(at, length))).append("\">");
                at += length - 1;
            } else
                html.append(escape(String.valueOf(screen[at])));
            if (at % COLUMNS == COLUMNS - 1)
                html.append('\n');
        }
        return html.append("</pre></td></tr></table>").toString();
    }

    /** The answer to the host: cursor row and column, AID, then the changed fields. */
    public byte[] getInboundDataStream(HttpServletRequest request) {
        String aid = request.getParameter("AID");
        Integer code = AIDS.get(aid == null ? "[enter]" : aid.trim().toLowerCase());
        if (code == null)
            throw new IllegalArgumentException("Not an AID key: " + aid);
        ByteArrayOutputStream inbound = new ByteArrayOutputStream();
        inbound.write(cursor / COLUMNS + 1);
        inbound.write(cursor % COLUMNS + 1);
        inbound.write(code);
        for (Map.Entry<Integer, Integer> field : fields.entrySet()) {
            int at = field.getKey(), length = field.getValue();
            String value = request.getParameter(name(at));
            if (value == null || value.stripTrailing().equals(field(at, length)))
                continue;
            byte[] data = value.stripTrailing().getBytes(charset);
            inbound.write(SBA);
            inbound.write(at / COLUMNS + 1);
            inbound.write(at % COLUMNS + 1);
            inbound.write(data, 0, Math.min(data.length, length));
        }
        return inbound.toByteArray();
    }

    public Object getECLPS() {
        return new String(screen);
    }

    public boolean isInputInhibited() {
        return false;
    }

    public void doReset() {
    }

    public String getAUTOPUSH() {
        return autopush;
    }

    public void setAUTOPUSH(String autopush) {
        this.autopush = autopush;
    }

    public String getLAYERGUESS() {
        return layerguess;
    }

    public void setLAYERGUESS(String layerguess) {
        this.layerguess = layerguess;
    }

    /** Applies the commands and orders of an outbound data stream to the screen. */
    private void apply(byte[] stream) {
        int address = 0;
        for (int i = 0; i < stream.length; i++) {
            int b = stream[i] & 0xFF;
            if (b == ESC && i + 1 < stream.length) {
                int command = stream[++i] & 0xFF;
                if (command == CLEAR_UNIT) {
                    Arrays.fill(screen, ' ');
                    fields.clear();
                    cursor = address = 0;
                } else if (command == WRITE_TO_DISPLAY)
                    i += 2; // its two control characters
            } else if (b == SBA || b == IC) {
                int at = ((stream[i + 1] & 0xFF) - 1) * COLUMNS + (stream[i + 2] & 0xFF) - 1;
                i += 2;
                if (b == SBA)
                    address = at;
                else
                    cursor = at;
            } else if (b == SF) {
                boolean input = false;
                if ((stream[i + 1] & 0xC0) == 0x40) { // field format word
                    input = (stream[i + 1] & 0x20) == 0;
                    i += 2;
                }
                while ((stream[i + 1] & 0xC0) == 0x80) // field control words
                    i += 2;
                i++; // the field's attribute takes a position
                screen[address++ % screen.length] = ' ';
                int length = ((stream[i + 1] & 0xFF) << 8) | (stream[i + 2] & 0xFF);
                i += 2;
                if (input)
                    fields.put(address % screen.length, length);
            } else if (b >= 0x40)
                screen[address++ % screen.length] = new String(new byte[] { (byte) b }, charset).charAt(0);
            else if (b >= 0x20) // an attribute
                screen[address++ % screen.length] = ' ';
        }
    }

    private String field(int at, int length) {
        return new String(screen, at, Math.min(length, screen.length - at)).stripTrailing();
    }

    private String name(int at) {
        return properties.getProperty("screenRenderFormId", "") + "f" + (at / COLUMNS + 1) + "_" + (at % COLUMNS + 1);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
