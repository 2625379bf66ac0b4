/*
 * Produces a ReadResponse JSON reply from rows that are either passed in ready-made or read here:
 * the query constructors run SelectHelper.selectAllWhere and turn each ResultSet row into one list
 * entry via AjaxUtils.readResultSetRow. getResults exposes the same list, and write() serialises
 * it as a QueryResult.
 */
package com.f5.tmui.util.ajax.response;

import com.f5.model.db.SelectHelper;
import com.f5.tmui.util.ajax.common.AjaxUtils;
import com.f5.tmui.util.ajax.io.AbstractResponseWriter;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.simple.JSONValue;

public class ReadResponse extends AjaxResponse
{
	LinkedList results = null;

	public ReadResponse(LinkedList input, AbstractResponseWriter outputResponseWriter)
	{
		super(outputResponseWriter);
		this.results = input;
	}

	public ReadResponse(LinkedList input, AbstractResponseWriter outputResponseWriter, boolean flushBufferToStream)
			throws IOException
	{
		this(input, outputResponseWriter);
		if (flushBufferToStream)
		{
			this.write();
		}
	}

	public ReadResponse(LinkedList input)
	{
		super(null);
		this.results = input;
	}

	public ReadResponse(String typeName, Map where, AbstractResponseWriter outputResponseWriter) throws SQLException
	{
		super(outputResponseWriter);
		// get a result set for this type
		ResultSet rs = SelectHelper.selectAllWhere(typeName, where);
		// An empty result set leaves this list empty, giving numrows 0 when written.
		results = new LinkedList();
		// one entry per row of the result set
		while (rs.next())
		{
			results.add(AjaxUtils.readResultSetRow(rs));
		}
	}

	public ReadResponse(String typeName, Map where) throws SQLException
	{
		// No writer is attached; the rows are reachable through getResults.
		this(typeName, where, null);
	}

	public LinkedList getResults()
	{
		// Returns the stored list itself, not a copy.
		return results;
	}

	/**
	 * Puts the result rows into maps of string-object mappings,
	 * which JSONValue then writes as JSON.
	 *
	 * @throws IOException
	 */
	@Override
	public void write() throws IOException
	{
		Map mainEntry = new LinkedHashMap();
		Map propertyEntry = new LinkedHashMap();

		// success is the string "true", and key order follows insertion.
		mainEntry.put("jstype", "ReadResponse");
		mainEntry.put("success", "true");

		propertyEntry.put("jstype", "QueryResult");
		propertyEntry.put("rows", this.results);
		propertyEntry.put("numrows", results.size());
		mainEntry.put("results", propertyEntry);

		JSONValue.writeJSONString(mainEntry, getResponseWriter().getWriter());
	}
}
