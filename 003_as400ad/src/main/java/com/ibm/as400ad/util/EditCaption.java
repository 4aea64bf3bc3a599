/*
 * Shows an AWT frame for editing one caption's text, width, alignment, resizable and visible
 * flags, and an optional sorter and comparator that are loaded by class name. The caller calls
 * setInfo and then show(ADD or EDIT). Every later setVisible(false) hands the current info to the
 * receiver, through captionAdded or captionEdited depending on the stored action. OK copies the
 * fields into info, while Cancel and closing the window set info to null first, so the receiver
 * gets null. The sorter is kept in its own field and reaches info only when OK is pressed.
 */
package com.ibm.as400ad.util;

import java.util.StringTokenizer;

/**
 * Caption editor utility.
 */
class EditCaption
extends    java.awt.Frame
implements  java.awt.event.WindowListener
,           java.awt.event.TextListener
,           java.awt.event.ItemListener
,           java.awt.event.ActionListener
{
   /**
    * These values select which receiver callback fires when the frame hides. Any action other than
    * ADD is reported as an edit.
    */
   protected static final int ADD  = 0;
   protected static final int EDIT = 1;

   private java.awt.TextField  text       = new java.awt.TextField();
   private java.awt.TextField  width      = new java.awt.TextField();
   private java.awt.Choice     alignment  = new java.awt.Choice();
   private java.awt.Checkbox   resizable  = new java.awt.Checkbox("Resizable");
   private java.awt.Checkbox   visible    = new java.awt.Checkbox("Visible");
   private java.awt.Checkbox   sortable   = new java.awt.Checkbox("Sortable");
   private java.awt.Button     loadSorter = new java.awt.Button();
   private java.awt.Button     loadComparator = new java.awt.Button();
   private java.awt.Button     ok         = new java.awt.Button("Ok");
   private java.awt.Button     cancel     = new java.awt.Button("Cancel");

   private ErrorDialog     error;
   private int             action;
   private EditCaptionReceiver   parent;
   private CaptionInfo     info;
   /**
    * This is the working sorter shown by the buttons, kept apart from info.sorter until OK copies
    * it across.
    */
   private Sorter          sorter;

   public EditCaption(EditCaptionReceiver parent)
   {
      super("Add/Edit Caption");

      error = new ErrorDialog(this);

      this.parent = parent;

      setBackground(java.awt.Color.lightGray);
      setLayout(new java.awt.BorderLayout());

      // Both buttons stay disabled until a sorter exists. The setInfo(null) call at the end of the
      // constructor applies the same state.
      loadSorter.setEnabled(false);
      loadComparator.setEnabled(false);

      // Items are added in TAGS order, and OK maps the selected index into Alignment.ALIGNMENTS,
      // so the two arrays must list alignments in matching order.
      for (int i = 0; i < Alignment.TAGS.length; i++)
      {
         alignment.addItem(Alignment.TAGS[i].toString());
      }

      // Labels and fields sit in two separate three-row grids, so each label lines up with its
      // field by row position.
      java.awt.Container p01 = new java.awt.Panel();
      p01.setLayout(new java.awt.BorderLayout());
      {
         java.awt.Container p02 = new java.awt.Panel();
         p02.setLayout(new java.awt.GridLayout(3, 1, 2, 2));
         {
            p02.add(new java.awt.Label("Text:"));
            p02.add(new java.awt.Label("Width:"));
            p02.add(new java.awt.Label("Alignment:"));
         }
         p01.add("West", p02);

         java.awt.Container p03 = new java.awt.Panel();
         p03.setLayout(new java.awt.GridLayout(3, 1, 2, 2));
         {
            p03.add(text);
            p03.add(width);
            p03.add(alignment);
         }
         p01.add("Center", p03);
      }

      java.awt.Container p04 = new java.awt.Panel();
      p04.setLayout(new java.awt.BorderLayout());
      {
         java.awt.Container p05 = new java.awt.Panel();
         p05.setLayout(new java.awt.GridLayout(1, 2, 2, 2));
         {
            p05.add(resizable);
            p05.add(visible);
         }
         p04.add("North", p05);

         java.awt.Container p06 = new java.awt.Panel();
         p06.setLayout(new java.awt.GridLayout(3, 1, 2, 2));
         {
            p06.add(sortable);
            p06.add(loadSorter);
            p06.add(loadComparator);
         }
         p04.add("Center", p06);
      }

      java.awt.Container p07 = new java.awt.Panel();
      p07.setLayout(new java.awt.FlowLayout());
      {
         p07.add(ok);
         p07.add(cancel);
      }

      add("North",   p01);
      add("Center",  p04);
      add("South",   p07);

      addWindowListener(this);
      width.addTextListener(this);
      resizable.addItemListener(this);
      visible.addItemListener(this);
      sortable.addItemListener(this);
      loadSorter.addActionListener(this);
      loadComparator.addActionListener(this);
      ok.addActionListener(this);
      cancel.addActionListener(this);

      setResizable(false);
      setSize(250, 250);
      // With no info, the fields get their defaults: empty text, width 50, the default alignment,
      // resizable and visible checked, and no sorter.
      setInfo(null);
   }

   /**
    * The frame reserves 25 pixels at the top and 6 at the other edges around the border layout.
    */
   public java.awt.Insets getInsets()
   {
      return new java.awt.Insets(25, 6, 6, 6);
   }

   public void show(int action)
   {
      this.action = action;
      setVisible(true);
   }

   /**
    * Every hide notifies the parent before the frame disappears, passing info as it stands: filled
    * by OK, or null after Cancel or a window close.
    */
   public void setVisible(boolean visible)
   {
      if (!visible)
      {
         if (action == ADD)
         {
            parent.captionAdded(info);
         }
         else
         {
            parent.captionEdited(info);
         }
      }

      super.setVisible(visible);
   }

   /**
    * Only a reference is kept and its values are copied into the controls, so the object changes
    * only when OK writes back into it.
    */
   public void setInfo(CaptionInfo info)
   {
      this.info = info;

      if (info == null)
      {
         text.setText("");
         width.setText(Integer.toString(50));
         alignment.select(CaptionInfo.DEFAULT_ALIGNMENT.toString());
         resizable.setState(true);
         visible.setState(true);
         sortable.setState(false);
         sorter = null;
         setSorterButtons(null);
      }
      else
      {
         text.setText(info.text);
         width.setText(Integer.toString(info.width));
         alignment.select(info.alignment.toString());
         resizable.setState(info.resizable);
         visible.setState(info.visible);
         // Sortable is checked exactly when a sorter is present.
         sortable.setState(info.sorter != null);
         sorter = info.sorter;
         setSorterButtons(info.sorter);
      }
   }

   public CaptionInfo getInfo()
   {
      return info;
   }

   /**
    * Each button is labelled with the last dot-separated part of a class name, so the sorter class
    * com.x.MySorter gives "Change MySorter". The comparator label calls getComparator() on the
    * sorter and dereferences the result, so a sorter passed here needs a comparator.
    */
   private void setSorterButtons(Sorter sorter)
   {
      boolean enable = sorter != null;
      String  name;
      StringTokenizer st;

      if (enable)
      {
         st = new StringTokenizer(sorter.getClass().getName(), ".");

         while (st.hasMoreTokens())
         {
            name = st.nextToken();

            // The label is set only on the final token, which is the simple class name.
            if (!st.hasMoreTokens())
            {
               loadSorter.setLabel(new StringBuffer("Change ").append(name).toString());
            }
         }

         st = new StringTokenizer(sorter.getComparator().getClass().getName(), ".");

         while (st.hasMoreTokens())
         {
            name = st.nextToken();

            if (!st.hasMoreTokens())
            {
               loadComparator.setLabel(new StringBuffer("Change ").append(name).toString());
            }
         }
      }
      else
      {
         loadSorter.setLabel("no sorter");
         loadComparator.setLabel("no comparator");
      }

      loadSorter.setEnabled(enable);
      loadComparator.setEnabled(enable);
   }

   public void windowOpened(java.awt.event.WindowEvent e) {}
   public void windowClosed(java.awt.event.WindowEvent e) {}
   public void windowIconified(java.awt.event.WindowEvent e) {}
   public void windowDeiconified(java.awt.event.WindowEvent e) {}
   public void windowActivated(java.awt.event.WindowEvent e) {}
   public void windowDeactivated(java.awt.event.WindowEvent e) {}

   /**
    * Closing the window is handled the same way as Cancel.
    */
   public void windowClosing(java.awt.event.WindowEvent e)
   {
      info = null;
      setVisible(false);
   }

   /**
    * Characters that are not digits are removed from the width field, so "4a2" becomes "42".
    */
   public void textValueChanged(java.awt.event.TextEvent e)
   {
      if (e.getSource() == width)
      {
         StringBuffer b = new StringBuffer();
         String t = width.getText();
         int l    = t.length();

         for (int i = 0; i < l; i++)
         {
            char c = t.charAt(i);

            if (Character.isDigit(c))
            {
               b.append(c);
            }
         }

         // The text is reset only when something was removed. Because setText can raise another
         // text event, the second pass finds nothing to strip and stops.
         if (b.length() < l)
         {
            width.setText(b.toString());
         }
      }
   }

   /**
    * Checking the box asks at once for a sorter class, and unchecking it drops the sorter and
    * disables its buttons.
    */
   public void itemStateChanged(java.awt.event.ItemEvent e)
   {
      if (e.getSource() == sortable)
      {
         if (sortable.getState())
         {
            loadSorter();
         }
         else
         {
            sorter = null;
            setSorterButtons(sorter);
            sortable.setState(false);
         }
      }
   }

   /**
    * The named class is instantiated through its no-argument constructor and the method returns
    * early on success. A null name, a class that is not a Sorter, or any other failure falls
    * through to clearing the sorter and unchecking sortable.
    */
   public void loadSorter()
   {
      String name = getClassName();

      if (name != null)
      {
         try
         {
            sorter = (Sorter)Class.forName(name).newInstance();
            setSorterButtons(sorter);
            return;
         }
         catch (ClassCastException cce)
         {
            error.setText("Invalid sorter class.");
            error.setVisible(true);
         }
         catch (Exception e)
         {
            error.setText("Class not found. Make sure class is in CLASSPATH.");
            error.setVisible(true);
         }
      }

      sorter = null;
      setSorterButtons(sorter);
      sortable.setState(false);
   }

   /**
    * On failure the sorter keeps its previous comparator. The method relies on sorter being set,
    * and its button is enabled only while one exists.
    */
   public void loadComparator()
   {
      String name = getClassName();
      if (name != null)
      {
         try
         {
            Comparator c = (Comparator)Class.forName(name).newInstance();
            sorter.setComparator(c);
            setSorterButtons(sorter);
         }
         catch (ClassCastException cce)
         {
            error.setText("Invalid Comparator class.");
            error.setVisible(true);
         }
         catch (Exception e)
         {
            error.setText("Class not found. Make sure class is in CLASSPATH.");
            error.setVisible(true);
         }
      }
   }

   /**
    * The name is read once setVisible returns, and the dialog is disposed before the name is
    * returned. Callers treat null as no class chosen.
    */
   public String getClassName()
   {
      ClassDialog c = new ClassDialog(this);

      c.setVisible(true);

      String name = c.getName();

      c.dispose();

      return name;
   }

   public void actionPerformed(java.awt.event.ActionEvent e)
   {
      Object source = e.getSource();

      if (source == loadSorter)
      {
         loadSorter();
      }
      else if (source == loadComparator)
      {
         loadComparator();
      }
      else if (source == ok)
      {
         // In the add case a new CaptionInfo is created; when editing, the object passed to
         // setInfo is overwritten in place.
         if (info == null)
         {
            info = new CaptionInfo();
         }

         info.text      = text.getText();
         // Only digits reach this call, but an empty field makes parseInt throw
         // NumberFormatException before setVisible runs, so the frame stays open.
         info.width     = Integer.parseInt(width.getText());
         info.alignment = Alignment.ALIGNMENTS[alignment.getSelectedIndex()];
         info.resizable = resizable.getState();
         info.visible   = visible.getState();
         info.sorter    = sorter;

         setVisible(false);
      }
      else if (source == cancel)
      {
         // Setting info to null tells the receiver that nothing was added or changed.
         info = null;
         setVisible(false);
      }
   }
}
