// Stand-in for the virtual server table of the configuration server's schema library, which can't be had here.
package com.f5.mcp.schema.ltm;

/**
 * The columns of the virtual server table; name() is the column name.
 */
public enum VirtualServer {
	NAME,
	ADDR,
	PORT,
	TYPE,
	IP_PROTO
}
