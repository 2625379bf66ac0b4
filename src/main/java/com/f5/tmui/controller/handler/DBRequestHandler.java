package com.f5.tmui.controller.handler;

import com.f5.controller.handler.RequestHandler;

/**
 * A request handler that works on the configuration data.
 */
public abstract class DBRequestHandler extends RequestHandler {

}
