/*
 * Builds a paged dialog frame whose pages are stacked in a card panel and stepped through with
 * Back and Next, with a one-line info label and a row of Cancel, Back, Next and Finish buttons
 * along the bottom. Callers construct it, add each page with addPage, call setNumberOfPages with
 * the page count, then call complete, which is what places the card panel in the window.
 * actionPerformed moves the card layout and a zero-based page index together, then enables or
 * disables the buttons by comparing that index with the stored last index. Cancel and closing the
 * window both end the JVM, and F1 runs a help command once setHtmlHelp has been called.
 */
package com.ibm.as400ad.sg;

import com.ibm.as400ad.util.BasicSystemCall;
import com.ibm.as400ad.util.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

public class SmartGuideBase extends Frame implements ActionListener, WindowListener, KeyListener, MouseListener {

    private BasicSystemCall         base_sys_call;
    /**
     * The four button captions come from this bundle, and the constructor calls handleGetObject on
     * it directly with each key.
     */
    private SGBaseResourceBundle    base_res    =
        (SGBaseResourceBundle)ResourceBundle.getBundle("com.ibm.as400ad.sg.SGBaseResourceBundle");
    /**
     * Per instance, so every SmartGuideBase instance keeps its own page count and current page.
     */
    private int                     base_number_of_cards;
    /**
     * Zero-based index of the card on show, kept in step with base_layout by actionPerformed;
     * getPageNumber adds one for display.
     */
    private int                     base_current_card;
    private BorderPanel             base_cards;
    private Panel                   base_tabs;
    private Panel                   base_displayarea;
    private Label                   base_flyoverhelp;
    private CardLayout              base_layout;
    private Button                  base_cancel;
    private Button                  base_back;
    private Button                  base_next;
    private Button                  base_finish;
    private Color                   base_backcolor;
    private String                  base_help_file_name;
    private PopupMenu               base_popmenu;
    private Image                   gif_file;
    public static final Color       ERROR_COLOR = new Color(255, 0, 0);

    public SmartGuideBase() {
        String cwd, gif_file_name;

        cwd = System.getProperty("user.dir");
        // The icon path IMAGES/autogen.gif is relative, so it is resolved against the process's
        // working directory, and getImage raises no error at this point if the file is missing.
        gif_file_name = new StringBuffer("IMAGES").append(System.getProperty("file.separator")).append("autogen.gif").toString();
        gif_file = Toolkit.getDefaultToolkit().getImage(gif_file_name);

        setIconImage(gif_file);

        // The frame, the buttons and the info label all send key events to keyPressed, so F1 works
        // whichever of them has focus.
        addKeyListener(this);

        setLayout(new BorderLayout());
        base_backcolor = new Color(163, 163, 168);
        setBackground(base_backcolor);

        base_displayarea = new Panel();
        base_displayarea.setLayout(new BorderLayout());

        // Calling handleGetObject directly searches only this bundle's own table with no
        // parent-bundle fallback, so a missing key gives a null caption.
        base_cancel = new Button((String)base_res.handleGetObject("BASE_CANCEL_BUTTON"));
        base_cancel.addActionListener(this);
        base_cancel.addKeyListener(this);
        base_back = new Button((String)base_res.handleGetObject("BASE_BACK_BUTTON"));
        base_back.addActionListener(this);
        base_back.addKeyListener(this);
        base_next = new Button((String)base_res.handleGetObject("BASE_NEXT_BUTTON"));
        base_next.addActionListener(this);
        base_next.addKeyListener(this);
        base_finish = new Button((String)base_res.handleGetObject("BASE_FINISH_BUTTON"));
        // Finish is registered for keys only, so actionPerformed never sees its clicks; callers
        // can attach their own listener through getFinish.
        base_finish.addKeyListener(this);

        base_tabs = new Panel();
        base_tabs.setBackground(base_backcolor);
        base_tabs.setLayout(new FlowLayout(FlowLayout.RIGHT));
        base_tabs.add(base_cancel);
        // Blank spacer labels set Cancel and Finish apart from the Back and Next pair.
        base_tabs.add(new Label(" "));
        base_tabs.add(base_back);
        base_tabs.add(base_next);
        base_tabs.add(new Label(" "));
        base_tabs.add(base_finish);

        base_flyoverhelp = new Label("                                 ");
        base_flyoverhelp.setBackground(base_backcolor);
        base_flyoverhelp.addKeyListener(this);

        base_flyoverhelp.setBackground(base_backcolor);

        Panel south_panel = new Panel();
        south_panel.setBackground(base_backcolor);
        // One row of two equal columns: the info label takes the left half and the right-aligned
        // button row the right half.
        south_panel.setLayout(new GridLayout(1, 2));
        south_panel.add(base_flyoverhelp);
        south_panel.add(base_tabs);
        add("South", south_panel);
        add("Center", base_displayarea);

        /* sub wizard page */
        base_cards = new BorderPanel(base_backcolor, 4);
        // The card panel is built here but is only put into the window by complete(), so no added
        // page is part of the window before that call.
        base_cards.setGap(4);
        base_layout = new CardLayout();
        base_cards.setLayout(base_layout);

        /* cards lengths start at 0 */
        base_current_card = 0;
        // The starting state matches page 0: Back off, Next on, Finish off; setNumberOfPages can
        // change this for a one-page guide.
        base_back.setEnabled(false);
        base_next.setEnabled(true);
        base_finish.setEnabled(false);

        setSize(550, 450);

        addWindowListener(this);
        return;
    } /* end smartguidebase */

