package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the review page; previous names the screen before it.
 */
public class SAReviewResponse extends APMWizardResponse {

	public SAReviewResponse(){
		super();
	}

	public SAReviewResponse(String previous){
		super(previous);
	}	
}
