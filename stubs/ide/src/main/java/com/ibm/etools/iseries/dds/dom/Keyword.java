/*
 * Stand-in for the IDE's DDS model: a keyword of a statement and its parameters, such as
 * CA03(03 'Exit') with the parameters "03" and "Exit".
 */
package com.ibm.etools.iseries.dds.dom;

import java.util.ArrayList;
import java.util.List;

public class Keyword {

    private final KeywordId id;
    private final List<ParmLeaf> parms = new ArrayList<ParmLeaf>();

    public Keyword(KeywordId id, List<String> parms) {
        this.id = id;
        for (String parm : parms)
            this.parms.add(new ParmLeaf(parm));
    }

    public KeywordId getId() {
        return id;
    }

    /** The parameter at the index, null when there are fewer. */
    public ParmLeaf getParmAt(int index) {
        return index < parms.size() ? parms.get(index) : null;
    }

    public int getParmCount() {
        return parms.size();
    }
}
