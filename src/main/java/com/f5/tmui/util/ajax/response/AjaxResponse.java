package com.f5.tmui.util.ajax.response;

import com.f5.tmui.util.ajax.io.AbstractResponseWriter;

import java.io.IOException;

/**
 * This abstract class holds a Response Writer,
 * which provides an output stream for the response, and an
 * abstract method, write(), through which it writes the response
 * to the output stream.
 */

public abstract class AjaxResponse
{

	/**
	 * May be null, since several subclass constructors pass null, and every write() in this
	 * package dereferences it. Such instances must never be written.
	 */
	private AbstractResponseWriter writer = null;

	public AjaxResponse(AbstractResponseWriter iWriter)
	{
		this.writer = iWriter;
	}

	/**
	 * Writes the response to the writer returned by getResponseWriter().
	 *
	 * @throws IOException
	 */
	public abstract void write() throws IOException;

	/**
	 * @return The AbstractResponseWriter subclass containing the specific
	 * implementation of the Writer needed to stream content to
	 * the response.
	 */
	public AbstractResponseWriter getResponseWriter()
	{
		return this.writer;
	}
}
