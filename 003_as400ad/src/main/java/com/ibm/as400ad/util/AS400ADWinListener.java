/*
 * Window adapter that ends the whole JVM with status 0 when the window is closing.
 */
package com.ibm.as400ad.util;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AS400ADWinListener extends WindowAdapter
{
	public AS400ADWinListener()
	{
		super();
	}

	public void windowClosing(WindowEvent we)
	{
		System.exit(0);
	}
}
