package com.ibm.etools.iseries.webfacing.runtime.performance;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;

/**
 * Measures the requests of the application when application response measurement is available:
 * each stop traces the transaction's elapsed time and status to the client's trace.
 */
public class WFArmTransaction implements IWFArmTransaction {

	private final String name;
	private final ThreadLocal client = new ThreadLocal();
	private final ThreadLocal started = new ThreadLocal();

	public WFArmTransaction(String name, WFApplication application) {
		this.name = name;
	}

	public void InitTransaction(WFClient client, String sessionId) {
		this.client.set(client);
	}

	public void start(int transaction) {
		started.set(Long.valueOf(System.nanoTime()));
	}

	public void stop(int transaction, int status) {
		Long start = (Long) started.get();
		WFClient wfclient = (WFClient) client.get();
		if (start != null && wfclient != null && wfclient.getTraceLogger() != null)
			wfclient.getTraceLogger().evt(2, name + " transaction " + transaction + " took "
					+ (System.nanoTime() - start.longValue()) / 1000000 + " ms, status " + status);
	}
}
