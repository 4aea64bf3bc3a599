package com.ibm.as400ad.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Panel that draws a collapsible tree, one row of ComponentSize pixels per visible node, with a
 * vertical scrollbar and mouse handling for open/close and selection.
 */
public class Tree extends Panel implements AdjustmentListener, MouseListener {

    // The TreeNode Vector has all TreeNodes for the Tree - whether they were shown or not
    private TreeNodeArray treeNodes;
    // The dsiplayNodes contains only the nodes for display - taking into consideration open and closed nodes
    private TreeNodeArray displayNodes;
    // This holds the current selected TreeNode
    private TreeNode currentNode;
    // This holds the root node - i.e. the top of the tree
    private TreeNode rootNode;
    // The scrollbar for the dialog
    private Scrollbar vertScrollbar;
    // This variable holds the vertical displacement of the tree - i.e. how many displayNodes is the top node displaced
    private int vertDisplacement;
    // This is the base size of each of the tree components.  It's 20 pixels high/wide.
    private static int ComponentSize = 20;

    /**
     * The root is placed in treeNodes at branch level 0 (the int default unless set), so every
     * later addNode must name a parent already in the tree.
     */
    public Tree(TreeNode p_rootNode) {
        super();
        rootNode = p_rootNode;
        setLayout(new BorderLayout(11, 11));
        treeNodes = new TreeNodeArray("treeNodes");
        treeNodes.addElement(p_rootNode);
        displayNodes = new TreeNodeArray("displayNodes");

        // create the scrollbars for the display
        vertScrollbar = new Scrollbar(Scrollbar.VERTICAL);

        // set the scrollbar lower limit
        vertScrollbar.setMinimum(0);
        vertScrollbar.setUnitIncrement(1);

        // activate the listeners for the scrollBar
        vertScrollbar.addAdjustmentListener(this);
        // place the scrollbar on the right side of the panel
        add("East", vertScrollbar);

        addMouseListener(this);
    }

    /**
     * treeNodes is kept in depth-first order: each node is followed by all of its descendants,
     * which have a higher nodeBranch. Paint and removeNode both rely on that order.
     */
    public void addNode(TreeNode parentNode, TreeNode childNode) {
        int x = 0;

        // If the node was already added, don't add it again
        if (treeNodes.indexOf(childNode) != -1) {
            return;
        }
        // If the parent node wasn't added, don't do anything
        if (treeNodes.indexOf(parentNode) == -1) {
            return;
        }
        // Increment the nodeBranch field to show that it's a child of the parentNode
        childNode.setNodeBranch(parentNode.getNodeBranch() + 1);
        // Need to insert node down farther in Vector
        for (x = treeNodes.indexOf(parentNode) + 1;
            x < treeNodes.size();
            x++) {
            TreeNode tNode = (TreeNode)treeNodes.elementAt(x);
            if (parentNode.getNodeBranch() >= tNode.getNodeBranch()) {
                break;
            }
        }
        // If x is at the end of the Vector, just add it to the end
        if (x == treeNodes.size()) {
            treeNodes.addElement(childNode);
            return;
        } else {
            treeNodes.insertElementAt(childNode, x);
        }
    }

    /**
     * The scrollbar value is the index of the first display node shown at the top of the panel.
     */
    public synchronized void adjustmentValueChanged(AdjustmentEvent event) {

        // Vertical displacement has changed - so update the displacement and redraw the display
        vertDisplacement = vertScrollbar.getValue();
        repaint(0L);
    }

