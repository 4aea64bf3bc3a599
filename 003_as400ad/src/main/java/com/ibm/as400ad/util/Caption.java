package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * One column header cell of a CaptionBar. The bar gives it a clipped graphics whose origin is the
 * cell's left edge and whose colour is the bar's background; the cell paints a raised bevel and its
 * label, cut to fit its length.
 */
public class Caption implements Serializable
{
	private String label = "";
	private int length = 50;
	private boolean selected = false;
	private boolean visible = true;
	private boolean resizable = true;

	public void setLabel(String label)
	{
		this.label = label == null ? "" : label;
	}

	public String getLabel()
	{
		return label;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public int getLength()
	{
		return length;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setResizable(boolean resizable)
	{
		this.resizable = resizable;
	}

	public boolean isResizable()
	{
		return resizable;
	}

	/**
	 * Paints the cell into the clip of g: background, bevel, and the label left-aligned and
	 * centred vertically, dropping the characters that do not fit.
	 */
	public void paint(Graphics g)
	{
		Color background = g.getColor();
		Rectangle r = g.getClipBounds();
		g.fillRect(0, 0, r.width, r.height);
		g.setColor(background.brighter().brighter().brighter());
		g.drawLine(0, 0, r.width - 1, 0);
		g.drawLine(0, 0, 0, r.height - 1);
		g.setColor(background.darker().darker().darker());
		g.drawLine(r.width - 1, 0, r.width - 1, r.height - 1);
		g.drawLine(0, r.height - 1, r.width - 1, r.height - 1);

		FontMetrics metrics = g.getFontMetrics();
		String text = label;
		while (text.length() > 0 && metrics.stringWidth(text) > r.width - 8)
			text = text.substring(0, text.length() - 1);
		g.setColor(Color.black);
		g.drawString(text, 4, (r.height + metrics.getAscent() - metrics.getDescent()) / 2);
		g.setColor(background);
	}
}
