package com.ibm.as400ad.webfacing.runtime.host;

import java.io.Serializable;

/**
 * What the pages show of the host job of a session: its name and CCSID, which the host server
 * gives at sign-on.
 */
public class HostJobInfo implements Serializable
{
	private final String jobName;
	private final int jobCCSID;
	private final boolean cacheJobDate;

	public HostJobInfo(WFConnection connection)
	{
		this(connection, false);
	}

	public HostJobInfo(WFConnection connection, boolean cacheJobDate)
	{
		this.jobName = connection.getJobName();
		this.jobCCSID = connection.getJobCCSID();
		this.cacheJobDate = cacheJobDate;
	}

	public String getJobName()
	{
		return jobName;
	}

	public int getJobCCSID()
	{
		return jobCCSID;
	}

	/**
	 * Sends the requests for job information that wait for the next screen. All the job
	 * information is given at sign-on, so none wait.
	 */
	public void submitRequests()
	{
	}
}
