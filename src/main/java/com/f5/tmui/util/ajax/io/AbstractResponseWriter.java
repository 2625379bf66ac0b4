package com.f5.tmui.util.ajax.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Provides the Writer that an AjaxResponse streams its content to. The caller hands in the
 * subclass that fits its output, e.g. one over a servlet response.
 */
public abstract class AbstractResponseWriter
{
	/**
	 * @return The Writer to which the response is written.
	 * @throws IOException
	 */
	public abstract Writer getWriter() throws IOException;
}
