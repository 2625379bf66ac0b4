package com.f5.tmui.web.servlet;

import com.f5.tmui.web.service.WebServiceException;
import com.f5.tmui.web.service.WebServiceHandler;
import com.f5.tmui.web.service.WebServiceRequest;
import com.f5.tmui.web.service.WebServiceResponse;
import com.f5.tmui.web.service.resource.ResourceServiceHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of a servlet that acts as the servlet endpoint for the web
 * services of the web interface. The first component of the request path
 * selects the service handler, which then receives the request.
 * 
 * This servlet always returns JSON-formatted responses and recognizes the
 * REST verbs GET, POST, PUT and DELETE.
 */
public final class WebServiceServlet extends HttpServlet {

	/**
	 * Helper method for identifying the name of the service that is being addressed. The
	 * name should directly preceed the second instance of the '/' character within the 
	 * URL. 
	 * 
	 * The schema for each request is:
	 * 
	 * 		/<handler>/<request>
	 * 
	 * @param url - The URL to extract the service name from
	 * @return The service name
	 */
	private static String getServiceName(String url) {
		
		// Searching from index 1 skips the leading slash, e.g. "/resource/enum" finds the slash at
		// 9 and yields "resource".
		int index = url.indexOf('/', 1);
		if( index > 0 ) {
			return url.substring(1, index);
		} else {
			// With no second slash the rest of the path is the name, e.g. "/resource" gives
			// "resource"; "/" or "" gives null.
			return (url.length() > 1 ? url.substring(1) : null);
		}
		
	}

	/** The JSON parser instance we use for generating responses */
	private Gson gson = null;

	/** The table of web service implementations */
	private Map<String,WebServiceHandler> handlers;
	
	/**
	 * Implementation of the servlet initialization, we create the Gson instance
	 * required to respond in JSON format, we create all the handlers
	 * referenced during service requests.
	 */
	@Override
	public void init() throws ServletException {

		// Create the JSON parser we use for generating responses
		GsonBuilder gson_builder = new GsonBuilder();
		// Only fields carrying Gson's @Expose annotation are serialized; unannotated fields are
		// left out of every response.
		gson_builder.excludeFieldsWithoutExposeAnnotation();
		gson_builder.setPrettyPrinting();
		
		gson = gson_builder.create();

		// Create the table of resources
		handlers = new HashMap<String,WebServiceHandler>();
		// The key must match the first path component, so only paths starting with /resource reach
		// this handler.
		handlers.put("resource", new ResourceServiceHandler());
		
	}

	/**
	 * Implementation of the doGet method, which is called as part of the servicing 
	 * protocol for HTTP GET requests. It locates the appropriate handler and
	 * dispatches the request to it.
	 */
	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		doMethod(req,resp,"GET");
	}

	/**
	 * Implementation of the doPost method, which is used to receive requests which use
	 * the POST protocol verb.
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		doMethod(req,resp,"POST");
	}

	@Override
	protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		doMethod(req,resp,"PUT");
	}
	
	@Override
	protected void doDelete(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		doMethod(req,resp,"DELETE");
	}

	/**
	 * Resolves the service handler from the request path and dispatches the request
	 * to it according to the given method; errors are answered in JSON.
	 */
	private void doMethod(HttpServletRequest req, HttpServletResponse resp, String method) {
		
		// The outer catch covers failures while reporting an error, such as getWriter throwing;
		// then only the 500 status is set.
		try {
			
			try {
				
				// Query the URL, this should have a path component identifying the request, and the object
				// to use within that request, this as well as any parameters is passed on to the service
				// implementation to address this call.
				String url = req.getPathInfo();
				// A null service name matches no handler and is answered as not found. The handler
				// later gets the rest of the path, e.g. "/resource/enum" gives "resource" and
				// "/enum".
				String name = getServiceName(url);
				
	
				// Query the handlers table, see if the service name is valid, we need to terminate processing
				// if the service cannot be resolved
				WebServiceHandler handler = handlers.get(name);
				if( handler == null ) {
					// Thrown before the content type is set; the catch below still writes a JSON
					// body with the message.
					throw new WebServiceException(WebServiceResponse.Status.CLIENT_ERROR_NOT_FOUND,url,null);
				}
				
				// Setup the character set and content type
				resp.setContentType("application/json");
				// Set before getWriter is called, because the writer's encoding is fixed once it
				// is obtained.
				resp.setCharacterEncoding("UTF-8");
									
				// We should proceed with the request now, first create the request and the response
				// instances we pass into the handler
				WebServiceRequest request = new WebServiceRequest(url.substring(name.length()+1), req.getParameterMap(), req.getReader(), req.getRemoteUser(), req.getHeader("REMOTEROLE"));
				WebServiceResponse response = new WebServiceResponse(resp.getWriter());
	
				// Dispatch to the endpoint now, we route the call based on the method type
				if( "GET".equals(method) ) {
					handler.get( request, response);
				} else if( "POST".equals(method) ) {
					handler.post(request,response);
				} else if( "PUT".equals(method) ) {
					handler.put(request,response);
				} else if( "DELETE".equals(method) ) {
					handler.delete(request,response);
				}
				
			} catch(WebServiceException e) {
				
				// Mark the status code, this is used to notify the client about errors that occur
				resp.setStatus(e.getStatusCode());
				
				// Prefer the displayable message provided by the exception, fall back to the
				// plain exception message
				String message = e.getDisplayableMessage();
				// An empty displayable message counts as absent, the same as null.
				if( message == null || message.length() <= 0 ) {
					message = e.getMessage();
				}
	
				// Create the object which we will return, this will include a JSON object which has a
				// single element 'message' that will contain an error message
				JsonObject object = new JsonObject();
				object.addProperty("message", message);
				
				// Serialize the JSON into the stream
				gson.toJson(object, resp.getWriter());
	
			} catch(Throwable t) {
				// Any other failure, including one thrown inside a handler, gets status 500 and an
				// empty JSON object with no message.
				resp.setStatus(500);
				resp.getWriter().write("{}");
			}
			
		} catch(Throwable t) {
			resp.setStatus(500);
		}
		
	}
	
}
