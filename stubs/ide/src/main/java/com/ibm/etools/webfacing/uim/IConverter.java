/*
 * Stand-in for the UIM conversion engine, which turns the help panel groups of UIM source into
 * help pages: the converter, which writes the pages of the help panels it gets.
 */
package com.ibm.etools.webfacing.uim;

import java.util.ArrayList;

public interface IConverter {

    void tag(String tag, String attributes, String text) throws java.io.IOException;

    UIMConversionStatus getConversionStatus();

    /** The panel groups that the source imports, as LIB/FILE(MEMBER) or *LIBL/MEMBER. */
    ArrayList getImportsAllPnlgrp();

    String getSrcLibrary();

    String getSrcFile();

    String getSrcMember();
}
