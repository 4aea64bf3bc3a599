package com.ibm.as400ad.util;

import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Scrolling row/column list panel drawn with a null layout. Rows are sub_File.i_FontHeight pixels
 * tall. Record r sits at y = r * i_FontHeight + i_ViewOriginY. The view origins are zero or
 * negative and are the negated scrollbar values.
 */
public class SubfileList extends java.awt.Panel
implements java.awt.event.AdjustmentListener, java.awt.event.FocusListener, java.awt.event.KeyListener, java.awt.event.MouseListener, java.awt.event.MouseMotionListener, ItemSelectable
{
  public int i_FocusColumn;
  public int i_FocusRecord;
  private int i_NumberOfRecords;

    // Holds drag selection mode. If true, dragged records are selected.
    // If false, dragged records are unselected.
  private boolean b_DragModeIsSelect = true;
  private boolean b_HaveFocus = false;
  private Subfile sub_File;
  private int i_DragAnchorRecord = -1;
  private int i_NumberOfVisibleLines;
  private int i_ScrollbarValueHorz;
  private int i_ScrollbarValueVert;
  public int i_ViewOriginY;
  public int i_RecordBeingEdited = -1;
  public int i_FieldBeingEdited = -1;
  public SubfileEntryField subfile_EntryField; // Variable for editing

  // Holds the selected state of the visible records when a drag was started.
  private boolean [] barray_DragRecords;

  private Vector vector_ItemListeners = new Vector(1);

public SubfileList(Subfile subfile)
{
  super();

    // Store the parent subfile of this list
  sub_File = subfile;

    // Do not use layout manager so we can place components manually
  setLayout(null);   // Null layout

    // Disable the horizontal scrollbar
  sub_File.scrollbar_Horz.setEnabled(false);

    // Disable the vertical scrollbar
  sub_File.scrollbar_Vert.setEnabled(false);

    // Watch for scroll events on the horizontal scrollbar
  sub_File.scrollbar_Horz.addAdjustmentListener(this);

    // Watch for scroll events on the vertical scrollbar
  sub_File.scrollbar_Vert.addAdjustmentListener(this);

    // Watch for focus events
  addFocusListener(this);

    // Watch for key events
  addKeyListener(this);

    // Watch for mouse button events
  addMouseListener(this);

    // Watch for mouse motion events
  addMouseMotionListener(this);

    // Watch for mouse button events from the Subfile
  sub_File.addMouseListener(this);

    // Watch for mouse button events from the Subfile heading
  sub_File.subfile_Heading.addMouseListener(this);
}

/**
 * Adds the specified item listener to receive item events from this list.
 * @param listener The listener to add.
 */
public void addItemListener(ItemListener listener)
{
  vector_ItemListeners.addElement(listener);
}

/**
 * The horizontal scrollbar is enabled only when the fields are wider than the panel. The page step
 * is half the panel width, or the overflow width if that is smaller. Example: 800 wide fields in a
 * 500 wide panel give a step of min(300, 250) = 250.
 */
public void adjustHorizontalScrollbar()
{
  java.awt.Dimension size_Window = getSize();

  if (sub_File.i_TotalFieldPixelWidth > size_Window.width) {
    sub_File.scrollbar_Horz.setMinimum(0);
    sub_File.scrollbar_Horz.setMaximum(sub_File.i_TotalFieldPixelWidth);
    sub_File.scrollbar_Horz.setVisibleAmount(size_Window.width);
    sub_File.scrollbar_Horz.setValue(-sub_File.i_ViewOriginX);
    sub_File.scrollbar_Horz.setUnitIncrement(sub_File.i_CharacterWidth);
    sub_File.scrollbar_Horz.setEnabled(true);

    int i = sub_File.i_TotalFieldPixelWidth - size_Window.width;
    int i_Increment = i < (size_Window.width / 2) ? i : (size_Window.width / 2);
    sub_File.scrollbar_Horz.setBlockIncrement(i_Increment);
  } else {
    sub_File.scrollbar_Horz.setEnabled(false);
  }
}

public synchronized void adjustmentValueChanged(AdjustmentEvent event)
{
  // Setting the value back to itself keeps the scrollbar's own value equal to the event value
  // before the origins are derived from it.
  Scrollbar scrollbar_Source = (Scrollbar)event.getAdjustable();
  scrollbar_Source.setValue(scrollbar_Source.getValue());

  if (scrollbar_Source == sub_File.scrollbar_Horz) {
    int i = event.getValue();   /* get the new value */
    if (i != i_ScrollbarValueHorz) {
      i_ScrollbarValueHorz = i;
      // The view origin is the negated scroll value, clamped so it is never positive and never
      // scrolls past the right end. Example: total width 800 and panel width 500 allow origins
      // from 0 to -300.
      sub_File.i_ViewOriginX = -i;
      if (i < 0) sub_File.i_ViewOriginX = 0;

      java.awt.Dimension size = getSize();
      if (i > (sub_File.i_TotalFieldPixelWidth - size.width))
        sub_File.i_ViewOriginX = -(sub_File.i_TotalFieldPixelWidth - size.width);

        // Repaint the column headers with their new locations
      sub_File.subfile_Heading.repaint();

        // Position text field for editing a cell if need be
      setTextFieldPosition();

        // Repaint portion of the subfile view we have moved to
      repaint();
    }
  } else if (scrollbar_Source == sub_File.scrollbar_Vert) {
    int i = event.getValue();   /* get the new value */

    if (i != i_ScrollbarValueVert) {
      i_ScrollbarValueVert = i;
      i_ViewOriginY = -i;
      if (i < 0) i_ViewOriginY = 0;

      java.awt.Dimension size = getSize();
      if (i > ((i_NumberOfRecords * sub_File.i_FontHeight) - size.height))
        i_ViewOriginY = -((i_NumberOfRecords * sub_File.i_FontHeight) - size.height);

        // Determine the first and last record in the view
      int i_FirstVisibleRecord = -i_ViewOriginY / sub_File.i_FontHeight;
      if (-i_ViewOriginY % sub_File.i_FontHeight != 0) ++i_FirstVisibleRecord;
      int i_LastVisibleRecord = ((size.height - i_ViewOriginY) / sub_File.i_FontHeight) - 1;

        // Keep the focus record within the visible records.
      i_FocusRecord = i_FocusRecord >= i_FirstVisibleRecord ? i_FocusRecord : i_FirstVisibleRecord;
      i_FocusRecord = i_FocusRecord <= i_LastVisibleRecord ? i_FocusRecord : i_LastVisibleRecord;

      // In single-select mode, scrolling drags the selection along with the focus row.
      if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) {
        if (i_FocusRecord != sub_File.i_SingleSelectedRecord)
          selectRecord(i_FocusRecord, false, true, true);
      }

        // Repaint portion of the subfile view we have moved to
      repaint();

        // Position text field for editing a cell if need be
      setTextFieldPosition();
    }
  }
}

/**
 * Visible lines round up, so a partly shown bottom row counts. Example: height 105 with 20 pixel
 * rows gives 6. Scrolling is enabled once the record count reaches that number. When the scrollbar
 * is disabled the view is reset to the top.
 */
