package com.f5.controller.handler;

import com.f5.util.F5Error;

/**
 * The error page: the request could not be carried out.
 */
public class ErrorResponse extends ResponseHandler {

	/**
	 * The text shown to the user.
	 */
	private String message;

	public ErrorResponse(F5Error error) {
		this.message = error.getMessage();
	}

	public ErrorResponse(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
