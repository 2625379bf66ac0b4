/*
 * Base for wizard page responses, optionally carrying the identifier of the screen shown before
 * it.
 */
package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.controller.handler.ResponseHandler;

/**
 * Base class for the APM wizard responses.
 */
public class APMWizardResponse extends ResponseHandler {

	/**
	 * Stays null when the no-argument constructor is used.
	 */
	private String previous;

	public APMWizardResponse(){
		
	}

	public APMWizardResponse(String previous){
		this.previous = previous;
	}

	public String getPrevious(){
		return previous;
	}
	
}
