package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.mcp.data.DataObjectException;
import com.f5.mcp.schema.ltm.LtmModule;
import com.f5.mcp.schema.ltm.VirtualServer;
import com.f5.mcp.schema.sam.ConnectivityResourceNetworkAccess;
import com.f5.mcp.schema.sam.SamModule;
import com.f5.model.db.InsertHelper;
import com.f5.model.db.SelectHelper;
import com.f5.util.Addr;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Creates the objects of the access policy that the wizards set up, from the sections of the
 * wizard's map (column names mapped to values).
 */
public class SACreateAccessPolicy {

	/**
	 * Creates the lease pool named core_name + "_leasepool".
	 *
	 * @param lpMap The leasepool section.
	 * @return The lease pool's name.
	 * @throws SQLException
	 */
	public static String createLeasePool(HashMap lpMap, String coreName, String partition) throws SQLException {
		String name = coreName + "_leasepool";
		HashMap values = new HashMap(lpMap);
		values.put("NAME", name);
		values.put("PARTITION_NAME", partition);
		InsertHelper.insert(SamModule.Leasepool.name(), values);
		return name;
	}

	/**
	 * Creates the network access resource named core_name + "_na" with its lease pool, which
	 * is created from lpMap.
	 *
	 * @param naMap The naresource section.
	 * @param lpMap The leasepool section.
	 * @return The network access resource's name.
	 * @throws SQLException
	 */
	public static String createNetworkAccess(HashMap naMap, HashMap lpMap, String coreName, String partition,
			String caption, String defaultLanguage) throws SQLException {
		String name = coreName + "_na";
		HashMap values = new HashMap(naMap);
		values.put(ConnectivityResourceNetworkAccess.NAME.name(), name);
		values.put(ConnectivityResourceNetworkAccess.PARTITION_NAME.name(), partition);
		values.put(ConnectivityResourceNetworkAccess.CAPTION.name(), caption);
		values.put(ConnectivityResourceNetworkAccess.DEFAULT_LANGUAGE.name(), defaultLanguage);
		values.put(ConnectivityResourceNetworkAccess.LEASEPOOL.name(), createLeasePool(lpMap, coreName, partition));
		InsertHelper.insert(SamModule.ConnectivityResourceNetworkAccess.name(), values);
		return name;
	}

	/**
	 * Gives the network access resource the DNS servers of the dnshosts section; an empty value
	 * gives none.
	 *
	 * @param dnsHostsMap The dnshosts section, whose values are the servers' addresses.
	 * @throws DataObjectException when a value is no address literal.
	 * @throws SQLException
	 */
	public static void setNWAccessDNS(HashMap dnsHostsMap, String nwAccessName) throws DataObjectException,
			SQLException {
		Iterator it = dnsHostsMap.values().iterator();
		while (it.hasNext()) {
			String addr = (String) it.next();
			if (addr == null || addr.length() == 0) {
				continue;
			}
			if (new Addr(addr).getAddress() == null) {
				throw new DataObjectException("DNS server is not an IP address: " + addr);
			}
			HashMap values = new HashMap();
			values.put("NETWORK_ACCESS", nwAccessName);
			values.put("ADDR", addr);
			InsertHelper.insert(SamModule.NetworkAccessDnsServer.name(), values);
		}
	}

	/**
	 * Copies the address of an existing virtual server into the values.
	 *
	 * @param vsName The existing server's name; nothing is copied when there is none of that name.
	 * @throws SQLException
	 */
	public static void transferExistingHTTPValues(Map values, String vsName) throws SQLException {
		HashMap where = new HashMap();
		where.put(VirtualServer.NAME.name(), vsName);
		ResultSet rs = SelectHelper.selectAllWhere(LtmModule.VirtualServer.name(), where);
		try {
			if (rs.next()) {
				values.put(VirtualServer.ADDR.name(), rs.getString(VirtualServer.ADDR.name()));
			}
		} finally {
			rs.close();
		}
	}
}