public void adjustVerticalScrollbar()
{
  java.awt.Dimension size_Window = getSize();
  i_NumberOfVisibleLines = size_Window.height / sub_File.i_FontHeight;
  if (size_Window.height % sub_File.i_FontHeight > 0) ++i_NumberOfVisibleLines;

  if (i_NumberOfVisibleLines > 0 && i_NumberOfRecords >= i_NumberOfVisibleLines) {
    sub_File.scrollbar_Vert.setEnabled(true);
    sub_File.scrollbar_Vert.setMinimum(0);
    sub_File.scrollbar_Vert.setMaximum(i_NumberOfRecords * sub_File.i_FontHeight);
    sub_File.scrollbar_Vert.setVisibleAmount(size_Window.height);
    sub_File.scrollbar_Vert.setValue(-i_ViewOriginY);
    sub_File.scrollbar_Vert.setUnitIncrement(sub_File.i_FontHeight);
    // One page scrolls one line less than the visible count, so the last row of the page stays
    // visible after paging.
    sub_File.scrollbar_Vert.setBlockIncrement((i_NumberOfVisibleLines - 1) * sub_File.i_FontHeight);
  } else {
    sub_File.scrollbar_Vert.setEnabled(false);
    i_ViewOriginY = 0;
  }
}

/**
 * Opens the entry field over a cell. Hidden and read-only columns are rejected after the field is
 * created and its font set, but before any edit state changes.
 */
public void beginEdit(int i_Row, int i_Column)
{
    // Create the SubfileEntryField if needs be.
  if (subfile_EntryField == null) {
    subfile_EntryField = new SubfileEntryField(sub_File);
    subfile_EntryField.addKeyListener(this);
    add(subfile_EntryField);
  }

    // Set the font for the subfile
  subfile_EntryField.setFont(sub_File.font_Subfile);

    // Check if editable field.
  SubfileColumn column = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i_Column);
  if (column.column_Definition.b_Hidden || column.as400_Field.field_Attributes.b_ReadOnly)
    return;

  i_FieldBeingEdited = i_Column;
  i_RecordBeingEdited = i_Row;
  subfile_EntryField.setCellBeingEdited(i_Row, i_Column);
  setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
  setTextFieldPosition();
}

/**
 * Converts the clip rectangle to cell indices. On return rectangle_Bounds holds x = first field, y
 * = first record, and width and height as counts. The return value is the on-screen left x of the
 * first field. With no records the bounds are zero. If no field reaches the clip, rectangle_Bounds
 * is left unchanged and 0 is returned.
 */
public int calculateVisibleRecordFields(java.awt.Rectangle rectangle_Clip, java.awt.Rectangle rectangle_Bounds)
{
  int i_X1 = 0;

  if (i_NumberOfRecords > 0) {
      // Calculate the range of records that may need to be repainted by
      // dividing the dirty region by the height of one record.  The first visible record
      // is calculated by dividing the top Y coordinate of the clip region, taking into account
      // the current vertical scroll offset.
    int i_FirstVisibleRecord = (rectangle_Clip.y - i_ViewOriginY) / sub_File.i_FontHeight;
    int i_LastVisibleRecord = ((rectangle_Clip.y + rectangle_Clip.height) - i_ViewOriginY) / sub_File.i_FontHeight;

      // Adjust the first and last records if any part of a record in the dirty region
      // lies outside the list control.
    i_FirstVisibleRecord = i_FirstVisibleRecord >= 0 ? i_FirstVisibleRecord : 0;
    i_LastVisibleRecord = i_LastVisibleRecord < i_NumberOfRecords - 1 ? i_LastVisibleRecord : i_NumberOfRecords - 1;

      // Now calculate the first visible field.  The first visible field is calculated by
      // enumerating through the left coordinates of the header fields and then comparing
      // these with the left edge of the clip region.  To do this we must take into account
      // the offset from the left edge of the window caused by the horizontal scrollbar.
    int i_FirstVisibleField = -1;
    int i_LastVisibleField = -1;
    int i_FieldX = 0;
    java.awt.Point point_Coordinates = null;
    for (int i = 0; i < sub_File.i_NumberOfFields; ++i) {
      point_Coordinates = sub_File.array_ptFieldXCoordinates[i];
      i_FieldX = point_Coordinates.x + sub_File.i_ViewOriginX;
      // The first field whose left or right edge is at or past the clip's left edge. This includes
      // a field that is only partly scrolled in from the left.
      if (i_FieldX >= rectangle_Clip.x || (i_FieldX + point_Coordinates.y) >= rectangle_Clip.x) {
        i_FirstVisibleField = i;
        break;
      }
    }

    if (i_FirstVisibleField != -1) {
      i_X1 = i_FieldX;

        // Now calculate the last visible field.  The last visible field is calculated by
        // enumerating through the left coordinates of the header fields beginning with the
        // first visible field and then comparing these with the right edge of the clip
        // region.   To do this we must take into account the offset from the left edge of
        // the window caused by the horizontal scrollbar.
      for (int i = i_FirstVisibleField; i < sub_File.i_NumberOfFields; ++i) {
        // The last field is the one just before the first field whose left edge starts past the
        // clip's right edge. If there is no such field, it is the final field.
        if ((sub_File.array_ptFieldXCoordinates[i].x + sub_File.i_ViewOriginX) > (rectangle_Clip.x + rectangle_Clip.width)) {
          i_LastVisibleField = i - 1;
          break;
        }
      }

      if (i_LastVisibleField == -1) i_LastVisibleField = sub_File.i_NumberOfFields - 1;
    }

    if (i_FirstVisibleField != -1 && i_LastVisibleField != -1)
      rectangle_Bounds.setBounds(i_FirstVisibleField, i_FirstVisibleRecord, i_LastVisibleField - i_FirstVisibleField + 1, i_LastVisibleRecord - i_FirstVisibleRecord + 1);
  } else {
    rectangle_Bounds.setBounds(0, 0, 0, 0);
  }

  return i_X1;
}

/**
 * Hides the editor and discards its pending value. Both edit indices must be set for this to
 * happen.
 */
public void cancelEdit()
{
  if (subfile_EntryField != null && i_RecordBeingEdited != -1 && i_FieldBeingEdited != -1) {
    subfile_EntryField.setVisible(false);
    subfile_EntryField.cancelCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
    i_RecordBeingEdited = -1;
    i_FieldBeingEdited = -1;
  }
}

/**
 * The call to setFocusRecord is made to repaint the focus row with its new focus state, not to
 * move the focus.
 */
public void focusGained(FocusEvent event)
{
    // Record the fact we have focus
  b_HaveFocus = true;

    // Do this so previous focus record is repainted to indicate no focus.
  setFocusRecord(i_FocusRecord);

    // If empty subfile list then do a repaint to draw focus rectangle.
  if (i_NumberOfRecords <= 0) repaint();
}

public void focusLost(FocusEvent event)
{
    // Record the fact we no longer have focus
  b_HaveFocus = false;

    // Do this so previous focus record is repainted to remove focus rectangle.
  setFocusRecord(i_FocusRecord);
}

  // Notify all item listeners that have registered interest for
  // notification on this event type.
