/*
 * Stand-in for the 5250 screen renderer com.ibm.hi.component.i5250.screenrender.
 * ScreenRenderingInteraction5250, which turns a host's 5250 data stream into HTML and a browser's
 * answer back into an inbound data stream. This plain stand-in keeps the screen's text in the
 * session's code page and shows it as preformatted text; it reads no display orders.
 */
package com.ibm.hi.component.i5250.screenrender;

import java.nio.charset.Charset;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

public class ScreenRenderingInteraction5250 {

    public static final String PORTAL_ON = "portal";
    public static final String TRUE = "true";

    private final Properties properties;
    private final Charset charset;
    private String screen = "";
    private String autopush = "";
    private String layerguess = "";

    public ScreenRenderingInteraction5250(Properties properties) {
        this.properties = properties;
        String codePage = properties.getProperty("SESSION_CODE_PAGE", "37");
        charset = Charset.isSupported("Cp0" + codePage) ? Charset.forName("Cp0" + codePage)
                : Charset.isSupported("Cp" + codePage) ? Charset.forName("Cp" + codePage) : Charset.forName("IBM037");
    }

    public int getCCSID() {
        return Integer.parseInt(properties.getProperty("SESSION_CODE_PAGE", "37"));
    }

    /** Takes a command that asks no screen; it needs no answer. */
    public byte[] processOutboundDataStream(byte[] stream) {
        screen = text(stream);
        return null;
    }

    public String renderOutboundDataStream(byte[] stream) {
        screen = text(stream);
        return renderECLPS();
    }

    public String renderECLPS() {
        return "<pre id=\"" + properties.getProperty("screenRenderFormId", "") + "PS\">"
                + screen.replace("&", "&amp;").replace("<", "&lt;") + "</pre>";
    }

    /** The answer to the host: the cursor row and column, then the AID byte the browser sent. */
    public byte[] getInboundDataStream(HttpServletRequest request) {
        String aid = request.getParameter("AID");
        if (aid == null)
            return null;
        return new byte[] { 1, 1, (byte) Integer.parseInt(aid, 16) };
    }

    public Object getECLPS() {
        return screen;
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

    private String text(byte[] stream) {
        StringBuilder text = new StringBuilder();
        for (char c : new String(stream, charset).toCharArray())
            text.append(Character.isISOControl(c) ? ' ' : c);
        return text.toString();
    }
}
