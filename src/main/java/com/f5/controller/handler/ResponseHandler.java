package com.f5.controller.handler;

/**
 * What a request handler answers: the page that the request leads to.
 */
public class ResponseHandler {

	/**
	 * @return The name of the page: the class name without its "Response" ending, such as
	 * "SAVirtualServer" for SAVirtualServerResponse.
	 */
	public String getName() {
		String name = getClass().getSimpleName();
		if (name.endsWith("Response")) {
			name = name.substring(0, name.length() - "Response".length());
		}
		return name;
	}
}
