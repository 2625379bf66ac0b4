/*
 * Seeds two lease pools and runs a QueryBuilder whose SQL and values come from its overridden
 * methods. It checks that only the row named by the first value comes back; the finally block
 * deletes both rows.
 */
package com.f5.util.query;

import static org.junit.Assert.*;

import com.f5.model.db.DBConnection;

import java.sql.ResultSet;

import org.junit.Test;

public class QueryBuilderTest
{
	@Test
	public void executeReturnsMatchingRowsWithValuesBound() throws Exception
	{
		String insert = "INSERT INTO Leasepool (NAME, START_ADDR, END_ADDR) VALUES (?, ?, ?)";
		DBConnection.execute(insert, new Object[] { "dtest_qb1", "10.1.0.1", "10.1.0.9" });
		DBConnection.execute(insert, new Object[] { "dtest_qb2", "10.1.1.1", "10.1.1.9" });
		try
		{
			QueryBuilder query = new QueryBuilder()
			{
				public String getPreparedStatement()
				{
					return "SELECT NAME FROM Leasepool WHERE NAME = ? OR START_ADDR = ?";
				}

				public Object[] getPreparedObjects()
				{
					// were it put into the SQL as text, the second value would match every row
					return new Object[] { "dtest_qb2", "x' OR '1'='1" };
				}
			};
			// Two rows exist, yet exactly one comes back, so the second value was bound and
			// compared as plain text.
			ResultSet rs = query.execute();
			assertTrue(rs.next());
			assertEquals("dtest_qb2", rs.getString("NAME"));
			assertFalse(rs.next());
		}
		finally
		{
			DBConnection.execute("DELETE FROM Leasepool WHERE NAME LIKE ?", new Object[] { "dtest_qb%" });
		}
	}
}
