/*
 * Response for the lease pool page, optionally recording the previous screen.
 */
package com.f5.tmui.wizards.handler.SAWizard;

public class SACreateLeasePoolResponse extends APMWizardResponse {

	public SACreateLeasePoolResponse(){
		super();
	}

	public SACreateLeasePoolResponse(String previous){
		super(previous);
	}	
}
