package com.f5.controller;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.RequestHandler;
import com.f5.controller.handler.ResponseHandler;
import com.f5.controller.handler.web.FormResponse;
import com.f5.tmui.wizards.handler.HAWizard.HAWizardListHandler;
import com.f5.tmui.wizards.handler.SAWizard.APMWizardResponse;
import com.f5.tmui.wizards.handler.SAWizard.SAAddDnsHostsHandler;
import com.f5.tmui.wizards.handler.SAWizard.SAAddVSHandler;
import com.f5.tmui.wizards.handler.SAWizard.SACreateAAAServerHandler;
import com.f5.tmui.wizards.handler.SAWizard.SACreateLeasePoolHandler;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;
import com.f5.util.UsernameHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The servlet endpoint of the form posts of the wizard pages. The request path picks the
 * handler from a fixed table; a new handler is bound to the request and triggered, and the page
 * that it answers is returned as JSON:
 *
 * 		{"page": name, "previous": previous screen, "error": message, "messages": [form messages]}
 *
 * where "previous" comes only from a wizard response that has one, "error" only from an error
 * response and "messages" only from a form response.
 */
public class ControllerServlet extends HttpServlet {

	/**
	 * The session value holding the partition that the handlers work in.
	 */
	public static final String CURRENT_PARTITION = "F5_CURRENT_PARTITION";

	/**
	 * The partition a new session works in.
	 */
	public static final String DEFAULT_PARTITION = "Common";

	/** The JSON writer of the answers */
	private Gson gson = new Gson();

	/** Request paths mapped to the handler classes */
	private Map handlers = new HashMap();

	@Override
	public void init() {
		handlers.put("/wizards/start", HAWizardListHandler.class);
		handlers.put("/wizards/leasepool", SACreateLeasePoolHandler.class);
		handlers.put("/wizards/dnshosts", SAAddDnsHostsHandler.class);
		handlers.put("/wizards/aaaserver", SACreateAAAServerHandler.class);
		handlers.put("/wizards/virtualserver", SAAddVSHandler.class);
	}

	/**
	 * Handles a form post with the handler of the request path and answers its page as JSON.
	 */
	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		req.setCharacterEncoding("UTF-8");
		resp.setContentType("application/json");
		resp.setCharacterEncoding("UTF-8");
		JsonObject answer = new JsonObject();

		Class handlerClass = (Class) handlers.get(req.getPathInfo());
		if (handlerClass == null) {
			resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
			answer.addProperty("error", "No handler at " + req.getPathInfo());
			gson.toJson(answer, resp.getWriter());
			return;
		}

		HttpSession session = req.getSession();
		if (session.isNew()) {
			session.setAttribute(CURRENT_PARTITION, DEFAULT_PARTITION);
		}
		// The front end that signs users in passes the user's role in this header.
		UsernameHolder.setUser(new UsernameHolder.User(req.getHeader("REMOTEROLE")));
		ResponseHandler response;
		try {
			RequestHandler handler = (RequestHandler) handlerClass.getDeclaredConstructor().newInstance();
			handler.setRequest(req);
			response = handler.trigger();
		} catch (Exception e) {
			response = new ErrorResponse(new F5Error(NLSEngine.getString("common.error.general"), e));
		} finally {
			UsernameHolder.setUser(null);
		}

		if (response != null) {
			answer.addProperty("page", response.getName());
			if (response instanceof APMWizardResponse) {
				answer.addProperty("previous", ((APMWizardResponse) response).getPrevious());
			} else if (response instanceof ErrorResponse) {
				answer.addProperty("error", ((ErrorResponse) response).getMessage());
			} else if (response instanceof FormResponse) {
				answer.add("messages", gson.toJsonTree(((FormResponse) response).getForm().getFailedMessages()));
			}
		}
		gson.toJson(answer, resp.getWriter());
	}
}
