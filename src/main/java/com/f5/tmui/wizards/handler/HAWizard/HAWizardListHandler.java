/*
 * Handles the wizard selection screen. It reads the numeric wizardNumber form field, puts a fresh
 * session map for the chosen wizard, stores that wizard's wizard_type code in the session and
 * returns the response for its first page. If no self IP exists, a user who fails the access check
 * at level 20 is sent back to the same form with a failure message. A permitted user in that case
 * sees the network configuration reminder page first. Any throwable becomes a general error
 * response.
 */
package com.f5.tmui.wizards.handler.HAWizard;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.ResponseHandler;
import com.f5.controller.handler.web.FormResponse;
import com.f5.form.Form;
import com.f5.log.F5Logger;
import com.f5.tmui.controller.handler.DBRequestHandler;
import com.f5.tmui.wizards.handler.SAWizard.SAGenerateNameResponse;
import com.f5.tmui.wizards.handler.SAWizard.SANwCfgReminderResponse;
import com.f5.tmui.wizards.handler.SAWizard.SASetupOptionsResponse;
import com.f5.tmui.wizards.handler.SAWizard.SAUtils;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;
import com.f5.util.UsernameHolder;

import java.util.HashMap;

/**
 * This is the handler that deals with the main screen of the 3 option wizards. Specifically:
 * -NA  (Network Access) wizard
 * -WA (WebApp Access) wizard
 * -AAC wizard
 */
public class HAWizardListHandler extends DBRequestHandler {
	@Override
	public ResponseHandler trigger() {
		try {
			F5Logger log = this.getLogger();
			log.debug("Inside HAWizardListHandler trigger.");

			ResponseHandler response = null;
			Form form = this.getForm();
	           if( form == null )
	           {
	               return new ErrorResponse(  
	            		   new F5Error(  NLSEngine.getString("common.error.NoFormInRequest") ) ); 
	           }
	    	int id = form.getIntValue("wizardNumber");
	    	boolean hasSelfIP = SAUtils.hasSelfIP();

			// The user is blocked only when both hold: there is no self IP and the access check
			// fails; when a self IP exists the access check is never evaluated.
			if ( !hasSelfIP && !UsernameHolder.getUser().allowAccess(null, 20)) {
				form.setAllIsGood(false);
				form.addFailedMessage(NLSEngine.getString("wizards.secureaccess.NoPrivelegesToconfigureSelfIP"));
				return new FormResponse(form);				
			}
			// The stored wizard_type codes differ from the button numbers: button 1 stores 0,
			// button 2 stores 2 and button 3 stores 1.
			switch (id) {
			case 1: // NA (network access) wizard
				log.debug("NA Wizard.");
				// A new empty map replaces whatever this session key held before, so data from an
				// earlier run of the same wizard is dropped.
				this.setSessionValue("NAWizard", new HashMap());	
				this.setSessionValue("wizard_type", new Integer(0));
				if (! hasSelfIP)
					response = new SANwCfgReminderResponse();
				else
					response = new SAGenerateNameResponse();
				break;
            case 2: // WA (webapp access) wizard
    			log.debug("WA Wizard.");
    			this.setSessionValue("WAWizard", new HashMap());
    			this.setSessionValue("wizard_type", new Integer(2));
       			if (! hasSelfIP)
    				response = new SANwCfgReminderResponse();           			
           		else
       				response = new SAGenerateNameResponse();            
            	break;
			case 3: // AAC wizard
				log.debug("AAC Wizard.");
				this.setSessionValue("LTMCaseWizard", new HashMap()); 
				this.setSessionValue("wizard_type", new Integer(1)); 
				if (! hasSelfIP)
					response = new SANwCfgReminderResponse();
				else
				    response = new SASetupOptionsResponse();
                break;
			// Any other number yields an unknown-button error response.
			default:
				response = new ErrorResponse(  NLSEngine.getString("common.error.UnknownButtonPressed") );
			}
			return response;
		} catch (Throwable e) {
			return new ErrorResponse(new F5Error(NLSEngine.getString("common.error.general"), e));
		}
	}
}
