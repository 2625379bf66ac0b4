/*
 * When Next is pressed, it keeps the SecurID configuration field in the aaaserver map if the
 * chosen server type resolves to the SecurID data type. It then picks the next wizard page from
 * the general properties, where SSO configuration takes precedence over the wizard type.
 */
package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.ResponseHandler;
import com.f5.controller.handler.web.WizardRequestHandler;
import com.f5.form.Form;
import com.f5.mcp.schema.sam.SamModule;
import com.f5.tmui.accessctrl.handler.aaaservers.AAAServerUtils;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;

import java.util.HashMap;

/**
 * This handles the AAA server page of the wizards.
 */
public class SACreateAAAServerHandler extends WizardRequestHandler 
{
    @Override
    public ResponseHandler takeAction( HashMap map )
    {
    	try {
			Form f = this.getForm();

			if( f.wasButtonPressed( "next" ) ) {
				// figure out AAA server data type, set fields accordingly
				String type = f.getFieldValue("server_type");
				String dataType = AAAServerUtils.getServerDataType(type);
				// Only SecurID servers need the configuration file field kept in the wizard map,
				// stored under an extra key.
				if (dataType.equals(SamModule.AaaSecuridServer.name())) {
					HashMap aaaserverMap = (HashMap)map.get("aaaserver");	
					aaaserverMap.put("securid_config_file_extra", f.getField("securid_config_file"));
				}

				HashMap configMap = (HashMap)map.get("general_properties");
				int wizardType = Integer.parseInt((String) configMap.get("wizard_type"));
				// parseBoolean treats a missing value as false.
				boolean configSSO = Boolean.parseBoolean((String) configMap.get("config_sso"));

				String currentScreen = SAUtils.getCurrentScreen(new SACreateAAAServerResponse());
				// With config_sso true every wizard type goes to the SSO page; otherwise type 1
				// goes to the virtual server page, 0 to the lease pool page and 2 to the web
				// application URL page.
				if (configSSO) {// SSO page
					return new SASSOConfigResponse(currentScreen);
				} else if (wizardType == 1) { // VS page
					return new SAVirtualServerResponse(currentScreen);
				} else if (wizardType == 0) {  // lease pool page
					return new SACreateLeasePoolResponse(currentScreen);
				} else if (wizardType == 2) {
					return new SAWebappURLResponse(currentScreen);
				}
				// Any other wizard type returns null rather than an error response.
				return null;
			}
	
            return new ErrorResponse( NLSEngine.getString("common.error.UnknownButtonPressed") );
        } catch (Throwable e) {
            return new ErrorResponse(new F5Error(NLSEngine.getString("common.error.general"), e));
        }
    }
}
