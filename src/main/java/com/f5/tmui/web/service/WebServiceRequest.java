package com.f5.tmui.web.service;

import java.io.BufferedReader;
import java.util.Map;

/**
 * A request to a web service: the rest of the request path after the service name, the
 * request parameters, the reader of the request body, and the remote user and role.
 */
public class WebServiceRequest {

	/** The request path after the service name, e.g. "/enum" */
	private String path;

	/** The request parameters, each name with its values */
	private Map<String,String[]> parameters;

	/** The reader of the request body */
	private BufferedReader reader;

	/** The remote user */
	private String user;

	/** The remote role */
	private String role;

	/**
	 * Constructor
	 *
	 * @param path - The request path after the service name
	 * @param parameters - The request parameters, each name with its values
	 * @param reader - The reader of the request body
	 * @param user - The remote user
	 * @param role - The remote role
	 */
	public WebServiceRequest(String path, Map<String,String[]> parameters, BufferedReader reader, String user, String role) {
		this.path = path;
		this.parameters = parameters;
		this.reader = reader;
		this.user = user;
		this.role = role;
	}

	/** @return The request path after the service name */
	public String getPath() {
		return path;
	}

	/**
	 * @param name - The parameter name
	 * @return The first value of the parameter, null if the request has none
	 */
	public String getParameter(String name) {
		String[] values = parameters.get(name);
		return (values != null && values.length > 0 ? values[0] : null);
	}

	/** @return The reader of the request body */
	public BufferedReader getReader() {
		return reader;
	}

}
