package com.f5.tmui.web.service.resource;

import com.f5.tmui.web.service.WebServiceRequest;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Base class of the handlers of one resource type of the resource service.
 *
 * @param <T> - The resource class
 */
public abstract class ResourceHandler<T extends Resource> {

	/**
	 * @return The type of the resource read from request bodies, or null for the class
	 * given as the type argument of the handler
	 */
	public abstract Type getResourceType();

	/** @return The resources that the request selects */
	public abstract List<T> query(WebServiceRequest request) throws ResourceException;

	/** @return The resource that the request selects */
	public abstract T get(WebServiceRequest request) throws ResourceException;

	/** Saves the resource read from the request body */
	public abstract void save(WebServiceRequest request, T resource) throws ResourceException;

	/** Removes the resource that the request selects */
	public abstract void remove(WebServiceRequest request) throws ResourceException;

	/** @return The number of resources that the request selects */
	public abstract int count(WebServiceRequest request) throws ResourceException;

}
