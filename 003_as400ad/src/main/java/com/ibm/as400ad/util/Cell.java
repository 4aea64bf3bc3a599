/*
 * Holds one grid value and paints it at a given position. select() marks the cell for editing, and
 * the next paint() puts a SubFileText field over it on the owning panel. deselect() takes any
 * typed text as the new value and removes that field. Each change sets needRedisplay, and painting
 * clears it.
 */
package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class Cell
{
	// type: How to draw the cell.
	public static final int VALUE = 0;
	boolean needRedisplay;

	boolean selected = false;
	public int type = VALUE;

	String value;
	Color bgColor, fgColor, highlightColor;
	int width, height;
	Panel app;
	boolean paused = false;
	SubFileText input;

// Constructor
	public Cell( Subfile app, Color bgColor, Color fgColor,Color highlightColor,int width,int height ) 
	{
		this.app = app;

		this.bgColor = bgColor;
		this.fgColor = fgColor;
		this.highlightColor = highlightColor;
		this.width = width;
		this.height = height;
		needRedisplay = true;

	}

	/**
	 * Expects paint() to have created input while the cell was selected. If input is still null,
	 * getText() throws NullPointerException. Empty text keeps the old value.
	 */
	public void deselect()
	{
		selected = false;
		paused = false;
		needRedisplay = true;
		if (!input.getText().equals(""))
			setValue(input.getText());
		app.remove(input);
		app.repaint(); 
	}
	public String getValue()
	{
		return value;
	}

	public void paint( Graphics g, int x, int y )
	{

		// A selected cell creates and adds a SubFileText to app when it has none there yet.
		if( selected )
		{
			g.setColor( highlightColor );
			if (input == null || input.getParent() != app)
			{
				input = new SubFileText();
				app.add(input);
			}
			// The field is 6 pixels taller than the cell, 3 above and 3 below: with height 20 it
			// spans y-3 to y+23.
			input.setBounds (x, y - 3, width, height + 6);
			input.setBackground(highlightColor);
			input.setEnabled(true);
		}
		else g.setColor( bgColor );



		// Width minus one leaves the cell's last pixel column unpainted.
		g.fillRect( x, y, width -  1, height );


		if( value != null ) 
		{
			g.setColor( fgColor );
			
			// Only the first 14 characters are drawn: "ABCDEFGHIJKLMNOP" shows as
			// "ABCDEFGHIJKLMN", with the baseline at y+15 for height 20.
			if(value.length() > 14)
				g.drawString( value.substring (0, 14), x, y+height/2+5 );
			else
			g.drawString( value, x, y+height/2+5 );
		}

		needRedisplay = false;

	}

	public void select( )
	{
		selected = true;
		paused = true;
	}

	public void setValue( String v ) 
	{
		paused = false;
		value = new String( v);
		type = type;
		needRedisplay = true;
	}

}
