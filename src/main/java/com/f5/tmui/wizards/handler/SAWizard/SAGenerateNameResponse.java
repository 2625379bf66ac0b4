package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the name generation page; previous names the screen before it.
 */
public class SAGenerateNameResponse extends APMWizardResponse {

	public SAGenerateNameResponse(){
		super();
	}

	public SAGenerateNameResponse(String previous){
		super(previous);
	}	
}
