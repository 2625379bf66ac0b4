/*
 * Response for the DNS hosts page, optionally recording the previous screen.
 */
package com.f5.tmui.wizards.handler.SAWizard;

public class SAAddDnsHostsResponse extends APMWizardResponse {

	public SAAddDnsHostsResponse(){
		super();
	}

	public SAAddDnsHostsResponse(String previous){
		super(previous);
	}	
}
