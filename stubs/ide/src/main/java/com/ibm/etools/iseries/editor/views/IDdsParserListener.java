/*
 * Stand-in for the IDE's DDS editor: a view that follows the statements selected in the editor.
 */
package com.ibm.etools.iseries.editor.views;

import com.ibm.etools.iseries.dds.dom.synch.IDdsElementWithSource;

public interface IDdsParserListener {

    void selectionChanged(IDdsElementWithSource element, boolean readOnly, Object initiator);

    void refresh(IDdsElementWithSource element, boolean readOnly);

    boolean didInitiateSelection();

    void disable();

    void disconnect();
}
