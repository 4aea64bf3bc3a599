package com.ibm.as400ad.util;

import java.io.IOException;

/**
 * Runs one command line through the system's shell (cmd on Windows, sh elsewhere) and waits for it
 * to end. Failures are reported on the console only: callers go on either way.
 */
public class BasicSystemCall
{
	public void issueCommand(String command)
	{
		String[] shell = System.getProperty("os.name").startsWith("Windows")
			? new String[] { "cmd", "/c", command }
			: new String[] { "sh", "-c", command };
		try
		{
			Process process = new ProcessBuilder(shell).inheritIO().start();
			process.waitFor();
		}
		catch (IOException e)
		{
			System.err.println(command + ": " + e);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
