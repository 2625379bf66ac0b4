package com.f5.tmui.util.widgets;

import com.f5.util.NLSEngine;
import com.f5.view.web.pagerenderer.ConfigurationTableRow;
import com.f5.view.web.pagerenderer.Html;
import com.f5.view.web.pagerenderer.Select;
import com.f5.view.web.pagerenderer.Text;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * This widget provides an interface
 * to allow the user to either select
 * a value from a drop-down listing of
 * possible types or specify his own
 * value.
 */
public final class StringComboboxSelector extends Widget {
    private String dbColumnName;
    /**
     * Iteration order of this map sets the dropdown order. Keys and values must be Strings; they
     * are cast below.
     */
    private LinkedHashMap options;
    private String value;
    private boolean alwaysSubmit;
    private boolean disabled;
    private static final String SELECT_SPECIFY = "other";

    /**
     * Constructs a new widget.
     *
     * @param dbColumnName the name of the database column
     *   that this widget will set. Used to build field names.
     * @param value the value to display
     * @param options the options to display in the dropdown
     * @param disabled specifies whether the value is read-only
     * @param alwaysSubmit specifies whether the data will be
     *   submitted to the server even if it's disabled
     * @exception IllegalArgumentException if dbColumnName, value or options are null
     */
    public StringComboboxSelector(
            String dbColumnName,
            String value,
            LinkedHashMap options,
            boolean disabled,
            boolean alwaysSubmit
    ) throws IllegalArgumentException {
        // All three arguments are dereferenced in putWidget, so null is rejected here instead.
        if (null == dbColumnName) {
            String errorStr = "Combobox dbColumnName cannot be null";
            throw new IllegalArgumentException(errorStr);
        }
        if (null == value) {
            String errorStr = "Combobox value cannot be null";
            throw new IllegalArgumentException(errorStr);
        }
        if (null == options) {
            String errorStr = "Combobox options cannot be null";
            throw new IllegalArgumentException(errorStr);
        }

        this.dbColumnName = dbColumnName;
        this.value = value;
        this.options = options;
        this.disabled = disabled;
        this.alwaysSubmit = alwaysSubmit;
    }

    /**
     *  {@inheritDoc}
     */
    public void putWidget(ConfigurationTableRow row) {
        String selectId = dbColumnName + "_select";
        String textId = dbColumnName;
        
        // specified stays true only if no option key equals the value. It also stays true for an
        // empty map, leaving Specify... selected.
        boolean specified = true;
        
        Iterator optionsIterator = options.keySet().iterator();
        while(optionsIterator.hasNext()) {
            String option = (String) optionsIterator.next();
            specified = specified & (!option.equals(value));
            if (!specified) {
                break;
            }
        }

        // Create our combo select.
        Select select = new Select(selectId, selectId);
        optionsIterator = options.keySet().iterator();
        while(optionsIterator.hasNext()) {
            String option = (String) optionsIterator.next();
            // Map values are the display labels. Only the key matching the value is selected.
            select.addOption(option, (String) options.get(option), option.equals(value));
        }
        select.addOption(SELECT_SPECIFY, NLSEngine.getString("common.all.Specify..."), specified);

        // Have a JavaScript function to toggle the specified field.
        select.setJavaScript("onChange", "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', true, '" + textId + "_span');");
        select.setDisabled(disabled);

        // Create the input text box for the user-specified text.
        Text text = new Text( textId, value );
        text.setDisabled(disabled);

        text.setAlwaysSubmit(alwaysSubmit);
        text.setJavaScript("onBlur", "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', true, '" + textId + "_span');");

        row.addChainedRowElement(select);
        // The text box is visible only for a value outside the options. The script toggles the
        // span by its id, textId + "_span".
        String displayState = specified ? "" : " style=\"display: none;\"";
        // The span carries the same always-submit flag as the text box.
        String always = alwaysSubmit ? " submit=\"always\"" : "";
        row.addChainedRowElement( new Html( "<span id=\"" + textId + "_span\"" + displayState + always + ">" ));
        row.addChainedRowElement(text);
        row.addChainedRowElement(new Html("</span>"));
    }
}
