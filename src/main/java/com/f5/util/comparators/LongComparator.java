/*
 * Orders objects by the Long a reflected no-argument getter returns. It uses Long.compareTo and
 * swaps the operands when the inherited ascending flag is false.
 */
package com.f5.util.comparators;

import java.lang.reflect.Method;

/**
 * Class that compares longs.
 */
public class LongComparator extends F5Comparator
{
	protected Method m;
	private static final Object arguments[] = new Object[0];

	public LongComparator(Class c, String method)
	{
		if ( c != null ) {
			try {
				m = c.getMethod(method);
			}
			catch (Exception e) {
				System.out.println("Exception "+e+" in longComparator constructor.");
			}
		}
	}

	public int compare(Object o1, Object o2) {
		int result = 0;
		try {
			Long i1 = (Long)m.invoke(o1, arguments);
			Long i2 = (Long)m.invoke(o2, arguments);
			if (_ascending) {
				result = i1.compareTo(i2);
			}
			else {
				result = i2.compareTo(i1);
			}
		}
		catch (Exception e) {
			// No nothing.
		}
		// Stays 0 when the getter was never resolved, or when the invocation, the cast or a null
		// value threw.
		return result;
	}
}
