/*
 * Modal dialog that asks for a fully qualified class name. After it is hidden, getName() returns
 * the typed text, or null if Cancel was pressed or the window was closed. Pressing Enter in the
 * field counts as Ok.
 */
package com.ibm.as400ad.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class ClassDialog
	extends Dialog
	implements WindowListener, ActionListener
{
	private TextField text = new TextField();
	private Button ok = new Button("Ok");
	private Button cancel = new Button("Cancel");
	private String name;

	public ClassDialog(Frame owner)
	{
		// The true argument makes the dialog modal, so showing it blocks the caller until
		// setVisible(false) runs.
		super(owner, "Enter Class Name", true);
		setBackground(Color.lightGray);

		// Set layout and put main components
		setLayout(new BorderLayout(2,2));
		Container p1 = new Panel();
		p1.setLayout(new GridLayout(2,1,2,2));
		p1.add(new Label("Enter full package name of class:"));
		p1.add(text);
		add("Center", p1);

		// Add Ok and Cancel buttons
		Container p3 = new Panel();
		p3.setLayout(new FlowLayout());
		p3.add(ok);
		p3.add(cancel);
		add("South", p3);

		// Register as event listener and set size
		addWindowListener(this);
		text.addActionListener(this);
		ok.addActionListener(this);
		cancel.addActionListener(this);
		setSize(200,110);
		setResizable(false);
	}

// The setter and getter
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * These accessors override Component's name methods, so getName reports the entered class name
	 * instead of the AWT component name.
	 */
	public String getName()
	{
		return name;
	}

// WindowListener interface
	public void windowOpened(WindowEvent e)
	{
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	public void windowClosing(WindowEvent e)
	{
		// User bailed out
		name = null;
		// Closing the window gives the same result as Cancel.
		setVisible(false);
	}

// ActionListener interface
	public void actionPerformed(ActionEvent e)
	{
		// Any source other than the field or Ok (that is, Cancel) yields null.
		Object obj = e.getSource();

		// Collect and dispose dialog
		if (obj==text || obj==ok)
			name = text.getText();
		else
			name = null;
		// Hiding the dialog releases the blocked caller. The dialog is not disposed, so it can be
		// shown again.
		setVisible(false);
	}
}
