/*
 * Tests JSONUtil.convertResultSetToJSONObject on rows read from Leasepool. Two dtest_js rows are
 * inserted once before the class and removed after it. A readable result set and a closed one give
 * the success and failure forms.
 */
package com.f5.tmui.util.json;

import static org.junit.Assert.*;

import com.f5.model.db.DBConnection;

import java.sql.ResultSet;

import net.sf.json.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class JSONUtilResultSetTest
{
	@BeforeClass
	public static void addRows() throws Exception
	{
		String insert = "INSERT INTO Leasepool (NAME, START_ADDR, END_ADDR) VALUES (?, ?, ?)";
		DBConnection.execute(insert, new Object[] { "dtest_js1", "10.2.0.1", "10.2.0.9" });
		DBConnection.execute(insert, new Object[] { "dtest_js2", "10.2.1.1", "10.2.1.9" });
	}

	@AfterClass
	public static void removeRows() throws Exception
	{
		DBConnection.execute("DELETE FROM Leasepool WHERE NAME LIKE ?", new Object[] { "dtest_js%" });
	}

	private static ResultSet select() throws Exception
	{
		// ORDER BY NAME and the two selected columns fix the output, so the expected string can be
		// compared whole.
		return DBConnection.execute("SELECT NAME, START_ADDR FROM Leasepool WHERE NAME LIKE ? ORDER BY NAME",
				new Object[] { "dtest_js%" });
	}

	@Test
	public void convertsRowsToResultRowsAndData() throws Exception
	{
		// rows holds the row count, 2, and data holds one object per row, keyed by column name in
		// select order.
		assertEquals("{\"result\":\"success\",\"rows\":2,\"data\":[{\"NAME\":\"dtest_js1\",\"START_ADDR\":\"10.2.0.1\"},"
				+ "{\"NAME\":\"dtest_js2\",\"START_ADDR\":\"10.2.1.1\"}]}",
				JSONUtil.convertResultSetToJSONObject(select()).toString());
	}

	@Test
	public void sqlErrorGivesFailureAndError() throws Exception
	{
		ResultSet rs = select();
		// Closing the result set first makes reading it throw SQLException. The converter must
		// report that as result failure with a non-empty error and no data key.
		rs.close();
		JSONObject json = JSONUtil.convertResultSetToJSONObject(rs);
		assertEquals("failure", json.get("result"));
		assertTrue(json.getString("error").length() > 0);
		assertFalse(json.has("data"));
	}
}
