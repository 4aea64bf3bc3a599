package com.ibm.as400ad.webfacing.runtime.httpcontroller;

import java.io.Serializable;

/**
 * Serializes the requests of one client. The first request takes the lock at once
 * (FIRSTTHREAD). A request that arrives while the lock is held waits; when a newer one arrives
 * behind it, it gives up its turn (INTERMEDTHREAD) and gets no lock, so only the latest waiting
 * request, such as a browser's resubmission, gets the lock once it is free (LASTTHREAD).
 */
public class ClientLock implements Serializable
{
	public static final int FIRSTTHREAD = 0;
	public static final int INTERMEDTHREAD = 1;
	public static final int LASTTHREAD = 2;

	private boolean locked;
	private long latest;

	public synchronized int acquire()
	{
		if (!locked)
		{
			locked = true;
			return FIRSTTHREAD;
		}
		long ticket = ++latest;
		notifyAll();
		while (locked && ticket == latest)
		{
			try
			{
				wait();
			} catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return INTERMEDTHREAD;
			}
		}
		if (ticket != latest)
			return INTERMEDTHREAD;
		locked = true;
		return LASTTHREAD;
	}

	public synchronized void release()
	{
		locked = false;
		notifyAll();
	}
}
