/*
 * Starts and stops a ProgressIndicator, then checks the threads that appeared meanwhile: exactly
 * one must have ProgressAnimation on its stack, and it must be a waiting daemon thread.
 */
package com.ibm.as400ad.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/** The progress dialog that ExportJava shows while it connects and copies. */
public class ProgressIndicatorTest {

    @Test
    public void gearsStopWithTheDialog() throws Exception {
        // Threads alive before the start are excluded, so only threads the indicator began are
        // counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Frame frame = new Frame();
        ProgressIndicator progress = new ProgressIndicator(frame);
        progress.start();
        progress.stop();
        // The pause lets the animation thread reach its wait after stop.
        Thread.sleep(500);
        int gears = 0;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            if (!before.contains(thread.getKey()) && Arrays.stream(thread.getValue()).anyMatch(call -> call.getClassName().equals(ProgressAnimation.class.getName()))) {
                gears++;
                assertEquals(Thread.State.WAITING, thread.getKey().getState());
                assertTrue(thread.getKey().isDaemon());
            }
        assertEquals(1, gears);
        frame.dispose();
    }
}
