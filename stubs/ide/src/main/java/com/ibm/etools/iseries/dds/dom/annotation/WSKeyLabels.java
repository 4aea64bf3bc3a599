/*
 * Stand-in for the IDE's DDS model: the web setting of the labels of command keys (kind 9).
 */
package com.ibm.etools.iseries.dds.dom.annotation;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class WSKeyLabels extends WebSetting {

    private final EList<KeyLabel> labels = new BasicEList<KeyLabel>();

    public WSKeyLabels() {
        super(9);
    }

    public EList<KeyLabel> getLabels() {
        return labels;
    }

    /** The label of the key, in any case, or null. */
    public KeyLabel get(String key) {
        for (KeyLabel label : labels)
            if (label.getKey().equalsIgnoreCase(key))
                return label;
        return null;
    }

    /** Sets the key's label, replacing an earlier one; the position is where it goes, at the end when null. */
    public void put(String key, String label, Integer position) {
        KeyLabel old = get(key);
        if (old != null)
            labels.remove(old);
        labels.add(position == null ? labels.size() : Math.min(position.intValue(), labels.size()), new KeyLabel(key, label));
    }
}
