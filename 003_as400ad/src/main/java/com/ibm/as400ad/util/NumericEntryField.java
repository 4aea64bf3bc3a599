package com.ibm.as400ad.util;

import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A TextField to input numeric values.
 */

public class NumericEntryField extends TextField implements KeyListener {
	//Construct the field with default properties
	public NumericEntryField() {
		// The field listens to its own keys, so every constructor must register it or filtering is
		// skipped.
		addKeyListener(this);
	}

	//Construct the field with columns
	public NumericEntryField(int columns) {
		super(columns);
		addKeyListener(this);
	}

	//Construct the field with text
	public NumericEntryField(String text) {
		super(text);
		addKeyListener(this);
	}

	//Construct the field with text as well as the columns
	public NumericEntryField(String text, int columns) {
		super(text, columns);
		addKeyListener(this);
	}

	/**
	 *	Disable (consume) all non digit character
	 */
	public void keyPressed(KeyEvent ke) {
		// Filtering is by key code on press, so only the listed keys get through; a pasted or
		// programmatically set value is not checked.
		int keyCode = ke.getKeyCode();

		// Navigation, deletion and Tab stay allowed so the field remains editable and focus can
		// still leave it.
		if (!(((keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9) && !ke.isShiftDown())
			|| (keyCode >= KeyEvent.VK_NUMPAD0 && keyCode <= KeyEvent.VK_NUMPAD9)
			|| (keyCode == KeyEvent.VK_BACK_SPACE)
			|| (keyCode == KeyEvent.VK_DELETE)
			|| (keyCode == KeyEvent.VK_LEFT)
			|| (keyCode == KeyEvent.VK_RIGHT)
			|| (keyCode == KeyEvent.VK_END)
			|| (keyCode == KeyEvent.VK_HOME)
			|| (keyCode == KeyEvent.VK_TAB)))
			{ ke.consume(); }
	}

	public void keyReleased(KeyEvent arg0) {
	}

	public void keyTyped(KeyEvent arg0) {
	}
}
