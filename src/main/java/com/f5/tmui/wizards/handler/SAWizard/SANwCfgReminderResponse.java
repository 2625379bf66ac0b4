package com.f5.tmui.wizards.handler.SAWizard;

/**
 * Response for the network configuration reminder page; previous names the screen before it.
 */
public class SANwCfgReminderResponse extends APMWizardResponse {

	public SANwCfgReminderResponse(){
		super();
	}

	public SANwCfgReminderResponse(String previous){
		super(previous);
	}	
}
