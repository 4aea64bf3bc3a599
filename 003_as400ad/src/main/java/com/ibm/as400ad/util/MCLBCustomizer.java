/*
 * Bean customizer panel that lists a MultiColumnListbox's column captions in a Choice, with Add,
 * Edit and Delete buttons. setObject must be called first to bind the listbox and fill the list.
 * Add and Edit disable the panel and open an EditCaption dialog. The dialog reports back through
 * captionAdded or captionEdited, which re-enable the panel and, for non-null info, apply its text,
 * width, alignment, resizability, visibility and sorter to a column. Delete acts at once. The
 * Choice entries are kept in column order, so a Choice index is also a column index.
 */
package com.ibm.as400ad.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;

/**
 * Bean customizer for adding, editing and deleting the columns of a
 * MultiColumnListbox.
 */
public class MCLBCustomizer extends Panel implements	Customizer, 
                                                      ActionListener,
                                                      EditCaptionReceiver
{
    // instance variables ----------------------------------------------
    private Choice        list = new Choice();
    private Button        add = new Button("Add");
    private Button        edit = new Button("Edit");
    private Button        delete = new Button("Delete");
    private EditCaption   editCaption = new EditCaption(this);

    protected MultiColumnListbox listbox;
    
    int action;

    // constructor ------------------------------------------------------
    public MCLBCustomizer()
	{
        this.setBackground(Color.lightGray);
        this.setLayout(new BorderLayout());
        
        // Edit and Delete stay off until setCaptions finds at least one column.
        this.edit.setEnabled(false);
        this.delete.setEnabled(false);

        Panel listPanel = new Panel();
        listPanel.setLayout(new BorderLayout());
        listPanel.add("North", new Label("Captions:"));
        listPanel.add("Center", this.list);
        this.add("Center",listPanel);
        Panel buttonPanel = new Panel();
        buttonPanel.setLayout(new FlowLayout());
        buttonPanel.add(this.add);
        buttonPanel.add(this.edit);
        buttonPanel.add(this.delete);
        this.add("South",buttonPanel);

        // add listeners
        this.add.addActionListener(this);
        this.edit.addActionListener(this);
        this.delete.addActionListener(this);

        // set the size of the customizer panel to be the minimum
        this.setSize(this.getMinimumSize());
    }
    
    /**
     * Acts one level deep: comp and its immediate children, not their descendants. Being static
     * with two parameters, it overloads rather than overrides Component.setEnabled(boolean).
     */
    public static void setEnabled(Component comp, boolean enable)
    {
        comp.setEnabled(enable);
        if ( comp instanceof Container)
        {
            Container container = (Container)comp;
            Component[] children = container.getComponents();
            for (int i = 0; i < children.length; ++i)
            children[i].setEnabled(enable);
        }
    }
    
    /**
     * Gives a 4-pixel margin on every side.
     */
    public Insets getInsets()
	{
        return new Insets(4,4,4,4);
    }
    
    /**
     * Preferred and minimum are both 200x110, the size the constructor also applies.
     */
    public Dimension getPreferredSize()
	{
        return this.getMinimumSize();
    }
            
    public Dimension getMinimumSize()
	{
        return new Dimension(200,110);
    }
    
    /**
     * Listeners are ignored, since this customizer fires no property change events.
     */
    public void addPropertyChangeListener(PropertyChangeListener l)
	{}

    public void removePropertyChangeListener(PropertyChangeListener l)
	{}
            
    public void setObject(Object object )
	{
        // Throws ClassCastException if the object is not a MultiColumnListbox.
        this.listbox = (MultiColumnListbox)object;
        this.setCaptions();
    }
            
    public void setCaptions()
	{
        // Clearing first keeps repeated calls from duplicating entries.
        this.list.removeAll();
        
        // keep the column list stable while reading it
        synchronized (this.listbox) {

            int count = this.listbox.getColumnCount();
            for (int i = 0; i < count; ++i)
            {
                ListboxColumn column = this.listbox.getColumnInfo(i);
                String label = column.getLabel();
                this.list.add(label);
            }

        } // synch listbox
        
        this.add.setEnabled(true);
        
        boolean enabled = (this.list.getItemCount() > 0);
        this.edit.setEnabled(enabled);
        this.delete.setEnabled(enabled);
    }
            
    public void actionPerformed (ActionEvent event)
	{
        Object object = event.getSource(); 
        
        if (object == this.add)
        {
            setEnabled(this,false);
            this.editCaption.setInfo(null);
            // 0 opens the dialog for adding
            this.editCaption.show(0);
        }
        else if (object == this.edit)
        {
            setEnabled(this,false);
            
            // get caption information from listbox
            ListboxColumn column =
                this.listbox.getColumnInfo(this.list.getSelectedIndex());            
            
            // bundle the information up
            CaptionInfo info = new CaptionInfo();
            // Copies the column's current settings so the dialog opens prefilled.
            info.text = column.getLabel();
            info.width = column.getWidth();
            info.alignment = column.getAlignment();
            info.resizable = column.isResizable();
            info.visible = column.isVisible();
            info.sorter = column.getSorter();
            
            // edit information in EditCaption; 1 opens it for editing
            this.editCaption.setInfo(info);
            this.editCaption.show(1);
        }
        else if (object == this.delete)
        {
            // The column and the Choice entry are removed at the same index, keeping the two
            // aligned.
            int index = this.list.getSelectedIndex();
            this.listbox.removeColumn(index);
            
            this.list.remove(index);
            
            if (this.list.getItemCount() == 0)
            {
                this.edit.setEnabled(false);
                this.delete.setEnabled(false);
            }
        }
    }

    public void captionAdded(CaptionInfo info)
    {
        // Re-enabled whether or not info is null; null leaves the listbox unchanged.
        setEnabled(this,true);
        
        if ( info == null )
            return;
        
        // addColumn appends, so the new column is the last one and its settings are applied to it
        // one by one. Per ListboxColumn, a null sorter makes it non-sortable.
        this.listbox.addColumn(info.text);
        ListboxColumn column =
            this.listbox.getColumnInfo(this.listbox.getColumnCount()-1);
        column.setWidth(info.width);
        column.setAlignment(info.alignment);
        column.setResizable(info.resizable);
        column.setVisible(info.visible);
        column.setSorter(info.sorter);
        
        // Appended last to match the new column's position.
        this.list.add(info.text);
        
        this.edit.setEnabled(true);
        this.delete.setEnabled(true);
    }

    public void captionEdited(CaptionInfo info)
    {
        setEnabled(this,true);
        
        if ( info == null )
            return;
        
        // The Choice's current selection is taken as the column index being edited.
        int index = this.list.getSelectedIndex();
        
        // Choice has no replace method, so the old label is removed and the new one inserted at
        // the same index.
        this.list.remove(index);
        this.list.insert(info.text, index);
        
        ListboxColumn column = this.listbox.getColumnInfo(index);
        // setLabel repaints the caption bar; setWidth and setVisible repaint the listbox.
        column.setLabel(info.text);        
        column.setWidth(info.width);
        column.setAlignment(info.alignment);
        column.setResizable(info.resizable);
        column.setVisible(info.visible);
        column.setSorter(info.sorter);
    }
            
} // MCLBCustomizer
