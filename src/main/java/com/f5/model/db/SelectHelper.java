package com.f5.model.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads rows of the configuration database's tables.
 */
public class SelectHelper
{
	/**
	 * @param table The table name, in any case.
	 * @param where Column names mapped to the values that they must equal; empty for all rows.
	 * @return The matching rows.
	 * @throws SQLException also for an unknown table or column.
	 */
	public static ResultSet selectAllWhere(String table, Map where) throws SQLException
	{
		table = DBConnection.tableName(table);
		StringBuilder sql = new StringBuilder("SELECT * FROM ").append(DBConnection.quote(table));
		ArrayList values = new ArrayList();
		Iterator it = where.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry) it.next();
			sql.append(values.isEmpty() ? " WHERE " : " AND ");
			sql.append(DBConnection.quote(DBConnection.columnName(table, (String) entry.getKey()))).append(" = ?");
			values.add(entry.getValue());
		}
		return DBConnection.execute(sql.toString(), values.toArray());
	}

	/**
	 * @param table The table name, in any case.
	 * @return One row holding each column of the table with its declared default, null where
	 * it has none.
	 * @throws SQLException also for an unknown table.
	 */
	public static ResultSet selectDefaults(String table) throws SQLException
	{
		table = DBConnection.tableName(table);
		ResultSet columns = DBConnection.execute("SELECT COLUMN_NAME, COLUMN_DEFAULT FROM INFORMATION_SCHEMA.COLUMNS"
				+ " WHERE TABLE_SCHEMA = CURRENT_SCHEMA AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", new Object[] { table });
		StringBuilder sql = new StringBuilder();
		while (columns.next())
		{
			// The default is the expression that the table declares, not a value from outside.
			String defaultValue = columns.getString(2);
			sql.append(sql.length() == 0 ? "SELECT " : ", ");
			sql.append(defaultValue == null ? "NULL" : defaultValue).append(" AS ").append(DBConnection.quote(columns.getString(1)));
		}
		return DBConnection.execute(sql.toString(), new Object[0]);
	}
}
