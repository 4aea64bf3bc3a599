/*
 * Shows a modal AWT dialog titled Error, with a message label above an Ok button. setText loads
 * the message and sizes the dialog to fit it. Pressing Ok or closing the window hides the dialog
 * without disposing it, so the same instance can be shown again.
 */
package com.ibm.as400ad.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/******************************************************************************************************************************
*                                                                                                                             *
*	ErrorDialog	- modal dialog that shows an error message.														          * 
*                                                                                                                             *
******************************************************************************************************************************
*/
class ErrorDialog extends Dialog implements WindowListener, ActionListener {

	Button		ok;
	Label		text;

	EditCaption parent;

	/**
	 * Passing true to the Dialog constructor makes the dialog modal, so showing it blocks input to
	 * the owner frame until it is hidden.
	 */
	public ErrorDialog(Frame parent) {
		super(parent, "Error", true);
		text   = new Label();
		ok     = new Button("Ok");
		setBackground(Color.lightGray);
		setLayout(new BorderLayout());
		add("Center", text);
		add("South", ok);
		addWindowListener(this);
		ok.addActionListener(this);
	}

	public void setText(String error) {
		text.setText(error);

		// This should set the dialog to the correct width.
		int width = Toolkit.getDefaultToolkit().getFontMetrics(text.getFont()).stringWidth(error);
		// The width is the message's pixel width in the label's font plus 20 pixels of margin, and
		// the height stays at 100; a 300-pixel message gives a 320 by 100 dialog.
		setSize(width + 20, 100);
	}

	public String getText() {
		return text.getText();
	}


	/**
	 * The remaining window events need no handling and are empty only to satisfy WindowListener.
	 */
	public void windowOpened(WindowEvent evt) {
		;
	}

	public void windowClosed(WindowEvent evt) {
		;
	}

	public void windowIconified(WindowEvent evt) {
		;
	}

	public void windowDeiconified(WindowEvent evt) {
		;
	}

	public void windowActivated(WindowEvent evt) {
		;
	}

	public void windowDeactivated(WindowEvent evt) {
		;
	}

	public void windowClosing(WindowEvent evt) {
		this.setVisible(false);
	}

	/**
	 * Only the Ok button is registered as an action source, so any action event here means Ok was
	 * pressed.
	 */
	public void actionPerformed(ActionEvent evt) {
		this.setVisible(false);
	}
}
