package com.f5.controller.handler.web;

import com.f5.controller.handler.ResponseHandler;
import com.f5.form.Form;

/**
 * The form page again, with the messages of its failed check.
 */
public class FormResponse extends ResponseHandler {

	private Form form;

	public FormResponse(Form form) {
		this.form = form;
	}

	public Form getForm() {
		return form;
	}
}
