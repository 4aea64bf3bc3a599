package com.ibm.as400ad.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class ProgressIndicator extends Dialog implements Runnable, ActionListener{
	
	private ProgressResourceBundle res;
	private ProgressAnimation anim;
	private Label info;
	private Button cancel;
    private Panel p1, p2;
    private Thread thread;
    private ProcessCaller caller_object;
    private Color fixed_color=Color.lightGray;
    
    /**
     * Builds the non-modal progress dialog with the gear animation, a message label and a cancel
     * button, using strings from ProgressResourceBundle.
     */
    public ProgressIndicator(Frame parent) {
        super(parent, "Progress", false);
        res = (ProgressResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.ProgressResourceBundle");
       	this.setTitle((String) res.handleGetObject("PROGRESS_DLG_TITLE")); 
        setBackground(fixed_color); 
        setLayout(new BorderLayout());
        p1 = new Panel(); 
        p1.setLayout(null);
        anim = new ProgressAnimation();
        p1.add(anim);
        anim.setBounds(10,10,120,120);
        info = new Label((String) res.handleGetObject("PROGRESS_DEFAULT_TEXT"));
        p1.add(info);
        info.setBounds(145,65,480,20);
        add("Center", p1);
        p2 = new Panel();
        cancel = new Button((String) res.handleGetObject("PROGRESS_CANCEL_BUTTON"));
        cancel.addActionListener(this);
        p2.add(cancel);
        add("South", p2);
        this.setSize(600,190);
    }
	
	/**
	 * This form has no cancel button, so getCancel returns null.
	 */
	public ProgressIndicator(Frame parent, int x, int y, int width, int height) {
        super(parent, "Progress", false);
        int xOffset=0, yOffset=0;
        res = (ProgressResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.ProgressResourceBundle");
       	this.setTitle((String) res.handleGetObject("PROGRESS_DLG_TITLE"));
        setBackground(fixed_color); 
        setLayout(new BorderLayout());
        p1 = new Panel(); 
        p1.setLayout(null);
        anim = new ProgressAnimation();
        p1.add(anim);
        anim.setBounds(10,10,120,120);
        info = new Label((String) res.handleGetObject("PROGRESS_DEFAULT_TEXT"));
        p1.add(info);
        info.setBounds(145,65,480,20);
        add("Center", p1);
        this.setSize(600,190);
        // Centres the 600x190 dialog on the given rectangle, e.g. x=0, width=800 gives a left edge
        // of 100.
        this.setLocation(x + ((width/2) - 300), y  + ((height/2) - 90));
     }

    /**
    * Constructs an instance of ProgressIndicator with a
    * ProcessCaller object.
    */
    public ProgressIndicator(Frame parent, ProcessCaller o) {
        super(parent, "Progress", false);
        // Store the caller object so that we can call back to it when
        // the cancel button is pushed.
        caller_object = o;
        res = (ProgressResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.ProgressResourceBundle");
        setBackground(fixed_color); 
       	this.setTitle((String) res.handleGetObject("PROGRESS_DLG_TITLE"));
        setLayout(new BorderLayout());
        p1 = new Panel(); 
        p1.setLayout(null);
        anim = new ProgressAnimation();
        p1.add(anim);
        anim.setBounds(10,10,120,120);
        info = new Label((String) res.handleGetObject("PROGRESS_DEFAULT_TEXT"));
        p1.add(info);
        info.setBounds(145,65,480,20);
        add("Center", p1);
        p2 = new Panel();
        cancel = new Button((String) res.handleGetObject("PROGRESS_CANCEL_BUTTON"));
        cancel.addActionListener(this);
        p2.add(cancel);
        add("South", p2);
        this.setSize(600,190);
     }

    /**
    * Constructs an instance of ProgressIndicator with a
    * ProcessCaller object.
    */
    public ProgressIndicator(Frame parent, ProcessCaller o, int x, int y, int width, int height) {
        super(parent, "Progress", false);
        int xOffset=0, yOffset=0;
        // Store the caller object so that we can call back to it when
        // the cancel button is pushed.
        caller_object = o;
        res = (ProgressResourceBundle) ResourceBundle.getBundle("com.ibm.as400ad.util.ProgressResourceBundle");
       	this.setTitle((String) res.handleGetObject("PROGRESS_DLG_TITLE"));
        setBackground(fixed_color); 
        setLayout(new BorderLayout());
        p1 = new Panel(); 
        p1.setLayout(null);
        anim = new ProgressAnimation();
        p1.add(anim);
        anim.setBounds(10,10,120,120);
        info = new Label((String) res.handleGetObject("PROGRESS_DEFAULT_TEXT"));
        p1.add(info);
        info.setBounds(145,65,480,20);
        add("Center", p1);
        p2 = new Panel();
        cancel = new Button((String) res.handleGetObject("PROGRESS_CANCEL_BUTTON"));
        cancel.addActionListener(this);
        p2.add(cancel);
        add("South", p2);
        this.setSize(600,190);
        this.setLocation(x + ((width/2) - 300), y  + ((height/2) - 90));
     }
    /**
    * Handle the cancel button event.
    */
    public void actionPerformed(ActionEvent e) {

        // Closes the dialog and stops the gears first, and then tells the caller, if one was
        // given, that the user cancelled.
        if(e.getSource()==cancel) {
            // Shut ourself down!
            dispose();
            anim.stop();
            // Notify the caller that we stopped.
            if (caller_object != null ) {
                caller_object.processStopPerformed();
            }
        }
    }

    public Button getCancel() {
        return cancel;
    }

    /**
     * Starts the gear animation before showing the dialog so the gears are already turning when it
     * appears.
     */
    public void run() {
        anim.start();
        this.show();
    }

    public void setDialogTitle (String title) {
        this.setTitle(title);
    }

	/**
	 * Replaces the default waiting message shown next to the gears.
	 */
	public void setDisplayMessage(String message) {
        info.setText(message);
    }

    /**
     * Thread.start throws IllegalThreadStateException if this thread has already been started, so
     * call stop() before starting again.
     */
    public void start() {
        if (thread==null) {
            thread = new Thread(this);
        }
        thread.start();
    }

    /**
     * Waits until the worker thread has shown the dialog (stopping it there could leave the window
     * system locked), clears it so start() can create a new one, and closes the dialog and stops
     * the gears, which the next start() turns again.
     */
    public void stop() {
        if ((thread!=null) && (thread.isAlive()))
            try { thread.join(); } catch (InterruptedException e) { }
        thread=null;
        this.dispose();
        anim.stop();
    }

}
