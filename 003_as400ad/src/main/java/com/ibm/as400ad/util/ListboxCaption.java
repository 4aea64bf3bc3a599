package com.ibm.as400ad.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * ListboxCaption is a Caption with an optional sort symbol.
 */
public class ListboxCaption extends Caption {

   /**
    * State of the caption: Up
    */
   public static final boolean UP = true;

   /**
    * State of the caption: Down
    */
   public static final boolean DOWN = false;

   /**
    * Default state of a newly created ListboxCaption
    */
   public static final boolean DEFAULT_STATE = DOWN;

   private boolean sortable = false;
   private boolean state = DEFAULT_STATE;

   public void setSortable(boolean b) {
      sortable = b;
   }

   public boolean isSortable() {
      return sortable;
   }

   public void setState(boolean s) {
      state = s;
   }

   public boolean getState() {
      return state;
   }

   /**
    * Paint the Component.
    */
   public void paint(Graphics g) {

      Color color = g.getColor();
      super.paint(g);
      // The sort symbol is drawn only when the caption is both sortable and selected.
      if (sortable && isSelected()) {
         // The symbol sits in an 8-by-8 box 12 pixels from the right of the clip and is centred
         // vertically. Example: with a 20-pixel clip height, y is (20-8)/2 = 6 below the clip top.
         Rectangle r = g.getClipBounds();
         int x = r.x + r.width - 12;
         int y = r.y + (r.height - 8) / 2;
         // The shading colours come from the current graphics colour, which gives a bevelled
         // triangle: the up state points down, with its apex at y+7, and the down state points up.
         Color light = color.brighter().brighter().brighter();
         Color dark = color.darker().darker();
         if (state) { // draw up state of sort symbol
            g.setColor(dark);
            g.drawLine(x + 1, y + 1, x + 8, y + 1);
            g.drawLine(x + 1, y + 1, x + 4, y + 7);
            g.setColor(light);
            g.drawLine(x + 8, y + 1, x + 5, y + 7);
         } else { // draw down state of sort symbol
            g.setColor(light);
            g.drawLine(x + 5, y + 1, x + 8, y + 7);
            g.drawLine(x + 1, y + 7, x + 8, y + 7);
            g.setColor(dark);
            g.drawLine(x + 4, y + 1, x + 1, y + 7);
         }
      }
   }

}
