/*
 * Stand-in for the IDE's cache of a connection's host data, which may be turned off.
 */
package com.ibm.etools.iseries.core.cache;

public interface IISeriesCacheManager {

    boolean isCachingDisabled();

    void setCachingDisabled(boolean disabled);
}
