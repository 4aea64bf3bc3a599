package com.ibm.as400ad.examples;

import static org.junit.Assert.assertEquals;

import java.awt.Scrollbar;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ResourceBundle;

import org.junit.Test;

import com.ibm.as400ad.util.Tree;

/** The tree that TreeExample builds, opened and closed with the mouse. */
public class TreeExampleTest {

    /** Paints the tree, which lays out the shown rows, and answers how many rows are shown. */
    private static int shownRows(Tree tree) {
        tree.paint(new BufferedImage(200, 250, BufferedImage.TYPE_INT_RGB).getGraphics());
        return ((Scrollbar) tree.getComponent(0)).getMaximum();
    }

    private static void doubleClick(Tree tree, int row) {
        tree.mouseClicked(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, 60, row * 20 + 10, 2, false));
    }

    @Test
    public void opensAndClosesBranches() {
        TreeExample.res = (ExampleResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.examples.ExampleResourceBundle");
        TreeExample example = new TreeExample(null);
        try {
            Tree tree = (Tree) example.getComponent(0);
            assertEquals(1, shownRows(tree));
            doubleClick(tree, 0); // root opens: its two sub nodes show
            assertEquals(3, shownRows(tree));
            doubleClick(tree, 1); // the first sub node opens: its leaf shows below it
            assertEquals(4, shownRows(tree));
            doubleClick(tree, 2); // a leaf neither opens nor closes
            assertEquals(4, shownRows(tree));
            doubleClick(tree, 0); // closing the root hides all below it
            assertEquals(1, shownRows(tree));
        } finally {
            example.dispose();
        }
    }
}
