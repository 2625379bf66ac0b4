package com.f5.tmui.web.service;

/**
 * Interface of a web service, which receives the requests that the web service servlet
 * routes to it by the first component of the request path, one method for each REST verb.
 * A WebServiceException is answered with its status and message, any other failure with
 * status 500.
 */
public interface WebServiceHandler {

	/** Services an HTTP GET request */
	public void get(WebServiceRequest request, WebServiceResponse response) throws Exception;

	/** Services an HTTP POST request */
	public void post(WebServiceRequest request, WebServiceResponse response) throws Exception;

	/** Services an HTTP PUT request */
	public void put(WebServiceRequest request, WebServiceResponse response) throws Exception;

	/** Services an HTTP DELETE request */
	public void delete(WebServiceRequest request, WebServiceResponse response) throws Exception;

}
