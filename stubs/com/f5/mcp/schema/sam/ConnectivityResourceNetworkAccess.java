// Stand-in for the network access resource table of the configuration server's schema library, which can't be had here.
package com.f5.mcp.schema.sam;

/**
 * The columns of the network access resource table; name() is the column name.
 */
public enum ConnectivityResourceNetworkAccess {
	NAME,
	PARTITION_NAME,
	CAPTION,
	DEFAULT_LANGUAGE,
	LEASEPOOL,
	DTLS,
	DTLS_PORT
}
