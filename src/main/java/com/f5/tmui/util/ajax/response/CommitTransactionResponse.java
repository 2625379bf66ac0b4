/*
 * Builds the JSON reply to a committed transaction: the four-argument constructor re-reads the
 * current database rows of each changed object through getUpdatedObjects, converts them with
 * AjaxUtils.resultsToList into formattedResults, and can write at once. The Map constructor writes
 * the given map directly, and the writer-only constructor writes a reply with no results.
 */
package com.f5.tmui.util.ajax.response;

import com.f5.model.db.SelectHelper;
import com.f5.tmui.util.ajax.common.AjaxUtils;
import com.f5.tmui.util.ajax.io.AbstractResponseWriter;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.simple.JSONValue;

public class CommitTransactionResponse extends AjaxResponse
{
	/**
	 * Stays null unless the four-argument constructor fills it; write() then leaves out the
	 * results element.
	 */
	LinkedList formattedResults;

	public CommitTransactionResponse(Collection changes, AbstractResponseWriter inputWriter)
	{
		super(inputWriter);
	}

	public CommitTransactionResponse(Map responseMap, AbstractResponseWriter outputWriter) throws IOException, SQLException
	{
		super(outputWriter);
		JSONValue.writeJSONString(responseMap, getResponseWriter().getWriter());
	}

	public CommitTransactionResponse(AbstractResponseWriter outputResponseWriter) throws IOException
	{
		super(outputResponseWriter);
		// formattedResults is still null here, so the output holds only jstype and success.
		this.write();
	}

	/**
	 * @param changes          a Collection of Maps whose values are the changed objects
	 */
	public CommitTransactionResponse(Collection changes, AbstractResponseWriter inputWriter, String partition, boolean flushBuffer)
			throws IOException, SQLException
	{
		super(inputWriter);

		// collect the current rows of every changed object
		Iterator it = changes.iterator();
		ArrayList changedObjectList = new ArrayList();
		while (it.hasNext())
		{
			Map changes_i = (Map) it.next();
			// Each element of changes is a map whose values are individual change maps; their rows
			// are gathered into one flat list of ResultSets.
			ArrayList objectList = getUpdatedObjects(changes_i.values(), partition);
			changedObjectList.addAll(objectList);
		}

		this.formattedResults = AjaxUtils.resultsToList(changedObjectList);

		// When false, nothing is written yet and the caller must call write() itself.
		if (flushBuffer)
		{
			this.write();
		}
	}

	public ArrayList getUpdatedObjects(Collection changes, String partition) throws SQLException
	{
		ArrayList list = new ArrayList();
		if (changes != null)
		{
			Iterator it = changes.iterator();
			while (it.hasNext())
			{
				Map change = (Map) it.next();
				String tableName = (String) change.get("serverType");
				Map keys = (Map) change.get("keys");
				Map values = (Map) change.get("values");
				Map where = new HashMap();
				LinkedList constraints = null;
				if (keys != null)
					constraints = (LinkedList) keys.get("constraints");

				if (constraints != null)
				{
					Iterator it2 = constraints.iterator();
					while (it2.hasNext())
					{
						Map constraint = (Map) it2.next();
						String name = (String) constraint.get("name");
						String value = (String) constraint.get("value");
						where.put(name, value);
					}
				}
				// A query runs only if at least one constraint was given and none has a null
				// value; e.g. constraints [{name: "name", value: "pool1"}] give where
				// {name=pool1}, while a change with no keys is skipped. A repeated constraint name
				// keeps its last value.
				if (where.size() > 0 && !where.containsValue(null))
				{
					ResultSet rs = SelectHelper.selectAllWhere(tableName, where);
					list.add(rs);
				}
			}

		}
		return list;
	}


	/**
	 * Writes a "success" element, plus the query results if there are any.
	 *
	 * @throws IOException
	 */
	@Override
	public void write() throws IOException
	{
		Map mainEntry = new LinkedHashMap();
		// LinkedHashMap keeps insertion order, so the JSON lists jstype, success, then results;
		// success is the string "true", not a boolean.
		mainEntry.put("jstype", "CommitTransactionResponse");
		mainEntry.put("success", "true");
		if (this.formattedResults != null && this.formattedResults.size() > 0)
		{
			Map resultEntry = new LinkedHashMap();
			resultEntry.put("jstype", "QueryResult");
			resultEntry.put("rows", this.formattedResults);
			resultEntry.put("numrows", formattedResults.size());
			mainEntry.put("results", resultEntry);
		}
		JSONValue.writeJSONString(mainEntry, getResponseWriter().getWriter());
	}
}