public void generateItemEvent(int i_Record, boolean b_selected)
{
  // The event source is the Subfile, not this panel. The item is the record index, boxed as an
  // Integer.
  ItemEvent e = new ItemEvent(sub_File, ItemEvent.ITEM_STATE_CHANGED, new Integer(i_Record), b_selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED);
  ItemListener item_Listener = null;
  for (int i = 0; i < vector_ItemListeners.size(); ++i) {
    item_Listener = (ItemListener)vector_ItemListeners.elementAt(i);
    item_Listener.itemStateChanged(e);
  }
}

/**
 * Always returns null; selected records are not returned as objects.
 * @see ItemSelectable
 */
public Object [] getSelectedObjects()
{
  return null;
}

/**
 * Uses the whole panel as the clip. A cell counts as visible when its field and record fall within
 * the cell range that would be painted, which includes partly shown edge cells.
 */
public boolean isCellVisible(int i_Column, int i_Row)
{
  boolean b_Visible = false;

    // Determine column and row boundaries depending on view
  java.awt.Dimension size = getSize();
  java.awt.Rectangle rectangle_Clip = new java.awt.Rectangle(0, 0, size.width, size.height);
  java.awt.Rectangle rectangle_Bounds = new java.awt.Rectangle();
  calculateVisibleRecordFields(rectangle_Clip, rectangle_Bounds);
  if (i_Column >= rectangle_Bounds.x && i_Column < (rectangle_Bounds.x + rectangle_Bounds.width) &&
      i_Row >= rectangle_Bounds.y && i_Row < (rectangle_Bounds.y + rectangle_Bounds.height)) {
    b_Visible = true;
  }

  return b_Visible;
}

public boolean isFocusTraversable()
{
  return true;
}

/**
 * Enter commits an open edit. Alt+Enter opens the editor on the focus cell unless that field is
 * read-only. Arrow keys and Tab move the editor while an edit is open, and otherwise move the
 * focus or selection.
 */
