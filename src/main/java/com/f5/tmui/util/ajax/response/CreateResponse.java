/*
 * Answers a create request with the default field values of a type: the three-argument constructor
 * fetches one ResultSet of defaults, converts it with AjaxUtils.resultsToList, and optionally
 * writes it as a QueryResult inside a CreateResponse JSON object.
 */
package com.f5.tmui.util.ajax.response;

import com.f5.model.db.SelectHelper;
import com.f5.tmui.util.ajax.common.AjaxUtils;
import com.f5.tmui.util.ajax.io.AbstractResponseWriter;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.simple.JSONValue;

public class CreateResponse extends AjaxResponse
{
	LinkedList results = null;

	public CreateResponse(AbstractResponseWriter inputResponseWriter)
	{
		super(inputResponseWriter);
	}

	public CreateResponse(String typeName, AbstractResponseWriter outputResponseWriter, boolean flushBufferToStream)
			throws IOException, SQLException
	{
		this(outputResponseWriter);
		ArrayList list = CreateResponse.getDefaults(typeName);
		this.results = AjaxUtils.resultsToList(list);
		// With false, the results are kept and the caller calls write() later.
		if (flushBufferToStream)
		{
			this.write();
		}
	}

	public static ArrayList getDefaults(String tableName) throws SQLException
	{
		// The list always holds exactly one ResultSet, from a single selectDefaults query.
		ArrayList list = new ArrayList();
		ResultSet rs = SelectHelper.selectDefaults(tableName);
		list.add(rs);
		return list;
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

		mainEntry.put("jstype", "CreateResponse");
		mainEntry.put("success", "true");

		propertyEntry.put("jstype", "QueryResult");
		propertyEntry.put("rows", this.results);
		// numrows is the size of the rows list, so an empty list gives 0.
		propertyEntry.put("numrows", results.size());
		mainEntry.put("results", propertyEntry);

		JSONValue.writeJSONString(mainEntry, getResponseWriter().getWriter());
	}
}
