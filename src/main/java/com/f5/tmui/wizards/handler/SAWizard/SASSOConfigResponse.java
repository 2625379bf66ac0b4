package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the SSO configuration page; previous names the screen before it.
 */
public class SASSOConfigResponse extends APMWizardResponse {

	public SASSOConfigResponse(){
		super();
	}

	public SASSOConfigResponse(String previous){
		super(previous);
	}	
}
