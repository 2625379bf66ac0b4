package com.f5.tmui.web.service.resource;

import com.f5.tmui.web.service.WebServiceException;
import com.f5.tmui.web.service.WebServiceHandler;
import com.f5.tmui.web.service.WebServiceRequest;
import com.f5.tmui.web.service.WebServiceResponse;
import com.f5.tmui.web.service.resource.mcp.common.EnumResourceHandler;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the resource service: the next component of the request path selects
 * the resource handler, e.g. "/enum" the handler of the schema's enums.
 */
public class ResourceServiceHandler implements WebServiceHandler {

	/**
	 * The JSON parser for resources; it serializes every field, since resources carry no
	 * Expose annotations
	 */
	private Gson gson = new Gson();

	/** The table of resource handlers */
	private Map<String,ResourceHandler> handlers;

	public ResourceServiceHandler() {
		handlers = new HashMap<String,ResourceHandler>();
		handlers.put("enum", new EnumResourceHandler());
	}

	/**
	 * Resolves the resource handler from the first component of the request path, e.g.
	 * "/enum" or "/enum/..." gives the handler of "enum".
	 *
	 * @throws WebServiceException - Not found, if no handler has that name
	 */
	private ResourceHandler getHandler(WebServiceRequest request) throws WebServiceException {
		String path = request.getPath();
		String name = (path.length() > 1 ? path.substring(1) : "");
		int index = name.indexOf('/');
		if( index >= 0 ) {
			name = name.substring(0, index);
		}
		ResourceHandler handler = handlers.get(name);
		if( handler == null ) {
			throw new WebServiceException(WebServiceResponse.Status.CLIENT_ERROR_NOT_FOUND, path, null);
		}
		return handler;
	}

	/**
	 * Reads the resource from the request body, as the handler's resource type or, if it
	 * gives none, as the class given as its type argument.
	 */
	private Resource readResource(ResourceHandler handler, WebServiceRequest request) {
		Type type = handler.getResourceType();
		if( type == null ) {
			type = ((ParameterizedType)handler.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		}
		return gson.fromJson(request.getReader(), type);
	}

	/** Answers the resource that the request selects as JSON */
	@Override
	public void get(WebServiceRequest request, WebServiceResponse response) throws Exception {
		gson.toJson(getHandler(request).get(request), response.getWriter());
	}

	/** Saves the resource in the request body */
	@Override
	public void post(WebServiceRequest request, WebServiceResponse response) throws Exception {
		ResourceHandler handler = getHandler(request);
		handler.save(request, readResource(handler, request));
	}

	/** Saves the resource in the request body */
	@Override
	public void put(WebServiceRequest request, WebServiceResponse response) throws Exception {
		post(request, response);
	}

	/** Removes the resource that the request selects */
	@Override
	public void delete(WebServiceRequest request, WebServiceResponse response) throws Exception {
		getHandler(request).remove(request);
	}

}
