/*
 * When Next is pressed, creates the network access resource and its DNS host settings from the
 * wizard map inside a transaction run in validation-only mode, then advances to the virtual server
 * page. Validation-only mode is switched on before the transaction starts and switched off in the
 * finally block, so it is reset on every path out of the inner try.
 */
package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.ResponseHandler;
import com.f5.controller.handler.web.FormResponse;
import com.f5.controller.handler.web.WizardRequestHandler;
import com.f5.form.Form;
import com.f5.mcp.data.DataObjectException;
import com.f5.model.db.GeneralHelper;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * This manages the DNS hosts page of the NC wizard.
 */
public class SAAddDnsHostsHandler extends WizardRequestHandler 
{
    @Override
    public ResponseHandler takeAction( HashMap map )
    {
    	try {
	        Form f = this.getForm();

	        if( f.wasButtonPressed( "next" ) )
	        {               
	        	try {
	        		// Set before the transaction starts; the finally block turns it off again even
	        		// when a catch returns early.
	        		GeneralHelper.setValidationOnly("TRUE");
					GeneralHelper.startTransaction();
	
					String partition = (String) getSessionValue("F5_CURRENT_PARTITION");
					HashMap generalConfigMap = (HashMap)map.get("general_properties");
					HashMap lpMap = (HashMap)map.get("leasepool");
					HashMap naMap = (HashMap)map.get("naresource");
					HashMap dnsHostsMap = (HashMap)map.get("dnshosts");
					String caption = (String) generalConfigMap.get("caption");
					// The name returned by the network access creation is what setNWAccessDNS
					// attaches the DNS hosts to, so these two calls must stay in this order.
					String nwAccessName = SACreateAccessPolicy.createNetworkAccess(naMap, lpMap, (String) generalConfigMap.get("core_name"), partition, caption,
							(String) generalConfigMap.get("default_language"));
					SACreateAccessPolicy.setNWAccessDNS(dnsHostsMap, nwAccessName);
	
					GeneralHelper.endTransaction();
				} catch (DataObjectException exc) {
					try { 
						// If killing the transaction itself fails, that second error is reported
						// in place of the original.
						GeneralHelper.killTransaction();
					} catch (Exception e2) { return handleMcpException(e2); }
					f.addFailedMessage(exc.getMessage());
					f.setAllIsGood(false);
					return new FormResponse( f );
				} catch (SQLException exc) {
					try { 
						GeneralHelper.killTransaction();
					} catch (Exception e2) { return handleMcpException(e2); }
					return handleMcpException(exc);
				} finally {
					GeneralHelper.setValidationOnly("FALSE");					
				}
				// This page is recorded as the previous screen carried by the virtual server
				// response.
				String currentScreen = SAUtils.getCurrentScreen(new SAAddDnsHostsResponse());
				return new SAVirtualServerResponse(currentScreen);            
	        	
	        }
            // Any button other than next yields an unknown-button error.
            return new ErrorResponse( NLSEngine.getString("common.error.UnknownButtonPressed") );
        } catch (Throwable e) {
            return new ErrorResponse(new F5Error(NLSEngine.getString("common.error.general"), e));
        }
    }
}
