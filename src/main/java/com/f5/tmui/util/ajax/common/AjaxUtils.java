package com.f5.tmui.util.ajax.common;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Turns query results into the lists and maps that the AJAX responses write as JSON.
 */
public class AjaxUtils
{
	/**
	 * @param rs A ResultSet positioned on a row.
	 * @return The current row as a map of column label to value, in column order.
	 * @throws SQLException
	 */
	public static Map readResultSetRow(ResultSet rs) throws SQLException
	{
		ResultSetMetaData metaData = rs.getMetaData();
		Map row = new LinkedHashMap();
		for (int i = 1; i <= metaData.getColumnCount(); i++)
		{
			row.put(metaData.getColumnLabel(i), rs.getObject(i));
		}
		return row;
	}

	/**
	 * @param resultSets An ArrayList of ResultSets.
	 * @return The rows of all the result sets, in order, each read by readResultSetRow.
	 * @throws SQLException
	 */
	public static LinkedList resultsToList(ArrayList resultSets) throws SQLException
	{
		LinkedList rows = new LinkedList();
		Iterator it = resultSets.iterator();
		while (it.hasNext())
		{
			ResultSet rs = (ResultSet) it.next();
			while (rs.next())
			{
				rows.add(readResultSetRow(rs));
			}
		}
		return rows;
	}
}