public void keyPressed(KeyEvent event)
{
  if (event.getKeyCode() == KeyEvent.VK_ENTER) {
    if (event.isAltDown() == false) {
      if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
        subfile_EntryField.setVisible(false);
        subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
        i_RecordBeingEdited = -1;
        i_FieldBeingEdited = -1;
      }

    } else if (i_FocusColumn != -1 && !((SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i_FocusColumn)).as400_Field.field_Attributes.b_ReadOnly) {
        // Create the SubfileEntryField if needs be.
      if (subfile_EntryField == null) {
        subfile_EntryField = new SubfileEntryField(sub_File);
        subfile_EntryField.addKeyListener(this);
        add(subfile_EntryField);
      }

        // Set the font for the subfile
      subfile_EntryField.setFont(sub_File.font_Subfile);

      i_FieldBeingEdited = i_FocusColumn;
      i_RecordBeingEdited = i_FocusRecord;

      subfile_EntryField.setCellBeingEdited(i_FocusRecord, i_FocusColumn);
      setTextFieldPosition();
    }

  } else if (event.getKeyCode() == KeyEvent.VK_DOWN) {
    if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1) {
      if (sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect) {
        if (i_FocusRecord == i_NumberOfRecords - 1) return;
        else {
          setFocusRecord(i_FocusRecord + 1);
          setCellVisible(i_FocusRecord, -1);
        }
      } else {
        if (sub_File.i_SingleSelectedRecord != -1) {
          if (sub_File.i_SingleSelectedRecord == i_NumberOfRecords - 1) return;

          setFocusRecord(sub_File.i_SingleSelectedRecord + 1);
          selectRecord(sub_File.i_SingleSelectedRecord + 1, false, true, true);
          setCellVisible(sub_File.i_SingleSelectedRecord, -1);
        }
      }
    } else {
      subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      // Down and Up move the edited cell by one record and wrap around at the ends of
      // vector_SubfileRecords. The pending value is committed before the editor moves.
      if (++i_RecordBeingEdited >= sub_File.vector_SubfileRecords.size()) i_RecordBeingEdited = 0;
      i_FocusRecord = i_RecordBeingEdited;
      i_FocusColumn = i_FieldBeingEdited;
      subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
      setTextFieldPosition();
    }

  } else if (event.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
    if (event.isControlDown()) {
      if (sub_File.scrollbar_Horz.isEnabled()) {
        java.awt.Dimension size = getSize();
        // Ctrl+PageDown scrolls right by one panel width minus one pixel, capped at the right end,
        // and then moves focus to column 0.
        int i = i_ScrollbarValueHorz + size.width - 1;
        i = i <= sub_File.i_TotalFieldPixelWidth - size.width ? i : sub_File.i_TotalFieldPixelWidth - size.width;
        if (i != i_ScrollbarValueHorz) {
          sub_File.i_ViewOriginX = -i;
          i_ScrollbarValueHorz = i;
          adjustHorizontalScrollbar();

          if (i < 0) sub_File.i_ViewOriginX = 0;
          if (i > (sub_File.i_TotalFieldPixelWidth - size.width))
            sub_File.i_ViewOriginX = -(sub_File.i_TotalFieldPixelWidth - size.width);

            // Repaint the column headers with their new locations
          sub_File.subfile_Heading.repaint();

            // Position text field for editing a cell if need be
          setTextFieldPosition();

            // Repaint portion of the subfile view we have moved to
          repaint();
        }
      }

      if (sub_File.i_NumberOfFields > 0 && i_FocusColumn != 0) setFocusCell(i_FocusRecord, 0);
    } else {
      if (sub_File.scrollbar_Vert.isEnabled()) {
        java.awt.Dimension size = getSize();
        // Targets the row roughly one page below the bottom edge and scrolls it into view, clamped
        // to the last record. The focus row is then recomputed from the scrolled view.
        int i = ((size.height - i_ViewOriginY) / sub_File.i_FontHeight) + (i_NumberOfVisibleLines - 2);
        setCellVisible(i < i_NumberOfRecords - 1 ? i : i_NumberOfRecords - 1, -1);

          // Determine the first and last record in the view
        int i_FirstVisibleRecord = -i_ViewOriginY / sub_File.i_FontHeight;
        if (-i_ViewOriginY % sub_File.i_FontHeight != 0) ++i_FirstVisibleRecord;
        int i_LastVisibleRecord = ((size.height - i_ViewOriginY) / sub_File.i_FontHeight);

          // If the focus record is in the view move focus to the last record,
          // otherwise move focus to the first record of the view.
        if (i_FocusRecord < i_FirstVisibleRecord || i_FocusRecord > i_LastVisibleRecord) i = i_FirstVisibleRecord;
        else i = i_NumberOfRecords - 1;

        if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) selectRecord(i, false, true, true);
        setFocusRecord(i);
      } else if (i_NumberOfRecords > 0) {
        if (i_FocusRecord == i_NumberOfRecords - 1) return;
        else {
          if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) selectRecord(i_NumberOfRecords - 1, false, true, true);
          setFocusRecord(i_NumberOfRecords - 1);
        }
      }
    }

  } else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP) {
    if (event.isControlDown()) {
      if (sub_File.scrollbar_Horz.isEnabled()) {
        java.awt.Dimension size = getSize();
        // Ctrl+PageUp scrolls left by the panel width plus one pixel, stopping at 0.
        int i = i_ScrollbarValueHorz - size.width - 1;
        i = i >= 0 ? i : 0;
        if (i != i_ScrollbarValueHorz) {
          sub_File.i_ViewOriginX = -i;
          i_ScrollbarValueHorz = i;
          adjustHorizontalScrollbar();

          if (i < 0) sub_File.i_ViewOriginX = 0;
          if (i > (sub_File.i_TotalFieldPixelWidth - size.width))
            sub_File.i_ViewOriginX = -(sub_File.i_TotalFieldPixelWidth - size.width);

            // Repaint the column headers with their new locations
          sub_File.subfile_Heading.repaint();

            // Position text field for editing a cell if need be
          setTextFieldPosition();

            // Repaint portion of the subfile view we have moved to
          repaint();
        }
      }

      if (sub_File.i_NumberOfFields > 0 && i_FocusColumn != 0) setFocusCell(i_FocusRecord, 0);
    } else {
      if (sub_File.scrollbar_Vert.isEnabled()) {
        java.awt.Dimension size = getSize();
        // Scrolls up about one page from the current top row, stopping at record 0.
        int i = -i_ViewOriginY / sub_File.i_FontHeight;
        i -= (i_NumberOfVisibleLines - 2);
        setCellVisible(i > 0 ? i : 0, -1);

          // Determine the first and last record in the view
        int i_FirstVisibleRecord = -i_ViewOriginY / sub_File.i_FontHeight;
        int i_LastVisibleRecord = (size.height - i_ViewOriginY) / sub_File.i_FontHeight;
        if ((size.height - i_ViewOriginY) % sub_File.i_FontHeight != 0) --i_LastVisibleRecord;
        i_LastVisibleRecord = i_LastVisibleRecord < i_NumberOfRecords - 1 ? i_LastVisibleRecord : i_NumberOfRecords - 1;

          // If the focus record is in the view move focus to the first record,
          // otherwise move focus to the last record of the view.
        if (i_FocusRecord < i_FirstVisibleRecord || i_FocusRecord > i_LastVisibleRecord) i = i_LastVisibleRecord;
        else i = 0;

        if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) selectRecord(i, false, true, true);
        setFocusRecord(i);
      } else if (i_NumberOfRecords > 0) {
        if (i_FocusRecord == 0) return;
        else {
          if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) selectRecord(0, false, true, true);
          setFocusRecord(0);
        }
      }
    }

  } else if (event.getKeyCode() == KeyEvent.VK_LEFT) {
    if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1) {
      if (event.isControlDown()) {
        if (sub_File.scrollbar_Horz.isEnabled()) {
          // Ctrl+Left and Ctrl+Right scroll by one character width, or by whatever distance
          // remains to the edge if that is less. The rows are repainted only when there is at
          // least one record.
          if (sub_File.i_ViewOriginX == 0) return;
          int i = -sub_File.i_ViewOriginX;
          i = i < sub_File.i_CharacterWidth ? i : sub_File.i_CharacterWidth;
          sub_File.i_ViewOriginX += i;
          i_ScrollbarValueHorz = -sub_File.i_ViewOriginX;
          sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);
          sub_File.subfile_Heading.repaint();

          if (i_NumberOfRecords <= 0) return;
          repaint();
        }
      } else {
        if (i_FocusColumn > 0) {
          setFocusCell(i_FocusRecord, i_FocusColumn - 1);
          setCellVisible(i_FocusRecord, i_FocusColumn);
        }
      }
    }

  } else if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
    if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1) {
      if (event.isControlDown()) {
        if (sub_File.scrollbar_Horz.isEnabled()) {
          java.awt.Dimension size = getSize();
          if (-sub_File.i_ViewOriginX == (sub_File.i_TotalFieldPixelWidth - size.width)) return;
          int i = (sub_File.i_TotalFieldPixelWidth - size.width) + sub_File.i_ViewOriginX;
          i = i < sub_File.i_CharacterWidth ? i : sub_File.i_CharacterWidth;
          sub_File.i_ViewOriginX -= i;
          i_ScrollbarValueHorz = -sub_File.i_ViewOriginX;
          sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);
          sub_File.subfile_Heading.repaint();

          if (i_NumberOfRecords <= 0) return;
          repaint();
        }
      } else {
        if (i_FocusColumn != sub_File.i_NumberOfFields - 1) {
          setFocusCell(i_FocusRecord, i_FocusColumn + 1);
          setCellVisible(i_FocusRecord, i_FocusColumn);
        }
      }
    }

  } else if (event.getKeyCode() == KeyEvent.VK_SPACE) {
    // Space toggles the focus row in multiple and extended modes. In single mode it selects the
    // focus row.
    if (sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect) selectRecord(i_FocusRecord, true, false, true);
    else if (i_FocusRecord != sub_File.i_SingleSelectedRecord) selectRecord(i_FocusRecord, false, true, true);

  } else if (event.getKeyCode() == KeyEvent.VK_TAB) {
    if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
      subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);

      if (!event.isShiftDown()) {
        SubfileColumn column;
        // Tab and Shift+Tab step to the next or previous field, skipping hidden and read-only
        // columns. They wrap to the next or previous record, and from the last record back to the
        // first. If every column is hidden or read-only this loop never ends.
        do {
          if (++i_FieldBeingEdited >= sub_File.i_NumberOfFields) {
            i_FieldBeingEdited = 0;
            if (++i_RecordBeingEdited >= sub_File.vector_SubfileRecords.size()) i_RecordBeingEdited = 0;
          }
          column = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i_FieldBeingEdited);
        } while (column.column_Definition.b_Hidden || column.as400_Field.field_Attributes.b_ReadOnly);
      } else {
        SubfileColumn column;
        do {
          if (--i_FieldBeingEdited < 0) {
            i_FieldBeingEdited = sub_File.i_NumberOfFields - 1;
            if (--i_RecordBeingEdited < 0) i_RecordBeingEdited = sub_File.vector_SubfileRecords.size() - 1;
          }
          column = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i_FieldBeingEdited);
        } while (column.column_Definition.b_Hidden || column.as400_Field.field_Attributes.b_ReadOnly);
      }

      i_FocusRecord = i_RecordBeingEdited;
      i_FocusColumn = i_FieldBeingEdited;
      subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
      setTextFieldPosition();

      // The Tab is consumed so focus traversal does not take it away from the open editor.
      event.consume();   // Consume tab event
    }

  } else if (event.getKeyCode() == KeyEvent.VK_UP) {
    if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1) {
      // In single-select mode with a selection, Up follows the selected row. Otherwise it moves
      // only the focus row.
      if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect && sub_File.i_SingleSelectedRecord != -1) {
        if (sub_File.i_SingleSelectedRecord == 0) return;

        setFocusRecord(sub_File.i_SingleSelectedRecord - 1);
        selectRecord(sub_File.i_SingleSelectedRecord - 1, false, true, true);
        setCellVisible(sub_File.i_SingleSelectedRecord, -1);
      } else {
        if (i_FocusRecord == 0) return;
        else {
          setFocusRecord(i_FocusRecord - 1);
          setCellVisible(i_FocusRecord, -1);
        }
      }
    } else {
      subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      if (--i_RecordBeingEdited < 0) i_RecordBeingEdited = sub_File.vector_SubfileRecords.size() - 1;
      i_FocusRecord = i_RecordBeingEdited;
      i_FocusColumn = i_FieldBeingEdited;
      subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
      setTextFieldPosition();
    }
  }

}

