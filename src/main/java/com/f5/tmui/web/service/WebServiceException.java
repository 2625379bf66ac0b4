package com.f5.tmui.web.service;

/**
 * Exception thrown by a web service to answer the request with an error status and a
 * message.
 */
public class WebServiceException extends Exception {

	/** The status to answer with */
	private WebServiceResponse.Status status;

	/** The message to show to the user, may be null */
	private String displayableMessage;

	/**
	 * Constructor
	 *
	 * @param status - The status to answer with
	 * @param message - The exception message
	 * @param displayableMessage - The message to show to the user, may be null
	 */
	public WebServiceException(WebServiceResponse.Status status, String message, String displayableMessage) {
		super(message);
		this.status = status;
		this.displayableMessage = displayableMessage;
	}

	/** @return The HTTP status code to answer with */
	public int getStatusCode() {
		return status.getCode();
	}

	/** @return The message to show to the user, may be null */
	public String getDisplayableMessage() {
		return displayableMessage;
	}

}
