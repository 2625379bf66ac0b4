/*
 * Response for the AAA server page, optionally recording the previous screen.
 */
package com.f5.tmui.wizards.handler.SAWizard;

public class SACreateAAAServerResponse extends APMWizardResponse {

	public SACreateAAAServerResponse(){
		super();
	}

	public SACreateAAAServerResponse(String previous){
		super(previous);
	}	
}
