/*
 * Stand-in for the IDE's DDS model (com.ibm.etools.iseries.dds.dom), which the DDS editor and
 * parser of the IDE maker provide: a statement of a display file's source (the file level, a
 * record, a field, a constant), with its keywords and its web-setting annotations.
 */
package com.ibm.etools.iseries.dds.dom;

import com.ibm.etools.iseries.dds.dom.synch.IDdsElementWithSource;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DdsStatement extends EObjectImpl implements IDdsElementWithSource {

    private final DdsModel model;
    private final DdsStatement parent;
    private final KeywordContainer keywords = new KeywordContainer();
    private final AnnotationContainer annotations = new AnnotationContainer();
    /** The source lines of the statement, counted without the web settings' lines; -1 before the first. */
    private int firstLine = -1, lastLine = -1;

    protected DdsStatement(DdsModel model, DdsStatement parent) {
        this.model = model;
        this.parent = parent;
    }

    public DdsModel getModel() {
        return model;
    }

    public Object getParent() {
        return parent;
    }

    public KeywordContainer getKeywordContainer() {
        return keywords;
    }

    public AnnotationContainer getAnnotationContainer() {
        return annotations;
    }

    public void addSourceLine(int line) {
        if (firstLine < 0)
            firstLine = line;
        lastLine = line;
    }

    public int getFirstSourceLine() {
        return firstLine;
    }

    public int getLastSourceLine() {
        return lastLine;
    }

    public DdsStatement getClosestDdsStatement() {
        return this;
    }
}
