/*
 * Sorts objects by an address string read through a reflected no-argument getter. In ascending
 * order, compare ranks the two values by kind: IPv4 first, then IPv6, then other text, then null
 * or empty. Two addresses of the same family are compared by their raw bytes, and other text is
 * compared case-insensitively. A false ascending flag reverses every ordering.
 */
package com.f5.util.comparators;

import com.f5.util.Addr;

import java.lang.reflect.Method;

/**
 * Compares strings that are IP addresses.
 * To use:</br></br>
 * When constructing a table, include a IPAddressComparator parameter.</br>
 * <code>Vector columns = new Vector(3, 0);</br>
 * columns.addElement( new ColumnDef("Client IP Address", "object.getResourceName()", 0));</br>
 * columns.addElement( new ColumnDef("Virtual Server", "object.getSelfIpObject().getAddress()",1, new IPAddressComparator(ClientSSL.class, "getSelfIpObject")));</br></code>
 */
public class IPAddressComparator extends F5Comparator
{
	protected Method m;
	private static final Object arguments[] = new Object[0];

	/**
	 * getMethod finds only a public no-argument method. If the lookup fails or c is null, m stays
	 * null and every compare returns 0.
	 */
	public IPAddressComparator(Class c, String method)
	{
		if ( c != null ) {
			try {
				m = c.getMethod( method );
			}
			catch (Exception e) {
				System.out.println("Exception "+e+" in StringNoCaseComparator constructor.");
			}
		}
	}

	public int compare(Object o1, Object o2) {
		int result = 0;
		try {
			String s1 = (String)m.invoke(o1, arguments);
			String s2 = (String)m.invoke(o2, arguments);

			Addr a1 = null;
			if ( s1 != null && ! s1.isEmpty() )
				a1 = new Addr(s1);
			Addr a2 = null;
			if ( s2 != null && ! s2.isEmpty() )
				a2 = new Addr(s2);

			// 1 = IPv4, 2 = IPv6, 3 = other string, 4 = empty
			int a1Type = (a1 == null? 4: (a1.isIpv4()? 1: (a1.isIpv6()? 2: 3)));
			int a2Type = (a2 == null? 4: (a2.isIpv4()? 1: (a2.isIpv6()? 2: 3)));
			if (_ascending) {
				if (a1Type == a2Type) {
					if (3 == a1Type)
						result = s1.compareToIgnoreCase(s2);
					else {
						byte[] bytes1 = a1.getAddress().getAddress();
						byte[] bytes2 = a2.getAddress().getAddress();
						for (int i = 0; i < bytes1.length; ++i) {
							result = (0xFF & bytes1[i]) - (0xFF & bytes2[i]);
							if (result != 0)
								return result;
						}
					}
				} else
					result = a1Type - a2Type;
			}
			else {
				if (a1Type == a2Type) {
					if (3 == a1Type)
						result = s2.compareToIgnoreCase(s1);
					else {
						byte[] bytes1 = a1.getAddress().getAddress();
						byte[] bytes2 = a2.getAddress().getAddress();
						for (int i = 0; i < bytes1.length; ++i) {
							result = (0xFF & bytes2[i]) - (0xFF & bytes1[i]);
							if (result != 0)
								return result;
						}
					}
				} else
					result = a2Type - a1Type;
			}
		}
		catch (Exception e) {
			// No nothing.
		}
		// 0 here also covers any swallowed exception. That is how two null or empty values come
		// out equal.
		return result;
	}
}
