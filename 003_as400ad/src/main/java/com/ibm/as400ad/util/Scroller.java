/*
 * Draws and drives a scrollbar on an AWT Canvas. It keeps an Adjustable range of min, max,
 * visible, value and unit and block steps, paints two buttons, a patterned track and a handle into
 * an off-screen image, and turns mouse and key input into value changes reported to
 * AdjustmentListeners. paint records the handle's pixel extent in offset1 and offset2, and
 * mousePressed, keyPressed and the repeat thread hit-test against those fields, so they reflect
 * the last paint. A press on a button or the track steps the value once and fires an event, then
 * starts run, which repeats the step until the value stops changing or mouseReleased interrupts
 * it. Keys become synthetic mouse presses and releases so they share that path.
 */
package com.ibm.as400ad.util;

import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

public class Scroller extends Canvas implements Adjustable, Runnable, KeyListener, MouseListener, MouseMotionListener {

	public static final long serialVersionUID = -7178728227597683111L;
	
	public static final int VERTICAL = 1;
	public static final int HORIZONTAL = 0;
	public static final int DEFAULT_ORIENTATION = VERTICAL;

	public static final int DEFAULT_SCROLL_DELAY = 125;	// 8 lines / second

	// used to specify where an up or down arrow is drawn
	protected static final int UP = 0;
	protected static final int DOWN = 1;
	protected static final int LEFT = 2;
	protected static final int RIGHT = 3;

	/**
	 * run copies this under its own lock, while the mouse and key handlers clone it, so a listener
	 * added during a dispatch is not called by that dispatch.
	 */
	private Vector listeners = new Vector();
	private int orientation = DEFAULT_ORIENTATION;
	private int value;
	/**
	 * visible and max start at 1, so paint's divisor max - min + visible is 2 and never zero
	 * before any setter runs.
	 */
	private int visible = 1;
	private int min;
	private int max = 1;
	private int unit = 1;
	private int block = 1;
	private int delay = DEFAULT_SCROLL_DELAY;
	// pressed state of the two end buttons:
	private transient boolean topdown = false;
	private transient boolean bottomdown = false;
	// these set up the range of the handle:
	private transient int offset1;
	/**
	 * Pixel positions along the length where the handle starts and ends, written by paint and set
	 * to -1 both when disabled; both are 0 until the first paint.
	 */
	private transient int offset2;
	// position at which the handle was grabbed,
	private transient int lastoffset;
	// and whether it is being dragged:
	private transient boolean scrolling = false;
	// so it can be listened to:
	private transient PropertyChangeSupport changes;
	// so each instance can have a unique name:
	private static int number = 0;
	/**
	 * Built from the shared counter in construction order, giving "scroller0", then "scroller1",
	 * and so on.
	 */
	private String name;
	// for double buffering...
	private transient Image buffer;
	/**
	 * buffer is the whole off-screen image and is rebuilt when the component size changes.
	 */
	private transient Graphics bufg;
	private transient Dimension bufsize;
	private transient Image back;
	/**
	 * back is one square pattern tile; a null backg forces paintBackground to rebuild it, which
	 * the colour setters use.
	 */
	private transient Graphics backg;
	private transient Dimension backsize;
	// for continuous scrolling:
	private transient Thread thread;
	/**
	 * scrollType is the AdjustmentEvent type that run repeats; scrollOffset is the press position
	 * along the length, which run compares with the handle extent so paging stops once the handle
	 * reaches the pointer.
	 */
	private transient int scrollType;
	private transient int scrollOffset;
	/**
	 * Thickness in pixels, used for the minimum size and as the cap in setSize.
	 */
	private static final int WIDTH = 16;
	private static final int MINIMUM_HANDLE_SIZE = 5;

