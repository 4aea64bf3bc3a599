package com.ibm.as400ad.util;

import java.util.EventListener;

/**
 * Listens for rows of the listbox being selected or deselected.
 */
public interface ListboxListener extends EventListener
{
    /**
     * Row selected.
     *
     * @param event the event describing the selected row
     */  
    void rowSelected(ListboxEvent event);

    /**
     * Row deselected.
     *
     * @param event the event describing the deselected row
     */
    void rowDeselected(ListboxEvent event);

}
