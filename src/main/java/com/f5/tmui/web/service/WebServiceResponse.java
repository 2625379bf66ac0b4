package com.f5.tmui.web.service;

import java.io.Writer;

/**
 * The response of a web service, written as JSON to the writer of the HTTP response.
 */
public class WebServiceResponse {

	/** The HTTP status codes that the web services answer with */
	public enum Status {

		CLIENT_ERROR_NOT_FOUND(404);

		/** The HTTP status code */
		private int code;

		private Status(int code) {
			this.code = code;
		}

		/** @return The HTTP status code */
		public int getCode() {
			return code;
		}

	}

	/** The writer of the HTTP response */
	private Writer writer;

	/**
	 * Constructor
	 *
	 * @param writer - The writer of the HTTP response
	 */
	public WebServiceResponse(Writer writer) {
		this.writer = writer;
	}

	/** @return The writer of the HTTP response */
	public Writer getWriter() {
		return writer;
	}

}
