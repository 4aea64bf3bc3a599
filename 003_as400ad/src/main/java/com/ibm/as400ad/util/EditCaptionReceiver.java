package com.ibm.as400ad.util;

/**
 * Interface for the <code>EditCaption</code> utility.
 */
interface EditCaptionReceiver
{
   void captionAdded(CaptionInfo info);
   void captionEdited(CaptionInfo info);
}
