/*
 * Stand-in for the DDS conversion engine: the factory of its conversion rules, which keeps those of a project while it converts.
 */
package com.ibm.as400ad.webfacing.common.settings;

import java.util.HashMap;
import java.util.Map;

public class RuletFactory {

    static final Map<String, Object> rules = new HashMap<String, Object>();

    public static void resetRuletFactory() {
        rules.clear();
    }
}