public void keyReleased(KeyEvent event) { }
public void keyTyped(KeyEvent event) { }

public void mouseClicked(MouseEvent event) { }

/**
 * In extended mode a drag recomputes the whole range from the anchor to the pointer on every move.
 * Rows in the saved window that fall outside that range get back the state saved at press time, so
 * shrinking a drag undoes earlier changes.
 */
public void mouseDragged(MouseEvent event)
{
    // Determine if we are currently dragging the mouse across records
  if (sub_File.b_ExtendedSelect && i_DragAnchorRecord != -1) {
      // Prevent selection of invalid records
    java.awt.Dimension size = getSize();
    // Pointer positions above or below the panel are ignored rather than clamped, so a drag does
    // not extend past the visible rows.
    if (event.getY() < 0 || event.getY() >= size.height) return;

      // Calculate the record that was dragged across
    int i = (event.getY() - i_ViewOriginY) / sub_File.i_FontHeight;
    if (i >= i_NumberOfRecords) return;

      // Determine the bounds of the records to be either selected or unselected.
      // The dragged to bounds may be less than the dragged from bounds.
    int i_RecordBefore;
    int i_RecordAfter;
    if (i < i_DragAnchorRecord) {
      i_RecordBefore = i;
      i_RecordAfter = i_DragAnchorRecord;
    } else {
      i_RecordBefore = i_DragAnchorRecord;
      i_RecordAfter = i;
    }

      // The saved drag states start at the first visible record.
    int i_DragLeftRecord = (-i_ViewOriginY / sub_File.i_FontHeight);
    int i_DragRightRecord = i_DragLeftRecord + barray_DragRecords.length - 1;

      // Restore the saved selected state of records before the dragged range.
    int i_ArrayIndex = 0;
    SubfileRecord record = null;
    if (i_DragLeftRecord < i_RecordBefore) {
      for (i = i_DragLeftRecord; i < i_RecordBefore; ++i) {
        boolean b = barray_DragRecords[i_ArrayIndex++];

        record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i);
        if (b != record.b_Selected) {
          record.b_Selected = b;
          generateItemEvent(i, b);
          repaint(10, 0, (i * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
        }
      }
    }

      // Apply the drag mode to the records in the dragged range.
    for (i = i_RecordBefore; i <= i_RecordAfter; ++i) {
      record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i);
      if (b_DragModeIsSelect != record.b_Selected) {
        record.b_Selected = b_DragModeIsSelect;

        generateItemEvent(i, b_DragModeIsSelect);
        repaint(10, 0, (i * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
      }
      // The index advances over every row in the dragged range so that the restore loop below
      // reads the slot that matches i_RecordAfter + 1.
      ++i_ArrayIndex;
    }

    if (i_RecordAfter < i_DragRightRecord) {
      for (i = i_RecordAfter + 1; i <= i_DragRightRecord; ++i) {
          // Restore the saved selected state of records after the dragged range.
        boolean b = barray_DragRecords[i_ArrayIndex++];
        record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i);
        if (b != record.b_Selected) {
          record.b_Selected = b;
          generateItemEvent(i, b);
          repaint(10, 0, (i * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
        }
      }
    }
  }
}

public void mouseEntered(MouseEvent event) { }
public void mouseExited(MouseEvent event) { }

public void mouseMoved(MouseEvent event) { }

public void mousePressed(MouseEvent event)
{
    // Request focus to this list if the list currently does not
    // have focus.
  if (b_HaveFocus == false) requestFocus();

    // Presses on the heading or on the subfile itself only end any edit
  Object source = event.getSource();
  if (source == sub_File.subfile_Heading || source == sub_File) {
    if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
      subfile_EntryField.setVisible(false);
      subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      i_RecordBeingEdited = -1;
      i_FieldBeingEdited = -1;
    }

    return;
  }

  // A plain press first commits an open edit and does nothing else. Only the next press changes
  // focus or selection.
  if (!event.isAltDown()) {
    if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
      subfile_EntryField.setVisible(false);
      subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      i_RecordBeingEdited = -1;
      i_FieldBeingEdited = -1;
      return;
    } else {
        // Determine the record that was pressed
      java.awt.Point point = event.getPoint();
      // Maps the press to a row. The row is checked only against the record count, not against
      // below-zero values.
      int i = (point.y - i_ViewOriginY) / sub_File.i_FontHeight;
      if (i >= i_NumberOfRecords) return;

        // We need to determine which field was clicked
      int i_NumberOfFields = sub_File.i_NumberOfFields;
      int i_HorizontalScrollOffset = sub_File.i_ViewOriginX;
      int i_Column = -1;
      int i_ElementX = 0;
      java.awt.Point point_Coordinates = null;
      // A column is hit when x lies in [left, left + width) after the horizontal offset.
      // array_ptFieldXCoordinates stores the left edge in x and the width in y. i_Column stays -1
      // when the press falls past the last field.
      for (int j = 0; j < i_NumberOfFields; ++j) {
        point_Coordinates = sub_File.array_ptFieldXCoordinates[j];
        i_ElementX = point_Coordinates.x + sub_File.i_ViewOriginX;
        if (point.x >= i_ElementX && point.x < (i_ElementX + point_Coordinates.y)) {
          i_Column = j;
          break;
        }
      }

      setFocusCell(i, i_Column);

      if (sub_File.b_MultipleSelect) {
        setFocusRecord(i);
        selectRecord(i, true, false, true);
      } else if (sub_File.b_ExtendedSelect) {
        // Anchors an extended drag and snapshots the selection state of the visible rows, plus one
        // more row, clamped to the last record. Example: rows 10 to 29 with 20 visible lines and
        // 100 records gives 21 slots.
        i_DragAnchorRecord = i;
        int i_RecordBefore = -i_ViewOriginY / sub_File.i_FontHeight;
        int i_RecordAfter = i_RecordBefore + i_NumberOfVisibleLines;
        i_RecordAfter = i_RecordAfter < i_NumberOfRecords - 1 ? i_RecordAfter : i_NumberOfRecords - 1;
        barray_DragRecords = new boolean[i_RecordAfter - i_RecordBefore + 1];
        SubfileRecord record = null;

        // A plain press clears every selection and selects the pressed row, so the saved states
        // become all false. A Ctrl press keeps the current states and makes the drag select or
        // deselect according to the inverse of the pressed row.
        if (event.isControlDown() == false) {
            // No list modifiers so unselect all records and select just the
            // record on which the mouse was pressed.  Then move the
            // record pointer to that record.
          b_DragModeIsSelect = true;
          selectRecord(-1, false, false, true);
          setFocusRecord(i);
          selectRecord(i, false, true, true);

            // Now set up for dragging.
          for (int j = 0; j < barray_DragRecords.length; ++j) barray_DragRecords[j] = false;
        } else {
          int i_ArrayIndex = 0;
          for (int j = i_RecordBefore; j <= i_RecordAfter; ++j) {
            record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(j);
            barray_DragRecords[i_ArrayIndex++] = record.b_Selected;
          }
          b_DragModeIsSelect = !((SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i)).b_Selected;
          setFocusRecord(i);
          selectRecord(i, false, b_DragModeIsSelect, true);
        }
      } else {
        if (i != sub_File.i_SingleSelectedRecord) {
          setFocusRecord(i);
          selectRecord(i, false, true, true);
        }
      }
    }

  } else {
    if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
      subfile_EntryField.setVisible(false);
      subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      i_RecordBeingEdited = -1;
      i_FieldBeingEdited = -1;
    }

      // Determine the record that was pressed
    java.awt.Point point = event.getPoint();
    int i = (point.y - i_ViewOriginY) / sub_File.i_FontHeight;
    if (i >= i_NumberOfRecords) return;

      // Initially we need to determine which field was clicked
    int j = sub_File.i_NumberOfFields;
    int i_HorizontalScrollOffset = sub_File.i_ViewOriginX;
    int i_Column = -1;
    int i_ElementX = 0;
    java.awt.Point point_Coordinates = null;
    for (int k = 0; k < j; ++k) {
      point_Coordinates = sub_File.array_ptFieldXCoordinates[k];
      i_ElementX = point_Coordinates.x + sub_File.i_ViewOriginX;
      if (point.x >= i_ElementX && point.x < (i_ElementX + point_Coordinates.y)) {
        i_Column = k;
        break;
      }
    }

      // If field is not read only then edit field
    if (i_Column != -1 && !((SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i_Column)).as400_Field.field_Attributes.b_ReadOnly) {
        // Create the SubfileEntryField if needs be.
      if (subfile_EntryField == null) {
        subfile_EntryField = new SubfileEntryField(sub_File);
        subfile_EntryField.addKeyListener(this);
        add(subfile_EntryField);
      }

        // Set the font for the subfile
      subfile_EntryField.setFont(sub_File.font_Subfile);

      i_FieldBeingEdited = i_Column;
      i_RecordBeingEdited = i;
      subfile_EntryField.setCellBeingEdited(i, i_Column);
      setTextFieldPosition();
    }
  }
}

