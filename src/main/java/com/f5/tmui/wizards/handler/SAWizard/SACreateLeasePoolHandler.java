/*
 * When Next is pressed, creates the lease pool from the wizard map under the core name and the
 * current partition, inside a transaction run in validation-only mode. It then advances to the
 * network access resource page. An SQL failure kills the transaction and is reported through
 * handleMcpException, and validation-only mode is reset in the finally block.
 */
package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.ResponseHandler;
import com.f5.controller.handler.web.WizardRequestHandler;
import com.f5.form.Form;
import com.f5.model.db.GeneralHelper;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * This manages the lease pool page of the NC wizard.
 */
public class SACreateLeasePoolHandler extends WizardRequestHandler 
{
    @Override
    public ResponseHandler takeAction( HashMap map )
    {
    	try {
	        Form f = this.getForm();

	        if( f.wasButtonPressed( "next" ) )
	        {               
	        	try {
	        		GeneralHelper.setValidationOnly("TRUE");
					// The transaction starts only after validation-only mode is set, and the
					// finally block resets the mode even when the catch returns early.
					GeneralHelper.startTransaction();
	
					String partition = (String) getSessionValue("F5_CURRENT_PARTITION");
					HashMap generalConfigMap = (HashMap)map.get("general_properties");
					HashMap lpMap = (HashMap)map.get("leasepool");

				    SACreateAccessPolicy.createLeasePool(lpMap, (String) generalConfigMap.get("core_name"), partition);
	
					GeneralHelper.endTransaction();
				} catch (SQLException exc) {
					try { 
						// If killing the transaction also fails, that error is reported instead of
						// the original one.
						GeneralHelper.killTransaction();
					} catch (Exception e2) { return handleMcpException(e2); }
					return handleMcpException(exc);
				} finally {
					GeneralHelper.setValidationOnly("FALSE");					
				}
				
	            // This page becomes the previous screen of the network access resource response.
	            String currentScreen = SAUtils.getCurrentScreen(new SACreateLeasePoolResponse());
	            return new SACreateNAResourceResponse(currentScreen);
	        	
	            
	        }
	        // Any button other than next yields an unknown-button error.
	        return new ErrorResponse( NLSEngine.getString("common.error.UnknownButtonPressed") );
    	} catch (Throwable e) {
            return new ErrorResponse(new F5Error(NLSEngine.getString("common.error.general"), e));
        }
    }
}
