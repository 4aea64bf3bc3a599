/*
 * Stand-in for the IDE's DDS model UI: the label of a source's file level.
 */
package com.ibm.etools.iseries.dds.dom.provider;

public class FileLevelItemProvider {

    public static String getSourceFileText(String sourceFileInfo) {
        return sourceFileInfo;
    }
}
