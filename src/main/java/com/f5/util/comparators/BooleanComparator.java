package com.f5.util.comparators;

import java.lang.reflect.Method;

/**
 * Class that compares things that have associated boolean method calls.
 * To use:</br></br>
 * When constructing a table, include a BooleanComparator parameter.</br>
 * <code>Vector columns = new Vector(3, 0);</br>
 * columns.addElement( new ColumnDef("Availability", "object.getHealthMonittor()", 0));</br>
 * columns.addElement( new ColumnDef("Name", "object.getAddress()",1));</br>
 * columns.addElement( new ColumnDef("State", "object.getState()", 2, new Constant("MxS_enabledState"), new BooleanComparator(MonitorStatus.class, "isEnabled")));</br></code>
 */
public class BooleanComparator extends F5Comparator
{
	protected Method m;
	private static final Object arguments[] = new Object[0];

	/**
	 * If c is null or has no public no-argument method of that name, m stays null and every
	 * compare returns 0.
	 */
	public BooleanComparator(Class c, String method)
	{
		if ( c != null ) {
			try {
				m = c.getMethod(method);
			}
			catch (Exception e) {
				System.out.println("Exception "+e+" in BooleanComparator constructor.");
			}
		}
	}

	public int compare(Object o1, Object o2) {
		int result = 0;
		try {
			// A failed call, a non-Boolean result or a null first value ends in the catch and
			// leaves 0.
			Boolean i1 = (Boolean)m.invoke(o1, arguments);
			Boolean i2 = (Boolean)m.invoke(o2, arguments);
			if (_ascending) {
				if (i1.equals(i2)) {
					result = 0;
				} else if (i1.booleanValue()) {
					result = 1;
				} else {
					result = -1;
				}
			}
			else {
				if (i1.equals(i2)) {
					result = 0;
				} else if (i1.booleanValue()) {
					result = -1;
				} else {
					result = 1;
				}
			}
		}
		catch (Exception e) {
			// No nothing.
		}
		return result;
	}
}
