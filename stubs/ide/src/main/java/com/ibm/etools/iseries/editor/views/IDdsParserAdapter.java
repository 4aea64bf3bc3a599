/*
 * Stand-in for the IDE's DDS editor: what an open DDS editor gives the views that follow its
 * selection.
 */
package com.ibm.etools.iseries.editor.views;

import com.ibm.etools.iseries.dds.dom.DdsType;
import com.ibm.etools.iseries.dds.dom.synch.IDdsElementWithSource;

public interface IDdsParserAdapter {

    DdsType getDdsType();

    IDdsElementWithSource getCurrentSelection();

    boolean getReadOnlyState();

    void addStatementSelectionListener(IDdsParserListener listener);

    void removeSelectionListener(IDdsParserListener listener);

    /** Marks a point that the editor's undo goes back to. */
    void setUndoCheckpoint();
}
