/*
 * A plain AWT TextField subclass whose two constructors only pass through.
 */
package com.ibm.as400ad.util;

import java.awt.TextField;

public class SubFileText extends TextField {
	public SubFileText() {
		super();
	}

	public SubFileText(String text) {
		super(text);
	}
}
