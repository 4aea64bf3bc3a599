/*
 * Shows a table of rows and columns in an AWT panel: a caption bar on top, a ListboxView that
 * draws the rows, and a vertical and a horizontal Scroller, all placed by hand in setBounds with
 * no layout manager. Data is stored column by column: each ListboxColumn holds one cell per row,
 * the keys Vector holds one key per row, and the selected BitSet holds one bit per row, with the
 * row count read from the first column. The mutators keep these three aligned and repaint only
 * while the update flag is on, so batch methods switch it off and restore it afterwards. This
 * object listens to its own children for keys, mouse, scrolling and caption clicks. A mouse press
 * and release on the same row, or a navigation key, changes the selection and then notifies
 * ListboxListeners and ItemListeners from copied listener lists.
 */
package com.ibm.as400ad.util;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.BitSet;
import java.util.StringTokenizer;
import java.util.Vector;

public class MultiColumnListbox
extends Panel
implements WindowListener, ActionListener, ItemSelectable, FocusListener, KeyListener, MouseListener, AdjustmentListener, CaptionBarListener
{
    private static final boolean REGISTERED = true;
	public static final long serialVersionUID = -5301923653756419230L;
    public static final Object DEFAULT_KEY = null;
    public static final int DEFAULT_ROW_HEIGHT = 20;
    public static final int DEFAULT_CAPTIONBAR_HEIGHT = 20;
    public static final Color DEFAULT_SELECTION_BACKGROUND = Color.gray;
    public static final Color DEFAULT_SELECTION_FOREGROUND = Color.black;
    public static final Color DEFAULT_BACKGROUND_COLOR = Color.lightGray;
    public static final Color DEFAULT_FOREGROUND_COLOR = Color.black;
    public static final Color DEFAULT_SEPARATOR_COLOR = Color.black;
    /**
     * Caption bar whose caption at index n belongs to the column at index n in columns; addColumn
     * and removeColumn change both at the same index.
     */
    protected CaptionBar bar;
    /**
     * Transient, so it is null after deserialization until readObject calls init, which builds a
     * new view.
     */
    private transient ListboxView listarea;
    /**
     * Vertical scroller; its value is the first visible row. It is transient and rebuilt by init.
     */
    private transient Scroller vbar;
    /**
     * Horizontal scroller; its value is the index of the first caption shown at the left edge. It
     * is built once in the constructor and is not transient, so init only adds it back as a child.
     */
    private Scroller hbar;
    /**
     * ListboxListeners notified on row selection and deselection; senders clone it first, so a
     * listener may add or remove listeners while an event is being delivered.
     */
    private Vector listeners;
    /**
     * Created on the first addItemListener and set back to null when the last one is removed;
     * senders skip item events while it is null.
     */
    private Vector itemlisteners;
    private boolean showcapbar;
    /**
     * Index of the caption clicked last; a second click on the same sortable caption flips its
     * sort direction. It starts at 0, so the first click on caption 0 already flips it.
     */
    private int lastcaption;
    private int capbarheight;
    /**
     * Pixel height of one row; mouse hit tests turn a y coordinate into a row with y / rowheight +
     * first visible row.
     */
    protected int rowheight;
    /**
     * ListboxColumn objects in display order; all columns hold the same number of cells.
     * Structural changes synchronize on this Vector.
     */
    protected Vector columns;
    /**
     * One key per row, parallel to the columns; rows added without a key hold null here.
     */
    private transient Vector keys;
    /**
     * Bit n set means row n is selected. Structural changes replace it with a new BitSet instead
     * of shifting bits in place.
     */
    protected transient BitSet selected;
    private boolean multipleSelectionsOK;
    private boolean showvbar;
    private boolean showhbar;
    protected Color sepcolor;
    protected boolean vsep;
    protected boolean hsep;
    private Color selectedbackground;
    private Color selectedforeground;
    /**
     * Row under the last mouse press; a release acts only when it lands on this same row.
     */
    private transient int mousedownrow;
    /**
     * Anchor row for keyboard moves and shift-click ranges, or -1 when no row is anchored.
     */
    protected transient int lastselected;
    /**
     * Time of the last press in milliseconds; two presses on one row less than 400 ms apart count
     * as a multi-click.
     */
    private transient long clicktime;
    /**
     * When false, the mutators skip their repaints.
     */
    private transient boolean update;
    protected transient Image background;
    /**
     * Consecutive presses on the same row within the multi-click interval; it is reported in the
     * ListboxEvent.
     */
    private transient int clickCount;
    /**
     * Shared counter that numbers the default names of new listboxes.
     */
    private static int number;
    private String name;
    private transient Image logo;
    private transient Frame about;
    private transient Button ok;

    public MultiColumnListbox()
    {
        super();
        // The caption bar must exist before init, because init adds it as a child.
        bar = new CaptionBar();
        listeners = new Vector();

        showcapbar = true;

        capbarheight = 20;
        rowheight = 20;
        columns = new Vector();

        multipleSelectionsOK = false;
        showvbar = true;
        showhbar = false;
        sepcolor = DEFAULT_SEPARATOR_COLOR;
        vsep = false;
        hsep = false;
        selectedbackground = DEFAULT_SELECTION_BACKGROUND;
        selectedforeground = DEFAULT_SELECTION_FOREGROUND;
        // Orientation 0 is horizontal here and 1 vertical, the same values addAdjustmentListener
        // takes. The scroller stays disabled until resetHorizontalScrollbar finds visible
        // captions.
        hbar = new Scroller(0);
        hbar.addAdjustmentListener(this);
        hbar.addFocusListener(this);
        hbar.setBackground(DEFAULT_BACKGROUND_COLOR);
        hbar.setEnabled(false);
        // init must run after hbar is created, since it adds hbar to the panel together with the
        // transient children.
        init();
        // name has not been assigned yet in a new instance, so this block runs on every
        // construction. The first listbox is named "multicolumnlistbox0", the next one
        // "multicolumnlistbox1".
        if (name == null)
        {
            int id = number++;
            name = (new StringBuffer("multicolumnlistbox")).append(id).toString();
            bar.setContinuousDrag(false);
            bar.setBackground(Color.lightGray);
            setCaptionBarBackground(DEFAULT_BACKGROUND_COLOR);
            setBackground(DEFAULT_BACKGROUND_COLOR);
            setForeground(DEFAULT_FOREGROUND_COLOR);
        }
        // The listbox listens to its caption bar and to focus and key events from both itself and
        // the bar, so keys work wherever the focus sits.
        bar.addCaptionBarListener(this);
        addFocusListener(this);
        bar.addFocusListener(this);
        addKeyListener(this);
        bar.addKeyListener(this);

    }

    /**
     * Ignores every layout manager, so the null layout set by init stays in place and setBounds
     * alone positions the children.
     */
    public void setLayout(LayoutManager manager)
    {
    }

    /**
     * Builds the transient state (keys, selection, list view, vertical scroller) and adds all four
     * children; both the constructor and readObject call it.
     */
    private void init()
    {
        keys = new Vector();
        selected = new BitSet();
        update = true;
        lastselected = -1;
        clickCount = 0;
        listarea = new ListboxView(this);
        vbar = new Scroller(1);
        listarea.addMouseListener(this);
        vbar.addAdjustmentListener(this);
        listarea.addFocusListener(this);
        vbar.addFocusListener(this);
        listarea.addKeyListener(this);
        // Goes to the superclass because this class's own setLayout does nothing.
        super.setLayout(null);
        add(listarea);
        add(vbar);
        add(hbar);
        add(bar);
        vbar.setEnabled(false);
        vbar.setBackground(DEFAULT_BACKGROUND_COLOR);
    }

    /**
     * After the default read, the transient children and data fields are null. removeAll drops the
     * children that were read back, init builds fresh ones, and setting the same bounds lays them
     * out again.
     */
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException
    {
        stream.defaultReadObject();
        removeAll();
        init();
        Rectangle bounds = getBounds();
        setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        repaint();
    }

    public int getSelectedColumnIndex()
    {
        return bar.getSelectedCaptionIndex();
    }

    /**
     * Meets ItemSelectable by returning the selected rows; each element is itself an Object[] with
     * one value per column.
     */
    public Object[] getSelectedObjects()
    {
        return getSelectedRows();
    }

    public void addItemListener(ItemListener listener)
    {
        if (itemlisteners == null)
            itemlisteners = new Vector();
        itemlisteners.addElement(listener);
    }

    /**
     * When the last listener leaves, the Vector is set back to null, so the mouse and key handlers
     * skip building item events.
     */
    public void removeItemListener(ItemListener listener)
    {
        if (itemlisteners == null)
            return;
        synchronized (itemlisteners)
        {
            if (itemlisteners != null)
            {
                itemlisteners.removeElement(listener);
                if (itemlisteners.size() == 0)
                    itemlisteners = null;
            }
        }
    }

    /**
     * null selects the default separator colour; the list repaints only when the colour actually
     * changes.
     */
    public void setSeparatorColor(Color color)
    {
        if (color == null)
            color = DEFAULT_SEPARATOR_COLOR;
        if (!sepcolor.equals(color))
        {
            sepcolor = color;
            listarea.repaint();
        }
    }

    public Color getSeparatorColor()
    {
        return sepcolor;
    }

    /**
     * Switching updates back on repaints the list once, which is how the batch methods draw their
     * changes in a single pass.
     */
    public void setUpdate(boolean enabled)
    {
        if (update != enabled)
        {
            update = enabled;
            if (enabled)
                listarea.repaint();
        }
    }

    public boolean getUpdate()
    {
        return update;
    }

    public void setName(String s)
    {
        name = s;
    }

    public String getName()
    {
        return name;
    }

    public boolean isFocusTraversable()
    {
        return true;
    }

    /**
     * Focus events come from the panel, the caption bar, the list view and the scrollers alike;
     * each one only switches the list view's focus drawing.
     */
    public void focusGained(FocusEvent event)
    {
        listarea.setFocus(true);
    }

    public void focusLost(FocusEvent event)
    {
        listarea.setFocus(false);
    }

    public void setCaptionBarBackground(Color color)
    {
        bar.setBackground(color);
    }

    public Color getCaptionBarBackground()
    {
        return bar.getBackground();
    }

    public void setCaptionBarForeground(Color color)
    {
        bar.setForeground(color);
    }

    public Color getCaptionBarForeground()
    {
        return bar.getForeground();
    }

    /**
     * Sets the column width to the widest of its caption lines and its cells; columns that are not
     * resizable are left as they are. The index must be valid, since elementAt throws otherwise.
     */
    public void autoSizeColumn(int index)
    {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        synchronized (columns)
        {
            ListboxColumn column = (ListboxColumn) columns.elementAt(index);
            if (column.isResizable())
            {
                int rowCount = column.size();
                int maxWidth = 0;
                Font font = bar.getFont();
                // Style bit 1 is Font.BOLD, so the caption is measured in bold when the column's
                // state flag is set.
                if (column.getState())
                    font = new Font(font.getName(), font.getStyle() | 1, font.getSize());
                FontMetrics captionMetrics = toolkit.getFontMetrics(font);
                StringTokenizer tokenizer = new StringTokenizer(column.getLabel(), "\n");
                while (tokenizer.hasMoreTokens())
                {
                    int labelWidth = captionMetrics.stringWidth(tokenizer.nextToken()) + 14;
                    if (labelWidth > maxWidth)
                        maxWidth = labelWidth;
                }
                FontMetrics cellMetrics = toolkit.getFontMetrics(getFont());
                for (int row = 0; row < rowCount; row++)
                {
                    Object cell = column.elementAt(row);
                    if (cell != null)
                    {
                        int width = 0;
                        // Paintable cells use their size and Component cells their preferred
                        // width, with no padding; any other value is measured as text plus 10. A
                        // 50 pixel string therefore needs 60, which beats a 44 pixel caption.
                        if (cell instanceof Paintable)
                            width = ((Paintable) cell).getSize().width;
                        else if (cell instanceof Component)
                            width = ((Component) cell).getPreferredSize().width;
                        else
                            width = cellMetrics.stringWidth(cell.toString()) + 10;
                        if (width > maxWidth)
                            maxWidth = width;
                    }
                }

                column.setWidth(maxWidth);
            }
        }
    }

    /**
     * Scrolls sideways by moving the caption bar and the list view left by the total length of the
     * captions before the scroller's value, and widening both by the same amount so they still
     * reach the right edge.
     */
    protected void horizontalScrollAdjustment()
    {
        Dimension size = getSize();
        int vbarWidth = vbar.getPreferredSize().width;
        int hbarHeight = hbar.getPreferredSize().height;
        int offset = 0;
        int firstCaption = hbar.getValue();
        // For a scroller value of 2 and captions 80 and 60 long, the offset is 140, so the bar is
        // placed at x = -140 with width size.width + 140.
        for (int caption = 0; caption < firstCaption; caption++)
            offset += bar.getCaption(caption).getLength();

        int barHeight = capbarheight;
        if (showcapbar)
        {
            bar.setBounds(-offset, 0, size.width + offset, capbarheight);
            bar.repaint();
        } else
        {
            barHeight = 0;
        }
        // The list view is narrowed by the vertical scroller and shortened by the horizontal one
        // only when each is shown. The scrollers themselves are not moved.
        listarea.setBounds(-offset, barHeight, (size.width + offset) - (showvbar ? vbarWidth : 0), size.height - barHeight - (showhbar ? hbarHeight : 0));
    }

    /**
     * Syncs the vertical scroller with the list view: value is the first visible row and visible
     * amount is the number of rows that fit.
     */
    protected void resetVerticalScrollbar()
    {
        int place = listarea.getPlace();
        int showing = listarea.getShowing();
        int minimum = 0;
        int maximum = 0;
        if (columns.size() > 0)
        {
            // With 50 rows and 20 showing, the maximum is 30; when every row fits, the maximum is
            // clamped to 0.
            maximum = ((ListboxColumn) columns.firstElement()).size() - showing;
            if (maximum < 0)
                maximum = 0;
        }
        vbar.setValues(place, showing, minimum, maximum);
        // A page step is one screenful, or 1 while no row fits, so the increment is never 0.
        vbar.setBlockIncrement(showing != 0 ? showing : 1);
        // The scroller is disabled once every row fits on the screen.
        if (maximum == 0)
            vbar.setEnabled(false);
        else
            vbar.setEnabled(true);
    }

    /**
     * The horizontal range counts all visible captions, one step per
     * caption; with 4 such captions it runs 0..3. It is disabled only when none remain.
     */
    protected void resetHorizontalScrollbar()
    {
        // Keeps the current scroll position; only the range is recomputed.
        int value = hbar.getValue();
        int visibleAmount = 1;
        int minimum = 0;
        int visibleCaptions = 0;
        int captionCount = bar.getCaptionCount();
        for (int caption = 0; caption < captionCount; caption++)
            if (bar.getCaption(caption).isVisible())
                visibleCaptions++;

        // The maximum is one less than the count of visible captions, so each step brings the next
        // caption to the left edge.
        hbar.setValues(value, visibleAmount, minimum, visibleCaptions - 1);
        if ((visibleCaptions - minimum) == 0)
            hbar.setEnabled(false);
        else
            hbar.setEnabled(true);
    }

    public void setCaptionBarVisible(boolean visible)
    {
        // Setting the same bounds again makes setBounds move the list view up or down to match the
        // caption bar's new visibility.
        if (visible != showcapbar)
        {
            showcapbar = visible;
            bar.setVisible(visible);
            Rectangle bounds = getBounds();
            setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
            repaint();
        }
    }

    public boolean isCaptionBarVisible()
    {
        return showcapbar;
    }

    public void setCaptionBarHeight(int height)
    {
        // Zero, negative or unchanged heights are ignored; a new height relays the children
        // through setBounds.
        if (height > 0 && height != capbarheight)
        {
            capbarheight = height;
            Rectangle bounds = getBounds();
            setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
            validate();
            repaint();
        }
    }

    public int getCaptionBarHeight()
    {
        return capbarheight;
    }

    public void setContinuousDrag(boolean continuous)
    {
        bar.setContinuousDrag(continuous);
    }

    public boolean getContinuousDrag()
    {
        return bar.getContinuousDrag();
    }

    /**
     * Only repaints; the scroller's range is not recomputed here.
     */
    public void setRowHeight(int height)
    {
        if (rowheight != height)
        {
            rowheight = height;
            if (update)
                listarea.repaint();
        }
    }

    public int getRowHeight()
    {
        return rowheight;
    }

    /**
     * Out-of-range indexes are ignored. The caption is marked selected first, because sort reads
     * the bar's selected caption to choose the sort column.
     */
    public void selectColumn(int index)
    {
        if (index < 0 || index > columns.size() - 1)
        {
            return;
        } else
        {
            bar.getCaption(index).setSelected(true);
            bar.repaint();
            sort();
            return;
        }
    }

    /**
     * Scrolls only when the row lies outside place through place + showing, and then makes it the
     * first visible row. With place 10 and 5 showing, rows 10 to 15 leave the view alone and row
     * 16 sets place to 16.
     */
    public void makeRowVisible(int row)
    {
        if (columns.size() == 0)
        {
            return;
        }
        if (row < 0 || row > ((ListboxColumn) columns.firstElement()).size() - 1)
        {
            return;
        } else
        {
            int place = listarea.getPlace();
            int showing = listarea.getShowing();
            if (row < place || row > place + showing)
            {
                listarea.setPlace(row);
                resetVerticalScrollbar();
            }
            return;
        }
    }

    public int countColumns()
    {
        return getColumnCount();
    }

    public int getColumnCount()
    {
        return columns.size();
    }

    /**
     * Sorts every column, key and selection bit by the selected column; nothing happens when no
     * caption is selected or the column has no Sorter.
     */
    public void sort()
    {
        synchronized (columns)
        {
            int selectedCaption = bar.getSelectedCaptionIndex();
            if (selectedCaption == -1)
                return;
            ListboxColumn column = (ListboxColumn) columns.elementAt(selectedCaption);
            Sorter sorter = column.getSorter();
            if (sorter == null)
                return;
            // The column's state flag picks the direction passed to the sorter: order 1 when set,
            // 0 when clear.
            if (column.getState())
                sorter.setSortOrder(1);
            else
                sorter.setSortOrder(0);
            // order[k] is the old index of the row that moves to position k. All rows, keys and
            // selection bits are copied out before any row is overwritten, so no row is read after
            // it has been replaced.
            int order[] = sorter.sort(getColumn(selectedCaption));
            Object rows[][] = new Object[order.length][columns.size()];
            Object sortedKeys[] = new Object[order.length];
            BitSet sortedSelection = new BitSet(selected.size());
            boolean remapped = false;
            for (int row = 0; row < order.length; row++)
            {
                rows[row] = getRow(order[row]);
                sortedKeys[row] = keys.elementAt(order[row]);
                // For order {2, 0, 1}, a selected old row 2 becomes selected row 0.
                if (selected.get(order[row]))
                    sortedSelection.set(row);
            }

            selected = sortedSelection;
            for (int row = 0; row < order.length; row++)
            {
                replaceRow(rows[row], row);
                keys.setElementAt(sortedKeys[row], row);
                // Moves the anchor with its row: an anchor on old row 2 becomes 0 in the example
                // above. An anchor of -1 matches no entry and stays -1.
                if (!remapped && order[row] == lastselected)
                {
                    lastselected = row;
                    remapped = true;
                }
            }

        }
    }

    public void setMultipleSelections(boolean allowed)
    {
        multipleSelectionsOK = allowed;
    }

    public boolean allowsMultipleSelections()
    {
        return getMultipleSelections();
    }

    public boolean getMultipleSelections()
    {
        return multipleSelectionsOK;
    }

    /**
     * firstElement requires at least one column. Out-of-range rows are ignored, single-selection
     * mode clears any other row first, and the row becomes the new anchor.
     */
    public void selectRow(int row)
    {
        ListboxColumn column = (ListboxColumn) columns.firstElement();
        if (column == null)
            return;
        if (row < 0 || row >= column.size())
        {
            return;
        }
        if (!multipleSelectionsOK)
        {
            deselectAllRows();
        }
        selected.set(row);
        if (update)
            listarea.repaint();
        lastselected = row;
    }

    /**
     * Works only in multiple-selection mode; row 0 becomes the anchor.
     */
    public void selectAllRows()
    {
        if (!multipleSelectionsOK)
        {
            return;
        }
        if (columns.size() == 0)
            return;
        int rowCount = ((ListboxColumn) columns.firstElement()).size();
        for (int row = 0; row < rowCount; row++)
            selected.set(row);

        if (update)
            listarea.repaint();
        lastselected = 0;
    }

    /**
     * Selects the first row whose key equals the argument. The key must not be null because equals
     * is called on it, and rows with null keys never match. The list repaints even when no key
     * matched.
     */
    public void selectRowByKey(Object key)
    {
        int i = 0;
        while (i < keys.size())
            if (key.equals(keys.elementAt(i)))
            {
                if (!multipleSelectionsOK)
                {
                    deselectAllRows();
                }
                selected.set(i);
                lastselected = i;
                break;
            } else
            {
                i++;
            }
        if (update)
            listarea.repaint();
    }

    /**
     * In single-selection mode, deselecting any valid row clears the whole selection, which also
     * resets the anchor to -1.
     */
    public void deselectRow(int row)
    {
        ListboxColumn column = (ListboxColumn) columns.firstElement();
        if (column == null)
            return;
        if (row < 0 || row >= column.size())
        {
            return;
        }
        if (!multipleSelectionsOK)
        {
            deselectAllRows();
        } else
        {
            selected.clear(row);
            if (lastselected == row)
                lastselected = -1;
        }
        if (update)
            listarea.repaint();
    }

    /**
     * Clears bits only below the current row count and resets the anchor; with no columns it does
     * nothing and leaves the anchor unchanged.
     */
    public void deselectAllRows()
    {
        if (columns.size() == 0)
            return;
        int rowCount = ((ListboxColumn) columns.firstElement()).size();
        for (int row = 0; row < rowCount; row++)
            selected.clear(row);

        if (update)
            listarea.repaint();
        lastselected = -1;
    }

    /**
     * Same matching rule as selectRowByKey: the key must not be null, and only the first match is
     * affected.
     */
    public void deselectRowByKey(Object key)
    {
        int i = 0;
        while (i < keys.size())
            if (key.equals(keys.elementAt(i)))
            {
                if (!multipleSelectionsOK)
                {
                    deselectAllRows();
                } else
                {
                    selected.clear(i);
                    if (lastselected == i)
                        lastselected = -1;
                }
                break;
            } else
            {
                i++;
            }
        if (update)
            listarea.repaint();
    }

    public int countRows()
    {
        return getRowCount();
    }

    /**
     * With no columns the count is 0; otherwise it is the length of the first column, which
     * matches every other column.
     */
    public int getRowCount()
    {
        if (columns.size() < 1)
            return 0;
        else
            return ((ListboxColumn) columns.firstElement()).size();
    }

    public void showHorizontalSeparator()
    {
        setHorizontalSeparatorVisible(true);
    }

    public void hideHorizontalSeparator()
    {
        setHorizontalSeparatorVisible(false);
    }

    public void setHorizontalSeparatorVisible(boolean visible)
    {
        if (visible != hsep)
        {
            hsep = visible;
            if (update)
                listarea.repaint();
        }
    }

    public boolean horizontalSeparatorShown()
    {
        return isHorizontalSeparatorVisible();
    }

    public boolean isHorizontalSeparatorVisible()
    {
        return hsep;
    }

    public void showVerticalSeparator()
    {
        setVerticalSeparatorVisible(true);
    }

    public void hideVerticalSeparator()
    {
        setVerticalSeparatorVisible(false);
    }

    public void setVerticalSeparatorVisible(boolean visible)
    {
        if (visible != vsep)
        {
            vsep = visible;
            if (update)
                listarea.repaint();
        }
    }

    public boolean verticalSeparatorShown()
    {
        return isVerticalSeparatorVisible();
    }

    public boolean isVerticalSeparatorVisible()
    {
        return vsep;
    }

    /**
     * The caption is added to the bar before the column is stored, so both get the same index.
     */
    public ListboxColumn addColumn(String s)
    {
        Caption caption = new ListboxCaption();
        caption.setLabel(s);
        bar.addCaption(caption);
        ListboxColumn column = new ListboxColumn(this, bar, caption);
        synchronized (columns)
        {
            columns.addElement(column);
            // A new column is padded with one empty string per existing row, so every column keeps
            // the same length; with 3 rows it receives 3 entries. The first column starts empty,
            // so it needs no padding.
            if (columns.size() > 1)
            {
                ListboxColumn lastColumn = (ListboxColumn) columns.lastElement();
                int rowCount = ((ListboxColumn) columns.firstElement()).size();
                for (int row = 0; row < rowCount; row++)
                    lastColumn.addElement("");

                listarea.repaint();
            }
        }
        resetHorizontalScrollbar();
        return column;
    }

    /**
     * Adds the captions with repaints off; restoring the old flag repaints once if updates were
     * on.
     */
    public void addColumns(String labels[])
    {
        boolean oldUpdate = getUpdate();
        setUpdate(false);
        for (int i = 0; i < labels.length; i++)
            addColumn(labels[i]);

        setUpdate(oldUpdate);
    }

    public void deleteColumn(int index)
    {
        removeColumn(index);
    }

    /**
     * Removes the caption and the column at the same index. Once the last column is gone the row
     * count is 0, so the keys and selection are dropped as well.
     */
    public void removeColumn(int index)
    {
        if (index < 0 || index > columns.size() - 1)
            return;
        synchronized (columns)
        {
            bar.removeCaption(index);
            columns.removeElementAt(index);
            if (columns.size() == 0)
            {
                keys.removeAllElements();
                selected = new BitSet();
            }
        }
        listarea.repaint();
        resetHorizontalScrollbar();
    }

    /**
     * Replaces the caption bar instead of clearing it, keeping its old bounds. The new bar gets
     * this listbox as caption listener but none of the other listeners, colours or drag setting
     * the constructor set on the first one.
     */
    public void removeAllColumns()
    {
        Rectangle bounds = bar.getBounds();
        remove(bar);
        bar = new CaptionBar();
        bar.addCaptionBarListener(this);
        bar.setBounds(bounds);
        add(bar);
        // Fresh Vectors and a fresh BitSet replace the old ones instead of clearing them.
        columns = new Vector();
        keys = new Vector();
        selected = new BitSet();
        repaint();
        // The new bar has no captions, so the horizontal range is recomputed as empty.
        resetHorizontalScrollbar();
    }

    /**
     * Returns the stored column itself, not a copy, so changes to it affect this listbox directly.
     */
    public ListboxColumn getColumnInfo(int index)
    {
        if (index < 0 || index > columns.size() - 1)
            return null;
        else
            return (ListboxColumn) columns.elementAt(index);
    }

    public void addRow(Object values[])
    {
        addRow(values, null);
    }

    /**
     * Appends one row: missing values become empty strings, extra values are ignored, and the key
     * is stored in the parallel keys Vector. Without columns the row is dropped.
     */
    public void addRow(Object values[], Object key)
    {
        int columnCount = columns.size();
        int valueCount = values != null ? values.length : 0;
        if (columnCount == 0)
            return;
        int rowCount;
        synchronized (columns)
        {
            for (int col = 0; col < columnCount; col++)
            {
                ListboxColumn column = (ListboxColumn) columns.elementAt(col);
                if (col < valueCount)
                    column.addElement(values[col]);
                else
                    column.addElement("");
            }

            keys.addElement(key);
            rowCount = ((ListboxColumn) columns.firstElement()).size();
            // size() is the BitSet's bit capacity. When the row count passes it, the bits are
            // copied into a new set; otherwise the new row's bit is cleared so a bit left over
            // from an earlier, longer table cannot show the new row as selected.
            if (rowCount > selected.size())
            {
                BitSet grown = new BitSet(selected.size());
                grown.or(selected);
                selected = grown;
            } else
            {
                selected.clear(rowCount - 1);
            }
        }
        int newRow = rowCount - 1;
        int place = listarea.getPlace();
        int showing = listarea.getShowing();
        resetVerticalScrollbar();
        // Repaints only when the new row is the first row or falls within the visible window, and
        // only while updates are on.
        if ((newRow == 0 || (newRow >= place && newRow <= place + showing)) && update)
            listarea.repaint();
    }

    /**
     * Every row gets a null key.
     */
    public void addRows(Object rows[][])
    {
        boolean oldUpdate = getUpdate();
        setUpdate(false);
        for (int i = 0; i < rows.length; i++)
            addRow(rows[i], null);

        setUpdate(oldUpdate);
    }

    /**
     * rowKeys must not be null when rows is non-empty; rows beyond the end of rowKeys get null
     * keys.
     */
    public void addRows(Object rows[][], Object rowKeys[])
    {
        if (rows == null)
        {
            return;
        } else
        {
            boolean oldUpdate = getUpdate();
            setUpdate(false);
            for (int i = 0; i < rows.length; i++)
            {
                Object key = i >= rowKeys.length ? null : rowKeys[i];
                addRow(rows[i], key);
            }

            setUpdate(oldUpdate);
            return;
        }
    }

    public void insertRow(Object values[], int index)
    {
        insertRow(values, null, index);
    }

    /**
     * A negative index inserts at the top; an index past the last row appends through addRow
     * instead.
     */
    public void insertRow(Object values[], Object key, int index)
    {
        synchronized (columns)
        {
            int valueCount = values != null ? values.length : 0;
            int columnCount = columns.size();
            if (columnCount == 0)
                return;
            // With no rows, lastRow is -1, so any index of 0 or more appends.
            int lastRow = ((ListboxColumn) columns.firstElement()).size() - 1;
            if (index < 0)
                index = 0;
            else
            if (index > lastRow)
            {
                addRow(values, key);
                return;
            }
            for (int col = 0; col < columnCount; col++)
            {
                ListboxColumn column = (ListboxColumn) columns.elementAt(col);
                if (col < valueCount)
                    column.insertElementAt(values[col], index);
                else
                    column.insertElementAt("", index);
            }

            keys.insertElementAt(key, index);
            // Selection bits from lastRow down to index are moved up by one and cleared at their
            // old place, then the untouched bits below index are merged in. With lastRow 4, index
            // 2 and rows {1, 3} selected, the result is {1, 4}.
            BitSet shifted = new BitSet(lastRow + 2);
            for (int row = lastRow; row >= index; row--)
            {
                if (selected.get(row))
                    shifted.set(row + 1);
                else
                    shifted.clear(row + 1);
                selected.clear(row);
            }

            shifted.clear(index);
            shifted.or(selected);
            selected = shifted;
            // An anchor at or after the insertion point follows its row down by one.
            if (lastselected >= index)
                lastselected++;
            int place = listarea.getPlace();
            // When the insertion point is at or above the first visible row, the view moves down
            // one, so the same rows stay on screen.
            if (place >= index)
                listarea.setPlace(place + 1);
            resetVerticalScrollbar();
            if (update)
                listarea.repaint();
        }
    }

    /**
     * Inserts the rows last to first at the same index, so they keep their given order; all keys
     * are null and repaints are held until the end.
     */
    public void insertRows(Object rows[][], int index)
    {
        if (rows == null)
            return;
        boolean oldUpdate = getUpdate();
        setUpdate(false);
        for (int i = rows.length - 1; i >= 0; i--)
            insertRow(rows[i], null, index);

        setUpdate(oldUpdate);
    }

    /**
     * Rows are inserted last to first at the same index so they end up in their original order;
     * inserting them forwards would reverse them.
     */
    public void insertRows(Object rows[][], Object rowKeys[], int index)
    {
        if (rows == null)
        {
            return;
        } else
        {
            // Rows beyond the end of rowKeys, or every row when rowKeys is null, get a null key.
            int keyCount = rowKeys != null ? rowKeys.length : 0;
            boolean oldUpdate = getUpdate();
            setUpdate(false);
            for (int i = rows.length - 1; i >= 0; i--)
                if (i < keyCount)
                    insertRow(rows[i], rowKeys[i], index);
                else
                    insertRow(rows[i], null, index);

            setUpdate(oldUpdate);
            return;
        }
    }

    /**
     * Overwrites the cells of one row in place and leaves its key and selection bit unchanged.
     * Missing values become empty strings, and an out-of-range index is ignored.
     */
    public void replaceRow(Object values[], int index)
    {
        int columnCount = columns.size();
        int valueCount = values != null ? values.length : 0;
        if (columnCount == 0)
            return;
        synchronized (columns)
        {
            if (index < 0 || index > ((ListboxColumn) columns.firstElement()).size() - 1)
                return;
            for (int col = 0; col < columnCount; col++)
            {
                ListboxColumn column = (ListboxColumn) columns.elementAt(col);
                if (col < valueCount)
                    column.setElementAt(values[col], index);
                else
                    column.setElementAt("", index);
            }

        }
        int place = listarea.getPlace();
        int showing = listarea.getShowing();
        // Repaints only when the row lies in the visible window.
        if (index >= place && index <= place + showing && update)
            listarea.repaint();
    }

    /**
     * Overwrites every cell of one column. Only existing rows are written: extra values are
     * ignored and missing ones become empty strings.
     */
    public void replaceColumn(Object values[], int index)
    {
        if (index < 0 || index > columns.size() - 1)
            return;
        synchronized (columns)
        {
            ListboxColumn column = (ListboxColumn) columns.elementAt(index);
            int rowCount = column.size();
            int valueCount = values != null ? values.length : 0;
            for (int row = 0; row < rowCount; row++)
                if (row < valueCount)
                    column.setElementAt(values[row], row);
                else
                    column.setElementAt("", row);

        }
        if (update)
            listarea.repaint();
    }

    public void deleteRow(int index)
    {
        removeRow(index);
    }

    /**
     * Removes one row from every column, its key and its selection bit; rows after it shift up by
     * one in the selection. Out-of-range indexes and an empty listbox are ignored. lastselected is
     * cleared when it was the removed row; a lastselected after the removed row moves up by
     * one.
     */
    public void removeRow(int index)
    {
        synchronized (columns)
        {
            if (columns.size() < 1)
                return;
            int rowCount = ((ListboxColumn) columns.firstElement()).size();
            if (index < 0 || index > rowCount - 1)
                return;
            for (int col = 0; col < columns.size(); col++)
            {
                ListboxColumn column = (ListboxColumn) columns.elementAt(col);
                column.removeElementAt(index);
            }

            keys.removeElementAt(index);
            // Bits below the removed row keep their index, and bits above it move down one. With 5
            // rows, index 1 and rows {0, 3} selected, the result is {0, 2}.
            BitSet shifted = new BitSet(rowCount - 1);
            for (int row = 0; row < index; row++)
                if (selected.get(row))
                    shifted.set(row);

            for (int row = index + 1; row < rowCount; row++)
                if (selected.get(row))
                    shifted.set(row - 1);

            selected = shifted;
            if (lastselected == index)
                lastselected = -1;
            else
            if (lastselected > index)
                lastselected--;
            resetVerticalScrollbar();
            if (update)
                listarea.repaint();
        }
    }

    /**
     * Removes count rows starting at index by removing at the same index again and again, since
     * each removal moves the next row up. Once the end is reached, the remaining calls are
     * ignored, so index 3 with a count of 4 in a 5-row list removes 2 rows.
     */
    public void removeRows(int index, int count)
    {
        if (columns.size() < 1)
            return;
        int rowCount = ((ListboxColumn) columns.firstElement()).size();
        if (count <= 0 || index < 0 || index >= rowCount)
            return;
        boolean oldUpdate = getUpdate();
        setUpdate(false);
        for (int i = 0; i < count; i++)
            removeRow(index);

        setUpdate(oldUpdate);
    }

    /**
     * Returns the lowest selected row, or -1.
     */
    public int getSelectedIndex()
    {
        if (columns.size() == 0)
            return -1;
        int rowCount = ((ListboxColumn) columns.firstElement()).size();
        for (int row = 0; row < rowCount; row++)
            if (selected.get(row))
                return row;

        return -1;
    }

    /**
     * The indexes come out in ascending row order; bits at or beyond the row count are not
     * reported.
     */
    public int[] getSelectedIndexes()
    {
        if (columns.size() == 0)
            return new int[0];
        int rowCount = ((ListboxColumn) columns.firstElement()).size();
        if (rowCount == 0)
            return new int[0];
        Vector indexes = new Vector();
        // Locks only the BitSet read at this moment; structural changes replace the field with a
        // new set rather than changing this one.
        synchronized (selected)
        {
            for (int row = 0; row < rowCount; row++)
                if (selected.get(row))
                    indexes.addElement(new Integer(row));

            int result[] = new int[indexes.size()];
            for (int i = 0; i < result.length; i++)
                result[i] = ((Integer) indexes.elementAt(i)).intValue();

            return result;
        }
    }

    /**
     * Returns the values of the lowest selected row, or an empty array when nothing is selected.
     */
    public Object[] getSelectedRow()
    {
        if (columns.size() == 0)
            return new Object[0];
        int rowCount = ((ListboxColumn) columns.firstElement()).size();
        synchronized (selected)
        {
            for (int row = 0; row < rowCount; row++)
                if (selected.get(row))
                    return getRow(row);

        }
        return new Object[0];
    }

    /**
     * Builds one array per selected row through getRow, in ascending row order.
     */
    public Object[][] getSelectedRows()
    {
        int columnCount = columns.size();
        int selectedIndexes[] = getSelectedIndexes();
        Object rows[][] = new Object[selectedIndexes.length][columnCount];
        for (int i = 0; i < rows.length; i++)
            rows[i] = getRow(selectedIndexes[i]);

        return rows;
    }

    /**
     * Returns a new array holding the column's cells in row order, or null for an out-of-range
     * index.
     */
    public Object[] getColumn(int index)
    {
        if (index < 0 || index > columns.size() - 1)
        {
            return null;
        } else
        {
            ListboxColumn column = (ListboxColumn) columns.elementAt(index);
            synchronized (column)
            {
                Object values[] = new Object[column.size()];
                for (int row = 0; row < column.size(); row++)
                    values[row] = column.elementAt(row);

                return values;
            }
        }
    }

    /**
     * Collects the cell at this row from each column, in column order; out-of-range rows or an
     * empty listbox give null.
     */
    public Object[] getRow(int index)
    {
        if (columns.size() == 0 || index < 0 || index > ((ListboxColumn) columns.firstElement()).size() - 1)
        {
            return null;
        } else
        {
            synchronized (columns)
            {
                Object values[] = new Object[columns.size()];
                for (int col = 0; col < columns.size(); col++)
                {
                    values[col] = ((ListboxColumn) columns.elementAt(col)).elementAt(index);
                }

                return values;
            }
        }
    }

    /**
     * Returns null rather than an empty array when there are no columns or no rows; otherwise it
     * returns a new array with one key per row.
     */
    public Object[] getKeys()
    {
        if (columns.size() == 0 || ((ListboxColumn) columns.firstElement()).size() == 0)
        {
            return null;
        } else
        {
            Object keyArray[];
            synchronized (keys)
            {
                keyArray = new Object[keys.size()];
                keys.copyInto(keyArray);
            }
            return keyArray;
        }
    }

    /**
     * Returns the row of the first key equal to the argument, or null. The key must not be null.
     */
    public Object[] getRowByKey(Object key)
    {
        synchronized (keys)
        {
            int keyCount = keys.size();
            for (int i = 0; i < keyCount; i++)
                if (key.equals(keys.elementAt(i)))
                    return getRow(i);

            return null;
        }
    }

    public int getIndexByKey(Object key)
    {
        synchronized (keys)
        {
            int keyCount = keys.size();
            for (int i = 0; i < keyCount; i++)
                if (key.equals(keys.elementAt(i)))
                    return i;

            return -1;
        }
    }

    /**
     * Out-of-range indexes are ignored; the key may be null.
     */
    public void setRowKey(Object key, int index)
    {
        if (columns.size() == 0 || index < 0 || index > keys.size() - 1)
        {
            return;
        } else
        {
            keys.setElementAt(key, index);
        }
    }

    public Object getRowKey(int index)
    {
        if (columns.size() == 0 || index < 0 || index > keys.size() - 1)
            return null;
        else
            return keys.elementAt(index);
    }

    public void clear()
    {
        removeAllRows();
    }

    /**
     * Empties every column, the keys and the selection but keeps the columns and captions. The
     * view drops any child components it holds and scrolls back to the first row.
     */
    public void removeAllRows()
    {
        synchronized (columns)
        {
            int columnCount = columns.size();
            for (int col = 0; col < columnCount; col++)
            {
                ListboxColumn column = (ListboxColumn) columns.elementAt(col);
                column.removeAllElements();
            }

            keys.removeAllElements();
            selected = new BitSet();
        }
        resetVerticalScrollbar();
        listarea.removeAll();
        listarea.setPlace(0);
        listarea.repaint();
    }

    /**
     * Setting the same bounds again makes setBounds give the list view back the scroller's width,
     * or take it away.
     */
    public void setVerticalScrollbarVisible(boolean visible)
    {
        if (visible != showvbar)
        {
            showvbar = visible;
            vbar.setVisible(visible);
            Rectangle bounds = getBounds();
            setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    public boolean isVerticalScrollbarVisible()
    {
        return showvbar;
    }

    public void setHorizontalScrollbarVisible(boolean visible)
    {
        if (visible != showhbar)
        {
            showhbar = visible;
            hbar.setVisible(visible);
            Rectangle bounds = getBounds();
            setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    public boolean isHorizontalScrollbarVisible()
    {
        return showhbar;
    }

    /**
     * Lays out every child by hand before resizing the panel itself; the visibility and height
     * setters call this with the current bounds to relayout. For a 300 by 200 panel with a 20
     * pixel caption bar, a 16 pixel vertical scroller, a 16 pixel horizontal one and no offset,
     * the bar is (0,0,300,20), the list (0,20,284,164), the vertical scroller (284,20,16,164) and
     * the horizontal one (0,184,284,16).
     */
    public void setBounds(int x, int y, int width, int height)
    {
        int vbarWidth = vbar.getPreferredSize().width;
        int hbarHeight = hbar.getPreferredSize().height;
        int offset = 0;
        int firstCaption = hbar.getValue();
        // The same caption offset as in horizontalScrollAdjustment, so a resize keeps the current
        // horizontal scroll position.
        for (int caption = 0; caption < firstCaption; caption++)
            offset += bar.getCaption(caption).getLength();

        int barHeight = capbarheight;
        if (showcapbar)
        {
            Rectangle rectangle = new Rectangle(-offset, 0, width + offset, capbarheight);
            bar.setBounds(rectangle);
        } else
        {
            barHeight = 0;
        }
        int vbarSpace = showvbar ? vbarWidth : 0;
        listarea.setBounds(-offset, barHeight, (width + offset) - vbarSpace, (height - barHeight) - (showhbar ? hbarHeight : 0));
        if (showvbar)
        {
            int hbarSpace = showhbar ? hbarHeight : 0;
            vbar.setBounds(width - vbarWidth, barHeight, vbarWidth, (height - barHeight) - hbarSpace);
            vbar.repaint();
        }
        if (showhbar)
        {
            hbar.setBounds(0, height - hbarHeight, width - vbarSpace, hbarHeight);
            hbar.repaint();
        }
        super.setBounds(x, y, width, height);
    }

    /**
     * Preferred and minimum sizes are both a fixed 200 by 100 pixels.
     */
    public Dimension getPreferredSize()
    {
        return getMinimumSize();
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(200, 100);
    }

    public void setSelectionBackground(Color color)
    {
        if (!selectedbackground.equals(color))
        {
            selectedbackground = color;
            repaint();
        }
    }

    public Color getSelectionBackground()
    {
        return selectedbackground;
    }

    public void setSelectionForeground(Color color)
    {
        if (!selectedforeground.equals(color))
        {
            selectedforeground = color;
            repaint();
        }
    }

    public Color getSelectionForeground()
    {
        return selectedforeground;
    }

    public void showBorder()
    {
    }

    public void hideBorder()
    {
    }

    public void setBackgroundImage(Image image)
    {
        background = image;
        repaint();
    }

    public Image getBackgroundImage()
    {
        return background;
    }

    public void setCaptionBarBackgroundImage(Image image)
    {
        bar.setBackgroundImage(image);
    }

    public Image getCaptionBarBackgroundImage()
    {
        return bar.getBackgroundImage();
    }

    /**
     * Calls paint directly, skipping the default clearing of the background.
     */
    public void update(Graphics g)
    {
        paint(g);
    }

    public void paint(Graphics g)
    {
    }

    /**
     * The panel repaints itself every time, but the caption bar and the list view only while
     * updates are on.
     */
    public void repaint()
    {
        super.repaint();
        if (update)
        {
            bar.repaint();
            listarea.repaint();
        }
    }

    public void keyTyped(KeyEvent event)
    {
    }

    /**
     * Handles arrow, page, home and end keys. The numbers are KeyEvent virtual key codes, as
     * marked on each case. Every key is ignored while there are no columns.
     */
    public void keyPressed(KeyEvent event)
    {
        if (columns.size() == 0)
            return;
        int keyCode = event.getKeyCode();
        int modifiers = event.getModifiers();
        boolean shiftDown = event.isShiftDown();
        boolean controlDown = event.isControlDown();
        switch (keyCode)
        {
            case 37: // left
            case 39: // right
                // Left and right move the horizontal scroller one caption. A synthetic
                // ADJUSTMENT_VALUE_CHANGED (601) event with UNIT_INCREMENT (1) or UNIT_DECREMENT
                // (2) is handled only when the value really changed, so nothing moves at either
                // end of the range.
                int oldValue = hbar.getValue();
                int adjustmentType;
                if (keyCode == 39)
                {
                    hbar.setValue(hbar.getValue() + 1);
                    adjustmentType = 1;
                } else
                {
                    hbar.setValue(hbar.getValue() - 1);
                    adjustmentType = 2;
                }
                if (oldValue != hbar.getValue())
                    adjustmentValueChanged(new AdjustmentEvent(hbar, 601, adjustmentType, hbar.getValue()));
                return;
        }
        // The selection changes under this object's lock; the listeners below are called after the
        // lock is released.
        synchronized (this)
        {
            int rowCount = ((ListboxColumn) columns.firstElement()).size();
            if (rowCount == 0)
                return;
            int place = listarea.getPlace();
            int showing = listarea.getShowing();
            switch (keyCode)
            {
                case 33: // page up
                case 34: // page down
                    // Page up selects the first visible row, or a page above it when the anchor is
                    // already first. With place 10 and 5 showing, an anchor of 12 goes to 10 and
                    // an anchor of 10 goes to 5.
                    int current = lastselected;
                    int target;
                    if (keyCode == 33)
                    {
                        if (current == 0)
                            return;
                        // Without shift or control the old selection is cleared; in
                        // single-selection mode selectRow clears it anyway.
                        if (!shiftDown && !controlDown)
                            deselectAllRows();
                        if (current == place)
                        {
                            target = current - showing;
                            if (target < 0)
                                target = 0;
                        } else
                        {
                            target = place;
                        }
                        makeRowVisible(target);
                    } else
                    {
                        if (current == rowCount - 1)
                            return;
                        if (!shiftDown && !controlDown)
                            deselectAllRows();
                        // Page down selects the last visible row, or a page below it when the
                        // anchor is already there, clamped to the last row. With place 10, 5
                        // showing, 30 rows and an anchor of 14, the target is 19.
                        if (current == place + showing - 1)
                        {
                            target = current + showing;
                            if (target > rowCount - 1)
                                target = rowCount - 1;
                        } else
                        {
                            target = place + showing - 1;
                        }
                        // The view is scrolled so the target becomes the last visible row: a
                        // target of 19 with 5 showing puts place at 15.
                        if (target - showing < 0)
                            makeRowVisible(0);
                        else
                            listarea.setPlace((target - showing) + 1);
                    }
                    selectRow(target);
                    break;

                case 35: // end
                case 36: // home
                    // Home and end do nothing when the anchor is already at that end. With shift
                    // in multiple-selection mode they select the range from the anchor to that
                    // end; each selectRow moves the anchor, which ends on the row at that end.
                    if (keyCode == 36)
                    {
                        if (lastselected != 0)
                        {
                            int homeAnchor = lastselected;
                            if (!controlDown)
                                deselectAllRows();
                            if (shiftDown && multipleSelectionsOK)
                            {
                                for (int row = homeAnchor; row >= 0; row--)
                                    selectRow(row);

                            } else
                            {
                                selectRow(0);
                            }
                            if (place > 0)
                                makeRowVisible(0);
                        }
                        break;
                    }
                    if (lastselected != rowCount - 1)
                    {
                        int endAnchor = lastselected;
                        if (!controlDown)
                            deselectAllRows();
                        if (shiftDown && multipleSelectionsOK)
                        {
                            // When the anchor is -1, selectRow ignores row -1 and the loop then
                            // selects every row.
                            for (int row = endAnchor; row <= rowCount - 1; row++)
                                selectRow(row);

                        } else
                        {
                            selectRow(rowCount - 1);
                        }
                        // Scrolls so the last page is shown: with 50 rows and 20 showing, place
                        // becomes 30.
                        if (place + showing < rowCount - 1)
                        {
                            int firstVisible = rowCount - showing;
                            if (firstVisible < 0)
                                firstVisible = 0;
                            makeRowVisible(firstVisible);
                        }
                    }
                    break;

                case 38: // up
                    // With no anchor, up selects row 0; at row 0 it returns without notifying
                    // anyone.
                    int upRow = lastselected;
                    if (upRow == -1)
                    {
                        selectRow(0);
                        makeRowVisible(0);
                        break;
                    }
                    if (upRow > 0)
                    {
                        if (!shiftDown && !controlDown)
                            deselectAllRows();
                        upRow--;
                        selectRow(upRow);
                        makeRowVisible(upRow);
                        break;
                    }
                    return;

                case 40: // down
                    // With no anchor, down selects row 0; at the last row it returns without
                    // notifying anyone.
                    int downRow = lastselected;
                    if (downRow == -1)
                    {
                        downRow = 0;
                        selectRow(downRow);
                        makeRowVisible(downRow);
                        place = listarea.getPlace();
                    } else
                    {
                        if (downRow >= rowCount - 1)
                            return;
                        if (!shiftDown && !controlDown)
                            deselectAllRows();
                        downRow++;
                        selectRow(downRow);
                        if (downRow > place + showing)
                        {
                            place++;
                            if (update)
                                listarea.repaint();
                        }
                    }
                    // Keeps the new row on screen by scrolling one row: with place 10 and 5
                    // showing, moving to row 15 sets place to 11.
                    if (downRow < place || downRow > place + showing - 1)
                        listarea.setPlace(place + 1);
                    break;

                default:
                    return;
            }
        }
        Vector listenerCopy;
        synchronized (listeners)
        {
            listenerCopy = (Vector)listeners.clone();
        }
        // Reports the anchor row as selected with ListboxEvent id 2000, column -1 and a click
        // count of 1. Cases that return early send nothing.
        ListboxEvent listboxevent = new ListboxEvent(this, 2000, lastselected, -1, 1, modifiers);
        int listenerCount = listenerCopy.size();
        for (int i = 0; i < listenerCount; i++)
            ((ListboxListener)listenerCopy.elementAt(i)).rowSelected(listboxevent);

        if (itemlisteners != null)
        {
            Vector itemListenerCopy;
            synchronized (itemlisteners)
            {
                itemListenerCopy = (Vector)itemlisteners.clone();
            }
            Integer item = new Integer(lastselected);
            // 701 is ItemEvent.ITEM_STATE_CHANGED and 1 is ItemEvent.SELECTED; the item is the
            // anchor row as an Integer.
            ItemEvent itemevent = new ItemEvent(this, 701, item, 1);
            int itemListenerCount = itemListenerCopy.size();
            for (int i = 0; i < itemListenerCount; i++)
                ((ItemListener)itemListenerCopy.elementAt(i)).itemStateChanged(itemevent);

        }
    }

    public void keyReleased(KeyEvent event)
    {
    }

    /**
     * Takes the focus back for keyboard use. Vertical changes set the first visible row to the
     * scroller's value; horizontal changes shift the caption bar and the list view.
     */
    public void adjustmentValueChanged(AdjustmentEvent event)
    {
        requestFocus();
        if (columns.size() == 0)
            return;
        Object source = event.getSource();
        if (source == vbar)
        {
            int place = listarea.getPlace();
            listarea.getShowing();
            ((ListboxColumn) columns.firstElement()).size();
            int value = event.getValue();
            if (place != value)
                listarea.setPlace(value);
        } else
        if (source == hbar)
            horizontalScrollAdjustment();
    }

    public void mouseClicked(MouseEvent event)
    {
        requestFocus();
    }

    /**
     * Records the row under the press for mouseReleased and counts repeated presses. The listener
     * is registered on the list view, so y is relative to it: with rowheight 20, y 45 and place
     * 10, the row is 12.
     */
    public void mousePressed(MouseEvent event)
    {
        getSize();
        event.getX();
        int y = event.getY();
        requestFocus();
        if (columns.size() < 1)
            return;
        int place = listarea.getPlace();
        listarea.getShowing();
        int row = y / rowheight + place;
        long now = System.currentTimeMillis();
        // A press on another row, or more than 400 ms after the last one, starts the count again
        // at 1.
        if (row != mousedownrow)
            clickCount = 1;
        else
        if (now - clicktime < 400L)
            clickCount++;
        else
            clickCount = 1;
        mousedownrow = row;
        clicktime = now;
    }

    /**
     * Decides selection on release, only when it is on the same row as the press and within the
     * existing rows. Afterwards it reports which column was hit and notifies the listeners.
     */
    public void mouseReleased(MouseEvent event)
    {
        if (columns.size() < 1)
            return;
        int place = listarea.getPlace();
        listarea.getShowing();
        getSize();
        int x = event.getX();
        int y = event.getY();
        int modifiers = event.getModifiers();
        boolean shiftDown = event.isShiftDown();
        boolean controlDown = event.isControlDown();
        boolean notify = false;
        int eventId = 0;
        int column = -1;
        int row;
        synchronized (this)
        {
            row = y / rowheight + place;
            if (row < ((ListboxColumn) columns.firstElement()).size())
            {
                if (row != mousedownrow)
                    return;
                eventId = 2000;
                if (multipleSelectionsOK)
                {
                    // Shift-click with an anchor selects from the anchor to the clicked row;
                    // without control, selected rows outside that range are deselected first. With
                    // anchor 3 and a click on 7, rows 3 to 7 end up selected.
                    if (shiftDown)
                    {
                        if (lastselected != -1)
                        {
                            if (!controlDown)
                            {
                                int selectedIndexes[] = getSelectedIndexes();
                                for (int i = 0; i < selectedIndexes.length; i++)
                                {
                                    int selectedRow = selectedIndexes[i];
                                    if (lastselected < row)
                                    {
                                        if (selectedRow < lastselected || selectedRow > row)
                                            deselectRow(selectedRow);
                                    } else
                                    if (selectedRow < row || selectedRow > lastselected)
                                        deselectRow(selectedRow);
                                }
                            }
                            int anchor = lastselected;
                            if (lastselected < row)
                            {
                                for (int r = anchor; r <= row; r++)
                                    selectRow(r);
                            } else
                            {
                                for (int r = row; r <= anchor; r++)
                                    selectRow(r);

                                // The range loop leaves the anchor at its top end, so it is moved
                                // to the clicked row, the same place an upward range leaves it.
                                lastselected = row;
                            }
                        } else
                        {
                            selectRow(row);
                        }
                    } else
                    if (controlDown)
                    {
                        if (selected.get(row))
                        {
                            deselectRow(row);
                            eventId = 2001;
                        } else
                        {
                            selectRow(row);
                        }
                    } else
                    if (clickCount < 2)
                    {
                        // A plain single click on the only selected row deselects it; otherwise
                        // the selection is replaced by this row. A double click keeps the
                        // selection and reports id 2000 with the higher click count.
                        if (selected.get(row) && getSelectedIndexes().length == 1)
                        {
                            deselectRow(row);
                            eventId = 2001;
                        } else
                        {
                            deselectAllRows();
                            selectRow(row);
                        }
                    } else
                    {
                        selectRow(row);
                    }
                } else
                {
                    // In single-selection mode, an unmodified single click on the selected row
                    // deselects it, and a click on any other row selects it instead. Modified
                    // clicks move the anchor to the row.
                    if (selected.get(row) && modifiers == 0 && clickCount == 1)
                    {
                        deselectRow(row);
                        eventId = 2001;
                    } else
                    if (!selected.get(row))
                    {
                        deselectAllRows();
                        selectRow(row);
                    }
                    if (modifiers != 0)
                        lastselected = row;
                }
                // Shift-clicks have already set the anchor themselves.
                if (eventId == 2000 && !shiftDown)
                    lastselected = row;
                column = -1;
                int left = 0;
                int captionCount = bar.getCaptionCount();
                // The list view sits shifted left by the horizontal scroll offset, so x counts
                // from the first caption, and summing caption lengths from 0 finds the column. An
                // x past every caption gives -1.
                for (int caption = 0; caption < captionCount; caption++)
                {
                    int length = bar.getCaption(caption).getLength();
                    if (x >= left && x < left + length)
                    {
                        column = caption;
                        break;
                    }
                    left += length;
                }

                notify = true;
            }
        }
        if (notify)
        {
            Vector listenerCopy;
            synchronized (listeners)
            {
                listenerCopy = (Vector)listeners.clone();
            }
            // A deselection is always reported with a click count of 1.
            if (eventId == 2001)
                clickCount = 1;
            ListboxEvent listboxevent = new ListboxEvent(this, eventId, row, column, clickCount, modifiers);
            int listenerCount = listenerCopy.size();
            if (eventId == 2000)
            {
                for (int i = 0; i < listenerCount; i++)
                    ((ListboxListener)listenerCopy.elementAt(i)).rowSelected(listboxevent);
            } else
            {
                for (int i = 0; i < listenerCount; i++)
                    ((ListboxListener)listenerCopy.elementAt(i)).rowDeselected(listboxevent);
            }
            if (itemlisteners != null)
            {
                Vector itemListenerCopy;
                synchronized (itemlisteners)
                {
                    itemListenerCopy = (Vector)itemlisteners.clone();
                }
                Integer item = new Integer(row);
                int stateChange;
                if (eventId == 2000)
                    stateChange = 1;
                else
                    stateChange = 2;
                // The item state is ItemEvent.SELECTED (1) for id 2000 and DESELECTED (2) for id
                // 2001.
                ItemEvent itemevent = new ItemEvent(this, 701, item, stateChange);
                int itemListenerCount = itemListenerCopy.size();
                for (int i = 0; i < itemListenerCount; i++)
                    ((ItemListener)itemListenerCopy.elementAt(i)).itemStateChanged(itemevent);
            }
        }
    }

    public void mouseEntered(MouseEvent event)
    {
    }

    public void mouseExited(MouseEvent event)
    {
    }

    /**
     * Only sortable columns respond. A repeated click on the same caption flips its state flag,
     * and then all rows are sorted by that column.
     */
    public synchronized void captionSelected(CaptionBarEvent event)
    {
        requestFocus();
        listarea.getPlace();
        listarea.getShowing();
        int index = event.getCaption();
        CaptionBar captionbar = (CaptionBar)event.getSource();
        ListboxCaption caption = (ListboxCaption)captionbar.getCaption(index);
        ListboxColumn column = (ListboxColumn)columns.elementAt(index);
        if (column.isSortable())
        {
            if (index == lastcaption)
            {
                caption.setState(!caption.getState());
                captionbar.repaint();
                if (caption.getState())
                    column.getSorter().setSortOrder(0);
                else
                    column.getSorter().setSortOrder(1);
            }
            lastcaption = index;
            sort();
            listarea.repaint();
        }
    }

    /**
     * A double click on a caption's resize area sizes the column to its contents; a plain drag
     * only repaints the rows at the new width.
     */
    public void captionResized(CaptionBarEvent event)
    {
        requestFocus();
        listarea.getPlace();
        listarea.getShowing();
        if (event.getClickCount() > 1)
            autoSizeColumn(event.getCaption());
        else
            if (update)
                listarea.repaint();
    }

    /**
     * Listeners are attached to the current caption bar; removeAllColumns replaces that bar and
     * the new bar does not get them.
     */
    public void addCaptionBarListener(CaptionBarListener listener)
    {
        bar.addCaptionBarListener(listener);
    }

    public void removeCaptionBarListener(CaptionBarListener listener)
    {
        bar.removeCaptionBarListener(listener);
    }

    public void addListboxListener(ListboxListener listener)
    {
        listeners.addElement(listener);
    }

    public void removeListboxListener(ListboxListener listener)
    {
        listeners.removeElement(listener);
    }

    /**
     * Orientation 0 attaches to the horizontal scroller and any other value to the vertical one.
     */
    public void addAdjustmentListener(AdjustmentListener listener, int orientation)
    {
        if (orientation == 0)
            hbar.addAdjustmentListener(listener);
        else
            vbar.addAdjustmentListener(listener);
    }

    public void removeAdjustmentListener(AdjustmentListener listener, int orientation)
    {
        if (orientation == 0)
            hbar.removeAdjustmentListener(listener);
        else
            vbar.removeAdjustmentListener(listener);
    }

    /**
     * Hook that returns the cell text unchanged; a subclass may override it to change a string for
     * a given row and column.
     */
    protected String paintHook(String s, int row, int column)
    {
        return s;
    }

    /**
     * Lists only the selection mode, horizontal scroller visibility, separator flags and selection
     * colours.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer(getClass().getName());
        buffer.append("[");
        buffer.append((new StringBuffer("multipleSelections=")).append(multipleSelectionsOK).toString());
        buffer.append((new StringBuffer(",showhbar=")).append(showhbar).toString());
        buffer.append((new StringBuffer(",vsep=")).append(vsep).toString());
        buffer.append((new StringBuffer(",hsep=")).append(hsep).toString());
        buffer.append((new StringBuffer(",selectedbackground=")).append(selectedbackground).toString());
        buffer.append((new StringBuffer(",selectedforeground=")).append(selectedforeground).toString());
        buffer.append("]");
        return buffer.toString();
    }

    private Image createTaligentLogo()
    {
        return null;
    }

    public void actionPerformed(ActionEvent event)
    {
    }

    public void windowClosing(WindowEvent event)
    {
    }

    public void windowOpened(WindowEvent event)
    {
    }

    public void windowClosed(WindowEvent event)
    {
    }

    public void windowIconified(WindowEvent event)
    {
    }

    public void windowDeiconified(WindowEvent event)
    {
    }

    public void windowActivated(WindowEvent event)
    {
    }

    public void windowDeactivated(WindowEvent event)
    {
    }

}
