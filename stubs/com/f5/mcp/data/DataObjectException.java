// Stand-in for the data error of the configuration server's Java library, which can't be had here.
package com.f5.mcp.data;

/**
 * A value that the configuration data refuses.
 */
public class DataObjectException extends Exception {

	public DataObjectException(String message) {
		super(message);
	}
}