    /**
     * Maximum is the number of display nodes, and the visible amount is how many 20-pixel rows
     * fit, for example a 200-pixel-high panel gives 10 rows and a block increment of 9 rows.
     */
    public void adjustVerticalScrollbar() {
        // metodo para ajustar a rolagem vertical da árvore
        
        Dimension dialogSize = getSize();

        // set the scrollbar higher limit
        vertScrollbar.setMaximum(displayNodes.size());

        // When all rows fit, the thumb covers the whole range so the tree cannot be scrolled past
        // its last node.
        if (vertScrollbar.getVisibleAmount() > displayNodes.size()) {
            // a quantidade de componentes páginaveis é maior que a quantidade de itens existentes
            vertScrollbar.setVisibleAmount(displayNodes.size());
            vertScrollbar.setBlockIncrement(displayNodes.size() - 1);
        } else {
            // Set the scrollBar visibleAmount and the blockIncrement
            vertScrollbar.setVisibleAmount(dialogSize.height / ComponentSize);
            vertScrollbar.setBlockIncrement((dialogSize.height / ComponentSize) - 1);
        }
    }

    // Accessor methods
    public TreeNode getRootNode() {
        return rootNode;
    }
    
    /**
     * Turns the click into a display row: with a displacement of 3, a click at y=45 hits row 45/20
     * + 3 = 5.
     */
    public void mouseClicked(MouseEvent event) {
        Rectangle openRectangle = null;

        int x = event.getX();
        int y = event.getY();
        int nodeNumber = (y / ComponentSize) + (vertDisplacement);

        // Clicks below the last visible node are ignored.
        if (nodeNumber < displayNodes.size()) {
            TreeNode selectedNode = (TreeNode)displayNodes.elementAt(nodeNumber);
            // The 12x12 hit box is the "+"/"-" box at x = branch*20 + 4, inside the row that was
            // clicked.
            openRectangle = new Rectangle((selectedNode.getNodeBranch() * ComponentSize) + 4, (((y / ComponentSize) * ComponentSize) + 4), 12, 12);
            // A click on the box or a double click anywhere on the row opens or closes the node;
            // leaves never toggle.
            if (openRectangle.contains(x, y) == true || event.getClickCount() == 2) {
                if (selectedNode.getLeaf() == true) {
                    return;
                }
                // If this rectangle was opened or closed, just flip the variable
                selectedNode.openCloseNode();
                // Make sure selected node is visible
                if (selectedNode.getOpened() == false) {
                    vertDisplacement = 0;
                    vertScrollbar.setValue(0);
                }
            } else {
                currentNode = selectedNode;
                selectedNode.selectNode();
            }
            repaint(0L);
        }
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    /**
     * displayNodes is rebuilt on every paint, so mouseClicked always indexes against the last
     * painted layout.
     */
    public void paint(Graphics g) {
        int lastBranch = 0;
        int nextSameX = 0;

        // Clear the displayNodes - so that we can add only the nodes that will be displayed on the screen at
        // a given tie
        displayNodes.removeAllElements();
        // The root must be at branch 0 or nothing is shown, because lastBranch starts at 0.
        for (int k = 0; k < treeNodes.size(); k++) {
            TreeNode tNode = (TreeNode)treeNodes.elementAt(k);
            // A node is shown only when it is no deeper than lastBranch. After an open node
            // lastBranch grows by one so its direct children show, and children of a closed node
            // are skipped until a node at the same or a shallower level comes back.
            if (tNode.getNodeBranch() <= lastBranch) {
                displayNodes.addElement(tNode);
                lastBranch = tNode.getNodeBranch();
                // If this node was opened, add new displayNode - the next node is a child of the open node
                if (tNode.getOpened() == true) {
                    lastBranch++;
                }
            }
        }
        // First loop through allNodes and draw the lines connecting the different nodes
        g.setColor(Color.lightGray);
        // Lines are drawn first so the white-filled boxes in the second pass cover the line ends.
        for (int k = 0; k < displayNodes.size(); k++) {
            // Retrieve the next TreeNode in the Vector
            TreeNode tNode = (TreeNode)displayNodes.elementAt(k);
            int nodeBranch = tNode.getNodeBranch();
            // nY is the screen row; rows scrolled above the top are negative and are drawn off the
            // panel.
            int nY = k - vertDisplacement;
            // If it's a leaf node - draw these lines differently
            if (tNode.getLeaf() == false) {
                // If the node wasn't the root node - draw the horizontal line from vertical line to the node
                if (tNode != getRootNode()) {
                    g.drawLine(((nodeBranch * ComponentSize) - (ComponentSize / 2)), ((nY * ComponentSize) + (ComponentSize / 2)), (nodeBranch * ComponentSize) + (ComponentSize / 4), ((nY * ComponentSize) + (ComponentSize / 2)));
                }
                // Draw the line from parent node to the current node - based on it's and the next node's branch level
                if (((k + 1) >= displayNodes.size()) || (((TreeNode)displayNodes.elementAt(k + 1)).getNodeBranch() < nodeBranch)) {
                    continue;
                };
                // If the next node is not lower on the branch, it's a child - so the vertical line needs to be drawn
                if (((TreeNode)displayNodes.elementAt(k + 1)).getNodeBranch() > nodeBranch) {
                    g.drawLine(((nodeBranch * ComponentSize) + (ComponentSize / 2)), ((nY * ComponentSize) + (ComponentSize - (ComponentSize / 4))), ((nodeBranch * ComponentSize) + (ComponentSize / 2)), (((nY + 1) * ComponentSize) + (ComponentSize / 2)));
                }
                // Search down in the treeNodes for a node with the same branch - draw the line to the next same
                // try to find the next same branch node value
                nextSameX = -1;
                int searchX = k + 1;
                for ( ; searchX < displayNodes.size(); searchX++) {
                    if (((TreeNode)displayNodes.elementAt(searchX)).getNodeBranch() == nodeBranch) {
                        nextSameX = searchX;
                        break;
                    } else {
                        if (((TreeNode)displayNodes.elementAt(searchX)).getNodeBranch() < nodeBranch) {
                            break;
                        };
                    }
                }
                // if searchX is less than Vector size - then it must have been found.  So draw vertical line connecting it to parent
                if ((searchX < displayNodes.size()) && (nextSameX != -1)) {
                    g.drawLine(((nodeBranch * ComponentSize) - (ComponentSize / 2)), ((nY * ComponentSize) + (ComponentSize / 2)), ((nodeBranch * ComponentSize) - (ComponentSize / 2)), (((nextSameX - vertDisplacement) * ComponentSize) + (ComponentSize / 2)));
                }
            } else {
                // This is a leaf node - so draw the two lines to it
                g.drawLine(((nodeBranch * ComponentSize) - (ComponentSize / 2)), ((nY * ComponentSize) + (ComponentSize / 2)), ((nodeBranch * ComponentSize) + (ComponentSize - 5)), ((nY * ComponentSize) + (ComponentSize / 2)));
                // Leaf connector runs from the middle of the row above down to this row's middle,
                // joining it to the line above.
                g.drawLine(((nodeBranch * ComponentSize) - (ComponentSize / 2)), ((nY * ComponentSize) - (ComponentSize / 2)), ((nodeBranch * ComponentSize) - (ComponentSize / 2)), ((nY * ComponentSize) + (ComponentSize / 2)));
            }
        }
        // Then loop back through and draw the elements on the window
        for (int k = 0; k < displayNodes.size(); k++) {
            TreeNode tNode = (TreeNode)displayNodes.elementAt(k);
            int nodeBranch = tNode.getNodeBranch();
            int nY = k - vertDisplacement;
            // If it's a leaf node - draw these lines differently
            if (tNode.getLeaf() == false) {
                // Draw the "box" and the "-" or "+" with the box
                // Draw in the box to hide the horizontal line from the vertical line to the horizontal line
                g.setColor(Color.white);
                g.fillRoundRect(((nodeBranch * ComponentSize) + (ComponentSize / 4)), ((nY * ComponentSize) + (ComponentSize / 4)), (ComponentSize / 2), (ComponentSize / 2), (ComponentSize / 4), (ComponentSize / 4));
                g.setColor(Color.lightGray);
                g.drawRoundRect(((nodeBranch * ComponentSize) + (ComponentSize / 4)), ((nY * ComponentSize) + (ComponentSize / 4)), (ComponentSize / 2), (ComponentSize / 2), (ComponentSize / 4), (ComponentSize / 4));
                // draw the inside "+" or "-" to show that the node can be opened or closed
                g.setColor(Color.black);
                g.drawLine((nodeBranch * ComponentSize) + 7, (nY * ComponentSize) + (ComponentSize / 2), (nodeBranch * ComponentSize) + (ComponentSize - 7), (nY * ComponentSize) + (ComponentSize / 2));
                if (tNode.getOpened() == false) {
                    g.drawLine((nodeBranch * ComponentSize) + (ComponentSize / 2), (nY * ComponentSize) + 7, (nodeBranch * ComponentSize) + (ComponentSize / 2), (nY * ComponentSize) + (ComponentSize - 7));
                }
            }
            // The icon sits one column right of the box and the label one column after that, so
            // each level indents by one 20-pixel column.
            nodeBranch++;
            // draw the image of the node type
            g.drawImage(tNode.getNodeIcon(), (nodeBranch * ComponentSize), (nY * ComponentSize), ComponentSize, ComponentSize, this);
            // write the label for the element
            nodeBranch++;
            // If it's the current node - draw it in a different color
            if (tNode == currentNode) {
                g.setColor(Color.blue);
            } else {
                g.setColor(Color.black);
            }
            g.drawString(tNode.getNodeLabel(), (nodeBranch * ComponentSize) + (ComponentSize / 4), (((nY + 1) * ComponentSize) - (ComponentSize / 4)));
        }
        // Need to update the appropriate scrollbars for the user
        adjustVerticalScrollbar();
    }

    /**
     * Removes every descendant of selectedNode and, if removeSelected is true, the node itself.
     * The current selection is cleared when it is removed.
     */
    public void removeNode(TreeNode selectedNode, boolean removeSelected) {
        TreeNode tempNode;

        // If node wasn't found - return
        if (treeNodes.indexOf(selectedNode) == -1) {
            return;
        }
        for (int k = treeNodes.indexOf(selectedNode) + 1; k < treeNodes.size(); ) {
            tempNode = (TreeNode)treeNodes.elementAt(k);
            // The first node at the same level ends the subtree; the else branch only steps over
            // nodes that are not deeper.
            if (tempNode.getNodeBranch() == selectedNode.getNodeBranch()) {
                break;
            };
            // Only remove strict children
            if (selectedNode.getNodeBranch() < tempNode.getNodeBranch()) {
                treeNodes.removeElementAt(k);
                if (currentNode == tempNode) {
                    currentNode = null;
                }
            } else {
                k++;
            }
        }
        // If removeSelected is true also remove the selected node from Vector
        if (removeSelected == true) {
            treeNodes.removeElementAt(treeNodes.indexOf(selectedNode));
            if (currentNode == selectedNode) {
                currentNode = null;
            }
        }
    }

    /**
     * Closes every open node at parentBranch and drops every node deeper than it from the whole
     * tree, not only from one subtree. It then scrolls back to the top.
     */
    public void resetTree(int parentBranch) {
        TreeNode tempNode = null;

        // Loop through each element of the treeNodes and remove all children from the parent
        for (int k = 0; k < treeNodes.size(); ) {
            tempNode = (TreeNode)treeNodes.elementAt(k);
            if ((tempNode.getNodeBranch() == parentBranch) && (tempNode.getOpened() == true)) {
                tempNode.openCloseNode();
            }
            if (tempNode.getNodeBranch() > parentBranch) {
                treeNodes.removeElementAt(k);
            } else {
                k++;
            }
        }
        vertDisplacement = 0;
        vertScrollbar.setValue(0);
        repaint(0L);
    }
}
