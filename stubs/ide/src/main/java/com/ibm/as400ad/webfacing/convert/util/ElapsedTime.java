/*
 * Stand-in for the DDS conversion engine: a stop watch of its log.
 */
package com.ibm.as400ad.webfacing.convert.util;

public class ElapsedTime {

    private long start, end;

    public void setStartTime() {
        start = System.currentTimeMillis();
    }

    public void setEndTime() {
        end = System.currentTimeMillis();
    }

    public String toString() {
        return (end - start) + " ms";
    }
}
