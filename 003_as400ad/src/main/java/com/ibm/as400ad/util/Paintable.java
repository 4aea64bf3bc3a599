package com.ibm.as400ad.util;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A Paintable is an object that provides a simple
 * interface for drawing specific parts of user interfaces.
 */
public abstract interface Paintable {
	/**
	 * The implementor draws itself with the given Graphics; getSize reports the area it needs.
	 */
	public abstract void paint(Graphics g);
	public abstract Dimension getSize();
}
