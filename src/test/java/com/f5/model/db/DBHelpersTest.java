/*
 * Tests the insert, select and transaction helpers against the Leasepool table, using rows named
 * dtest_db with a digit after it. Each test may end in validation-only mode or with a transaction
 * open. reset runs after every test, clears both and deletes the dtest_db rows, so each test
 * starts from the same state.
 */
package com.f5.model.db;

import static org.junit.Assert.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class DBHelpersTest
{
	private static Map pool(String name)
	{
		// The keys come in mixed case, yet the transaction test expects these maps to insert rows,
		// so insert must match them to the table's columns regardless of case.
		Map values = new LinkedHashMap();
		values.put("name", name);
		values.put("start_addr", "10.4.0.1");
		values.put("End_Addr", "10.4.0.9");
		return values;
	}

	private static int count(String name) throws SQLException
	{
		ResultSet rs = SelectHelper.selectAllWhere("Leasepool", Collections.singletonMap("NAME", name));
		int n = 0;
		while (rs.next())
			n++;
		return n;
	}

	@After
	public void reset() throws SQLException
	{
		GeneralHelper.killTransaction();
		GeneralHelper.setValidationOnly("FALSE");
		DBConnection.execute("DELETE FROM Leasepool WHERE NAME LIKE ?", new Object[] { "dtest_db%" });
	}

	@Test
	public void validationOnlyChecksEachStatementAndKeepsNothing() throws Exception
	{
		// In validation-only mode a lone insert leaves no row behind. Inside a transaction the row
		// is visible (count 1) until endTransaction discards it (count 0).
		GeneralHelper.setValidationOnly("TRUE");
		InsertHelper.insert("leasepool", pool("dtest_db1"));
		assertEquals(0, count("dtest_db1"));

		GeneralHelper.startTransaction();
		InsertHelper.insert("leasepool", pool("dtest_db2"));
		assertEquals(1, count("dtest_db2"));
		try
		{
			// Inserting the same name again must throw, which shows that validation still runs
			// each statement against the table.
			InsertHelper.insert("leasepool", pool("dtest_db2"));
			fail("duplicate name accepted");
		}
		catch (SQLException expected)
		{
		}
		GeneralHelper.endTransaction();
		assertEquals(0, count("dtest_db2"));
	}

	@Test
	public void transactionsCommitOrRollBack() throws Exception
	{
		GeneralHelper.startTransaction();
		InsertHelper.insert("leasepool", pool("dtest_db3"));
		GeneralHelper.killTransaction();
		assertEquals(0, count("dtest_db3"));

		GeneralHelper.startTransaction();
		InsertHelper.insert("leasepool", pool("dtest_db4"));
		GeneralHelper.endTransaction();
		assertEquals(1, count("dtest_db4"));
	}

	@Test(expected = SQLException.class)
	public void insertRefusesUnknownColumn() throws Exception
	{
		// a form key that would make valid SQL if it went into the SQL as it came
		Map values = pool("dtest_db5");
		// remove returns the End_Addr value, so the map keeps three entries and only one key
		// differs.
		values.put("END_ADDR) VALUES (?, ?, ?) --", values.remove("End_Addr"));
		InsertHelper.insert("leasepool", values);
	}
}
