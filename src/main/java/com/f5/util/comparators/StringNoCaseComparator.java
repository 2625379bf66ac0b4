package com.f5.util.comparators;

import java.lang.reflect.Method;

/**
 * Compares strings without taking case into account.
 * To use:</br></br>
 * When constructing a table, include a StringNoCaseComparator parameter.</br>
 * <code>Vector columns = new Vector(3, 0);</br>
 * columns.addElement( new ColumnDef("Name", "object.getName()", 0));</br>
 * columns.addElement( new ColumnDef("Partition", "object.getPartitionName()",1, new StringNoCaseComparator(ClientSSL.class, "getPartitionName")));</br></code>
 */
public class StringNoCaseComparator extends F5Comparator
{
	protected Method m;
	private static final Object arguments[] = new Object[0];

	public StringNoCaseComparator(Class c, String method)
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

	/**
	 * Case is ignored, so "Name" and "NAME" compare equal and keep their relative order in a
	 * stable sort.
	 */
	public int compare(Object o1, Object o2) {
		int result = 0;
		try {
			// A null value on either side, a failed call or a non-String result is caught and
			// yields 0.
			String s1 = (String)m.invoke(o1, arguments);
			String s2 = (String)m.invoke(o2, arguments);
			if (_ascending) {
				result = s1.compareToIgnoreCase(s2);
			}
			else {
				result = s2.compareToIgnoreCase(s1);
			}
		}
		catch (Exception e) {
			// No nothing.
		}
		return result;
	}
}
