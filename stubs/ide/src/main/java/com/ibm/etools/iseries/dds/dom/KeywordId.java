/*
 * Stand-in for the IDE's DDS model: the ids of the DDS keywords that the tooling names; any other
 * keyword of a source gets an id of its own name.
 */
package com.ibm.etools.iseries.dds.dom;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeywordId {

    private static final Map<String, KeywordId> ids = new LinkedHashMap<String, KeywordId>();

    public static final KeywordId DSPSIZ_LITERAL = get("DSPSIZ"), REF_LITERAL = get("REF"), REFFLD_LITERAL = get("REFFLD"),
            SFLDROP_LITERAL = get("SFLDROP"), SFLFOLD_LITERAL = get("SFLFOLD"), VALUES_LITERAL = get("VALUES");
    public static final KeywordId CA01_LITERAL = get("CA01"), CA02_LITERAL = get("CA02"), CA03_LITERAL = get("CA03"), CA04_LITERAL = get("CA04"),
            CA05_LITERAL = get("CA05"), CA06_LITERAL = get("CA06"), CA07_LITERAL = get("CA07"), CA08_LITERAL = get("CA08"), CA09_LITERAL = get("CA09"),
            CA10_LITERAL = get("CA10"), CA11_LITERAL = get("CA11"), CA12_LITERAL = get("CA12"), CA13_LITERAL = get("CA13"), CA14_LITERAL = get("CA14"),
            CA15_LITERAL = get("CA15"), CA16_LITERAL = get("CA16"), CA17_LITERAL = get("CA17"), CA18_LITERAL = get("CA18"), CA19_LITERAL = get("CA19"),
            CA20_LITERAL = get("CA20"), CA21_LITERAL = get("CA21"), CA22_LITERAL = get("CA22"), CA23_LITERAL = get("CA23"), CA24_LITERAL = get("CA24");
    public static final KeywordId CF01_LITERAL = get("CF01"), CF02_LITERAL = get("CF02"), CF03_LITERAL = get("CF03"), CF04_LITERAL = get("CF04"),
            CF05_LITERAL = get("CF05"), CF06_LITERAL = get("CF06"), CF07_LITERAL = get("CF07"), CF08_LITERAL = get("CF08"), CF09_LITERAL = get("CF09"),
            CF10_LITERAL = get("CF10"), CF11_LITERAL = get("CF11"), CF12_LITERAL = get("CF12"), CF13_LITERAL = get("CF13"), CF14_LITERAL = get("CF14"),
            CF15_LITERAL = get("CF15"), CF16_LITERAL = get("CF16"), CF17_LITERAL = get("CF17"), CF18_LITERAL = get("CF18"), CF19_LITERAL = get("CF19"),
            CF20_LITERAL = get("CF20"), CF21_LITERAL = get("CF21"), CF22_LITERAL = get("CF22"), CF23_LITERAL = get("CF23"), CF24_LITERAL = get("CF24");

    private final String name;

    private KeywordId(String name) {
        this.name = name;
    }

    /** The id of the keyword name, in any case. */
    public static synchronized KeywordId get(String name) {
        return ids.computeIfAbsent(name.toUpperCase(), KeywordId::new);
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
