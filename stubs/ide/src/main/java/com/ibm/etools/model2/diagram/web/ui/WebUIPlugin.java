/*
 * Stand-in for the IDE's web diagram plug-in: its preferences, such as whether the web diagram
 * opens after a project is made.
 */
package com.ibm.etools.model2.diagram.web.ui;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

public class WebUIPlugin {

    private static final WebUIPlugin instance = new WebUIPlugin();
    private final IPreferenceStore preferences = new PreferenceStore();

    public static WebUIPlugin getDefault() {
        return instance;
    }

    public IPreferenceStore getPreferenceStore() {
        return preferences;
    }
}
