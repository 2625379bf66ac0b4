package com.f5.tmui.web.service.resource;

/**
 * Exception thrown by a resource handler when it fails to service a request.
 */
public class ResourceException extends Exception {

}
