/*
 * Stand-in for the IDE's DDS model: the web setting of the order of the command keys on the page
 * (kind 11).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class WSKeySequence extends WebSetting {

    private final EList<AidKeyKeyword> keys = new BasicEList<AidKeyKeyword>();

    public WSKeySequence() {
        super(11);
    }

    public EList<AidKeyKeyword> getAidKeyKeywords() {
        return keys;
    }
}
