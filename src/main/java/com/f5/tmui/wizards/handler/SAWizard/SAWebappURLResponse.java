package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the web application URL page; previous names the screen before it.
 */
public class SAWebappURLResponse extends APMWizardResponse {

	public SAWebappURLResponse(){
		super();
	}

	public SAWebappURLResponse(String previous){
		super(previous);
	}	
}
