/*
 * Stand-in for the IDE's DDS model: the errors of a source's parse and conversion.
 */
package com.ibm.etools.iseries.dds.dom;

import java.util.ArrayList;
import java.util.List;

public class ErrorContainer {

    private final List<CompileError> errors = new ArrayList<CompileError>();

    public List<CompileError> getErrors() {
        return errors;
    }
}
