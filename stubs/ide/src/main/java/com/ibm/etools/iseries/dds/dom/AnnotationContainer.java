/*
 * Stand-in for the IDE's DDS model: the web-setting annotations of a statement.
 */
package com.ibm.etools.iseries.dds.dom;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AnnotationContainer extends EObjectImpl {

    private final List<Object> annotations = new ArrayList<Object>();

    public List<Object> getAnnotations() {
        return annotations;
    }
}
