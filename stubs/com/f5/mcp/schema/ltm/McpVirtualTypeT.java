// Stand-in for the virtual server type enum of the configuration server's schema library, which can't be had here.
package com.f5.mcp.schema.ltm;

import com.f5.mcp.schema.SchemaEnum;

/**
 * The types of a virtual server.
 */
public class McpVirtualTypeT extends SchemaEnum {

	public static final McpVirtualTypeT POOL_BASED = new McpVirtualTypeT("POOL_BASED", 0);
	public static final McpVirtualTypeT IP_FORWARDING = new McpVirtualTypeT("IP_FORWARDING", 1);
	public static final McpVirtualTypeT L2_FORWARDING = new McpVirtualTypeT("L2_FORWARDING", 2);
	public static final McpVirtualTypeT REJECT = new McpVirtualTypeT("REJECT", 3);

	private McpVirtualTypeT(String name, int value) {
		super(name, value);
	}

	/** @return The token value, boxed */
	public Integer toInteger() {
		return Integer.valueOf(intValue());
	}

}
