/*
 * Builds a servlet request and its session as java.lang.reflect.Proxy objects, so tests can drive
 * controller code without a container. create makes the session proxy first and passes it to the
 * request proxy. Both share one handler that answers by method name alone and keeps attributes in
 * the caller's maps, so a test can preset or read them.
 */
package com.f5.controller;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * An HTTP request of the given parameters, with its attributes and its session's attributes
 * kept in the given maps.
 */
public class FakeRequest {

    public static HttpServletRequest create(Map<String, String[]> parameters, Map<String, Object> attributes,
            Map<String, Object> session) {
        return (HttpServletRequest) proxy(HttpServletRequest.class, parameters, attributes,
                proxy(HttpSession.class, null, session, null));
    }

    private static Object proxy(Class<?> c, Map<String, String[]> parameters, Map<String, Object> attributes,
            Object session) {
        return Proxy.newProxyInstance(c.getClassLoader(), new Class[] { c }, (p, m, args) -> {
            switch (m.getName()) {
            case "setAttribute":
                // The handler returns the map's previous value, which Proxy ignores when the
                // interface method, such as setAttribute, is void.
                return attributes.put((String) args[0], args[1]);
            case "getAttribute":
                return attributes.get(args[0]);
            case "getParameterMap":
                return parameters;
            case "getSession":
                return session;
            default:
                // Any other method fails with its name in the message, so a test shows which call
                // the fake lacks.
                throw new UnsupportedOperationException(m.getName());
            }
        });
    }
}
