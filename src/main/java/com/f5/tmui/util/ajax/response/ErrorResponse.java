package com.f5.tmui.util.ajax.response;

import com.f5.tmui.controller.Escape;
import com.f5.tmui.util.ajax.io.AbstractResponseWriter;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.simple.JSONValue;

public class ErrorResponse extends AjaxResponse
{
	/**
	 * Messages are stored XML-escaped, so getErrors returns escaped text.
	 */
	private ArrayList messages = new ArrayList();
	private LinkedHashMap mappings = new LinkedHashMap();

	/**
	 * Collects the messages of the given errors.
	 *
	 * @param errors
	 * @param inResponseWriter
	 */
	public ErrorResponse(F5Error[] errors, AbstractResponseWriter inResponseWriter)
	{
		super(inResponseWriter);
		if (errors != null)
		{
			for (int i = 0; i < errors.length; i++)
			{
				// A null errors array gives an empty message list, while a null element throws
				// NullPointerException.
				this.addError(errors[i].getMessage());
			}
		}
	}

	/**
	 * Collects the messages of the given errors and optionally writes the response.
	 *
	 * @param errors
	 * @param outResponseWriter
	 * @param flushBufferToStream
	 * @throws IOException
	 */
	public ErrorResponse(F5Error[] errors, AbstractResponseWriter outResponseWriter, boolean flushBufferToStream)
			throws IOException
	{
		this(errors, outResponseWriter);
		if (flushBufferToStream)
		{
			this.write();
		}
	}

	/**
	 * Collects the message of the given error and optionally writes the response.
	 *
	 * @param error
	 * @param outResponseWriter
	 * @param flushBufferToStream  Set it TRUE to write the response immediately
	 * @throws IOException
	 */
	public ErrorResponse(F5Error error, AbstractResponseWriter outResponseWriter, boolean flushBufferToStream)
			throws IOException
	{
		super(outResponseWriter);
		this.addError(error);

		if (flushBufferToStream)
		{
			this.write();
		}
	}

	public void addError(F5Error error)
	{
		this.addError(error.getMessage());
	}

	private void addError(String message)
	{
		if (message == null)
			message = NLSEngine.getString("common.error.general");
		messages.add(Escape.toXmlText(message));
	}

	public ArrayList getErrors()
	{
		return messages;
	}
	
	@Override
	public void write() throws IOException
	{
		// These are re-put on every call, so writing twice emits the same object twice. success is
		// Boolean false, not a string.
		mappings.put("messages", messages);
		mappings.put("success", Boolean.FALSE);
		// use the writer to place this stuff in the stream
		JSONValue.writeJSONString(this.mappings, getResponseWriter().getWriter());

	}
}
