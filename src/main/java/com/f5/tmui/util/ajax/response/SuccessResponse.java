/*
 * Writes a JSON object whose first key is success=true, followed by any caller entries; each
 * constructor writes immediately, so mappings added later appear only if write() is called again.
 */
package com.f5.tmui.util.ajax.response;

import com.f5.tmui.util.ajax.io.AbstractResponseWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONValue;

public class SuccessResponse extends AjaxResponse
{
	private LinkedHashMap mappings = new LinkedHashMap();

	public SuccessResponse(Map inputMap, AbstractResponseWriter inputWriter) throws IOException
	{
		super(inputWriter);
		this.mappings.put("success", Boolean.TRUE);
		if (inputMap != null)
			this.mappings.putAll(inputMap);
		this.write();
	}

	public SuccessResponse(AbstractResponseWriter inputWriter) throws IOException
	{
		super(inputWriter);
		this.mappings.put("success", Boolean.TRUE);
		this.write();
	}

	/**
	 * Add a mapping to the hash map.
	 */
	public void addMapping(Map input)
	{
		this.mappings.putAll(input);
	}

	public LinkedHashMap getMappings()
	{
		return this.mappings;
	}
	
	@Override
	public void write() throws IOException
	{
		// use the writer to place this stuff in the stream
		JSONValue.writeJSONString(this.mappings, getResponseWriter().getWriter());
	}
}
