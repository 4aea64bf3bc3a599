/*
 * Stand-in for the IDE's DDS model: the web setting that sends a hidden field to the page
 * (kind 19).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

public class WSSendHidden extends WebSetting {

    public WSSendHidden() {
        super(19);
    }
}
