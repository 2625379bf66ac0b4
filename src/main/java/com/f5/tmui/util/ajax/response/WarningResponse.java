package com.f5.tmui.util.ajax.response;

import com.f5.tmui.controller.Escape;
import com.f5.tmui.util.ajax.io.AbstractResponseWriter;
import com.f5.util.NLSEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONValue;

public class WarningResponse extends AjaxResponse
{
	/**
	 * Messages are stored XML-escaped, so getWarnings returns the escaped text.
	 */
	private ArrayList<String> messages;
	private LinkedHashMap<String, Object> mappings;

	/**
	 * Create a warning response with an array of warning messages and other items.
	 *
	 * @param warnings         A String[] of warning messages, may be null.
	 * @param entries          All of the additional items you would like to send to the client
	 * @param inResponseWriter
	 */
	public WarningResponse(String[] warnings, Map<String, Object> entries, AbstractResponseWriter inResponseWriter)
	{
		super(inResponseWriter);
		this.messages = new ArrayList<String>();
		this.mappings = new LinkedHashMap<String, Object>();
		// this can be null in some circumstances
		if (entries != null)
		{
			// Entries are copied first, so the messages and success keys that write() puts later
			// override any entries with the same names.
			this.mappings.putAll(entries);
		}
		if (warnings != null)
		{
			for (int i = 0; i < warnings.length; i++)
			{
				// A null element is replaced by the general error text rather than skipped.
				this.addWarning(warnings[i]);
			}
		}
	}

	/**
	 * Create a warning response with an array of warning messages and other items,
	 * and optionally write it.
	 *
	 * @param warnings         A String[] of warning messages, may be null.
	 * @param entries
	 * @param outResponseWriter
	 * @param flushBufferToStream
	 * @throws IOException
	 */
	public WarningResponse(String[] warnings, Map<String, Object> entries, AbstractResponseWriter outResponseWriter, boolean flushBufferToStream) throws IOException
	{
		this(warnings, entries, outResponseWriter);
		if (flushBufferToStream)
		{
			this.write();
		}
	}



	/**
	 * Create a warning response with a single warning message and other items.
	 *
	 * @param warning
	 * @param entries
	 * @param outResponseWriter
	 * @param flushBufferToStream  Set it TRUE to write the response immediately
	 * @throws IOException
	 */
	public WarningResponse(String warning, Map<String, Object> entries, AbstractResponseWriter outResponseWriter, boolean flushBufferToStream) throws IOException
	{
		super(outResponseWriter);
		this.messages = new ArrayList<String>();
		this.mappings = new LinkedHashMap<String, Object>();
		// this can be null in some circumstances
		if (entries != null)
		{
			this.mappings.putAll(entries);
		}
		// A null warning still adds one message, which is the localized general error text.
		this.addWarning(warning);
		if (flushBufferToStream)
		{
			this.write();
		}
	}

	/**
	 * Add the warning message to the list of warning messages.
	 * If none is passed in, a generic error message is provided.
	 *
	 * @param warning message to add
	 */
	public void addWarning(String warning)
	{
		if (warning == null)
		{
			warning = NLSEngine.getString("common.error.general");
		}
		this.messages.add(Escape.toXmlText(warning));
	}
	
	public ArrayList<String> getWarnings()
	{
		return messages;
	}
	
	@Override
	public void write() throws IOException
	{
		mappings.put("messages", messages);
		// success is the string "warning", unlike the Boolean in SuccessResponse and
		// ErrorResponse. It is re-put on each call, so repeated writes emit the same object.
		mappings.put("success", "warning");
		// use the writer to place this stuff in the stream
		JSONValue.writeJSONString(this.mappings, getResponseWriter().getWriter());

	}	
	
}