    public void actionPerformed(ActionEvent ae){
        // Back and Next move the CardLayout and the index together, so the index always names the
        // card on show; keeping Back off at index 0 and Next off at the last index stops clicks
        // from reaching CardLayout's wrap-around.
        if (ae.getSource() == base_back){
            base_current_card--;
            base_layout.previous(base_cards);

            /*  check to see if we are on the first card.
                if we are we need to deactivate the back button. */
            if(base_current_card == 0){
                base_back.setEnabled(false);
                base_next.setEnabled(true);
                base_finish.setEnabled(false);
            }
            else{
                // Leaving the last card turns Next back on and Finish off; Back stays on because
                // the index is still above 0.
                base_next.setEnabled(true);
                base_finish.setEnabled(false);
            }
        }
        else if (ae.getSource() == base_next){
            base_current_card++;
            base_layout.next(base_cards);

            /*  check to see if we are on the last card.
                if we are we need to activate the finish button. */
            if (base_current_card >= base_number_of_cards){
                base_next.setEnabled(false);
                base_back.setEnabled(true);
                base_finish.setEnabled(true);
            }
            else{
                // Not yet on the last card, so only Back needs turning on; Next is still enabled
                // from before.
                base_back.setEnabled(true);
            }
        }
        else if (ae.getSource() == base_cancel){
            // Cancel ends the whole JVM with status 0, not just this frame.
            System.exit(0);
        }

        return;
    } /* end actionPerformed */

    public void addPage(String p_name, SmartGuidePage smartguide_page) {
        // p_name is the CardLayout key for the page; cards are stepped through in the order they
        // are added, and the first one added is shown initially.
        base_cards.add(p_name, smartguide_page);
    } /* end addPage */

    public void complete() {
        // Puts the card panel in the center of the display area; until this runs, no page appears
        // in the window.
        base_displayarea.add("Center", base_cards);
        return;
    } /* end complete */

    public Button getBack() {
        return base_back;
    } /* end getBack */

    public Button getCancel() {
        return base_cancel;
    } /* end getCancel */

    public Button getFinish() {
        return base_finish;
    } /* end getFinish */

    public Button getNext() {
        return base_next;
    } /* end getNext */


    public int getPageNumber() {
        /*  Because we want to present the user with a
            page number starting at 1 */
        return base_current_card + 1;
    } /* end getPageNumber */