	public Scroller() {
		// Takes the next counter value for the name, then registers this object as its own key,
		// mouse and motion listener, so all input is handled in this class.
		if (name == null) {
			int num = number++;
			StringBuffer temp = new StringBuffer("scroller");
			temp.append(Integer.toString(num));
			name = temp.toString();
		}
		init();
		setForeground(Color.white);
		setBackground(Color.lightGray);
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public Scroller(int orientation) {
		this();
		// Assigns the field directly, skipping setOrientation's repaint.
		this.orientation = orientation;
	}

	public Scroller(int orientation, int value, int visible, int min, int max) {
		this(orientation);
		// The range goes through setValues, so the value and visible amount are clamped the same
		// way the setters clamp them.
		setValues(value, visible, min, max);
	}

	public void init() {
		// setValue fires through this support; it is transient, so readObject rebuilds it after
		// deserialization.
		changes = new PropertyChangeSupport(this);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
		// Transient fields come back as null, false or 0; without this, setValue would throw
		// NullPointerException on changes.
		init();
	}

	public void setBackground(Color background) {
		// Clearing backg makes paintBackground rebuild the pattern tile in the new colour.
		backg = null;
		super.setBackground(background);
	}

	public void setForeground(Color foreground) {
		backg = null;
		super.setForeground(foreground);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Body of the repeat thread. It waits 500 ms and snapshots the listeners once, then steps the
	 * value by scrollType every delay ms and fires an event each time. It stops when a step leaves
	 * the value unchanged or the thread is interrupted, then clears thread so a later press can
	 * start a new one.
	 */
	public void run() {
		try {
			Thread.sleep(500L);
			AdjustmentListener listens[];
			synchronized (listeners) {
				listens = new AdjustmentListener[listeners.size()];
				listeners.copyInto(listens);
			}
			for (;;) {
				int oldvalue = value;
				// step the value in the current scroll direction:
				switch (scrollType) {
					case AdjustmentEvent.UNIT_INCREMENT:
						setValue(value + unit);
						break;
					case AdjustmentEvent.UNIT_DECREMENT:
						setValue(value - unit);
						break;
					case AdjustmentEvent.BLOCK_DECREMENT:
						// Paging up repeats only while the handle, as last painted, still starts
						// after the press point; for example, a press at 40 with the handle at
						// 60..80 pages up until offset1 is at or before 40.
						if (offset1 > scrollOffset)
							setValue(value - block);
						break;
					case AdjustmentEvent.BLOCK_INCREMENT:
						if (offset2 < scrollOffset)
							setValue(value + block);
						break;
					default:
				}
				// An end of the range, paging that has reached the pointer, or an unknown
				// scrollType all leave the value unchanged and end the loop.
				if (value != oldvalue) {
					// fire the event
					AdjustmentEvent event;
					event = new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, scrollType, value);
					int index = 0;
					while (index < listens.length) {
						listens[index].adjustmentValueChanged(event);
						index++;
					}
					Thread.sleep(delay);
				}
				else {
					break;
				}
			}
		}
		catch (InterruptedException ie) {
		}
		thread = null;
	}

	public void setScrollDelay(int delay) {
		// Negative delays are ignored; 0 repeats with no pause.
		if (delay > -1)
			this.delay = delay;
	}

	public int getScrollDelay() {
		return delay;
	}

	public void addAdjustmentListener(AdjustmentListener listener) {
		listeners.addElement(listener);
	}

	public void removeAdjustmentListener(AdjustmentListener listener) {
		listeners.removeElement(listener);
	}

	public void setOrientation(int orientation) {
		if (this.orientation != orientation) {
			this.orientation = orientation;
			repaint();
		}
	}

	public int getOrientation() {
		return orientation;
	}

	/**
	 * Clamps to [min, max]; for example, with a range of 0..10, setValue(15) stores 10. No
	 * AdjustmentEvent is fired here, so callers fire their own.
	 */
	public void setValue(int value) {
		if (this.value != value) {
			int oldvalue = this.value;
			if (value < min) {
				this.value = min;
			}
			else if (value > max) {
				this.value = max;
			}
			else {
				this.value = value;
			}
			// PropertyChangeSupport does not fire when the old and new values are equal, which
			// happens when a clamped request lands on the current value.
			changes.firePropertyChange("value", new Integer(oldvalue), new Integer(this.value));
			repaint();
		}
	}

	public int getValue() {
		return value;
	}

	public void setValues(int value, int visible, int min, int max) {
		// The order keeps the min and max setters from clamping each other. Moving 0..10 to 20..30
		// with setMinimum first would pin min to 10, so max is raised to 30 first.
		if (min > this.max) {
			setMaximum(max);
			setMinimum(min);
		}
		else {
			setMinimum(min);
			setMaximum(max);
		}
		// The value is set before the visible amount, so each is clamped against the new range.
		setValue(value);
		setVisibleAmount(visible);
	}

	public void setMinimum(int min) {
		if (this.min != min) {
			// A min above max is pinned to max, and max itself is left as it is.
			if (min > max) {
				this.min = max;
			}
			else {
				this.min = min;
			}
			repaint();
		}
	}

	public int getMinimum() {
		return min;
	}

	public void setMaximum(int max) {
		if (this.max != max) {
			// A max below min is pinned to min.
			if (max < min) {
				this.max = min;
			}
			else {
				this.max = max;
			}
			repaint();
		}
	}

	public int getMaximum() {
		return max;
	}

	public void setLineIncrement(int unit) {
		setUnitIncrement(unit);
	}

	public int getLineIncrement() {
		return getUnitIncrement();
	}

	public void setUnitIncrement(int unit) {
		if (this.unit != unit) {
			this.unit = unit;
			repaint();
		}
	}

	public int getUnitIncrement() {
		return unit;
	}

	public void setPageIncrement(int block) {
		setBlockIncrement(block);
	}

	public int getPageIncrement() {
		return getBlockIncrement();
	}

	public void setBlockIncrement(int block) {
		if (this.block != block) {
			this.block = block;
			repaint();
		}
	}

	public int getBlockIncrement() {
		return block;
	}

	/**
	 * Clamped to [0, max - min]; for example, a range of 0..100 with visible 150 stores 100.
	 * setMinimum and setMaximum never re-clamp it.
	 */
	public void setVisibleAmount(int visible) {
		if (this.visible != visible) {
			if (visible > max - min) {
				this.visible = max - min;
			}
			else if (visible < 0) {
				this.visible = 0;
			}
			else {
				this.visible = visible;
			}
			repaint();
		}
	}

	public int getVisibleAmount() {
		return visible;
	}

	public Dimension preferredSize() {
		return getPreferredSize();
	}

	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	public Dimension minimumSize() {
		return getMinimumSize();
	}

	/**
	 * Preferred and minimum sizes are the same: WIDTH pixels thick and 100 pixels long.
	 */
	public Dimension getMinimumSize() {
		if (orientation == VERTICAL)
			return new Dimension(WIDTH, 100);
		else
			return new Dimension(100, WIDTH);
	}

	public void setSize(Dimension size) {
		setSize(size.width, size.height);
	}

	/** We override to constrain the thickness so the handle looks normal */
	public void setSize(int width, int height) {
		// Only the thickness is capped; the length and any smaller thickness pass through
		// unchanged.
		if (orientation == HORIZONTAL) {
			if (height > WIDTH)
				height = WIDTH;
		}
		else if (width > WIDTH)
			width = WIDTH;
		super.setSize(width, height);
	}

	public void update(Graphics g) {
		// Skips Component.update's background clear, since paint fills the whole area itself.
		paint(g);
	}

	/**
	 * Draws the track, the first button, the handle and the last button, in that order, into an
	 * off-screen image the size of the component, then copies the image to the screen.
	 */
	public void paint(Graphics g) {
		Dimension size = getSize();
		// local copy; replaced by the screen graphics if buffering fails
		Graphics bufg = this.bufg;
		try {
			if ((buffer == null) || (bufsize.width != size.width) || (bufsize.height != size.height)) {
				if (buffer != null) {
					buffer.flush();
					buffer = null;
					// The old graphics is disposed through the field, because the local copy is
					// reassigned on the next line.
					this.bufg.dispose();
				}
				bufsize = size;
				buffer = createImage(bufsize.width, bufsize.height);
				bufg = this.bufg = buffer.getGraphics();
			}
			this.bufg.setColor(getBackground());
			this.bufg.fillRect(0, 0, bufsize.width, bufsize.height);
		}
		catch (Exception e) {
			// just draw directly (speed penalty, but we'll get to work)
			bufg = g;
		}
		// The full clip makes paintBackground's getClipBounds cover the whole component.
		bufg.setClip(0, 0, size.width, size.height);
		int thickness;
		int length;
		if (orientation == VERTICAL) {
			thickness = size.width;
			length = size.height;
		}
		else {
			thickness = size.height;
			length = size.width;
		}
		paintBackground(bufg);
		Graphics topButton = bufg.create(0, 0, thickness, thickness);
		paintButton(topButton, orientation == VERTICAL ? UP : LEFT);
		topButton.dispose();
		if (isEnabled()) { // the handle is only drawn when enabled
			// map the value range onto the track between the two buttons:
			double scale = (double)(length - 2 * thickness) / (max - min + visible);
			// The track between the buttons is split over max - min + visible units. For a 16x200
			// bar with range 0..100 and visible 20, the track is 168 px and scale is 1.4; value 50
			// gives offset 86 and a 28 px handle spanning 86..114, and value 100 ends the handle
			// at 184, just above the last button.
			int offset = thickness + (int)(scale * (value - min));
			int handlelen = (int)(visible * scale);
			// keep the handle grabbable when the visible range is tiny:
			if (handlelen < MINIMUM_HANDLE_SIZE)
				handlelen = MINIMUM_HANDLE_SIZE;
			int x;
			int y;
			int w;
			int h;
			if (orientation == VERTICAL) {
				x = 0;
				y = offset;
				w = thickness;
				h = handlelen;
			}
			else {
				x = offset;
				y = 0;
				w = handlelen;
				h = thickness;
			}
			Graphics handle = bufg.create(x, y, w, h);
			paintHandle(handle);
			handle.dispose();
			// record the handle extent for hit testing:
			offset1 = offset;
			offset2 = offset + handlelen;
		}
		else
			offset1 = offset2 = -1;
		// The last button sits one thickness before the far end.
		int x;
		int y;
		if (orientation == VERTICAL) {
			x = 0;
			y = length - thickness;
		}
		else {
			x = length - thickness;
			y = 0;
		}
		Graphics bottomButton = bufg.create(x, y, thickness, thickness);
		paintButton(bottomButton, orientation == VERTICAL ? DOWN : RIGHT);
		bottomButton.dispose();
		// buffer is null when createImage failed, and the drawing then went straight to g.
		if (buffer != null)
			g.drawImage(buffer, 0, 0, this);
	}

	/**
	 * Builds a checkerboard tile once, with a side equal to the preferred thickness rather than
	 * the actual one, then tiles it over the clip area along the track and draws dark lines on
	 * both long edges.
	 */
	public void paintBackground(Graphics g) {
		Dimension size = getPreferredSize();
		int width = orientation == HORIZONTAL ? size.height : size.width;
		Color background = getBackground();
		Color light = background.brighter().brighter().brighter();
		Color dark = background.darker();
		Rectangle bounds = g.getClipBounds();
		// local copy; replaced by the given graphics if buffering fails
		Graphics backg = this.backg;
		try {
			// rebuild the pattern tile when missing, resized or after a colour change:
			if ((back == null) || (this.backg == null) || (backsize.width != width)) {
				if (back != null) {
					back.flush();
					back = null;
					if (this.backg != null)
						this.backg.dispose();
				}
				backsize = new Dimension(width, width);
				back = createImage(backsize.width, backsize.height);
				backg = this.backg = back.getGraphics();
				this.backg.setColor(background);
				this.backg.fillRect(0, 0, backsize.width, backsize.height);
				this.backg.setColor(light);
				// checkerboard: the starting row alternates on every column
				boolean even = true;
				// Column 0 gets light dots at y 1, 3, 5 and so on, column 1 at y 0, 2, 4 and so
				// on, and the pattern alternates from there.
				for (int x = 0; x < width; x++) {
					for (int y = 0; y < width; y += 2) {
						if (even)
							this.backg.drawLine(x, y + 1, x, y + 1);
						else
							this.backg.drawLine(x, y, x, y);
					}
					even = !even;
				}
			}
		}
		catch (Exception e) {
			// don't do the buffering step (speed penalty, but we'll get to work)
			backg = g;
		}
		// tile the pattern along the track
		if (this.backg != null) {
			// The tile count is length / side + 1; for example, 100 px with 16 px tiles draws 7
			// tiles, the last one clipped.
			if (orientation == HORIZONTAL) {
				// one extra tile covers any remainder
				int max = bounds.width / width + 1;
				for (int x = 0; x < max; x++)
					g.drawImage(back, x * width, 0, this);
				g.setColor(dark);
				g.drawLine(0, 0, bounds.width - 1, 0);
				g.drawLine(0, bounds.height - 1, bounds.width - 1, bounds.height - 1);
			}
			else {
				int max = bounds.height / width + 1;
				for (int y = 0; y < max; y++)
					g.drawImage(back, 0, y * width, this);
				g.setColor(dark);
				g.drawLine(0, 0, 0, bounds.height - 1);
				g.drawLine(bounds.width - 1, 0, bounds.width - 1, bounds.height - 1);
			}
		}
		else {
			// Reached when building the tile threw before backg was set; the pattern is then drawn
			// straight into the given graphics over the preferred-size area.
			backg.setColor(background);
			backg.fillRect(0, 0, width, width);
			// checkerboard: the starting row alternates on every column
			boolean even = true;
			for (int x = 0; x < size.width; x++) {
				for (int y = 0; y < size.height; y += 2) {
					if (even)
						backg.drawLine(x, y + 1, x, y + 1);
					else
						backg.drawLine(x, y, x, y);
				}
				even = !even;
			}
		}
	}

	/**
	 * Paints the button face as a handle that shifts one pixel down and right while its pressed
	 * flag is set, then draws a black arrow moved by the same pixel, using a brightened background
	 * colour when disabled.
	 */
	public void paintButton(Graphics g, int type) {
		// draws a button with an arrow in it
		Rectangle bounds = g.getClipBounds();
		Color background = getBackground();
		Color disablecolor = background.brighter().brighter().brighter();
		int xoffset = 0;
		int yoffset = 0;
		switch (type) {
			case UP:
			case LEFT:
				paintHandle(g, topdown);
				if (topdown) {
					xoffset = 1;
					yoffset = 1;
				}
				break;
			case DOWN:
			case RIGHT:
				paintHandle(g, bottomdown);
				if (bottomdown) {
					xoffset = 1;
					yoffset = 1;
				}
				break;
			default:
				paintHandle(g);
		}
		if (isEnabled())
			g.setColor(Color.black);
		else
			g.setColor(disablecolor);
		// The arrow sits in the middle third. A 16 px button gives center 8 and step 5, so UP
		// draws 4 rows at y 6 to 9 that are 1, 3, 5 and 7 pixels wide.
		int center = bounds.width / 2;
		int step = bounds.width / 3;
		switch (type) {
			case UP:
				for (int i = 0; i < step - 1; i++)
					g.drawLine(center - i - 1 + xoffset, step + i + 1 + yoffset, center + i - 1 + xoffset,
							step + i + 1 + yoffset);
				break;
			case DOWN:
				for (int i = 0; i < step - 1; i++)
					g.drawLine(center - i - 1 + xoffset, 2 * step - i + yoffset, center + i - 1 + xoffset, 2 * step - i
							+ yoffset);
				break;
			case LEFT:
				for (int i = 0; i < step - 1; i++)
					g.drawLine(step + i + xoffset, center - i - 1 + yoffset, step + i + xoffset, center + i - 1 + yoffset);
				break;
			case RIGHT:
				for (int i = 0; i < step - 1; i++)
					g.drawLine(2 * step - i + xoffset, center - i - 1 + yoffset, 2 * step - i + xoffset, center + i - 1
							+ yoffset);
				break;
			default:
		}
	}

	public void paintHandle(Graphics g) {
		paintHandle(g, false);
	}

	/**
	 * Fills the area with the background colour, then draws a light top and left edge and dark and
	 * darker bottom and right edges; down shifts every edge line by one pixel.
	 */
	private void paintHandle(Graphics g, boolean down) {
		Rectangle bounds = g.getClipBounds();
		Color background = getBackground();
		Color light = background.brighter().brighter().brighter();
		Color dark = background.darker().darker().darker();
		Color darker = dark.darker();
		// the ol' fill the background
		g.setColor(background);
		g.fillRect(0, 0, bounds.width, bounds.height);
		int ax = 0;
		int ay = 0;
		if (down) {
			ay = 1;
			ax = 1;
		}
		g.setColor(light);
		g.drawLine(2 + ax, 1 + ay, bounds.width - 2 + ax, 1 + ay);
		g.drawLine(1 + ax, 1 + ay, 1 + ax, bounds.height - 3 + ay);
		g.setColor(dark);
		g.drawLine(bounds.width - 2 + ax, 2 + ay, bounds.width - 2 + ax, bounds.height - 2 + ay);
		g.drawLine(1 + ax, bounds.height - 2 + ay, bounds.width - 3 + ax, bounds.height - 2 + ay);
		g.setColor(darker);
		g.drawLine(ax, bounds.height - 1 + ay, bounds.width - 2 + ax, bounds.height - 1 + ay);
		g.drawLine(bounds.width - 1 + ax, 1 + ay, bounds.width - 1 + ax, bounds.height - 1 + ay);
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Arrow and page keys are turned into a mouse press on the matching area, so they reuse the
	 * scrolling and repeat logic. The repeat is stopped when the key is released.
	 */
	public void keyPressed(KeyEvent e) {
		Dimension size = getSize();
		int modifiers = e.getModifiers();
		int code = e.getKeyCode();
		// position of the synthesized mouse press
		int xpos = 0;
		int ypos = 0;
		switch (code) {
			// scroll up:
			case KeyEvent.VK_UP:
				// Position 0 falls inside the first button, so the key steps down by one unit.
				if (orientation == VERTICAL)
					ypos = 0;
				else
					xpos = 0;
				break;
				// scroll down:
			case KeyEvent.VK_DOWN:
				// The last pixel falls past length - thickness, which is the last button.
				if (orientation == VERTICAL)
					ypos = size.height - 1;
				else
					xpos = size.width - 1;
				break;
				// page up:
			case KeyEvent.VK_PAGE_UP:
				// One pixel before the handle is in the track, so the key pages; when the handle
				// touches the first button, this lands in the button and steps one unit instead.
				if (orientation == VERTICAL)
					ypos = offset1 - 1;
				else
					xpos = offset1 - 1;
				break;
				// page down:
			case KeyEvent.VK_PAGE_DOWN:
				// One pixel after the handle pages down; when the handle touches the last button,
				// this lands in the button and steps one unit.
				if (orientation == VERTICAL)
					ypos = offset2 + 1;
				else
					xpos = offset2 + 1;
				break;
			case KeyEvent.VK_HOME:
			case KeyEvent.VK_END:
				// Home and End jump straight to an end and fire a TRACK event, with no press and
				// no repeat thread.
				int oldvalue = value;
				if (code == KeyEvent.VK_HOME)
					setValue(min);
				else
					setValue(max);
				if (value != oldvalue) {
					Vector list;
					synchronized (this) {
						list = (Vector)listeners.clone();
					}
					int eventType = AdjustmentEvent.TRACK;
					AdjustmentEvent event = new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, eventType,
							value);
					int count = list.size();
					for (int i = 0; i < count; i++)
						((AdjustmentListener)list.elementAt(i)).adjustmentValueChanged(event);
				}
				return;
			default:
				return;
		}
		// The synthetic press carries the key's modifiers and puts 0 on the other axis.
		mousePressed(new MouseEvent(this, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), modifiers, xpos, ypos,
				1, false));
	}

