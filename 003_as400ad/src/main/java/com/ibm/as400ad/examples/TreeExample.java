/*
 * Builds an AWT window showing a three-level tree. main loads the resource bundle into the static
 * res field and loads an icon image. The constructor then reads its title and node labels from
 * res, builds a root with two children and a leaf under the first child, and places the tree
 * through addConstrain. res must be set before the constructor runs, because the title is fetched
 * from it in the super call.
 */
package com.ibm.as400ad.examples;

import com.ibm.as400ad.util.AS400ADWinListener;
import com.ibm.as400ad.util.Tree;
import com.ibm.as400ad.util.TreeNode;
import com.ibm.as400ad.util.WriteLog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ResourceBundle;

public class TreeExample extends Frame {
    private Tree tree;
    private Image nodeIcon;
    private TreeNode superNode;
    private TreeNode subNode;
    static public ExampleResourceBundle res = null;

    public TreeExample(Image icon) {
        super((String) res.handleGetObject("TreeTitle"));
        
        nodeIcon = icon;
        
        GridBagLayout treeLayout = new GridBagLayout();
        this.setLayout(treeLayout);
        
        WriteLog treeLog = new WriteLog("TreeExample");
        String temp = "Build the tree hierarchy\n";
        treeLog.appendLog(temp);
        // build tree hierarchy.
        superNode = new TreeNode((String) res.handleGetObject("RootNode"), nodeIcon, "Parent");
        tree = new Tree(superNode);

        temp = "Add the nodes to the tree\n";
        treeLog.appendLog(temp);

        subNode = new TreeNode((String) res.handleGetObject("SubNode1"), nodeIcon, "Parent");
        tree.addNode(superNode, subNode);
        // subNode is reused for each new node, so the first child is kept here to attach the leaf
        // to it later.
        TreeNode firstSubNode = subNode;
        subNode = new TreeNode((String) res.handleGetObject("SubNode2"), nodeIcon, "Parent");
        tree.addNode(superNode, subNode);
        // the leaf goes below the first sub node
        subNode = new TreeNode((String) res.handleGetObject("SubNode3"), nodeIcon, "Leaf");
        subNode.setLeaf(true);
        tree.addNode(firstSubNode, subNode);
        tree.setVisible(true);

        // A fill of 1 is GridBagConstraints.BOTH, and both weights are 1.0, so the tree takes all
        // extra space when the frame is resized.
        addConstrain(this, tree, 0, 0, 1, 1, 1, GridBagConstraints.NORTH, 1.0, 1.0, 1,1,1,1);

        // Size the frame to a size which suits its components
        this.setLocation(50, 50);
        this.setSize(200, 250);
        
        treeLog.closeLog();
    }

    /**
     * Copies the grid position, span, fill, anchor and weights into a new GridBagConstraints and
     * adds c to p. p's layout must be a GridBagLayout, or the cast below throws
     * ClassCastException.
     */
    public void addConstrain(Container p, Component c, int x, int y, int w, int h,
                                int ft, int anc, double wx, double wy, int topIn, int leftIn,
                                int bottomIn, int rightIn) {
        GridBagConstraints g = new GridBagConstraints();

        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.gridheight = h;
        g.fill = ft;
        g.anchor = anc;
        g.weightx = wx;
        g.weighty = wy;

        // Insets are set only when the four values add up to more than zero; otherwise the default
        // zero insets stay.
        if(topIn + leftIn + bottomIn + rightIn > 0)
            g.insets = new Insets(topIn, leftIn, bottomIn, rightIn);

        ((GridBagLayout)p.getLayout()).setConstraints(c, g);
        p.add(c);
    }


    public static void main(String argv[]) {
        res = (ExampleResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.examples.ExampleResourceBundle") ;

         Image fileIcon = Toolkit.getDefaultToolkit().getImage( "IMAGES" + System.getProperty("file.separator") + "file.gif");

         Window exeWin = new TreeExample(fileIcon) ;
         exeWin.addWindowListener(  new AS400ADWinListener() ) ;
         exeWin.show() ;
    }
}
