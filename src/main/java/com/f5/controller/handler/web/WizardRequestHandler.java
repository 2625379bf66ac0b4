package com.f5.controller.handler.web;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.RequestHandler;
import com.f5.controller.handler.ResponseHandler;
import com.f5.form.Form;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Handles a step of a wizard. The wizard's values live in a map in the session, made by the
 * wizard's start, with one HashMap for each section of the wizard; each step adds what its
 * page posted.
 */
public abstract class WizardRequestHandler extends RequestHandler {

	/**
	 * The session names of the wizards' maps, by the session's wizard_type.
	 */
	private static final String[] WIZARDS = { "NAWizard", "LTMCaseWizard", "WAWizard" };

	/**
	 * The sections of a wizard's map.
	 */
	private static final String[] SECTIONS = { "general_properties", "leasepool", "naresource", "dnshosts",
			"aaaserver" };

	/**
	 * Does the step's work.
	 *
	 * @param map The wizard's map, section names mapped to the sections' HashMaps.
	 * @return The page that the step leads to.
	 */
	public abstract ResponseHandler takeAction(HashMap map);

	/**
	 * Takes the map of the wizard named by the session's wizard_type, files each posted field
	 * named section.key into that section under key, and calls takeAction with the map.
	 */
	@Override
	public ResponseHandler trigger() {
		Form form = this.getForm();
		if (form == null) {
			return new ErrorResponse(new F5Error(NLSEngine.getString("common.error.NoFormInRequest")));
		}
		Integer wizardType = (Integer) getSessionValue("wizard_type");
		HashMap map = (HashMap) getSessionValue(WIZARDS[wizardType.intValue()]);
		for (int i = 0; i < SECTIONS.length; i++) {
			if (map.get(SECTIONS[i]) == null) {
				map.put(SECTIONS[i], new HashMap());
			}
		}
		Iterator it = form.getFieldNames().iterator();
		while (it.hasNext()) {
			String name = (String) it.next();
			int dot = name.indexOf('.');
			// Fields of no known section are left out of the map.
			HashMap section = dot > 0 ? (HashMap) map.get(name.substring(0, dot)) : null;
			if (section != null) {
				section.put(name.substring(dot + 1), form.getFieldValue(name));
			}
		}
		return takeAction(map);
	}

	/**
	 * @return The error page with the message of the data error.
	 */
	public ErrorResponse handleMcpException(Exception e) {
		return handleMcpException("", e);
	}

	/**
	 * @param preamble Put before the message, with a space, such as the kind of object concerned;
	 * empty for none.
	 * @return The error page with the preamble and the message of the data error.
	 */
	public ErrorResponse handleMcpException(String preamble, Exception e) {
		String message = preamble.length() > 0 ? preamble + " " + e.getMessage() : e.getMessage();
		return new ErrorResponse(new F5Error(message, e));
	}
}
