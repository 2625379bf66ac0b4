/*
 * When Next is pressed, fills one DBMap of virtual server values and inserts up to three virtual
 * servers from it while validation-only mode is on. The main server on port 443 is inserted only
 * when no existing HTTPS server is chosen. An optional redirect server uses port 80, and for
 * network access wizards an optional DTLS server uses the configured port and protocol 17. The
 * same map is changed between inserts, so each later server inherits every value not overwritten.
 * The three names live outside the try so the SQLException handler can tell which server failed.
 */
package com.f5.tmui.wizards.handler.SAWizard;

import com.f5.controller.handler.ErrorResponse;
import com.f5.controller.handler.ResponseHandler;
import com.f5.controller.handler.web.WizardRequestHandler;
import com.f5.form.Form;
import com.f5.mcp.schema.ltm.LtmModule;
import com.f5.mcp.schema.ltm.McpVirtualTypeT;
import com.f5.mcp.schema.ltm.VirtualServer;
import com.f5.mcp.schema.sam.ConnectivityResourceNetworkAccess;
import com.f5.model.db.GeneralHelper;
import com.f5.model.db.InsertHelper;
import com.f5.util.DBMap;
import com.f5.util.F5Error;
import com.f5.util.NLSEngine;
import com.f5.view.web.pagerenderer.Destination;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * This manages the virtual server page of the wizards.
 */
