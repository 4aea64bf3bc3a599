/*
 * Stand-in for the IDE's DDS model: a command key of the 5250 display (its name and AID byte);
 * the keyword of a key (CAnn, CFnn, ROLLUP...) names it.
 */
package com.ibm.etools.iseries.dds.dom.annotation;

import com.ibm.etools.iseries.dds.dom.KeywordId;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AidKey {

    private static final Map<String, AidKey> keys = new LinkedHashMap<String, AidKey>();

    public static final AidKey ENTER_LITERAL = add("ENTER", 0xF1), HELP_LITERAL = add("HELP", 0xF3), PAGEUP_LITERAL = add("PAGEUP", 0x39),
            PAGEDOWN_LITERAL = add("PAGEDOWN", 0x38), ROLLDOWN_LITERAL = add("ROLLDOWN", 0xF4), ROLLUP_LITERAL = add("ROLLUP", 0xF5),
            PRINT_LITERAL = add("PRINT", 0xF6), CLEAR_LITERAL = add("CLEAR", 0xBD), HOME_LITERAL = add("HOME", 0xF8);

    static {
        for (int n = 1; n <= 24; n++) {
            int code = n <= 12 ? 0x30 + n : 0xB0 + n - 12;
            String number = (n < 10 ? "0" : "") + n;
            add(number, code);
            add("CA" + number, code);
            add("CF" + number, code);
        }
    }

    private final String name;
    private final int value;

    private AidKey(String name, int value) {
        this.name = name;
        this.value = value;
    }

    private static AidKey add(String name, int value) {
        AidKey key = new AidKey(name, value);
        keys.put(name, key);
        return key;
    }

    /** The key of the name (ENTER, 03, CA03, CF03, ROLLUP...), in any case, or null. */
    public static AidKey get(String name) {
        return name == null ? null : keys.get(name.trim().toUpperCase());
    }

    /** The key of the keyword, or null when the keyword isn't a command key's. */
    public static AidKey get(KeywordId id) {
        return get(id.getName());
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /** The name of the function key of a CAnn or CFnn key ("03"), else the name. */
    public String getResolvedAidKeyName() {
        return name.matches("C[AF]\\d\\d") ? name.substring(2) : name;
    }
}
