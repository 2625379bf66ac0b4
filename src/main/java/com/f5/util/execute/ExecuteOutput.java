package com.f5.util.execute;

/**
 * Utility class to return a process output and exit status.
 */
public class ExecuteOutput
{
	/**
	 * Always overwritten by executeWithTimeoutAndStream; output and error stay null unless
	 * captured.
	 */
	public int exitValue = -1;
	public String output = null;
	public String error = null;
}
