/*
 * A modal dialog that collects text messages and shows them in a read-only scrolling area, with an
 * OK button that closes it. Callers append lines with addMessage and then call displayLog. The
 * title and button text come from ADResourceBundle.
 */
package com.ibm.as400ad.crtjvapgm;

import com.ibm.as400ad.util.ADResourceBundle;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class CompletionLog extends Dialog implements ActionListener 
{
   private TextArea text_area;
   private Button ok_button;

   public CompletionLog(Frame parent) 
   {
      super(parent, "Completed", true);
		setTitle((String) resAD.handleGetObject("LABEL_13"));
      setLayout(new BorderLayout());

      // The constructor asks for 50 rows and 1 column, but the explicit setSize in displayLog
      // decides the size that is shown.
      text_area = new TextArea("", 50, 1, TextArea.SCROLLBARS_BOTH);

      text_area.setEditable(false);

      ok_button = new Button((String) resAD.handleGetObject("LABEL_14"));
      ok_button.addActionListener(this);

      add("Center", text_area);

      Container button_panel = new Panel(new FlowLayout() );
      button_panel.add(ok_button);

      add("South", button_panel);
   }

	/**
	 * Field initializers run before the constructor body, so resAD is ready when the constructor
	 * reads it, even though it is declared below.
	 */
	private ADResourceBundle resAD = (ADResourceBundle) ResourceBundle.	getBundle(
		"com.ibm.as400ad.util.ADResourceBundle");

   public void addMessage(String in_message) 
   {
      // Each message becomes its own line. Messages can be added before or after the dialog is
      // shown.
      text_area.append(in_message + "\n");
   }

   public void displayLog() 
   {
      setSize(600,200);
      // The dialog is modal, so show blocks the caller until OK disposes it.
      show();
   }

   public void actionPerformed(ActionEvent evt) 
   {
      if (evt.getSource() == ok_button) 
         dispose();
   }
}
