/*
 * Animates gears on a panel: a single daemon thread, created by the first start(), loads ten
 * images and then draws images 1 to 9 in turn every rate milliseconds while not stopped, and
 * paint() shows image 0 while stopped. stop() only sets the flag, and the thread parks at its next
 * check.
 */
package com.ibm.as400ad.util;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;

public class ProgressAnimation extends Panel implements Runnable
{
    private Thread animationThread;
    private Image images[];
    private int rate = 200;
    /**
     * Guarded by the panel's monitor: run() waits on it while true, and start() clears it and then
     * notifies.
     */
    private boolean stopped = true;

    public ProgressAnimation()    {
        setLayout(null);
    }
    
    private Image loadGifFile(String fileName) {
 		try {
			// Get the desired picture from the GIF format file.
			return Toolkit.getDefaultToolkit().getImage(fileName);
	    } catch (Exception e) {
			return null;
	    }
    }
    
    public void paint(Graphics graphics) {
        if (stopped) {
            if (images != null && images[0]!=null)
                graphics.drawImage(images[0], 0, 0, this);
        }
    }

    public void run() {
    	if (images == null) {
    	    images = new Image[10];
    	    for (int index=0; index < images.length; index++) {
    	    		// Index 0 maps to gear1.gif and index 9 to gear10.gif, and the path is
    	    		// relative to the working directory.
    	    		String path = new StringBuffer("IMAGES").append(System.getProperty("file.separator")).append("gear")
    	            .append(index + 1).append(".gif").toString();
				images[index]=loadGifFile(path);
				// If loading gives null, the thread ends here without drawing any frame.
				if (images[index]==null) {
					return;
				}
        	 }
    	}
    	int i=0;
        try {
            while(true) {
                synchronized(this) {
                    while(stopped)
                        wait();
                }
                Graphics g = getGraphics();
                // Frame 0 is the still image; cycle through frames 1..9
                Image img = images[i++ % (images.length-1) + 1];
                if(g != null && img != null) {
                    g.drawImage(img, 0, 0, ProgressAnimation.this);
                }
                if (g != null)
                    g.dispose();
                Thread.sleep(rate);
            }
        } catch(InterruptedException e) { }
    }

    public synchronized void start() {
        if (animationThread==null) {
            animationThread = new Thread(this);
            // A stopped animation waits for the next start() and must not keep the JVM running.
            animationThread.setDaemon(true);
            animationThread.start();
        }
        stopped = false;
        notify();
    }

    public synchronized void stop() {
        stopped = true;
    }
}