/**
 * Ends any extended drag, whether or not one was started.
 */
public void mouseReleased(MouseEvent event)
{
  if (barray_DragRecords != null) barray_DragRecords = null;
  i_DragAnchorRecord = -1;
}

/**
 * With no records, only a focus rectangle one row tall is drawn, inset by 2 pixels. Otherwise only
 * the records and fields that intersect the clip are painted, starting at the left x of the first
 * visible field.
 */
public void paint(Graphics g_Graphics)
{
  java.awt.Dimension size = getSize();

    // Clear the subfile area first to restore the background
  if (sub_File.color_Background != null) {
    g_Graphics.setColor(sub_File.color_Background);
    g_Graphics.fillRect(0, 0, size.width, size.height);
  }

  if (i_NumberOfRecords > 0) {
      // Set the font for the subfile
    g_Graphics.setFont(sub_File.font_Subfile);

      // Get the rectangular region that needs re-painting
    java.awt.Rectangle rectangle_Clip = g_Graphics.getClipBounds();

      // Calculate fields that need to be painted for the clip region
    java.awt.Rectangle rectangle_Bounds = new java.awt.Rectangle();
    int i_X1 = calculateVisibleRecordFields(rectangle_Clip, rectangle_Bounds);
    int i_FirstVisibleField = rectangle_Bounds.x;
    int i_FirstVisibleRecord = rectangle_Bounds.y;
    int i_LastVisibleField = rectangle_Bounds.x + rectangle_Bounds.width - 1;
    int i_LastVisibleRecord = rectangle_Bounds.y + rectangle_Bounds.height - 1;

      // Calculate the y coordinate of the first visible record. Take into
      // account the current vertical scroll origin.
    int i_Y1 = i_ViewOriginY + (i_FirstVisibleRecord * sub_File.i_FontHeight);

    SubfileRecord record = null;
    java.awt.SystemColor color = java.awt.SystemColor.textHighlight;

      // Paint each visible record
    for (int j = i_FirstVisibleRecord; j <= i_LastVisibleRecord; ++j) {
        // Get the subfile record to be painted
      record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(j);
      record.paint(g_Graphics, i_FirstVisibleField, i_LastVisibleField, i_X1, i_Y1, size.width, sub_File.i_CharacterWidth, sub_File.i_FontHeight, color, b_HaveFocus && j == i_FocusRecord, i_FocusColumn);

        // Increment the baseline.
      i_Y1 += sub_File.i_FontHeight;
    }
  } else {
      // Draw focus rectangle if the list has no records
    if (b_HaveFocus) {
      g_Graphics.setColor(java.awt.Color.black);
      g_Graphics.drawRect(2, 2, size.width - 4, sub_File.i_FontHeight - 4);
    }
  }
}

/**
 * The first record added in single-select mode becomes both focused and selected. Only the new row
 * is repainted, and only while the records still fit within the visible lines.
 */
public void recordAdded() {
  ++i_NumberOfRecords;
  if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) {
    if (i_NumberOfRecords == 1) {
      setFocusRecord(0);
      selectRecord(0, false, true, true);
    }
  }

  // The visible line count is still 0 when no scrollbar adjustment has run yet. It is computed
  // here with the same rounding up that adjustVerticalScrollbar uses.
  if (i_NumberOfVisibleLines == 0) {
    java.awt.Dimension size = getSize();
    i_NumberOfVisibleLines = size.height / sub_File.i_FontHeight;
    if (size.height % sub_File.i_FontHeight > 0) ++i_NumberOfVisibleLines;  // Handle leading edge
  }

  adjustVerticalScrollbar();

  if (i_NumberOfRecords <= i_NumberOfVisibleLines)
    repaint(100, 0, sub_File.i_FontHeight * (i_NumberOfRecords - 1), getSize().width, sub_File.i_FontHeight);
}

public void recordChanged(int i_RecordChanged)
{
  repaint();
}

/**
 * An insert at or above the focus row shifts the focus down by one so it stays on the same record.
 * Clearing i_SingleSelectedRecord before reselecting stops the old index from being deselected,
 * since that index now names a different record.
 */
public void recordInserted(int i_RecordInserted) { 
  ++i_NumberOfRecords;
  
  if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) {
    if (i_NumberOfRecords == 1) {
      setFocusRecord(0);
      selectRecord(0, false, true, true);
    }
  }

  if (i_NumberOfRecords > 1 && i_FocusRecord >= i_RecordInserted) {
    setFocusRecord(i_FocusRecord + 1);
    if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) {
      sub_File.i_SingleSelectedRecord = -1;
      selectRecord(i_FocusRecord, false, true, true);
    }
    setCellVisible(i_FocusRecord, -1);
  }

  adjustVerticalScrollbar();

  if (i_NumberOfVisibleLines == 0) {
    java.awt.Dimension size = getSize();
    i_NumberOfVisibleLines = size.height / sub_File.i_FontHeight;
    if (size.height % sub_File.i_FontHeight > 0) ++i_NumberOfVisibleLines;  // Handle leading edge
  }

  java.awt.Dimension size = getSize();
  int i_FirstVisibleRecord = -i_ViewOriginY / sub_File.i_FontHeight;
  int i_LastVisibleRecord = (size.height - i_ViewOriginY) / sub_File.i_FontHeight;
  // The range is widened by one row so that an insert just below the visible rows still triggers a
  // repaint.
  ++i_LastVisibleRecord;

  if (i_RecordInserted >= i_FirstVisibleRecord && i_RecordInserted <= i_LastVisibleRecord) repaint();

}

