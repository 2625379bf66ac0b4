package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the virtual server page; previous names the screen before it.
 */
public class SAVirtualServerResponse extends APMWizardResponse {

	public SAVirtualServerResponse(){
		super();
	}

	public SAVirtualServerResponse(String previous){
		super(previous);
	}	
}
