package com.ibm.connector;

/**
 * Describes one interaction that a Communication executes.
 */
public interface InteractionSpec {
}
