package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Displays column headings for the Subfile class.
*/

public class SubfileHeading extends Component implements MouseListener, MouseMotionListener
{
public Color color_Background;
public Color color_Foreground;
private Subfile sub_File;
private int i_FieldBeingSized = -1;
private int i_DragStartPosition = -1;


/**
 * Single constructor for this class - sole argument is a reference to a Subfile object.
*/
public SubfileHeading(Subfile subfile)
{
	sub_File = subfile;
	addMouseListener(this);
	addMouseMotionListener(this);
}



public void mouseClicked(MouseEvent e)
{
}


public void mouseDragged(MouseEvent e)
{
	if (i_FieldBeingSized != -1)
	{
		int i_XPos = e.getX();
		int i_XDelta = i_XPos - i_DragStartPosition;
		// In each point, x holds the column's left pixel and y holds its width; the point is
		// changed in place.
		Point pt = sub_File.array_ptFieldXCoordinates[i_FieldBeingSized];

		// Don't allow column width to become less than 4 pixels.
		if (pt.y + i_XDelta < 4)
			i_XDelta = 4 - pt.y;

		if (i_XDelta != 0)
		{
			// Update the coordinates that describe field x-coordinates.  We'll need to shift the x coordinate values for all fields to the right of the field being sized.
			pt.y += i_XDelta;
			// Every column to the right shifts by the same delta, keeping the columns next to each
			// other.
			for (int i = i_FieldBeingSized+1; i < sub_File.i_NumberOfFields; i++)
			{
				pt = sub_File.array_ptFieldXCoordinates[i];
				pt.x += i_XDelta;
			}
			// The drag origin is reset so the next event applies only the new movement.
			i_DragStartPosition = e.getX();
			// Inform the main subfile class so it can adjust scrollbar.
			sub_File.i_TotalFieldPixelWidth = pt.x + pt.y;
		}
		Graphics g = getGraphics();
		this.paint(g);
		g.dispose();
	}
}


public void mouseEntered(MouseEvent e)
{
	this.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
}


public void mouseExited(MouseEvent e)
{
	this.setCursor(Cursor.getDefaultCursor());
	// Releasing here stops a resize left active by a dropped release event.
	mouseReleased(e); // in case the Java Runtime dropped a mouse event (which it does sometimes when the drag begins outside of the component)
}


public void mouseMoved(MouseEvent e)
{
}

public void mousePressed(MouseEvent e)
{
int i_XPos = e.getX();

	// Now scan for the field and figure out if we are on the left or right edge of its field.

	// Compute effective x coordinate of user mouse click (we need to adjust this for any horizontal scrolling)
	i_XPos -= sub_File.i_ViewOriginX;

	for (int i=0;i<sub_File.i_NumberOfFields; i++)
	{
		Point pt_Test = sub_File.array_ptFieldXCoordinates[i]; // holds the x,width attributes for this field 
		// A click in the left half of a column grabs the right edge of the column before it; for
		// column 0 it resizes column 0 itself.
		if (i_XPos > pt_Test.x && i_XPos <= pt_Test.x + pt_Test.y / 2)
		{ // click is in the left half of this box, so we are reallly resizing the previous box (if we can, that is)

			int i_Index = i - 1;
			if (i_Index < 0) // if there isn't a previous field, we'll use field 0
				i_Index = 0;
			i_FieldBeingSized = i_Index;
			i_DragStartPosition = e.getX();
			break;
		}
		if (i_XPos > pt_Test.x + pt_Test.y / 2 && i_XPos <= pt_Test.x + pt_Test.y)
		{ // click is in the right half of this box, so we are reallly resizing THIS box 
			i_FieldBeingSized = i;
			i_DragStartPosition = e.getX();
			break;
		}
	}

}


public void mouseReleased(MouseEvent e)
{
	if (i_FieldBeingSized != -1)
	{
		// Restore cursor back to the default.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		i_FieldBeingSized = -1;
		i_DragStartPosition = -1;

		// Reset horizontal scrollbar position if total width is less than the size of the visible part of the list.
		if (sub_File.i_TotalFieldPixelWidth <= sub_File.subfile_List.getSize().width)
		{
			Point pt = sub_File.array_ptFieldXCoordinates[0];
			pt.x = 0;
			sub_File.i_ViewOriginX = 0;
		}
		// Now update scrollbars to reflect new total width of set of fields.
		sub_File.subfile_List.adjustHorizontalScrollbar();
		sub_File.subfile_List.repaint();
		// Now redraw us.
		this.repaint();
	}
}


public void paint(Graphics g)
{
	g.setFont(sub_File.font_Subfile);
Color color_Fg = null;
Color color_Bg = null;
int i_XPos = 0;
int i_YPos = 0;

	// Columns are laid out starting at the scroll origin, so a scrolled view starts at a negative
	// x.
	i_XPos = sub_File.i_ViewOriginX;

	Dimension dm = this.getSize();
	if (this.color_Foreground != null)
		color_Fg = this.color_Foreground;
	else if (sub_File.color_Foreground != null)
		color_Fg = sub_File.color_Foreground;
	if (this.color_Background != null)
		color_Bg = this.color_Background;
	else if (sub_File.color_Background != null)
		color_Bg = sub_File.color_Background;
	
	if (color_Bg != null)
	{
		g.setColor(color_Bg);
		g.fillRect(0, 0, dm.width, dm.height);
	}

	for (int i=0;i<sub_File.i_NumberOfFields; i++)
	{
		Point pt = sub_File.array_ptFieldXCoordinates[i]; // holds the x,width attributes for this field 
		int i_Width = pt.y;
		// Hidden columns have a width of zero or less and take up no horizontal space.
		if (i_Width <= 0) // if zero, this field is hidden
			continue;

		SubfileColumn col = (SubfileColumn)sub_File.vector_SubfileColumns.elementAt(i);
		SubfileColumnDefinition cd = col.column_Definition;

		// each column's headings start at the top
		i_YPos = 0;

		if (color_Fg != null)
			g.setColor(color_Fg);

		// Only the part that is still on screen is clipped; for example, with a width of 500, x of
		// 450 and a column width of 100, only 50 pixels are drawn.
		int i_W = dm.width - i_XPos;  // this is the width of the portion of this field that is visible
		if (i_Width < i_W)
			i_W = i_Width;
		if (i_XPos < 0)
			i_W += i_XPos;

		if (i_W > 0) // only draw stuff if we have some width to draw it
		{
		// A negative x is clamped to 0, so a column scrolled partly out of view is clipped from
		// the component's left edge.
		g.setClip((i_XPos >= 0 ? i_XPos : 0), 0, i_W, dm.height);
		if (sub_File.i_NumberOfHeadingLines == 3)
		{
			if (cd.str_Heading1.length() > 0)
				g.drawString(cd.str_Heading1, i_XPos+sub_File.i_FieldPixelsLeading, i_YPos+sub_File.i_FontBaseline);

			i_YPos += sub_File.i_FontHeight;
			if (cd.str_Heading2.length() > 0)
				g.drawString(cd.str_Heading2, i_XPos+sub_File.i_FieldPixelsLeading, i_YPos+sub_File.i_FontBaseline);

			i_YPos += sub_File.i_FontHeight;
			if (cd.str_Heading3.length() > 0)
				g.drawString(cd.str_Heading3, i_XPos+sub_File.i_FieldPixelsLeading, i_YPos+sub_File.i_FontBaseline);
		}
		else if (sub_File.i_NumberOfHeadingLines == 2)
		{
			if (cd.str_Heading1.length() > 0)
				g.drawString(cd.str_Heading1, i_XPos+sub_File.i_FieldPixelsLeading, i_YPos+sub_File.i_FontBaseline);

			i_YPos += sub_File.i_FontHeight;
			if (cd.str_Heading2.length() > 0)
				g.drawString(cd.str_Heading2, i_XPos+sub_File.i_FieldPixelsLeading, i_YPos+sub_File.i_FontBaseline);
		}
		else if (sub_File.i_NumberOfHeadingLines == 1)
		{
			if (cd.str_Heading1.length() > 0)
				g.drawString(cd.str_Heading1, i_XPos+sub_File.i_FieldPixelsLeading, i_YPos+sub_File.i_FontBaseline);
		}

		// The underline goes below the last heading line; any heading count other than 1, 2 or 3
		// draws no text, and the rule ends up one font height down.
		i_YPos += sub_File.i_FontHeight;
		g.setColor(Color.black);
		if (sub_File.b_SeparatorRuleHorz || sub_File.b_SeparatorRuleVert) 
			g.drawLine(i_XPos, i_YPos, i_XPos + i_Width, i_YPos);
		else 
			// without separator rules, underline only the heading text area
			g.drawLine(i_XPos+sub_File.i_FieldPixelsLeading, i_YPos, i_XPos + i_Width - sub_File.i_FieldPixelsTrailing, i_YPos);
		if (sub_File.b_SeparatorRuleVert)
			g.drawLine(i_XPos+i_Width-1, 0, i_XPos+i_Width-1, dm.height);
		}
		i_XPos += i_Width;
	}
}


} // End public class SubfileHeading
