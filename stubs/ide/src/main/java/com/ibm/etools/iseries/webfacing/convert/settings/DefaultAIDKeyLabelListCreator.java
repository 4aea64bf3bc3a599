/*
 * Stand-in for the DDS conversion engine: the default labels of the command keys of the project that converts, kept while it
 * converts.
 */
package com.ibm.etools.iseries.webfacing.convert.settings;

import java.util.HashMap;
import java.util.Map;

public class DefaultAIDKeyLabelListCreator {

    static final Map<String, Object> cache = new HashMap<String, Object>();

    public static void resetCreater() {
        cache.clear();
    }
}
