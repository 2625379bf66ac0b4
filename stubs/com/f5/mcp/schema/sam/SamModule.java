// Stand-in for the access module of the configuration server's schema library, which can't be had here.
package com.f5.mcp.schema.sam;

/**
 * The access tables; name() is the table name.
 */
public enum SamModule {
	Leasepool,
	ConnectivityResourceNetworkAccess,
	NetworkAccessDnsServer,
	AaaSecuridServer,
	AaaRadiusServer,
	AaaLdapServer,
	AaaActiveDirectoryServer
}
