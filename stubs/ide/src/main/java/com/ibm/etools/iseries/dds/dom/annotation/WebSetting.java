/*
 * Stand-in for the IDE's DDS model: a web setting, an annotation of a statement that the web
 * conversion reads (a DDS comment line in the source), with the level it belongs to (FIL, REC or
 * FLD) and its kind's number.
 */
package com.ibm.etools.iseries.dds.dom.annotation;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class WebSetting extends EObjectImpl {

    private final int id;
    private String ddsLevel;

    protected WebSetting(int id) {
        this.id = id;
    }

    public int getWebSettingId() {
        return id;
    }

    public String getDdsLevel() {
        return ddsLevel;
    }

    public void setDdsLevel(String ddsLevel) {
        this.ddsLevel = ddsLevel;
    }
}
