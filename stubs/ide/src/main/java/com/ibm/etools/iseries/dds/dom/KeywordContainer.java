/*
 * Stand-in for the IDE's DDS model: the keywords of a statement, in source order.
 */
package com.ibm.etools.iseries.dds.dom;

import com.ibm.etools.iseries.dds.dom.annotation.AidKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeywordContainer {

    private final List<Keyword> keywords = new ArrayList<Keyword>();

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public boolean isKeywordSpecified(KeywordId id) {
        return findKeyword(id) != null;
    }

    public Keyword findKeyword(KeywordId id) {
        for (Keyword keyword : keywords)
            if (keyword.getId() == id)
                return keyword;
        return null;
    }

    /** The command key keywords (CAnn, CFnn, ROLLUP...). */
    public Iterator<Keyword> getAidKeyKeywords() {
        List<Keyword> aid = new ArrayList<Keyword>();
        for (Keyword keyword : keywords)
            if (AidKey.get(keyword.getId()) != null)
                aid.add(keyword);
        return aid.iterator();
    }
}
