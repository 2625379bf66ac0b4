package com.f5.tmui.web.service.resource;

/**
 * Base class of the resources that the resource service reads and writes as JSON.
 */
public abstract class Resource {

}
