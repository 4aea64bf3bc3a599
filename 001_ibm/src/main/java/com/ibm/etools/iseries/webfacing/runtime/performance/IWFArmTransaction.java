package com.ibm.etools.iseries.webfacing.runtime.performance;

import com.ibm.as400ad.webfacing.runtime.controller.WFClient;

/**
 * A measured transaction of the web runtime: each request is started and stopped with a status,
 * 0 good, 1 warning, 2 error.
 */
public interface IWFArmTransaction {

	void InitTransaction(WFClient client, String sessionId);

	void start(int transaction);

	void stop(int transaction, int status);
}
