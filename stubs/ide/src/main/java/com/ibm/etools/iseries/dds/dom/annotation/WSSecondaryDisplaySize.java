/*
 * Stand-in for the IDE's DDS model: the web setting that shows a record in the file's secondary
 * display size (kind 10).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

public class WSSecondaryDisplaySize extends WebSetting {

    public WSSecondaryDisplaySize() {
        super(10);
    }
}
