/*
 * Holds the label, icon, type string, nesting depth and open and leaf flags of one entry in the
 * Tree panel; Tree sets the depth through setNodeBranch when it inserts the node, and reads the
 * depth and flags to choose which rows are visible and how each is drawn.
 */
package com.ibm.as400ad.util;

import java.awt.Image;

public class TreeNode {
    private String nodeLabel;
    private Image nodeIcon;
    /**
     * Depth below the root, 0 by default, so the root stays at 0 and each child Tree adds gets its
     * parent's depth plus one.
     */
    private int nodeBranch;
    private boolean opened = false;
    private boolean selected = false;
    private String nodeType;
    private boolean leaf = false;

    public TreeNode(String p_nodeLabel, Image p_nodeImage, String p_nodeType) {
        super();
        nodeLabel = p_nodeLabel;
        nodeIcon = p_nodeImage;
        nodeType = p_nodeType;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public TreeNode getNode() {
        return this;
    }

    public int getNodeBranch() {
        return nodeBranch;
    }

    public Image getNodeIcon() {
        return nodeIcon;
    }

    public String getNodeLabel() {
        return nodeLabel;
    }

    public String getNodeType() {
        return nodeType;
    }

    public boolean getOpened() {
        return opened;
    }

    public void openCloseNode() {
        if (opened == true) {
            opened = false;
        } else {
            opened = true;
        }
    }

    public void selectNode() {
        selected = true;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public void setNodeBranch(int nodeBranch) {
        this.nodeBranch = nodeBranch;
    }
}
