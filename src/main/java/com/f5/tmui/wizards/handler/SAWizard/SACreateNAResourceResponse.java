package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the network access resource page; previous names the screen before it.
 */
public class SACreateNAResourceResponse extends APMWizardResponse {

	public SACreateNAResourceResponse(){
		super();
	}

	public SACreateNAResourceResponse(String previous){
		super(previous);
	}	
}
