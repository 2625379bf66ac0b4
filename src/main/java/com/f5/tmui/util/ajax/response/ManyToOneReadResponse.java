/*
 * Sends the rows of a many-to-one relationship lookup, passed in as a ready list, as a QueryResult
 * inside a JSON object whose jstype is ManyToOneRelationshipRequest. Writing happens in the
 * constructor only if the flush flag is true; otherwise the caller invokes write().
 */
package com.f5.tmui.util.ajax.response;

import com.f5.tmui.util.ajax.io.AbstractResponseWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.simple.JSONValue;

public class ManyToOneReadResponse extends AjaxResponse
{
	LinkedList results = null;

	public ManyToOneReadResponse(LinkedList input, AbstractResponseWriter outputResponseWriter)
	{
		super(outputResponseWriter);
		// The list is stored by reference, not copied.
		this.results = input;
	}

	public ManyToOneReadResponse(LinkedList input, AbstractResponseWriter outputResponseWriter, boolean flushBufferToStream)
			throws IOException
	{
		this(input, outputResponseWriter);
		if (flushBufferToStream)
		{
			this.write();
		}
	}

	public ManyToOneReadResponse(LinkedList input)
	{
		super(null);
		this.results = input;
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

		// Field order is fixed by LinkedHashMap: jstype, success, then results.
		mainEntry.put("jstype", "ManyToOneRelationshipRequest");
		mainEntry.put("success", "true");

		propertyEntry.put("jstype", "QueryResult");
		propertyEntry.put("rows", this.results);
		propertyEntry.put("numrows", results.size());
		mainEntry.put("results", propertyEntry);

		JSONValue.writeJSONString(mainEntry, getResponseWriter().getWriter());
	}
}
