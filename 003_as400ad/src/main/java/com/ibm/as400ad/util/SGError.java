/*
 * Shows a modal error dialog with a message label, an icon painted at (25,55) and one OK button
 * that disposes it, and takes its title and button text from SGErrorResourceBundle by key. Each
 * constructor lays out fixed bounds and calls show() itself, so it returns only after the user
 * closes the dialog. One constructor places it at (50,30), and the other centres it over a given
 * rectangle.
 */
package com.ibm.as400ad.util;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class SGError extends Dialog implements ActionListener {
	private Button okbutton;
	private Image image;
	private SGErrorResourceBundle res;
	private Color fixed_color=Color.lightGray;
	
	public SGError(Frame parent,String msg) {
		super(parent, "Error", true);
		res = (SGErrorResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.SGErrorResourceBundle");
		this.setTitle((String) res.handleGetObject("ERROR_DLG_TITLE"));
		setBackground(fixed_color); 
		// With no layout manager, each child gets a size only from the setBounds call that follows
		// it.
		setLayout(null);
		// The image loads in the background, and paint() passes this dialog as observer so it
		// repaints when the data arrives.
		image = Toolkit.getDefaultToolkit().getImage("IMAGES/x.gif");
		
		//主テキストを表示するパネルを設定します。
		Panel txtPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		Label errorlabel=new Label(msg);
		txtPanel.add(errorlabel);
		add(txtPanel);
		txtPanel.setBounds(80,60,600,30);
		
		//OKボタン表示用のパネルを設定します。 
		Panel buttonpanel = new Panel();
		okbutton = new Button((String) res.handleGetObject("ERROR_OK_BUTTON"));
		okbutton.addActionListener(this);
		buttonpanel.add("Center",okbutton);
		add(buttonpanel);
		buttonpanel.setBounds(0,100,600,30);
		setSize(600,150);
		this.setLocation(50, 30);
		// Modal show() blocks until dispose() runs from actionPerformed, so code after new
		// SGError(...) runs only after OK.
		this.show();    
	}
	
	public SGError(Frame parent,String msg, int x, int y, int width, int height) {
		super(parent, "Error", true);
		int xOffset=0, yOffset=0;
		res = (SGErrorResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.SGErrorResourceBundle");
		this.setTitle((String) res.handleGetObject("ERROR_DLG_TITLE"));
		setBackground(fixed_color); 
		setLayout(null);
		image = Toolkit.getDefaultToolkit().getImage("IMAGES/x.gif");
		
		//主テキストを表示するパネルを設定します。
		Panel txtPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		Label errorlabel=new Label(msg);
		txtPanel.add(errorlabel);
		add(txtPanel);
		txtPanel.setBounds(80,60,600,30);
		
		//OKボタン表示用のパネルを設定します。 
		Panel buttonpanel = new Panel();
		okbutton = new Button((String) res.handleGetObject("ERROR_OK_BUTTON"));
		okbutton.addActionListener(this);
		buttonpanel.add("Center",okbutton);
		add(buttonpanel);
		buttonpanel.setBounds(0,100,600,30);
		setSize(600,150);
		// Example: x=100, y=50, width=800, height=600 gives (200, 275), centring the 600 by 150
		// dialog.
		this.setLocation(x + ((width/2) - 300), y  + ((height/2) - 75));
		this.show();    
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==okbutton){
			dispose();
		}
	}

	public Button getOkButton() {
		return okbutton;
	}

	public void paint(Graphics g) {
			g.drawImage(image, 25, 55, this);
	}

	public void setDialogTitle (String title) {
    		this.setTitle(title);
    	}
}
