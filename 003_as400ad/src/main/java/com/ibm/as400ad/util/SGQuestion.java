/*
 * Asks a yes/no question in a modal dialog with a message label, an icon painted at (25,55) and
 * two buttons placed by absolute bounds. Each constructor calls show(), which blocks until a
 * button disposes the dialog, and the caller then reads getYesClicked() or getNoClicked() to learn
 * the answer. Texts come from SGQuestionResourceBundle, and the second constructor centres the
 * dialog over a given rectangle.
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

public class SGQuestion extends Dialog implements ActionListener {
	private Button yesbutton;
	private Button nobutton;
	/**
	 * Each flag is set only by its own button, so if the dialog goes away some other way both stay
	 * false.
	 */
	private boolean yesClicked = false;
	private boolean noClicked = false;
	private Image image;
	private SGQuestionResourceBundle res;
	private Color fixed_color=Color.lightGray;
	 
	public SGQuestion(Frame parent,String msg) {
		super(parent, "Question", true);
		res = (SGQuestionResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.SGQuestionResourceBundle");
		this.setTitle((String) res.handleGetObject("QUESTION_DLG_TITLE"));
		setBackground(fixed_color); 
		setLayout(null);
		image = Toolkit.getDefaultToolkit().getImage("IMAGES/q.gif");
		
		//主テキストを表示するパネルを設定します。
		Panel txtPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		Label q=new Label(msg);
		txtPanel.add(q);
		add(txtPanel);
		txtPanel.setBounds(75,60,600,30);
		
		//YESボタンとNOボタンを配置するパネルを設定します。
		Panel buttonpanel = new Panel();
		buttonpanel.setLayout(null);
		// The panel uses a null layout too: the buttons sit at x 200 and 330, each 70 wide,
		// leaving a 60-pixel gap between them.
		buttonpanel.setBounds(0,110,600,40);
		
		//YESボタンを設定します。
		yesbutton = new Button((String) res.handleGetObject("QUESTION_YES_BUTTON"));
		yesbutton.addActionListener(this);
		yesbutton.setBounds(200,1,70,25);
		
		//NOボタンを設定します。
		nobutton = new Button((String) res.handleGetObject("QUESTION_NO_BUTTON"));
		nobutton.addActionListener(this);
		nobutton.setBounds(330,1,70,25);

		buttonpanel.add(yesbutton);
		buttonpanel.add(nobutton);
		add(buttonpanel);
		setSize(600,150);
		this.setLocation(50, 30);
		// Blocks until actionPerformed disposes the dialog, so the flags are settled by the time
		// the constructor returns.
		this.show();    
	}
	public SGQuestion(Frame parent,String msg, int x, int y, int width, int height) {
		super(parent, "Question", true);
		int xOffset=0, yOffset=0;
		res = (SGQuestionResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.SGQuestionResourceBundle");
		this.setTitle((String) res.handleGetObject("QUESTION_DLG_TITLE"));
		setBackground(fixed_color); 
		setLayout(null);
		image = Toolkit.getDefaultToolkit().getImage("IMAGES/q.gif");
		
		//主テキストを表示するパネルを設定します。
		Panel txtPanel = new Panel(new FlowLayout(FlowLayout.LEFT));
		Label q=new Label(msg);
		txtPanel.add(q);
		add(txtPanel);
		txtPanel.setBounds(75,60,600,30);
		
		//YESボタンとNOボタンを配置するパネルを設定します。
		Panel buttonpanel = new Panel();
		buttonpanel.setLayout(null);
		buttonpanel.setBounds(0,110,600,40);
		
		//YESボタンを設定します。
		yesbutton = new Button((String) res.handleGetObject("QUESTION_YES_BUTTON"));
		yesbutton.addActionListener(this);
		yesbutton.setBounds(200,1,70,25);
		
		//NOボタンを設定します。
		nobutton = new Button((String) res.handleGetObject("QUESTION_NO_BUTTON"));
		nobutton.addActionListener(this);
		nobutton.setBounds(330,1,70,25);
		
		buttonpanel.add(yesbutton);
		buttonpanel.add(nobutton);
		add(buttonpanel);
		setSize(600,150);
		// Example: x=0, y=0, width=1000, height=700 places the dialog at (200, 275).
		this.setLocation(x + ((width/2) - 300), y  + ((height/2) - 75));
		this.show();  	  	
	}
	
	/**
	 * An event has one source, so at most one of these branches runs per click.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==yesbutton){
			yesClicked = true;
			dispose();
		}
		if (e.getSource()==nobutton){
			noClicked = true;
			dispose();
		}
	}

	public Button getNoButton() {
		return nobutton;
	}
	
	public boolean getNoClicked() {
		return noClicked;
	}

	public Button getYesButton() {
		return yesbutton;
	}
	
	public boolean getYesClicked() {
		return yesClicked;
	}

	/**
	 * Draws only the icon, since the label and buttons are child components that paint themselves.
	 */
	public void paint(Graphics g) {
			g.drawImage(image, 25, 55, this);
	}

	public void setDialogTitle(String title) {
    		this.setTitle(title);
    }

}
