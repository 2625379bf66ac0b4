package com.f5.util;

import com.f5.form.Form;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The column values of a row of configuration data, column names mapped to values.
 */
public class DBMap extends HashMap {

	/**
	 * @param form Its fields are the first values, field names taken as column names.
	 */
	public DBMap(Form form) {
		Iterator it = form.getFieldNames().iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			put(name, form.getFieldValue(name));
		}
	}
}
