package com.ibm.connector;

/**
 * The mode of an interaction.
 */
public interface InteractionSpecModeProperties {

	int getMode();

	void setMode(int mode);
}
