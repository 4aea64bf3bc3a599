package com.ibm.connector.infrastructure;

/**
 * The logon information that a RuntimeContext carries for its connections.
 */
public interface LogonInfo {
}
