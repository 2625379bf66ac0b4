package com.f5.tmui.accessctrl.handler.aaaservers;

import com.f5.mcp.schema.sam.SamModule;

import java.util.HashMap;

/**
 * Helpers for the AAA server pages.
 */
public class AAAServerUtils {

	/**
	 * The server types of the AAA server pages mapped to the tables that hold such servers.
	 */
	private static final HashMap dataTypes = new HashMap();

	static {
		dataTypes.put("securid", SamModule.AaaSecuridServer.name());
		dataTypes.put("radius", SamModule.AaaRadiusServer.name());
		dataTypes.put("ldap", SamModule.AaaLdapServer.name());
		dataTypes.put("active_directory", SamModule.AaaActiveDirectoryServer.name());
	}

	/**
	 * @param type The server type that the page posted, such as "securid".
	 * @return The name of the table that holds servers of the type, or null for an unknown type.
	 */
	public static String getServerDataType(String type) {
		return (String) dataTypes.get(type);
	}
}