/**
 * Any open edit is cancelled, since its record index may no longer be valid. A removal at or above
 * the focus row moves the focus up by one, stopping at 0.
 */
public void recordRemoved(int i_RecordRemoved)
{
  if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
    subfile_EntryField.setVisible(false);
    subfile_EntryField.cancelCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
    i_RecordBeingEdited = -1;
    i_FieldBeingEdited = -1;
  }

  --i_NumberOfRecords;

  adjustVerticalScrollbar();

  if (i_RecordRemoved <= i_FocusRecord) {
    int i_NewFocusRecord = i_FocusRecord - 1;
    if (i_NewFocusRecord < 0) i_NewFocusRecord = 0;
    setFocusRecord(i_NewFocusRecord);
    if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) {
      sub_File.i_SingleSelectedRecord = -1;
      selectRecord(i_FocusRecord, false, true, true);
      setCellVisible(sub_File.i_SingleSelectedRecord, -1);
    }
  }

  repaint();
}

public void recordRemovedAll()
{
  if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1) {
    subfile_EntryField.setVisible(false);

    subfile_EntryField.cancelCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
    i_RecordBeingEdited = -1;
    i_FieldBeingEdited = -1;
  }

  // Clears the record count and the single selection. Focus indices are left unchanged.
  i_NumberOfRecords = 0;
  sub_File.i_SingleSelectedRecord = -1;

  adjustVerticalScrollbar();

  repaint();
}

/**
 * Removes the specified item listener so it no longer receives item events
 * from this list.
 * @param listener the listener to remove.
 */
public void removeItemListener(ItemListener listener)
{
  vector_ItemListeners.removeElement(listener);
}

/**
 * Changes selection and repaints the affected rows. i_Row -1 applies b_Selected to every record in
 * multiple or extended mode; in single mode it only clears the single selection. b_Toggle
 * overrides b_Selected with the inverse of the record's current state. Listeners are notified only
 * when b_Notify is set.
 */
