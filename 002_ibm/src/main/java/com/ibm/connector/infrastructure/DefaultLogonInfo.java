package com.ibm.connector.infrastructure;

/**
 * The logon information of a RuntimeContext that was given none: the connections sign on with
 * what their ConnectionSpec holds.
 */
public class DefaultLogonInfo implements LogonInfo {
}
