/*
 * Tests the JSON that the Ajax response classes write, capturing it in Out. Two Leasepool rows,
 * dtest_ar1 and dtest_ar2, are added once before the class and deleted after it, so read and
 * commit responses have known data. Expected texts come from result, which fixes key order and
 * writes success as the string "true".
 */
package com.f5.tmui.util.ajax.response;

import static org.junit.Assert.*;

import com.f5.model.db.DBConnection;
import com.f5.tmui.controller.Escape;
import com.f5.tmui.util.ajax.io.AbstractResponseWriter;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;

import java.io.StringWriter;
import java.io.Writer;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AjaxResponseTest
{
	/**
	 * getWriter hands the response the StringWriter, and toString returns everything written so
	 * far, so each response gets its own Out.
	 */
	static class Out extends AbstractResponseWriter
	{
		StringWriter text = new StringWriter();

		public Writer getWriter()
		{
			return text;
		}

		public String toString()
		{
			return text.toString();
		}
	}

	/**
	 * The dtest_ar1 row as responses are expected to write it: upper-case column names in table
	 * order, with the partition between name and start address.
	 */
	private static final String ROW1 = "{\"NAME\":\"dtest_ar1\",\"PARTITION_NAME\":\"Common\",\"START_ADDR\":\"10.3.0.1\","
			+ "\"END_ADDR\":\"10.3.0.9\"}";

	@BeforeClass
	public static void addRows() throws Exception
	{
		// The insert lists no columns, so the values bind in table order: name, partition, start
		// address, end address.
		String insert = "INSERT INTO Leasepool VALUES (?, ?, ?, ?)";
		DBConnection.execute(insert, new Object[] { "dtest_ar1", "Common", "10.3.0.1", "10.3.0.9" });
		DBConnection.execute(insert, new Object[] { "dtest_ar2", "Common", "10.3.1.1", "10.3.1.9" });
	}

	@AfterClass
	public static void removeRows() throws Exception
	{
		DBConnection.execute("DELETE FROM Leasepool WHERE NAME LIKE ?", new Object[] { "dtest_ar%" });
	}

	private static String result(String jstype, String rows, int numrows)
	{
		// numrows is a JSON number while success is a string. For example result("ReadResponse",
		// ROW1, 1) gives
		// {"jstype":"ReadResponse","success":"true","results":{"jstype":"QueryResult","rows":[ROW1],"numrows":1}}.
		return "{\"jstype\":\"" + jstype + "\",\"success\":\"true\",\"results\":{\"jstype\":\"QueryResult\",\"rows\":["
				+ rows + "],\"numrows\":" + numrows + "}}";
	}

	/** One change of a commit, as a client sends it: its type and one key constraint. */
	private static List changes(String serverType, String name, String value)
	{
		// The constraint is nested as change, keys, then a constraints list, and the change sits
		// in a one-entry list of maps.
		Map constraint = new HashMap();
		constraint.put("name", name);
		constraint.put("value", value);
		Map keys = new HashMap();
		keys.put("constraints", new LinkedList(Collections.singletonList(constraint)));
		Map change = new HashMap();
		change.put("serverType", serverType);
		change.put("keys", keys);
		return Collections.singletonList(Collections.singletonMap("change", change));
	}

	@Test
	public void readResponseWritesRowsOfTypeMatchingWhere() throws Exception
	{
		Out out = new Out();
		// The table name and where key are lower case, yet upper-case ROW1 is expected. Only
		// dtest_ar1 matches, so numrows is 1.
		new ReadResponse("leasepool", Collections.singletonMap("name", "dtest_ar1"), out).write();
		assertEquals(result("ReadResponse", ROW1, 1), out.toString());
	}

	@Test
	public void listResponsesWriteTheGivenRows() throws Exception
	{
		LinkedList rows = new LinkedList(Collections.singletonList(Collections.singletonMap("A", 1)));
		Out read = new Out(), custom = new Out(), manyToOne = new Out();
		// These constructors write while they run, since the assertions read the text right after.
		// The three outputs differ only in jstype.
		new ReadResponse(rows, read, true);
		new CustomReadResponse(rows, custom, true);
		new ManyToOneReadResponse(rows, manyToOne, true);
		assertEquals(result("ReadResponse", "{\"A\":1}", 1), read.toString());
		assertEquals(result("ReadRequest", "{\"A\":1}", 1), custom.toString());
		assertEquals(result("ManyToOneRelationshipRequest", "{\"A\":1}", 1), manyToOne.toString());
	}

	@Test
	public void createResponseWritesOneRowOfDefaults() throws Exception
	{
		Out out = new Out();
		// Columns without a default come out as null, and the rest carry their numeric defaults.
		new CreateResponse("VIRTUALSERVER", out, true);
		assertEquals(result("CreateResponse", "{\"NAME\":null,\"ADDR\":null,\"PORT\":null,\"TYPE\":0,\"IP_PROTO\":6}", 1),
				out.toString());
	}

	@Test
	public void commitTransactionResponseForms() throws Exception
	{
		Out out = new Out(), map = new Out(), plain = new Out();
		// The type LeasePool and key Name differ in case from the table and column, yet the same
		// ROW1 a read gives is expected. The map form writes only the map, and the bare form
		// writes only jstype and success.
		new CommitTransactionResponse(changes("LeasePool", "Name", "dtest_ar1"), out, "Common", true);
		assertEquals(result("CommitTransactionResponse", ROW1, 1), out.toString());
		new CommitTransactionResponse(Collections.singletonMap("a", "b"), map);
		assertEquals("{\"a\":\"b\"}", map.toString());
		new CommitTransactionResponse(plain);
		assertEquals("{\"jstype\":\"CommitTransactionResponse\",\"success\":\"true\"}", plain.toString());
	}

	@Test
	public void unknownNamesFromClientAreRefused() throws Exception
	{
		// each pair would make valid SQL that reads every row if it went into the SQL as it came
		String[][] names = { { "Leasepool UNION SELECT * FROM Leasepool", "NAME" }, { "Leasepool", "1=1 OR NAME" } };
		// Each pair is tried on its own, so one refusal cannot hide another pair being accepted.
		// fail runs only when no SQLException is thrown.
		for (int i = 0; i < names.length; i++)
		{
			try
			{
				new CommitTransactionResponse(changes(names[i][0], names[i][1], "x"), new Out(), "Common", true);
				fail(names[i][0] + " / " + names[i][1]);
			}
			catch (SQLException expected)
			{
			}
		}
	}

	@Test
	public void messageResponsesEscapeAndFillInGeneralError() throws Exception
	{
		// A null message should be replaced by this general text, first escaped as XML text and
		// then encoded as JSON.
		String general = NLSEngine.getString("common.error.general");
		assertNotNull(general);
		String generalJson = JSONValue.toJSONString(Escape.toXmlText(general));
		Out success = new Out(), warning = new Out(), error = new Out();
		new SuccessResponse(Collections.singletonMap("id", 7), success);
		assertEquals("{\"success\":true,\"id\":7}", success.toString());
		// a<b is escaped to a&lt;b, and the null entry becomes the general text. success is
		// boolean true, the string "warning" or boolean false, depending on the class.
		new WarningResponse(new String[] { "a<b", null }, null, warning, true);
		assertEquals("{\"messages\":[\"a&lt;b\"," + generalJson + "],\"success\":\"warning\"}", warning.toString());
		new ErrorResponse(new F5Error[] { new F5Error("x & y"), new F5Error(null) }, error, true);
		assertEquals("{\"messages\":[\"x &amp; y\"," + generalJson + "],\"success\":false}", error.toString());
	}
}