public void selectRecord(int i_Row, boolean b_Toggle, boolean b_Selected, boolean b_Notify)
{
  if (i_Row != -1 && i_NumberOfRecords > 0) {
    SubfileRecord record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i_Row);
    if (b_Toggle) b_Selected = !record.b_Selected;
    // In single-select mode sub_File.i_SingleSelectedRecord must track the one selected record.
    // The previous record is cleared and its listeners are notified before the new index is
    // stored.
    if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect) {
      if (b_Selected) {
        if (i_Row != sub_File.i_SingleSelectedRecord && sub_File.i_SingleSelectedRecord != -1) {
          ((SubfileRecord)sub_File.vector_SubfileRecords.elementAt(sub_File.i_SingleSelectedRecord)).b_Selected = false;
          if (b_Notify) generateItemEvent(sub_File.i_SingleSelectedRecord, false);
          repaint(10, 0, (sub_File.i_SingleSelectedRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
        }
        sub_File.i_SingleSelectedRecord = i_Row;
      } else {
        if (sub_File.i_SingleSelectedRecord != -1) {
          ((SubfileRecord)sub_File.vector_SubfileRecords.elementAt(sub_File.i_SingleSelectedRecord)).b_Selected = false;
          if (b_Notify) generateItemEvent(sub_File.i_SingleSelectedRecord, false);
          repaint(10, 0, (sub_File.i_SingleSelectedRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
        }
        sub_File.i_SingleSelectedRecord = -1;
      }
    }

    // This runs in every mode. A record already in the requested state produces no event and no
    // repaint.
    if (b_Selected != record.b_Selected) {
      record.b_Selected = b_Selected;
      if (b_Notify) generateItemEvent(i_Row, b_Selected);
      repaint(10, 0, (i_Row * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
    }
  } else {
    // With no valid row, multiple and extended modes apply b_Selected to all records. Single mode
    // can only deselect.
    if (sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect) {
      SubfileRecord record = null;
      for (int i = 0; i < i_NumberOfRecords; ++i) {
        record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i);
        if (record.b_Selected != b_Selected) {
          record.b_Selected = b_Selected;
          if (b_Notify) generateItemEvent(i, b_Selected);
          repaint(10, 0, (i * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
        }
      }
    } else {
      if (sub_File.i_SingleSelectedRecord != -1) {
        ((SubfileRecord)sub_File.vector_SubfileRecords.elementAt(sub_File.i_SingleSelectedRecord)).b_Selected = false;
        if (b_Notify) generateItemEvent(sub_File.i_SingleSelectedRecord, false);
        repaint(10, 0, (sub_File.i_SingleSelectedRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
      }
      sub_File.i_SingleSelectedRecord = -1;
    }
  }
}

/**
 * Scrolls just enough to bring a row (i_Column -1), a column (i_Row -1), or a cell fully into
 * view. The left and top edges take priority when the target is larger than the panel.
 */
public void setCellVisible(int i_Row, int i_Column)
{
  java.awt.Rectangle rectangle_ScrollRect = null;

  java.awt.Rectangle rectangle_ListRect = getBounds();
  rectangle_ListRect.x = 0;
  rectangle_ListRect.y = 0;

  if (i_Column == -1) {
    rectangle_ScrollRect = new java.awt.Rectangle(0, (i_Row * sub_File.i_FontHeight) + i_ViewOriginY, rectangle_ListRect.width, sub_File.i_FontHeight);
  } else if (i_Row == -1) {
    java.awt.Point point_Coordinates = sub_File.array_ptFieldXCoordinates[i_Column];
    rectangle_ScrollRect = new java.awt.Rectangle(point_Coordinates.x + sub_File.i_ViewOriginX, 0, point_Coordinates.y, rectangle_ListRect.height);
  } else {
    java.awt.Point point_Coordinates = sub_File.array_ptFieldXCoordinates[i_Column];
    rectangle_ScrollRect = new java.awt.Rectangle(point_Coordinates.x + sub_File.i_ViewOriginX, (i_Row * sub_File.i_FontHeight) + i_ViewOriginY, point_Coordinates.y, sub_File.i_FontHeight);
  }

    // We only may have to do something if the Scroll rectangle is not equal to the intersection
    // of it with the list rectangle.
  if (!rectangle_ListRect.intersection(rectangle_ScrollRect).equals(rectangle_ScrollRect)) {
      // The scroll rectangle may be off in the left or right direction
    if (rectangle_ScrollRect.x < 0) {
      sub_File.i_ViewOriginX -= rectangle_ScrollRect.x;
      i_ScrollbarValueHorz = -sub_File.i_ViewOriginX;
      sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);

        // Repaint the column headers with their new locations
      sub_File.subfile_Heading.repaint();
    } else if ((rectangle_ScrollRect.x + rectangle_ScrollRect.width) > (rectangle_ListRect.x + rectangle_ListRect.width)) {
      sub_File.i_ViewOriginX -= (rectangle_ScrollRect.x + rectangle_ScrollRect.width) - (rectangle_ListRect.x + rectangle_ListRect.width);
      adjustHorizontalScrollbar();

      i_ScrollbarValueHorz = -sub_File.i_ViewOriginX;
      sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);

        // Repaint the column headers with their new locations
      sub_File.subfile_Heading.repaint();
    }

      // The scroll rectangle may be off in the top or bottom direction
    if (rectangle_ScrollRect.y < 0) {
      i_ViewOriginY -= rectangle_ScrollRect.y;
      i_ScrollbarValueVert = -i_ViewOriginY;
      sub_File.scrollbar_Vert.setValue(i_ScrollbarValueVert);
    } else if ((rectangle_ScrollRect.y + rectangle_ScrollRect.height) > (rectangle_ListRect.y + rectangle_ListRect.height)) {
      i_ViewOriginY -= (rectangle_ScrollRect.y + rectangle_ScrollRect.height) - (rectangle_ListRect.y + rectangle_ListRect.height);
      i_ScrollbarValueVert = -i_ViewOriginY;
      sub_File.scrollbar_Vert.setValue(i_ScrollbarValueVert);
    }

    repaint();
  }
}

/**
 * Clamps the requested top row so the last rows still fill the view, and then to 0 when there are
 * fewer records than visible lines.
 */
public void setFirstVisibleRecord(int i_FirstVisibleRecord)
{
    // Don't allow scrolling past the point where the last records
    // fill the view.
  if (i_FirstVisibleRecord > i_NumberOfRecords - i_NumberOfVisibleLines)
    i_FirstVisibleRecord = i_NumberOfRecords - i_NumberOfVisibleLines;
  if (i_FirstVisibleRecord < 0) i_FirstVisibleRecord = 0;

    // Set the view origin accordingly.
  int i_ViewOriginY_New = -(i_FirstVisibleRecord * sub_File.i_FontHeight);

    // Only do something if the scroll position has changed.
  if (i_ViewOriginY != i_ViewOriginY_New) {
    i_ViewOriginY = i_ViewOriginY_New;
    adjustVerticalScrollbar();
    repaint();
  }
}

public void setFocus()
{
    // If focus field is being edited then set focus to edit area.
  if (i_RecordBeingEdited != -1 && i_FieldBeingEdited != -1 && subfile_EntryField != null)
    subfile_EntryField.requestFocus();
  else
    requestFocus();
}

/**
 * The old focus row is always repainted, even when nothing changes. This is how focus changes
 * redraw the row.
 */
public void setFocusCell(int i_Row, int i_Column)
{
    // Repaint the old focus record
  repaint(10, 0, (i_FocusRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);

  if (i_Row != i_FocusRecord || i_Column != i_FocusColumn) {
    i_FocusColumn = i_Column;
    i_FocusRecord = i_Row;

      // Repaint the new focus record
    repaint(10, 0, (i_FocusRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
  }
}

public void setFocusRecord(int i_Row) {
    // Repaint the old focus record
  repaint(10, 0, (i_FocusRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);

  if (i_Row != i_FocusRecord) {
    i_FocusRecord = i_Row;

      // Repaint the new focus record
    repaint(10, 0, (i_FocusRecord * sub_File.i_FontHeight) + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
  }
}

/**
 * Changes selection without sending item events and without updating the single-select index. It
 * returns false for an index out of range, or for -1 when the list is empty.
 */
public boolean setSelectedRecord(int i_Row, boolean b_Selected)
{
  boolean b_Changed = false;
  boolean b_Status = true;

  if (i_Row > -1 && i_Row < i_NumberOfRecords) {
    SubfileRecord record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i_Row);
    if (record.b_Selected != b_Selected) {
      record.b_Selected = b_Selected;
      b_Changed = true;
    }
  } else if (i_Row == -1 && i_NumberOfRecords > 0) {
    SubfileRecord record = null;
    for (int i = 0; i < i_NumberOfRecords; ++i) {
      record = (SubfileRecord)sub_File.vector_SubfileRecords.elementAt(i);
      if (record.b_Selected != b_Selected) {
        record.b_Selected = b_Selected;
        b_Changed = true;
      }
    }
  } else {
    b_Status = false;
  }

  if (b_Changed == true) repaint();

  return b_Status;
}

/**
 * Places the entry field over the edited cell. It is padded by 4 pixels on each side, clamped
 * inside the panel, and hidden once the cell scrolls fully out of view. Example: a 20 pixel row at
 * y 0 gives a field at y 0 that is 28 pixels high.
 */
private void setTextFieldPosition()
{
  if (subfile_EntryField != null) {
    if (i_RecordBeingEdited != -1 && i_FieldBeingEdited != -1) {
      java.awt.Dimension size = getSize();

        // Determine if edit record has scrolled out of existence and
        // hide edit control if need be.
      int i = (i_RecordBeingEdited * sub_File.i_FontHeight) + i_ViewOriginY;
      if (i > size.height || i + sub_File.i_FontHeight < 0) {
          // Hide the entry field if it is visible
        if (!subfile_EntryField.isVisible()) return;
        subfile_EntryField.setVisible(false);
        return;
      } else {
        i -= 4; // Adjust top of text field
        int i_Height = sub_File.i_FontHeight + 8; // padding
        i = i > 0 ? i : 0;
        if (i + i_Height > size.height) i -= (i + i_Height) - size.height;

          // Determine if edit record field has scrolled out of existence and
          // hide edit control if need be.
        java.awt.Point point_Coordinates = sub_File.array_ptFieldXCoordinates[i_FieldBeingEdited];
        int i_TextFieldLeft = point_Coordinates.x + sub_File.i_ViewOriginX;
        int i_ColumnWidth = point_Coordinates.y;
        if (i_TextFieldLeft >= size.width || i_TextFieldLeft + i_ColumnWidth <= 0) {
            // Hide the entry field if it is visible
          if (!subfile_EntryField.isVisible()) return;
          subfile_EntryField.setVisible(false);
          return;
        } else {
          i_TextFieldLeft -= 4; // Adjust left side of field
          i_ColumnWidth += 8;
          i_TextFieldLeft = i_TextFieldLeft > 0 ? i_TextFieldLeft : 0;
          if (i_TextFieldLeft + i_ColumnWidth > size.width) {
            i_TextFieldLeft -= (i_TextFieldLeft + i_ColumnWidth) - size.width;
            if (i_TextFieldLeft < 0) {
              i_TextFieldLeft = 0;
              i_ColumnWidth = size.width;
            }
          }

            // Set the new position of the text field for editing
          java.awt.Rectangle rectangle_Entry = new java.awt.Rectangle(i_TextFieldLeft, i, i_ColumnWidth, i_Height);
          subfile_EntryField.setBounds(rectangle_Entry);
          
            // Show the field as the cell is visible
          if (!subfile_EntryField.isVisible()) subfile_EntryField.setVisible(true);
        }
      }

      return;
    } else if (subfile_EntryField.isVisible())
      subfile_EntryField.setVisible(false);
  }
}

}
