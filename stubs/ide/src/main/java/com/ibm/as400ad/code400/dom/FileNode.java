/*
 * Stand-in for the DDS conversion engine: a display file's XML description, read by XMLParser: its record formats.
 */
package com.ibm.as400ad.code400.dom;

import java.util.Vector;

public class FileNode {

    private static FileNode current;
    private final Vector<RecordNode> records = new Vector<RecordNode>();

    FileNode() {
        current = this;
    }

    public Vector<RecordNode> getRecordsVector() {
        return records;
    }

    /** Drops the description that was last read. */
    public static void cleanup() {
        current = null;
    }
}
