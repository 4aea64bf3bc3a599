/*
 * Checks SubfileExample's AS400VisualSubfile by pressing its buttons through their listeners, with
 * no real mouse input. find walks the component tree depth first to reach the subfile, and press
 * fires an ACTION_PERFORMED event at each listener of the button with the given label. The test
 * then reads record counts, cell strings and validity after each press.
 */
package com.ibm.as400ad.examples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.Test;

import com.ibm.as400ad.util.AS400VisualSubfile;

/** The subfile component as SubfileExample drives it from its buttons. */
public class SubfileExampleTest {

    private static <T> T find(Container container, Class<T> type, String label) {
        for (Component c : container.getComponents()) {
            // The cast to Button runs only when a label is given, so label must be null when
            // looking for any type other than Button.
            if (type.isInstance(c) && (label == null || label.equals(((Button) c).getLabel())))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, label);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static void press(Container window, String label) {
        Button button = find(window, Button.class, label);
        // If no button has this label, find answers null and this loop throws
        // NullPointerException.
        for (ActionListener l : button.getActionListeners())
            l.actionPerformed(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
    }

    @Test
    public void addsValidatesAndRemovesRecords() {
        SubfileExample example = new SubfileExample();
        try {
            AS400VisualSubfile subfile = find(example, AS400VisualSubfile.class, null);
            assertEquals(1, subfile.getNumberOfRecords());
            // the first record lies in both columns' checks: "aa" in aa..az, 999.00 below 1000.00
            assertTrue(subfile.isRecordValid(0));

            press(example, "Add record");
            assertEquals(2, subfile.getNumberOfRecords());
            // the numeric column keeps its two decimals: 1234567890 is 12345678.90, over the limit
            assertArrayEquals(new String[] { "Record1", "000012345678.90+" }, subfile.getRecordAsStrings(1));
            assertFalse(subfile.isCellValid(1, 1));
            assertFalse(subfile.isRecordValid(1));

            press(example, "Remove all");
            assertEquals(0, subfile.getNumberOfRecords());
        } finally {
            // This runs even when an assertion fails, so no window stays open for later tests.
            example.dispose();
        }
    }
}
