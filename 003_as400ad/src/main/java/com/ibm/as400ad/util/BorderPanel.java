/*
 * Wraps a Panel's children in a drawn border: getInsets keeps the layout clear of border, gap and
 * title, and paint draws the border rings, then the title, then lets the panel paint its children.
 */
package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A Panel that draws a border of a BorderPanelStyle, colour and thickness around its components,
 * keeps a gap between the border and the components, and may show a title in the top border.
 */
public class BorderPanel extends Panel
{
	private int style = BorderPanelStyle.SOLID;
	private Color color = Color.gray;
	private int thickness = 1;
	private int gap = 2;
	private String title;
	private Font textFont;

	public BorderPanel()
	{
	}

	public BorderPanel(Color color, int thickness)
	{
		this.color = color;
		this.thickness = thickness;
	}

	public BorderPanel(String title)
	{
		this.title = title;
	}

	public void setStyle(int style)
	{
		this.style = style;
		repaint();
	}

	public void setColor(Color color)
	{
		this.color = color;
		repaint();
	}

	/**
	 * Thickness, gap and font change the insets, so these setters invalidate to redo layout; style
	 * and colour only need a repaint.
	 */
	public void setThickness(int thickness)
	{
		this.thickness = thickness;
		invalidate();
	}

	public void setGap(int gap)
	{
		this.gap = gap;
		invalidate();
	}

	public void setTextFont(Font font)
	{
		textFont = font;
		invalidate();
	}

	/** The title's height, when there is one, goes into the top inset. */
	public Insets getInsets()
	{
		// Example: thickness 1 and gap 2 give edges of 3; a title font 15 high makes the top
		// max(3, 17) = 17.
		int edge = thickness + gap;
		int top = edge;
		if (title != null)
			top = Math.max(edge, getFontMetrics(titleFont()).getHeight() + gap);
		return new Insets(top, edge, edge, edge);
	}

	private Font titleFont()
	{
		// Falls back from the text font to the panel font, then to 12-point plain Dialog.
		return textFont != null ? textFont : getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12);
	}

	public void paint(Graphics g)
	{
		Dimension size = getSize();
		int y = 0;
		FontMetrics metrics = null;
		if (title != null)
		{
			metrics = g.getFontMetrics(titleFont());
			// The border starts half an ascent down, so the title sits across its top line.
			y = metrics.getAscent() / 2;
		}
		for (int i = 0; i < thickness; i++)
		{
			// Ring i is inset i pixels per side; on a 100-wide panel ring 0 spans x 0 to 99, ring
			// 1 spans 1 to 98.
			int w = size.width - 1 - 2 * i;
			int h = size.height - 1 - 2 * i - y;
			if (style == BorderPanelStyle.RAISED)
			{
				g.setColor(getBackground().brighter());
				g.drawLine(i, y + i, i + w, y + i);
				g.drawLine(i, y + i, i, y + i + h);
				g.setColor(getBackground().darker());
				g.drawLine(i + w, y + i, i + w, y + i + h);
				g.drawLine(i, y + i + h, i + w, y + i + h);
			}
			else
			{
				g.setColor(color);
				g.drawRect(i, y + i, w, h);
			}
		}
		if (title != null)
		{
			int x = thickness + gap + 4;
			g.setColor(getBackground());
			// Clears the border under the title, with 2 pixels of margin on each side.
			g.fillRect(x - 2, 0, metrics.stringWidth(title) + 4, metrics.getHeight());
			g.setColor(getForeground());
			g.setFont(titleFont());
			g.drawString(title, x, metrics.getAscent());
		}
		super.paint(g);
	}
}
