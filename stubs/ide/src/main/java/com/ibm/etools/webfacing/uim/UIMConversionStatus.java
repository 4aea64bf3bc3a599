/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages: the result of converting one panel group, its help panels and its messages.
 */
package com.ibm.etools.webfacing.uim;

import java.util.ArrayList;
import java.util.List;

public class UIMConversionStatus {

    private final String sourceName;
    private int panelCount;
    private final List<String> messages = new ArrayList<String>();

    public UIMConversionStatus(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getPanelCount() {
        return panelCount;
    }

    void addPanel() {
        panelCount++;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String toString() {
        return sourceName + ": " + panelCount + " help panels, " + messages.size() + " messages";
    }
}
