/*
 * Static AWT helpers that block until images finish loading through a MediaTracker, find the Frame
 * that holds a component, and name old-style Event ids.
 */
package com.ibm.as400ad.util;

public class AWT
{
  public static void waitForImage(java.awt.Image image)
  throws InterruptedException
  {
    if (image == null)
      return;
    // MediaTracker needs a component, so a new Canvas serves as one.
    java.awt.MediaTracker mediatracker = new java.awt.MediaTracker(new java.awt.Canvas());
    mediatracker.addImage(image, 0);
    mediatracker.waitForID(0);
  }

  public static void waitForImages(java.awt.Image images[])
  throws InterruptedException
  {
    if (images == null)
      return;
    java.awt.MediaTracker mediatracker = new java.awt.MediaTracker(new java.awt.Canvas());
    // Each image gets its own id, its index, and waitForAll waits on every one.
    for (int i = 0; i < images.length; i++)
      mediatracker.addImage(images[i], i);

    mediatracker.waitForAll();
  }

  public static java.awt.Frame getFrame(java.awt.Component comp)
  {
    // Walks up the parent chain; it returns comp itself if it is a Frame, and null if no ancestor
    // is one.
    for (java.awt.Component frame = comp; frame != null; frame = frame.getParent())
      if (frame instanceof java.awt.Frame)
        return (java.awt.Frame)frame;

    return null;
  }

  public static String eventName(java.awt.Event e)
  {
    switch (e.id)
    {
    case 201:
      return "WINDOW_DESTROY";

    case 203:
      return "WINDOW_ICONIFY";

    case 204:
      return "WINDOW_DEICONIFY";

    case 205:
      return "WINDOW_MOVED";

    case 401:
      return "KEY_PRESS";

    case 402:
      return "KEY_RELEASE";

    case 403:
      return "KEY_ACTION";

    case 501:
      return "MOUSE_DOWN";

    case 502:
      return "MOUSE_UP";

    case 503:
      return "MOUSE_MOVE";

    case 504:
      return "MOUSE_ENTER";

    case 505:
      return "MOUSE_EXIT";

    case 506:
      return "MOUSE_DRAG";

    case 601:
      return "SCROLL_LINE_UP";

    case 602:
      return "SCROLL_LINE_DOWN";

    case 603:
      return "SCROLL_PAGE_UP";

    case 604:
      return "SCROLL_PAGE_DOWN";

    case 605:
      return "SCROLL_ABSOLUTE";

    case 701:
      return "LIST_SELECT";

    case 702:
      return "LIST_DESELECT";

    case 1001:
      return "ACTION_EVENT";

    case 1004:
      return "GOT_FOCUS";

    case 1005:
      return "LOST_FOCUS";
    }
    // Any id not listed gives this text with its number.
    return "Unknown ID (" + e.id + ")";
  }
}
