package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the setup options page; previous names the screen before it.
 */
public class SASetupOptionsResponse extends APMWizardResponse {

	public SASetupOptionsResponse(){
		super();
	}

	public SASetupOptionsResponse(String previous){
		super(previous);
	}	
}
