// Stand-in for the local traffic module of the configuration server's schema library, which can't be had here.
package com.f5.mcp.schema.ltm;

/**
 * The local traffic tables; name() is the table name.
 */
public enum LtmModule {
	VirtualServer,
	SelfIp
}
