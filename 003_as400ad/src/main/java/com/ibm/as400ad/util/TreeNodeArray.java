/*
 * A Vector of TreeNode entries with a name, and the name is used only to label the lines written
 * by print.
 */
package com.ibm.as400ad.util;

import java.util.Vector;

public class TreeNodeArray extends Vector {
    private String arrayName;

    public TreeNodeArray(String name) {
        super();

        arrayName = name;
    }

    public TreeNodeArray(String name, int initialCapacity) {
        super(initialCapacity);

        arrayName = name;
    }

    public TreeNodeArray(String name, int initialCapacity, int capacityIncrement) {
        super(initialCapacity,capacityIncrement);

        arrayName = name;
    }

    /**
     * Writes one line per element to standard output; an element that is not a TreeNode makes the
     * cast throw ClassCastException.
     */
    public void print() {
        TreeNode tn;

        for (int k = 0; k < this.size(); k++) {
            tn = (TreeNode)this.elementAt(k);
            System.out.println(arrayName + " element " + k + " is " + tn.getNodeLabel());
        }
    }
}
