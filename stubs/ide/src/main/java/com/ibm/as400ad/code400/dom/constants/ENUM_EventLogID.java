/*
 * Stand-in for the DDS conversion engine: the ids of the events of its log, which a converter may name.
 */
package com.ibm.as400ad.code400.dom.constants;

public interface ENUM_EventLogID {
}
