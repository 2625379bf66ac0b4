/*
 * Renders a service port field, either as read-only text or as an editable text box chained with a
 * drop-down of common ports. The parallel values and labels arrays map each port string to the
 * message key shown for it. putWidget first normalizes the port, then either swaps it for its
 * label or builds the text box and select. Both the text box and the select call
 * updateSelectInputPair and then the caller's script, on blur or change.
 */
package com.f5.tmui.util.widgets;

import com.f5.view.web.pagerenderer.ConfigurationTableRow;
import com.f5.view.web.pagerenderer.Data;
import com.f5.view.web.pagerenderer.Select;
import com.f5.view.web.pagerenderer.Text;

public class ServicePortSelector extends Widget{
	/**
	 * Indexed in step with labels; the last entry, "other", is the fallback selected for a given
	 * port that matches none of the others.
	 */
	private static String[] values = {"*", "53", "21", "80", "443", "389", "25", "161", "162", "22", "23", "other"};
	private static String[] labels = {"common.all.*AllPorts", "common.services.Domain", "common.services.FTP", 
										"common.services.HTTP", "common.services.HTTPS", "common.services.LDAP",
										"common.services.SMTP", "common.services.SNMP", "common.services.SNMPTrap",
										"common.services.SSH", "common.services.Telnet", "common.all.Other-colon"};
	private String textId;
	private String value;
	private boolean readOnly;
	private boolean alwaysSubmit;
	private boolean isRequired;
	private String script;
	
	public ServicePortSelector(String textId, String value) {
		this(textId, value, false);
	}
	
	public ServicePortSelector(String	textId,
	                           String	value,
	                           boolean	readOnly) {
        this(textId, value, readOnly, false);
	}
	    
	public ServicePortSelector(String	textId,
	            			   String	value,
	            			   boolean	readOnly,
	            			   boolean	alwaysSubmit) {
	    // Ports are required by default here, and no extra script runs after
	    // updateSelectInputPair.
	    this(textId, value, readOnly, alwaysSubmit, true, "");
	}
 
	public ServicePortSelector(String  textId,
			                   String  value,
			                   boolean readOnly,
			                   boolean alwaysSubmit,
			                   boolean isRequired) {
		this(textId, value, readOnly, alwaysSubmit, isRequired, "");
	}
	
	public ServicePortSelector(String	textId,
            String	value,
            boolean	readOnly,
            boolean	alwaysSubmit,
            boolean	isRequired,
            String script) {
		this.textId = textId;
		this.value = value;
		this.readOnly = readOnly;
		this.alwaysSubmit = alwaysSubmit;
		this.isRequired = isRequired;
		this.script = script;
	}

	@Override
	public void putWidget(ConfigurationTableRow row) {
		
		String selectId = textId + "_select";
		
		// Is the port unspecified?
        boolean portUnspecified = false;
        // A null or empty port is stored back as "" so the later equals calls cannot fail, and the
        // select then gets a preselected placeholder.
        if (value == null  || value.equals(""))
        {
            portUnspecified = true;
            value = "";
        }
        // Port "0" is shown as the all-ports entry "*".
        if (value.equals("0"))
        {
            value = values[0];
        }

		
		if (readOnly) {
			// The field is overwritten with the label key of a matching port; an unmatched port is
			// displayed as it is.
			for (int i=0; i<values.length; i++) {
                if (value.equals(values[i]))
                {
                    value = labels[i];
                    break;
                }
            }
            row.addElement(new Data(value));
		} else {
		    Text text = new Text (textId, value, "com.f5.form.ServiceNumberValidator");
		    text.setSize(0);
            text.setJavaScript("onBlur", "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', false); {" + script + "}");
            if (isRequired) {
                text.setRequired(1);
            }
            text.setAlwaysSubmit(alwaysSubmit);
            row.addElement(text);
            
            Select select = new Select( selectId );

            if( portUnspecified )
            {
                select.addOption( "", "common.all.Select...", true );
            }

            // Select the matching port, or "other" when a specified port matches none
            boolean anyMatches = false;  // Assume no match yet
            for (int i=0; i<values.length; i++)
            {
                // Until a match, anyMatches takes each comparison; the last index is also chosen
                // if nothing matched and a port was given. For example, "8080" selects only
                // "other", "80" selects only HTTP, and "" selects only the placeholder.
                select.addOption( values[ i ], labels[ i ], anyMatches? value.equals( values[ i ] ): (anyMatches = value.equals( values[ i ] )) || (!anyMatches && !portUnspecified && (i == values.length-1)));
            }
            select.setJavaScript("onChange", "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', false); {" + script + "}");
            text.setChildRowElement(select);
		}
	}
}
