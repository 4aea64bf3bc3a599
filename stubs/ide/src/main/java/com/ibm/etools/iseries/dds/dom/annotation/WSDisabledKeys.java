/*
 * Stand-in for the IDE's DDS model: the web setting of the command keys that the page hides
 * (kind 41).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class WSDisabledKeys extends WebSetting {

    private final EList<AidKeyKeyword> keys = new BasicEList<AidKeyKeyword>();

    public WSDisabledKeys() {
        super(41);
    }

    public EList<AidKeyKeyword> getDisabledAidKeys() {
        return keys;
    }
}
