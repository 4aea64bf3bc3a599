/*
 * Stand-in for the IDE's DDS model: the web setting that inserts a script into a record's page
 * (kind 18).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

public class WSInsertScript extends WebSetting {

    private String script = "";

    public WSInsertScript() {
        super(18);
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }
}
