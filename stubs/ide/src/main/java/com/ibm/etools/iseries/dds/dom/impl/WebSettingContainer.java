/*
 * Stand-in for the IDE's DDS model: the web settings among a statement's annotations.
 */
package com.ibm.etools.iseries.dds.dom.impl;

import com.ibm.etools.iseries.dds.dom.AnnotationContainer;
import com.ibm.etools.iseries.dds.dom.annotation.WebSetting;

import java.util.List;

public class WebSettingContainer {

    private final AnnotationContainer container;

    public WebSettingContainer(AnnotationContainer container) {
        this.container = container;
    }

    public List<Object> getAnnotations() {
        return container.getAnnotations();
    }

    /** The web setting of the kind, or null. */
    public WebSetting getWebSetting(int id) {
        for (Object annotation : container.getAnnotations())
            if (annotation instanceof WebSetting && ((WebSetting) annotation).getWebSettingId() == id)
                return (WebSetting) annotation;
        return null;
    }

    /** The web setting of the kind that belongs to a level, or null. */
    public WebSetting getValidWebSetting(int id) {
        WebSetting setting = getWebSetting(id);
        return setting != null && setting.getDdsLevel() != null ? setting : null;
    }

    /** Ties a new web setting to the statement's source, so that it is written with it. */
    public void connectToSource(WebSetting setting) {
        if (setting.getDdsLevel() == null)
            setting.setDdsLevel("FLD");
    }
}
