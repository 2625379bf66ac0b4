package com.f5.model.db;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Adds rows to the configuration database's tables.
 */
public class InsertHelper
{
	/**
	 * Inserts one row.
	 *
	 * @param table  The table name, in any case.
	 * @param values Column names mapped to the row's values.
	 * @throws SQLException also for an unknown table or column.
	 */
	public static void insert(String table, Map values) throws SQLException
	{
		table = DBConnection.tableName(table);
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		ArrayList list = new ArrayList();
		Iterator it = values.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			String separator = list.isEmpty() ? "" : ", ";
			columns.append(separator).append(DBConnection.quote(DBConnection.columnName(table, (String) entry.getKey())));
			marks.append(separator).append("?");
			list.add(entry.getValue());
		}
		DBConnection.execute("INSERT INTO " + DBConnection.quote(table) + " (" + columns + ") VALUES (" + marks + ")",
				list.toArray());
	}
}
