package com.ibm.connector.internal;

import com.ibm.connector.infrastructure.LogonInfo;

/**
 * The logon state of one connection, made from the LogonInfo of its RuntimeContext; subclasses add
 * what their resource needs.
 */
public class LogonInfoItems {

	private LogonInfo logonInfo;

	public LogonInfoItems(LogonInfo logonInfo) {
		this.logonInfo = logonInfo;
	}
}