	public void keyReleased(KeyEvent e) {
		int code = e.getKeyCode();
		// Only the keys that produced a press release it, which interrupts the repeat and clears
		// the pressed flags.
		if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_PAGE_UP || code == KeyEvent.VK_PAGE_DOWN)
			mouseReleased(new MouseEvent(this, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), e.getModifiers(), 0, 0,
					1, false));
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Hit-tests in this order: the handle, the first button, the track before the handle, the last
	 * button, then the track after it. With the example bar (handle at 86..114): y 100 grabs the
	 * handle, y 10 steps up, y 50 pages up, y 190 steps down and y 150 pages down. pos equal to
	 * length - thickness falls in page down because the last-button test is strict.
	 */
	public void mousePressed(MouseEvent e) {
		Dimension size = getSize();
		int x = e.getX();
		int y = e.getY();
		int thickness;
		int length;
		int pos;
		if (orientation == VERTICAL) {
			thickness = size.width;
			length = size.height;
			pos = y;
		}
		else {
			thickness = size.height;
			length = size.width;
			pos = x;
		}
		int direction = 0;
		if ((pos >= offset1) && (pos <= offset2)) {
			// grab the handle for dragging
			scrolling = true;
			lastoffset = pos;
			return;
		}
		else if (pos < thickness) {
			// Only a real change lights the button and fires; at min the press is ignored.
			int oldvalue = value;
			// scroll up:
			setValue(value - unit);
			if (value != oldvalue) {
				direction = AdjustmentEvent.UNIT_DECREMENT;
				topdown = true;
			}
			else // kick out if no change
				return;
		}
		else if (pos >= thickness && pos < offset1) {
			// page up:
			int oldvalue = value;
			// Paging sets no pressed flag, so no button is drawn sunk.
			setValue(value - block);
			if (value != oldvalue)
				direction = AdjustmentEvent.BLOCK_DECREMENT;
			else
				return;
		}
		else if (pos > length - thickness) {
			// scroll down:
			int oldvalue = value;
			setValue(value + unit);
			if (value != oldvalue) {
				direction = AdjustmentEvent.UNIT_INCREMENT;
				bottomdown = true;
			}
			else // kick out if no change
				return;
		}
		else if (pos > offset2 && pos <= length - thickness) {
			// page down:
			int oldvalue = value;
			setValue(value + block);
			if (value != oldvalue)
				direction = AdjustmentEvent.BLOCK_INCREMENT;
			else
				return;
		}
		else
			return;
		// fire the event
		Vector list;
		synchronized (this) {
			list = (Vector)listeners.clone();
		}
		AdjustmentEvent event = new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, direction, value);
		int items = list.size();
		for (int i = 0; i < items; i++)
			((AdjustmentListener)list.elementAt(i)).adjustmentValueChanged(event);
		// possibly enter continuous scrolling:
		scrollType = direction;
		// run compares this with offset1 or offset2 to stop paging at the pointer.
		scrollOffset = pos;
		// Only one repeat thread runs at a time; a press while it runs just changes its scrollType
		// and scrollOffset.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void mouseReleased(MouseEvent e) {
		// interrupt wakes run from its sleep and ends it, and run clears thread itself.
		if (thread != null)
			thread.interrupt();
		bottomdown = false;
		topdown = false;
		// Clearing the flags and repainting redraws the buttons unpressed.
		scrolling = false;
		repaint();
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Reverses paint's mapping, with pos measured from the end of the first button. With the
	 * example bar, y 86 gives pos 70, and 70 / 1.4 gives value 50, so the handle's leading edge
	 * goes to the pointer.
	 */
	public void mouseDragged(MouseEvent e) {
		Dimension size = getSize();
		int x = e.getX();
		int y = e.getY();
		int length;
		int thickness;
		int pos;
		if (scrolling) {
			if (orientation == VERTICAL) {
				length = size.height;
				thickness = size.width;
				pos = y - thickness;
			}
			else {
				length = size.width;
				thickness = size.height;
				pos = x - thickness;
			}
			// This divides by the same max - min + visible used when painting, and offsets the
			// result by min, so dragging follows the handle.
			double cxv = (double)(length - 2 * thickness) / (max - min + visible);
			int intvalue = min + (int)(pos / cxv);
			int oldvalue = value;
			setValue(intvalue);
			if (value != oldvalue) {
				Vector list;
				synchronized (this) {
					list = (Vector)listeners.clone();
				}
				int eventType = AdjustmentEvent.TRACK;
				AdjustmentEvent event = new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, eventType,
						value);
				int count = list.size();
				for (int i = 0; i < count; i++)
					((AdjustmentListener)list.elementAt(i)).adjustmentValueChanged(event);
				return;
			}
		}
	}

	public void mouseMoved(MouseEvent e) {
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(getClass().getName());
		buf.append("[");
		buf.append("orientation=");
		switch (orientation) {
			case HORIZONTAL:
				buf.append("HORIZONTAL");
				break;
			case VERTICAL:
				buf.append("VERTICAL");
				break;
			default:
				buf.append("unknown");
		}
		buf.append(",value=" + value);
		buf.append(",visible=" + visible);
		buf.append(",min=" + min);
		buf.append(",max=" + max);
		buf.append(",unit=" + unit);
		buf.append(",block=" + block);
		buf.append("]");
		return buf.toString();
	}
}
