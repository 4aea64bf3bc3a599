/*
 * Stand-in for the IDE's DDS model: the label of a command key on the page.
 */
package com.ibm.etools.iseries.dds.dom.annotation;

public class KeyLabel {

    private final String key;
    private final String label;

    public KeyLabel(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