public class SAAddVSHandler extends WizardRequestHandler 
{
    @Override
    public ResponseHandler takeAction( HashMap map )
    {
    	// Declared before the try so the error handler can see which names were already assigned;
    	// the redirect and DTLS names stay empty when those servers are not created.
    	String vsName = "";
    	String vsNameRedirect = "";
    	String vsNameDtls = "";
    	try {
	        Form f = this.getForm();

	        if( f.wasButtonPressed( "next" ) )
	        {               
	        	try {
	        		GeneralHelper.setValidationOnly("TRUE");
	        		DBMap values = new DBMap(new Form());

	        		String vsOptions = f.getFieldValue("vs_options");
		
	        		// Defaults shared by every insert below: port 443, pool-based type and IP
	        		// protocol 6 (TCP).
	        		values.put(VirtualServer.PORT.name(), new Integer("443"));
	        		values.put(VirtualServer.TYPE.name(), McpVirtualTypeT.POOL_BASED.toInteger());
	        		values.put(VirtualServer.IP_PROTO.name(), new Integer(6));

	        		// Choosing an existing HTTPS server copies its settings into the values
	        		// instead of inserting a new main server; the later inserts then build on
	        		// those copied values.
	        		if (vsOptions != null && vsOptions.equals("vs_options_use_https")) {
	        			vsName = f.getFieldValue("select_vs_https");
	        			values.put(VirtualServer.NAME.name(), vsName);
		
	        			SACreateAccessPolicy.transferExistingHTTPValues(values, vsName);	
	        		} else {
	        			vsName = f.getFieldValue(VirtualServer.NAME.name());
	        			values.put(VirtualServer.NAME.name(), vsName);
	        			// The address is read from the form field name that Destination derives
	        			// for the "vs" prefix.
	        			Destination dest = new Destination("vs");
	        			values.put(VirtualServer.ADDR.name(), f.getFieldValue(dest.getAddressFieldName()));
	
	        			InsertHelper.insert(LtmModule.VirtualServer.name(), values);
	        		}
		
	        		String suggestedName = vsName + "_redirect";
	        		String redirect = f.getFieldValue("vs_create_redirect");

	        		// Any non-null value in this field requests a redirect server; it keeps the
	        		// main server's address and other values, and only its name and port (80)
	        		// change.
	        		if (redirect != null) {
	        			// The suggested name extends the main name, e.g. main server vs1 suggests
	        			// vs1_redirect; the resolved name is the one inserted and later matched in
	        			// error messages.
	        			vsNameRedirect = SAGenerateNameUtils.resolveGeneratedName(suggestedName, LtmModule.VirtualServer.name(), VirtualServer.NAME.name());
	        			values.put(VirtualServer.NAME.name(), vsNameRedirect);
		    	
	        			values.put(VirtualServer.PORT.name(), new Integer("80"));

	        			InsertHelper.insert(LtmModule.VirtualServer.name(), values);
	        		}
		
	        		HashMap generalConfigMap = (HashMap)map.get("general_properties");
	        		// wizard_type is held as a string; parseInt throws on a missing value, which
	        		// the outer catch turns into a general error after the finally block resets
	        		// validation mode.
	        		int wizardType = Integer.parseInt((String) generalConfigMap.get("wizard_type"));
	        		// network access wizard: add a DTLS virtual server if requested
	        		if (wizardType == 0) {
		        		HashMap naMap = (HashMap)map.get("naresource");		
		        		// Boolean.valueOf yields false for a missing flag or any text other than
		        		// "true", so no DTLS server is created then.
		        		boolean dtls = Boolean.valueOf((String) naMap.get(ConnectivityResourceNetworkAccess.DTLS.name()));

		        		if (dtls) {
		        			String portStr = (String) naMap.get(ConnectivityResourceNetworkAccess.DTLS_PORT.name());
		        			suggestedName = vsName + "_dtls";
		        			vsNameDtls = SAGenerateNameUtils.resolveGeneratedName(suggestedName, LtmModule.VirtualServer.name(),
		        					VirtualServer.NAME.name());
		        			// Name, port and protocol are all overwritten here because the map may
		        			// still hold the redirect name and port 80; Integer.valueOf throws if
		        			// the port string is missing or not numeric.
		        			values.put(VirtualServer.PORT.name(), Integer.valueOf(portStr));
		        			values.put(VirtualServer.IP_PROTO.name(), new Integer(17));
		        			values.put(VirtualServer.NAME.name(), vsNameDtls);
		        			InsertHelper.insert(LtmModule.VirtualServer.name(), values);
		        		}
	        		}
	        	} catch (SQLException exc) {
	        		String message = exc.getMessage();
	    			String preamble = "";
	    			String preambleVS = NLSEngine.getString("wizards.secureaccess.validatePreambleVS");
	    			String preambleVSredirect = NLSEngine.getString("wizards.secureaccess.validatePreambleVSRedirect");
	    			String preambleVSdtls = NLSEngine.getString("wizards.secureaccess.validatePreambleVSDtls");

	    			// The longer names are tested first because they are suggested by extending
	    			// the main name: a message naming vs1_redirect also contains vs1, so testing
	    			// vsName first would pick the wrong preamble.
	    			if (vsNameRedirect != null && vsNameRedirect.length() > 0 && message.indexOf(vsNameRedirect) != -1) {
	    				preamble = preambleVSredirect;
	    			} else if (vsNameDtls != null && vsNameDtls.length() > 0 && message.indexOf(vsNameDtls) != -1) {
	    				preamble = preambleVSdtls;
	    			} else if (message.indexOf(vsName) != -1) {
	    				preamble = preambleVS;
	    			}

	    			// If no name appears in the message, the preamble passed on stays empty.
	    			return handleMcpException(preamble, exc);
	    		} finally {
	    			GeneralHelper.setValidationOnly("FALSE");					
	            }
				
	            // Only a successful run reaches here; this page becomes the previous screen of the
	            // review response.
	            String currentScreen = SAUtils.getCurrentScreen(new SAVirtualServerResponse());
	            return new SAReviewResponse(currentScreen);                
	        }
	        // Any button other than next yields an unknown-button error.
	        return new ErrorResponse( NLSEngine.getString("common.error.UnknownButtonPressed") );
    	} catch (Throwable e) {
            return new ErrorResponse(new F5Error(NLSEngine.getString("common.error.general"), e));
        }
    }
}
