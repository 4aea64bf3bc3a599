/*
 * Stand-in for the DDS conversion engine: the loaded tag generators of the project that converts, kept while it
 * converts.
 */
package com.ibm.etools.iseries.webfacing.convert.gen.tag;

import java.util.HashMap;
import java.util.Map;

public class TagGeneratorLoader {

    static final Map<String, Object> cache = new HashMap<String, Object>();

    public static void resetTagGeneratorLoader() {
        cache.clear();
    }
}
