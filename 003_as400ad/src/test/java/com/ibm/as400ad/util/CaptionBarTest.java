/*
 * Drives CaptionBar with synthetic mouse presses and releases, and checks which caption index ends
 * up selected after captions are removed and added.
 */
package com.ibm.as400ad.util;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

/** The column captions of MultiColumnListbox: a click selects the caption under it, also after captions are removed. */
public class CaptionBarTest {

    private static void click(CaptionBar bar, int x) {
        // A click is a press followed by a release at the same x, at y 5, with a click count of
        // one.
        bar.mousePressed(new MouseEvent(bar, MouseEvent.MOUSE_PRESSED, 0, 0, x, 5, 1, false));
        bar.mouseReleased(new MouseEvent(bar, MouseEvent.MOUSE_RELEASED, 0, 0, x, 5, 1, false));
    }

    @Test
    public void clickSelectsOneCaptionAfterRemovals() {
        CaptionBar bar = new CaptionBar();
        bar.addCaption("A");
        bar.addCaption("B");
        bar.addCaption("C");
        click(bar, 125);
        bar.removeCaption(2);
        click(bar, 25);
        // After caption 2 is removed, the click at x 25 must leave index 0 as the one selected
        // caption.
        assertEquals(0, bar.getSelectedCaptionIndex());

        click(bar, 75);
        bar.removeCaption(0);
        bar.addCaption("D");
        click(bar, 75);
        assertEquals(1, bar.getSelectedCaptionIndex());
    }
}
