package com.f5.controller.handler;

import com.f5.form.Form;
import com.f5.log.F5Logger;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles one request: the controller binds a new handler to the HTTP request and calls
 * trigger(), whose answer names the page that follows.
 */
public abstract class RequestHandler {

	/**
	 * The request this handler is bound to.
	 */
	private HttpServletRequest request;

	/**
	 * The posted form, read from the request on first use.
	 */
	private Form form;

	/**
	 * Does the work of the request.
	 *
	 * @return The page that the request leads to.
	 */
	public abstract ResponseHandler trigger();

	/**
	 * Binds this handler to the request it is to handle.
	 */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * @return The form of the request's fields (the first value of each), the same on every
	 * call, or null when the request carries no fields.
	 */
	public Form getForm() {
		if (form == null && !request.getParameterMap().isEmpty()) {
			form = new Form();
			Iterator it = request.getParameterMap().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				form.setFieldValue((String) entry.getKey(), ((String[]) entry.getValue())[0]);
			}
		}
		return form;
	}

	public Object getSessionValue(String name) {
		return request.getSession().getAttribute(name);
	}

	public void setSessionValue(String name, Object value) {
		request.getSession().setAttribute(name, value);
	}

	/**
	 * Sets an attribute of the request, such as the message that XuiMessage puts there.
	 */
	public void setRequestValue(String name, Object value) {
		request.setAttribute(name, value);
	}

	/**
	 * @return The logger named after the handler's class.
	 */
	public F5Logger getLogger() {
		return F5Logger.getLogger(getClass());
	}
}