    public void infoArea(String i_f_text) {
        // Replaces the text of the bottom-left info label; the text stays until the next call.
        base_flyoverhelp.setText(i_f_text);
        return;
    } /* end infoArea */

    public void keyPressed(KeyEvent ke) {
        // F1 is ignored until setHtmlHelp has created base_sys_call, and the command sent is the
        // string setHtmlHelp built.
        if ((ke.getKeyCode() == KeyEvent.VK_F1) && (base_sys_call != null)) {
            base_sys_call.issueCommand(base_help_file_name);
        }
        return;
    } /* end keyPressed */

    public void keyReleased(KeyEvent ke) {
    } /* end keyReleased */

    public void keyTyped(KeyEvent ke) {
    } /* end keyTyped */

    public void mouseClicked(MouseEvent me) {
        if (me.isPopupTrigger()) {
            // Only a click the platform reports as a popup trigger opens base_popmenu, at the
            // click point relative to the clicked component.
            base_popmenu.show(me.getComponent(), me.getX(), me.getY());
        }
        return;
    } /* end mouseClicked */

    public void mouseEntered(MouseEvent me) {
    } /* end mouseEntered */

    public void mouseExited(MouseEvent me) {
    } /* end mouseExited */

    public void mousePressed(MouseEvent me) {
    } /* end mousePressed */

    public void mouseReleased(MouseEvent me) {
    } /* end mouseReleased */

    public void setGraphic(String g_name) {
        /*  NOTE:
            The graphic name is currently ignored. */
    } /* end setGraphic */

    public void setHtmlHelp(String h_name) {
        /*  The help file is opened with the "start" command
            when F1 is pressed. */
        base_help_file_name = new StringBuffer("start ").append(h_name).toString();

        // Each call replaces both the command and the system-call object, so F1 runs the most
        // recently set help. Example: setHtmlHelp("guide.htm") gives the command "start
        // guide.htm".
        base_sys_call = new BasicSystemCall();
        return;
    } /* end setHtmlHelp */

    public void setNumberOfPages(int pages){
        /*  Cards are counted from 0, so the last card
            is pages - 1. */
        base_number_of_cards = pages - 1;

        // With one page or fewer the last index is below 1, so the guide starts on its last page
        // with Next off and Finish on. Example: pages = 1 gives 0 < 1. With two or more pages the
        // constructor's button states are left alone.
        if(base_number_of_cards < 1){
            base_next.setEnabled(false);
            base_finish.setEnabled(true);
        }

        return;
    } /* end setNumberOfPages */

    public boolean isThisLargerThanEnu() {
        /* Check to see if the text in the buttons is too long for the dialog */
        int total;
        String cancel_label; 
        String back_label; 
        String next_label; 
        String finish_label; 

        cancel_label=  base_cancel.getLabel();
        back_label=  base_back.getLabel();
        next_label=  base_next.getLabel();
        finish_label=  base_finish.getLabel();

        // Counts characters, not pixels. With this bundle's captions the lengths are 5 + 4 + 4 + 2
        // = 15, which is not above 22, so the result is false.
        total = cancel_label.length() + back_label.length() + next_label.length() + finish_label.length(); 

        if (total > 22) {
            return true;
        }

        return false;
    }

    public void windowActivated(WindowEvent we) {
    } /* end windowActivated */

    public void windowClosed(WindowEvent we) {
    } /* end windowClosed */

    public void windowClosing(WindowEvent we) {
        // Closing the window ends the JVM, the same as Cancel.
        System.exit(0);
        return;
    } /* end windowClosing */

    public void windowDeactivated(WindowEvent we) {
    } /* end windowDeactivated */

    public void windowDeiconified(WindowEvent we) {
    } /* end windowDeiconified */

    public void windowIconified(WindowEvent we) {
    } /* end windowIconified */

    public void windowOpened(WindowEvent we) {
    } /* end windowOpened */
}
