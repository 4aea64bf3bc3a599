package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.Vector;

/**
<h4>Overview</h4>
Subfile is similar to the AS/400 subfile concept consisting of subfile 
records and three types of subfile fields - attribute, data, and control 
fields.  It can display a single subfile which can be thought of as a matrix 
of subfile records by fields.

<p>
Subfile includes a column heading for each field. Each heading can
contain up to three lines of text.

<p>
Data can be displayed within each cell of the subfile in rows and columns 
according to the column headings. In addition, vertical and/or horizontal 
rules can be displayed between the rows and columns for separating the data.

<p>
Subfile is implemented as a group of lightweight components, each with an 
associated class.  The component classes are associated with one another and 
are not designed for use outside of Subfile.

<p>
Subfile provides dual functionality:
<ul>
<li>Grid display component that allows access to fields in AS400, as400, classes. 
<li>List component that handles attribute changes to cells in the subfile.
</ul>

<p>
Subfile maintains all subfile records in a Vector.
*/

public class Subfile extends Panel 
    implements ItemSelectable, LayoutManager
{
    // member components
    protected Scrollbar scrollbar_Horz;
    protected Scrollbar scrollbar_Vert;
    protected SubfileHeading subfile_Heading;
    protected SubfileList subfile_List;
    protected Vector vector_SubfileColumns; // columns of data (one row per column)
    protected Vector vector_SubfileRecords; // records of data (one row per record)

    // Subfile attribute data members
    protected boolean b_CapsLock;
    protected boolean b_ExtendedSelect;
    protected boolean b_MultipleSelect;
    protected boolean b_Repaint;
    protected boolean b_SeparatorSpaceVert;
    protected boolean b_SeparatorRuleHorz;
    protected boolean b_SeparatorRuleVert;
    protected Color color_Background;
    protected Color color_Foreground;
    protected Font font_Subfile;
    protected int i_CharacterWidth;
    protected int i_ColumnNumber;
    protected int i_FieldPixelsLeading;
    protected int i_FieldPixelsTrailing;
    protected int i_FontBaseline;
    protected int i_FontHeight;
    protected int i_FontScale;
    protected int i_PreferredHeight;
    protected int i_PreferredWidth;
    protected int i_NumberOfFields;
    protected int i_NumberOfHeadingLines;
    protected int i_RecordNumber;
    protected int i_SingleSelectedRecord; // tracks only single selected record
    protected int i_TotalFieldPixelWidth;
    protected int i_ViewOriginX;
    protected Point [] array_ptFieldXCoordinates;
    protected Rectangle rect_Paint;

    /**
    No-arg constructor (allows subclassing).
    */
    public Subfile()
    {
        // Initialize data members
        b_CapsLock = false;
        b_ExtendedSelect = false;
        b_MultipleSelect = false;
        b_Repaint = true;
        b_SeparatorSpaceVert = true;
        b_SeparatorRuleHorz = false;
        b_SeparatorRuleVert = false;
        color_Background = SystemColor.window;
        color_Foreground = SystemColor.windowText;
        // 100 means character widths are used unscaled.
        i_FontScale = 100;
        i_PreferredHeight = 250;
        i_PreferredWidth = 300;
        // -1 means no single-selected record is being tracked yet.
        i_SingleSelectedRecord = -1;
        rect_Paint = new Rectangle();
    }

    public Subfile(int numberOfFields)
    {
        this();
        setNumberOfFields(numberOfFields);
    }

    /**
    Add FocusListener, if any.
    <em>(Method individualized for Subfile.)</em> <br>
    
    @param fl The FocusListener to add to the listener chain.
    */
    public synchronized void addFocusListener(FocusListener fl)
    {
        // The components exist only after setNumberOfFields. Before that, listeners are dropped
        // without error, including those the AWT superclass might add during construction.
        if (subfile_List != null)
            subfile_List.addFocusListener(fl);
    }

    /**
    Add ItemListener, if any.
    <em>(Method individualized for Subfile.)</em> <br>
    
    @param il The ItemListener to add to the listener chain.
    */
    public synchronized void addItemListener(ItemListener il)
    {
        if (subfile_List != null)
            subfile_List.addItemListener(il);
    }

    /**
    Add KeyListener, if any.
    <em>(Method individualized for Subfile.)</em> <br>
    
    @param kl The KeyListener to add to the listener chain.
    */
    public synchronized void addKeyListener(KeyListener kl)
    {
        // Key listeners go on the list's entry field, not on the panel. They are dropped if that
        // field does not exist yet.
        if ((subfile_List != null) && (subfile_List.subfile_EntryField != null))
            subfile_List.subfile_EntryField.addKeyListener(kl);
    }

    /**
    Needed for compatibility with awt.Container addLayoutComponent method.
    */
    public void addLayoutComponent(String name, Component component)
    {
    }

    /**
    Add a subfile column to the container.  This method should be called before 
    adding any subfile records to the container.
    @param column_Definition   Collector style column definition information.
    @param field_Definition     AS400 style field definition information.
    */
    public void addSubfileColumn(
        SubfileColumnDefinition column_Definition, 
        FieldAttributes field_Definition)
    {
        SubfileColumn column = new SubfileColumn();
        column.column_Definition = column_Definition;
        column.as400_Field = new AS400Field(field_Definition);
        vector_SubfileColumns.addElement(column);
        //???if adding all columns first, what happens when addSubfileColumn
        // is called after records are defined?
        if (vector_SubfileColumns.size() == i_NumberOfFields)
            calculateLayoutParameters();
    }
    /**
    Add a subfile record to the container.  The current number of columns 
    in the container determines how many bytes of data to parse into the 
    subfile record.
    @param byte[]   Subfile record providing field data in AS400 format.
    */
    //???Should we delay creating SubfileRecord until record selected?
    public void addSubfileRecord(byte[] data)
    {
        // The record is parsed against i_NumberOfFields, and subfile_List must already exist,
        // which requires setNumberOfFields to have run.
        SubfileRecord record = 
            new SubfileRecord(this, data, i_NumberOfFields);
        vector_SubfileRecords.addElement(record);
        // The list is told after the vector is updated, so it sees the new size.
        subfile_List.recordAdded();
    }
    /**
    Add a subfile record to the container.  The current number of columns 
    in the container determines how many Strings to parse into the 
    subfile record.
    @param String[] Subfile record providing field data in comma delimited 
                            format.
    */
    //???Should we delay creating SubfileRecord until record selected?
    public void addSubfileRecord(String[] data)
    {
        SubfileRecord record = 
            new SubfileRecord(this, data, i_NumberOfFields);
        vector_SubfileRecords.addElement(record);
        subfile_List.recordAdded();
    }

    /**
    Initiate an edit sequence for the current record and column.
    The edit is started in the contained List only if both the 
    recordNumber and columnNumber properties are in range.
    @see Subfile:endEdit()
    */
    public void beginEdit()
    {
        // The edit starts only when both the current record and the current column are in range.
        // Otherwise, nothing happens.
        if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
        {
            SubfileRecord record =
                (SubfileRecord)vector_SubfileRecords.elementAt(i_RecordNumber);
            if (i_ColumnNumber >=0 && i_ColumnNumber < i_NumberOfFields)
                subfile_List.beginEdit(i_RecordNumber, i_ColumnNumber);
        }
    }

    /**
    Method to calculate the metrics for subfile layout.
    */
    private void calculateLayoutParameters()
    {
        SubfileColumnDefinition column_Definition;

        // The metrics are computed once every declared column has been added.
        if (vector_SubfileColumns.size() < i_NumberOfFields)
            return;

        // Determine the number of heading text lines
        i_NumberOfHeadingLines = 0;
        column_Definition = null;
        // Only the first i_NumberOfFields columns are read here, so all of them must already be
        // present in vector_SubfileColumns.
        for (int k = 0; k < i_NumberOfFields; k++)
        {
            column_Definition =
                ((SubfileColumn)vector_SubfileColumns.elementAt(k)).column_Definition;
            if (!column_Definition.b_Hidden)
            {
                int i_HeadingLines = 0;
                // A column needs as many heading lines as its highest non-empty heading. A column
                // with only str_Heading3 set still counts as 3 lines.
                if (column_Definition.str_Heading3.length() > 0)
                    i_HeadingLines = 3;
                else if (column_Definition.str_Heading2.length() > 0)
                    i_HeadingLines = 2;
                else if (column_Definition.str_Heading1.length() > 0)
                    i_HeadingLines = 1;
                // The heading band is as tall as the tallest visible column heading. Hidden
                // columns never add lines.
                i_NumberOfHeadingLines = i_NumberOfHeadingLines >= i_HeadingLines ?
                    i_NumberOfHeadingLines : i_HeadingLines;
            }
        }

        // Determine the character sizing
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font_Subfile);
        // The row height includes the font leading plus 2 extra pixels. For example, ascent 10,
        // leading 1 and descent 3 give 16.
        i_FontHeight = fm.getAscent() // height above baseline
            + fm.getLeading()   // font designer recommended spacing
            + fm.getDescent()   // height below baseline
            + 2;                // user provided spacing
        i_FontBaseline = fm.getAscent() + fm.getLeading();
        // Every column is sized with the width of 'W', so proportional fonts are measured by their
        // widest common glyph.
        i_CharacterWidth = fm.charWidth('W');

        // Determine the screen layout information
        array_ptFieldXCoordinates = new Point[i_NumberOfFields];
        // With separator space on, each cell is padded by one character before the text and one
        // character plus 1 pixel after it. With it off, the padding shrinks to 1 and 2 pixels.
        if (b_SeparatorSpaceVert)
        {
            i_FieldPixelsLeading = i_CharacterWidth;
            i_FieldPixelsTrailing = i_CharacterWidth + 1;
        }
        else
        {
            i_FieldPixelsLeading = 1;
            i_FieldPixelsTrailing = 2;
        }

        // Determine the field coordinates and lengths (in pixels)
        int i_XCoordinate = 0;
        AS400Field as400_Field = null;
        column_Definition = null;
        i_TotalFieldPixelWidth = 0;
        for (int k = 0; k < i_NumberOfFields; k++)
        {
            SubfileColumn column =
                (SubfileColumn)vector_SubfileColumns.elementAt(k);
            column_Definition = column.column_Definition;
            as400_Field = column.as400_Field;
            if (!column_Definition.b_Hidden)
            {
                int fieldLength = as400_Field.getFormattedLength();
                // The column must be wide enough for its formatted data and for every heading line
                // in use. Heading lines beyond i_NumberOfHeadingLines are ignored even when they
                // are non-empty.
                if (i_NumberOfHeadingLines == 3)
                    fieldLength = fieldLength > column_Definition.str_Heading3.length() ? 
                                    fieldLength : column_Definition.str_Heading3.length();
                if (i_NumberOfHeadingLines >= 2)
                    fieldLength = fieldLength > column_Definition.str_Heading2.length() ? 
                                    fieldLength : column_Definition.str_Heading2.length();
                if (i_NumberOfHeadingLines >= 1)
                    fieldLength = fieldLength > column_Definition.str_Heading1.length() ? 
                                    fieldLength : column_Definition.str_Heading1.length();
                // The font scale applies only to the text part, and integer division truncates.
                // For example, with a 'W' width of 8, separator space on, 10 characters and scale
                // 120: 8 + 10*8*120/100 + 9 = 8 + 96 + 9 = 113 pixels.
                int fieldWidth = i_FieldPixelsLeading + 
                    fieldLength * i_CharacterWidth * i_FontScale/100 + 
                    i_FieldPixelsTrailing;
                i_TotalFieldPixelWidth += fieldWidth;
                // The Point is used as a pair: x holds the column's left pixel offset and y holds
                // its width, not a vertical coordinate.
                array_ptFieldXCoordinates[k] = new Point(i_XCoordinate, fieldWidth);
                i_XCoordinate += fieldWidth;
            }
            else
                array_ptFieldXCoordinates[k] = new Point(0, 0);
        }
    }

    /**
    Terminate an edit sequence for the current record and column by 
    cancelling the edit in the contained List.
    @see Subfile:beginEdit()
    */
    public void endEdit()
    {
        subfile_List.cancelEdit();
    }
    /**
    Get the background color.
    @return Color The background color of the container.
    @see Subfile:setBackgroundColor()
    */
    public Color getBackgroundColor()
    {
        return color_Background;
    }

    /**
    Get the SubfileCell associated with the current subfile record and 
    subfile column.
    @return SubfileCell    The cell that intersects the current subfile 
                                            record and subfile column.
    */
    protected SubfileCell getCell()
    {
        // A null result means the current record or column is out of range. The cell color methods
        // rely on this to return null or false.
        SubfileCell cell = null;
        if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
        {
            SubfileRecord record =
                (SubfileRecord)vector_SubfileRecords.elementAt(i_RecordNumber);
            if (i_ColumnNumber >=0 && i_ColumnNumber < i_NumberOfFields)
                cell = record.array_SubfileCells[i_ColumnNumber];
        }
        return cell;
    }
    /**
    Get the background color for the cell associated with the current subfile
    record and column.
    @return Color          The background color of the cell or null if the cell 
                                    is not found.
    @see Subfile:setCellBackgroundColor()
    */
    public Color getCellBackgroundColor()
    {
        Color color = null;
        SubfileCell cell = getCell();
        if (cell != null)
            color = cell.color_Background;
        return color;
    }
    /**
    Get the foreground color for the cell associated with the current subfile
    record and column.
    @return Color   The foreground color of the cell.
    @see Subfile:setCellForegroundColor()
    */
    public Color getCellForegroundColor()
    {
        Color color = null;
        SubfileCell cell = getCell();
        if (cell != null)
            color = cell.color_Foreground;
        return color;
    }
    /**
    Get the current subfile column.
    @return int The current subfile column.
    @see Subfile:setColumnNumber()
    */
    public int getColumnNumber()
    {
        return i_ColumnNumber;
    }
    /**
    Check modify column separator space.
    @return boolean True for columns separated by space,
                            false for adjacent columns (no space).
    @see Subfile:setColumnSeparatorSpace()
    */
    public boolean getColumnSeparatorSpace()
    {
        return b_SeparatorSpaceVert;
    }
    /**
    Check extended select mode.
    @return boolean True if extended select mode,
                            false if not.
    @see Subfile:setExtendedSelect()
    */
    public boolean getExtendedSelect()
    {
        return b_ExtendedSelect;
    }
    /**
    Get the column number with input focus.
    @return int     The column number with input focus.
    @see Subfile:setFocus()
    */
    public int getFocusColumnNumber()
    {
        return subfile_List.i_FocusColumn;
    }
    /**
    Get the record number with input focus.
    @return int     The record number with input focus.
    @see Subfile:setFocus()
    */
    public int getFocusRecordNumber()
    {
        return subfile_List.i_FocusRecord;
    }
    /**
    Get the font used for subfile text.
    @return Font   The font used for subfile text.
    @see Subfile:setFont()
    */
    public Font getFont()
    {
        return font_Subfile;
    }
    /**
    Get the font scale percentage.
    @return int   The font scale percentage.
    @see Subfile:setFontScalePercentage()
    */
    public int getFontScalePercentage()
    {
        return i_FontScale;
    }
    /**
    Get the foreground color.
    @return Color The foreground color of the container.
    @see Subfile:setForegroundColor()
    */
    public Color getForegroundColor()
    {
        return color_Foreground;
    }
    /**
    Get the heading background color.
    @return Color The heading background color of the container.
    */
    public Color getHeadingBackgroundColor()
    {
        return subfile_Heading.color_Background;
    }
    /**
    Get the heading foreground color.
    @return Color The heading foreground color of the container.
    */
    public Color getHeadingForegroundColor()
    {
        return subfile_Heading.color_Foreground;
    }
    /**
    Check modify horizontal rule.
    @return boolean True for heading plus horizontal rules on all cell 
                           boundaries, false for no horixontal rules.
    @see Subfile:setHorizontalRule()
    */
    public boolean getHorizontalRule()
    {
        return b_SeparatorRuleHorz;
    }
    /**
    Check multiple select mode.
    @return boolean True if multiple select mode,
                            false if not.
    @see Subfile:setMultipleSelect()
    */
    public boolean getMultipleSelect()
    {
        return b_MultipleSelect;
    }
    /**
    Returns the next record number following the specified index 
    whose changed flag is true (similar to findNextRecordNumber() method of 
    the <tt>List</tt> class).
    @param i The index at which to start the search
    @return The next record number or -1
    */
    public int getNextChangedRecordNumber(int i)
    {
        int recordNumber = -1;
        SubfileRecord record = null;
        boolean b_Changed = false;

        int numberOfRecords = vector_SubfileRecords.size();
        // The search starts after i, so passing -1 scans from record 0. A result of -1 means no
        // changed record remains, and the same value can then be passed back to end a loop.
        if (++i < numberOfRecords)
        {
            for (int j=i; j<numberOfRecords; j++)
            {
                record = (SubfileRecord)vector_SubfileRecords.elementAt(j);
                b_Changed = record.b_Changed;
                if (b_Changed)
                {
                    recordNumber = j;
                    break;
                }
            }
        }

        return recordNumber;
    }
    /**
    Returns the next record number following the specified index 
    whose selected flag is true (similar to findNextRecordNumber() method of 
    the <tt>List</tt> class).
    <p>Note that possible uses for this method include comparison of the 
    current selected status of a record with its selected status at the time 
    of a previous sequence of calls to this method or the <tt>paint</tt> 
    method.  In this way it would be possible to determine whether any change 
    was made.
    @param i The index at which to start the search
    @return The next record number or -1
    */
    public int getNextSelectedRecordNumber(int i)
    {
        int recordNumber = -1;
        SubfileRecord record = null;
        boolean b_Selected = false;

        int numberOfRecords = vector_SubfileRecords.size();
        // This scans from i+1 like getNextChangedRecordNumber. Start with -1 to include record 0,
        // and keep feeding back the returned index until it is -1.
        if (++i < numberOfRecords)
        {
            for (int j=i; j<numberOfRecords; j++)
            {
                record = (SubfileRecord)vector_SubfileRecords.elementAt(j);
                b_Selected = record.b_Selected;
                if (b_Selected)
                {
                    recordNumber = j;
                    break;
                }
            }
        }

        return recordNumber;
    }
    /**
    Get the number of records in this Subfile.
    @return int The number of records.
    */
    public int getNumberOfRecords()
    {
        return vector_SubfileRecords.size();
    }
    /**
    Get the currently selected record data.
    @return byte[] The currently selected record data in AS400 format.
    @see Subfile:setRecordNumber()
    @see Subfile:getRecordAsStrings()
    */
    public byte[] getRecord()
    {
        return getRecord(i_RecordNumber);
    }
    /**
    Get record data.
    @param recordNumber The subfile record.
    @return byte[] The subfile record data in AS400 format.
    @see Subfile:setRecordNumber()
    @see Subfile:getRecordAsStrings(int)
    */
    public byte[] getRecord(int recordNumber)
    {
        byte[] array_Bytes = null;
        // Out-of-range numbers, including the initial current record, return null rather than
        // throwing.
        if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
        {
            SubfileRecord record =
                (SubfileRecord)vector_SubfileRecords.elementAt(recordNumber);
            array_Bytes = record.getRecordData();
        }
        return array_Bytes;
    }
    /**
    Get the currently selected record data.
    @return String[] The currently selected record data as comma delimited 
                            Strings.
    @see Subfile:setRecordNumber()
    @see Subfile:getRecord()
    */
    public String[] getRecordAsStrings()
    {
        return getRecordAsStrings(i_RecordNumber);
    }
    /**
    Get record data.
    @param recordNumber The subfile record.
    @return String[] The subfile record data as comma delimited Strings.
    @see Subfile:setRecordNumber()
    @see Subfile:getRecord(int)
    */
    public String[] getRecordAsStrings(int recordNumber)
    {
        String[] array_Strings = null;
        if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
        {
            SubfileRecord record =
                (SubfileRecord)vector_SubfileRecords.elementAt(recordNumber);
            array_Strings = record.getRecordDataAsStrings();
        }
        return array_Strings;
    }
    /**
    Get the current subfile record.
    @return int The current subfile record.
    @see Subfile:setRecordNumber()
    */
    public int getRecordNumber()
    {
        return i_RecordNumber;
    }
    /**
    Returns null because a Subfile doesn't directly support selection.
    Necessary to satisfy the ItemSelectable interface.
    @return Object[] Always null.
    */
    public Object[] getSelectedObjects()
    {
        return null;
    }
    /**
    Check single select mode.
    @return boolean True for single select mode,
                            false for multiple or extended select mode.
    */
    public boolean getSingleSelect()
    {
        // The == binds tighter than &&, so this reads as !b_ExtendedSelect && (!b_MultipleSelect
        // == true). The result is true only when both modes are off.
        return !b_ExtendedSelect && !b_MultipleSelect == true;
    }
    /**
    Check modify vertical rule.
    @return boolean True for heading plus vertical rules on all cell 
                           boundaries, false for no vertical rules.
    @see Subfile:setVerticalRule()
    */
    public boolean getVerticalRule()
    {
        return b_SeparatorRuleVert;
    }
    /**
    Insert a subfile record into the container.
    @param index            The record number for insertion.  Values of 0 
                            or less insert the new record before the first 
                            record; values at or past the end append it.
    @param byte[]           Subfile record providing field data in AS400 format.
    */
    public void insertSubfileRecord(int index, byte[] data)
    {
        // Negative indexes are clamped to 0, so the record goes in front. Any index at or past the
        // end falls through to addSubfileRecord, which notifies the list with recordAdded rather
        // than recordInserted.
        if (index < 0)
            index = 0;
        if (index >= 0 && index < vector_SubfileRecords.size())
        {
            SubfileRecord record = 
                new SubfileRecord(this, data, i_NumberOfFields);
            vector_SubfileRecords.insertElementAt(record, index);
            subfile_List.recordInserted(index);
        }
        else if (index >= vector_SubfileRecords.size())
            addSubfileRecord(data);
    }
    /**
    Insert a subfile record into the container.
    @param index            The record number for insertion.  Values of 0 
                            or less insert the new record before the first 
                            record; values at or past the end append it.
    @param String[]         Subfile record providing field data in comma 
                                    delimited format.
    */
    public void insertSubfileRecord(int index, String[] data)
    {
        // This has the same clamping as the byte[] overload. Past-the-end indexes append through
        // addSubfileRecord(String[]).
        if (index < 0)
            index = 0;
        if (index >= 0 && index < vector_SubfileRecords.size())
        {
            SubfileRecord record = 
                new SubfileRecord(this, data, i_NumberOfFields);
            vector_SubfileRecords.insertElementAt(record, index);
            subfile_List.recordInserted(index);
        }
        else if (index >= vector_SubfileRecords.size())
            addSubfileRecord(data);
    }
    /**
    Checks the validity of one cell.
    @param columnNumber The column number.
    @param recordNumber The record number.
    @return boolean True if valid, false if not.
    */
    public boolean isCellValid(int columnNumber, int recordNumber)
    {
        boolean b_Valid = false;
        // Out-of-range cells are reported as not valid rather than raising an error.
        if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
        {
            SubfileRecord record =
                (SubfileRecord)vector_SubfileRecords.elementAt(recordNumber);
            if (columnNumber >=0 && columnNumber < i_NumberOfFields)
                b_Valid = record.array_SubfileCells[columnNumber].isValid();
        }
        return b_Valid;
    }
    /**
    Checks the validity of one record.
    @param recordNumber The record number.
    @return boolean True if valid, false if not.
    */
    public boolean isRecordValid(int recordNumber)
    {
        boolean b_Valid = false;
        // Out-of-range records are reported as not valid.
        if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
        {
            SubfileRecord record =
                (SubfileRecord)vector_SubfileRecords.elementAt(recordNumber);
            b_Valid = record.isValid();
        }
        return b_Valid;
    }
    /**
    Lays out the container.  This method lays out the components in the 
    container using the bounding box determined by the parent component.
    */
    public void layoutContainer(Container targetsubfile)
    {
        Dimension dimSubfile = getSize();
        Dimension dimScrollbarHorz = scrollbar_Horz.getPreferredSize();
        Dimension dimScrollbarVert = scrollbar_Vert.getPreferredSize();
        // The heading band holds one font-height row per heading line plus a 1-pixel line beneath
        // it. With no heading text, it is 1 pixel tall.
        int i_DimHeadingHeight = i_NumberOfHeadingLines * i_FontHeight + 1;

        // Every child is inset by 1 pixel so it stays inside the black border drawn in paint().
        // The horizontal scrollbar stops short of the vertical one.
        scrollbar_Horz.setBounds(
            1, 
            dimSubfile.height - dimScrollbarHorz.height - 1, 
            dimSubfile.width - dimScrollbarVert.width - 2, 
            dimScrollbarHorz.height);
        scrollbar_Vert.setBounds(
            dimSubfile.width - dimScrollbarVert.width - 1, 
            i_DimHeadingHeight + 1, 
            dimScrollbarVert.width, 
            dimSubfile.height - dimScrollbarHorz.height - i_DimHeadingHeight - 2);
        subfile_Heading.setBounds(
            1,
            1,
            dimSubfile.width - 2,
            i_DimHeadingHeight);
        subfile_List.setBounds(
            1,
            i_DimHeadingHeight + 1,
            dimSubfile.width - dimScrollbarVert.width - 2,
            dimSubfile.height - dimScrollbarHorz.height - i_DimHeadingHeight - 2);
        // update the Rectangle used in Paint
        rect_Paint.setBounds(
            dimSubfile.width - dimScrollbarVert.width - 1, 
            dimSubfile.height - dimScrollbarHorz.height - 1, 
            dimScrollbarVert.width, 
            dimScrollbarHorz.height);
        // The scrollbar ranges depend on the list bounds just set, so they are adjusted only after
        // setBounds.
        subfile_List.adjustHorizontalScrollbar();
        subfile_List.adjustVerticalScrollbar();
    }
    /**
    Determines the minimum size of the container.
    @return Dimension The minimum size of the container.
    */
    public Dimension minimumLayoutSize(Container container)
    {
        // This is a fixed floor, regardless of the font or the number of columns.
        return new Dimension(100,100);
    }
    /**
    Paints this Subfile.
    */
    public void paint(Graphics g) 
    {
        Dimension dimSubfile = getSize();
        // draw border
        g.setColor(Color.black);
        g.drawRect(0, 0, dimSubfile.width-1, dimSubfile.height-1);
        // fill in the corner rectangle where the two scroll bars meet
        g.setColor(SystemColor.scrollbar);
        // The border and the scrollbar corner are drawn first. super.paint then draws the
        // lightweight children over the panel.
        g.fillRect(rect_Paint.x, rect_Paint.y, rect_Paint.width, rect_Paint.height);

        super.paint(g);
    }
    /**
    Calculates the preferred size dimensions for the container.
    Uses an attribute to specify the preferred width and height.
    @return Dimension The preferred dimensions of the container.
    */
    public Dimension preferredLayoutSize(Container container)
    {
        // This returns the values from setPreferredSize (300 by 250 by default), not a size
        // derived from the columns.
        return new Dimension(i_PreferredWidth, i_PreferredHeight);
    }
    /**
    Remove all subfile records from the container.
    */
    public void removeAllSubfileRecords()
    {
        // An empty subfile sends no notification to the list.
        if (vector_SubfileRecords.size() > 0)
        {
            vector_SubfileRecords.removeAllElements();
            subfile_List.recordRemovedAll();
        }
    }
    /**
    Remove FocusListener, if any.
    <em>(Method individualized for Subfile.)</em> <br>
    
    @param fl The FocusListener to remove from the listener chain
    */
    public synchronized void removeFocusListener(FocusListener fl) 
    {
        if (subfile_List != null)
            subfile_List.removeFocusListener(fl);
    }
    /**
    Remove ItemListener, if any.
    <em>(Method individualized for Subfile.)</em> <br>
    
    @param il The ItemListener to remove from the listener chain
    */
    public synchronized void removeItemListener(ItemListener il)
    {
        if (subfile_List != null)
            subfile_List.removeItemListener(il);
    }
    /**
    Remove KeyListener, if any.
    <em>(Method individualized for Subfile.)</em> <br>
    
    @param kl The KeyListener to remove from the listener chain
    */
    public synchronized void removeKeyListener(KeyListener kl)
    {
        if ((subfile_List != null) && (subfile_List.subfile_EntryField != null))
            subfile_List.subfile_EntryField.removeKeyListener(kl);
    }

    /**
    Needed for compatibility with awt.Container removeLayoutComponent method.
    */
    public void removeLayoutComponent(Component component)
    {
    }

    /**
    Remove a subfile record from the container.
    @param index            The record number for removal.
    */
    public void removeSubfileRecord(int index)
    {
        // Out-of-range indexes are ignored silently, and the list is not notified.
        if (index < vector_SubfileRecords.size() && index >= 0)
        {
// check if the selected record could change
if (index <= i_SingleSelectedRecord)
{
    i_SingleSelectedRecord = (index == i_SingleSelectedRecord) ? -1 : i_SingleSelectedRecord - 1;
    if (i_SingleSelectedRecord < 0)
        i_SingleSelectedRecord = -1;
}
            vector_SubfileRecords.removeElementAt(index);
            subfile_List.recordRemoved(index);
        }
    }
    /**
    Requests focus be passed to the subfile.
    */
    public void requestFocus()
    {
        subfile_List.requestFocus();
    }
    /**
    Set the background color.
    @param color    New background color for the container.
    */
    public void setBackgroundColor(Color color)
    {
        // The panel, heading and list all draw with this color, so all three are repainted.
        color_Background = color;
        // request repaints to all subfile components
        repaint();
        subfile_Heading.repaint();
        subfile_List.repaint();
    }
    /**
    Set the background color for the cell associated with the current subfile
    record and column.
    @param color    The background color of the cell.
    @return boolean True if sucessful, false if not.
    @see Subfile:getCellBackgroundColor()
    */
    public boolean setCellBackgroundColor(Color color)
    {
        boolean b_Result = true;
        SubfileCell cell = getCell();
        // A missing cell leaves nothing changed and reports false.
        if (cell != null)
        {
            cell.color_Background = color;
            subfile_List.repaint();
        }
        else
            b_Result = false;
        return b_Result;
    }
    /**
    Set the foreground color for the cell associated with the current subfile
    record and column.
    @param color    The foreground color of the cell.
    @return boolean True if sucessful, false if not.
    @see Subfile:getCellForegroundColor()
    */
    public boolean setCellForegroundColor(Color color)
    {
        boolean b_Result = true;
        SubfileCell cell = getCell();
        if (cell != null)
        {
            cell.color_Foreground = color;
            subfile_List.repaint();
        }
        else
            b_Result = false;
        return b_Result;
    }
    /**
    Set the current subfile column.
    If there is no subfile column definition for a column, subfile returns false.
    @param columnNumber    The new subfile column.
    @return boolean True if sucessful, false if not.
    @see Subfile:getColumnNumber()
    */
    public boolean setColumnNumber(int columnNumber)
    {
        boolean b_Result = true;
        // The range is checked against the declared field count, not against the number of columns
        // added so far.
        if ((columnNumber > -1) && (columnNumber < i_NumberOfFields))
            i_ColumnNumber = columnNumber;
        else
            b_Result = false;
        return b_Result;
    }

    /**
    Modify column separator space.
    @param b_SeparatorSpaceVert True for columns separated by space,
                                                                        false for adjacent columns (no space).
    @see Subfile:getColumnSeparatorSpace()
    */
    public void setColumnSeparatorSpace(boolean b_SeparatorSpaceVert)
    {
        // Nothing is recomputed when the value is unchanged. Otherwise, the widths change, so the
        // layout is redone before the scrollbar is resized. The horizontal origin is reset because
        // the old offset may exceed the new total width.
        if (this.b_SeparatorSpaceVert != b_SeparatorSpaceVert)
        {
            this.b_SeparatorSpaceVert = b_SeparatorSpaceVert;
            calculateLayoutParameters();
            layoutContainer(this);
            repaint();
            i_ViewOriginX = 0;
            subfile_List.adjustHorizontalScrollbar();
            subfile_List.repaint();
        }
    }

    /**
    Sets extended select mode.
    @see Subfile:getExtendedSelect()
    */
    public void setExtendedSelect()
    {
        // The two modes are exclusive, so setting one clears the other. Existing selections are
        // left as they are.
        b_ExtendedSelect = true;
        b_MultipleSelect = false;
    }
    /**
    Sets the focus to the current slected record and column (or column zero if none
    selecte).
    @see Subfile:getFocusRecordNumber()
    @see Subfile:getFocusColumnNumber()
    */
    public void setFocus()
    {
        subfile_List.setFocus();
    }

    /**
    Modify the font used for subfile text. This updates the display.
    @param font   The font used for subfile text.
    @see Subfile:getFont()
    */
    public void setFont(Font font)
    {
        // A null font is ignored. After new metrics, row height and column widths both change, so
        // both scroll origins return to the top-left before the scrollbars are resized.
        if (font != null)
        {
            font_Subfile = font;
            calculateLayoutParameters();
            layoutContainer(this);
            i_ViewOriginX = 0;
            subfile_List.i_ViewOriginY = 0;
            repaint();
            subfile_List.adjustHorizontalScrollbar();
            subfile_List.adjustVerticalScrollbar();
            subfile_List.repaint();
        }
    }
    /**
    Modify the font scale percentage.
    @param scale   The font scale percentage (e.g. the value 100 corresponds 
                            to no scaling, 120 corresponds to 20% scaling, ect.)
                            Values of 1 or less are ignored.  The scale is 
                            applied to character widths.
    @see Subfile:getFontScalePercentage()
    */
    public void setFontScalePercentage(int scale)
    {
        // Values of 1 or less are ignored, which keeps the scaled text width positive. Only widths
        // change, so only the horizontal origin and scrollbar are reset.
        if (scale > 1)
        {
            i_FontScale = scale;
            calculateLayoutParameters();
            layoutContainer(this);
            i_ViewOriginX = 0;
            subfile_List.adjustHorizontalScrollbar();
            repaint();
            subfile_List.repaint();
        }
    }
    /**
    Set the foreground color.
    @param color    New foreground color for the container.
    */
    public void setForegroundColor(Color color)
    {
        color_Foreground = color;
        // request repaints to all subfile components
        repaint();
        subfile_Heading.repaint();
        subfile_List.repaint();
    }
    /**
    Set the heading background color.
    @param color    New heading background color for the container.
    */
    public void setHeadingBackgroundColor(Color color)
    {
        // Heading colors are kept on the heading component itself, so only the heading is
        // repainted.
        subfile_Heading.color_Background = color;
        // update only the heading, so just request a repaint of the subfile heading
        subfile_Heading.repaint();
    }
    /**
    Set the heading foreground color.
    @param color    New heading foreground color for the container.
    */
    public void setHeadingForegroundColor(Color color)
    {
        subfile_Heading.color_Foreground = color;
        // update only the heading, so just request a repaint of the subfile heading
        subfile_Heading.repaint();
    }
    /**
    Modify horizontal rule.
    @param b_SeparatorRuleHorz  True for heading plus horizontal rules on all cell 
                                                                        boundaries, false for no horixontal rules.
    @see Subfile:getHorizontalRule()
    */
    public void setHorizontalRule(boolean b_SeparatorRuleHorz)
    {
        // Rules affect drawing only, not the layout metrics, so a repaint of the heading and list
        // is enough.
        if (this.b_SeparatorRuleHorz != b_SeparatorRuleHorz)
        {
            this.b_SeparatorRuleHorz = b_SeparatorRuleHorz;
            subfile_Heading.repaint();
            subfile_List.repaint();
        }
    }

    /**
    Sets multiple select mode.
    @see Subfile:getMultipleSelect()
    */
    public void setMultipleSelect()
    {
        // This is exclusive with extended select. Unlike setSingleSelect, it does not touch the
        // current selections.
        b_ExtendedSelect = false;
        b_MultipleSelect = true;
    }
    /**
    Set the number of fields in a subfile record.
    @param numberOfFields              The number of fields in each subfile 
                                                    record.
    */
    public void setNumberOfFields(int numberOfFields)
    {
        // Only this method builds the scrollbars, heading, list, font and both vectors. A Subfile
        // made with the no-arg constructor has none of them until this runs, and the record,
        // layout and color methods dereference them without checks.
        i_NumberOfFields = numberOfFields;

        // Set layout manager to this
        setLayout(this);

        // Initialize member components
        color_Background = SystemColor.window;
        color_Foreground = SystemColor.windowText;
        // calculateLayoutParameters reads font_Subfile for its metrics, so a font must exist
        // before the last column is added.
        font_Subfile = new Font("Courier", Font.PLAIN, 12);
        scrollbar_Horz = new Scrollbar(Scrollbar.HORIZONTAL);
        add(scrollbar_Horz);
        scrollbar_Vert = new Scrollbar(Scrollbar.VERTICAL);
        add(scrollbar_Vert);
        subfile_Heading = new SubfileHeading(this);
        add(subfile_Heading);
        subfile_List = new SubfileList(this);
        add(subfile_List);
        vector_SubfileColumns = new Vector(i_NumberOfFields);
        // Records start with room for 20 and grow by 10 at a time. Columns are sized exactly to
        // the declared field count.
        vector_SubfileRecords = new Vector(20, 10);
    }
    /**
    Set the preferred dimensions.
    @param width   The preferred width of the container.
    @param height  The preferred height of the container.
    */
    public void setPreferredSize(int width, int height)
    {
        i_PreferredWidth = width;
        i_PreferredHeight = height;
    }
    /**
    Set the current subfile record.
    If there is no subfile record defined for a record, subfile returns false.
    @param recordNumber    The new subfile record.
    @return boolean True if sucessful, false if not.
    @see Subfile:getRecordNumber()
    */
    public boolean setRecordNumber(int recordNumber)
    {
        boolean b_Result = true;
        // Only indexes of existing records are accepted. With no records, every value is rejected
        // and the current record number is kept.
        if ((recordNumber > -1) && (recordNumber < vector_SubfileRecords.size()))
            i_RecordNumber = recordNumber;
        else
            b_Result = false;
        return b_Result;
    }
    /**
    Scroll the List so that the given record is the first visible record.
    @param recordNumber    The subfile record number.
    @return boolean True if sucessful, false if not.
    */
    public boolean setRecordViewed(int recordNumber)
    {
        boolean b_Result = true;
        // This uses the same range check as setRecordNumber. The list scrolls, but the current
        // record number is not changed.
        if ((recordNumber > -1) && (recordNumber < vector_SubfileRecords.size()))
            subfile_List.setFirstVisibleRecord(recordNumber);
        else
            b_Result = false;
        return b_Result;
    }
    /**
    Set the selected state of the current record.
    @param b_Selected           True makes the record selected, false unselected.
    @return boolean True if sucessful, false if not.
    */
    public boolean setSelectedRecord(boolean b_Selected)
    {
        // The current record number is passed to the list as is, and the list decides whether it
        // is valid.
        return subfile_List.setSelectedRecord(i_RecordNumber, b_Selected);
    }

    /**
    Sets single select mode.  All selected records are unselected 
    except for the focus record.
    @see Subfile:getSingleSelect()
    */
    public void setSingleSelect()
    {
        b_ExtendedSelect = false;
        b_MultipleSelect = false;
        // Record number -1 is passed to clear the selection of every record before the focus
        // record is reselected.
        subfile_List.setSelectedRecord(-1, false);
// confirm the selected record
if (subfile_List.i_FocusRecord != -1)
{
    subfile_List.setSelectedRecord(subfile_List.i_FocusRecord, true);
    i_SingleSelectedRecord = subfile_List.i_FocusRecord;
}
    }
    /**
    Modify the current subfile record data.  Only the data is changed 
    during this operation.  The field definition is not changed and 
    remains the same for all subfile records.
    @param byte[]   Subfile record providing field data in AS400 format.
    @return boolean True if sucessful, false if not.
    @see Subfile:getRecord()
    */
    public boolean setSubfileRecord(byte[] data)
    {
        boolean b_Result = false;
        // Only the data of the current record is replaced, and the list is told to redraw that
        // row. An out-of-range current record returns false without any change.
        if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
        {
            ((SubfileRecord)vector_SubfileRecords.elementAt(i_RecordNumber)).
                setRecordData(data);
            subfile_List.recordChanged(i_RecordNumber);
            b_Result = true;
        }
        return b_Result;
    }
    /**
    Modify the current subfile record data.  Only the data is changed 
    during this operation.  The field definition is not changed and 
    remains the same for all subfile records.
    @param String[]   Subfile record providing field data in comma 
                                    delimited format.
    @return boolean True if sucessful, false if not.
    @see Subfile:getRecordAsStrings()
    */
    public boolean setSubfileRecord(String[] data)
    {
        boolean b_Result = false;
        // This matches the byte[] overload, with the data given as Strings.
        if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
        {
            ((SubfileRecord)vector_SubfileRecords.elementAt(i_RecordNumber)).
                setRecordData(data);
            subfile_List.recordChanged(i_RecordNumber);
            b_Result = true;
        }
        return b_Result;
    }

    /**
    Modify vertical rule.
    @param b_SeparatorRuleVert True for heading plus vertical rules on all cell 
                                                                        boundaries, false for no vertical rules.
    @see Subfile:getVerticalRule()
    */
    public void setVerticalRule(boolean b_SeparatorRuleVert)
    {
        // This is the same as the horizontal rule: a paint-only change with no layout
        // recalculation.
        if (this.b_SeparatorRuleVert != b_SeparatorRuleVert) {
            this.b_SeparatorRuleVert = b_SeparatorRuleVert;
            subfile_Heading.repaint();
            subfile_List.repaint();
        }
    }
}
