package com.f5.tmui.util.widgets;

import com.f5.util.NLSEngine;
import com.f5.view.web.pagerenderer.ConfigurationTableRow;
import com.f5.view.web.pagerenderer.Html;
import com.f5.view.web.pagerenderer.Select;
import com.f5.view.web.pagerenderer.Text;

/**
 * This widget provides an interface
 * to allow the user to either select
 * Indefinite or Immediate timeouts
 * or to specify his own timeout.
 */
public class TimeoutSelector extends Widget {
    private String dbColumnName;
    private long timeout;
    private boolean allowImmediate;
    private boolean allowIndefinite;
    private boolean alwaysSubmit;
    private boolean labelMilliseconds;
    private boolean disabled;

    private long lowerBound;
    private long upperBound;

    /**
     * Constructs a new widget.
     *
     * @param dbColumnName the name of the database column
     *   that this widget will set. Used to build field names.
     * @param timeout the value of the timeout to display
     * @param allowImmediate specifies whether an immediate
     *   timeout choice should appear in the dropdown
     * @param disabled specifies whether the timeout is read-only
     * @param alwaysSubmit specifies whether the data will be
     *   submitted to the server even if it's disabled
     */
    public TimeoutSelector(
            String dbColumnName,
            long timeout,
            boolean allowImmediate,
            boolean disabled,
            boolean alwaysSubmit
    ) {
        this.dbColumnName = dbColumnName;
        this.timeout = timeout;

        this.lowerBound = 0;
        // The default upper bound equals the Indefinite value, so the box can also accept
        // 4294967295.
        this.upperBound = 4294967295L;
        this.allowImmediate = allowImmediate;
        allowIndefinite = true;
        this.disabled = disabled;
        labelMilliseconds = false;
        this.alwaysSubmit = alwaysSubmit;
    }

    /**
     * Leaves disabled, alwaysSubmit and labelMilliseconds false. The caller sets the largest value
     * that can be typed.
     */
    public TimeoutSelector(
            String dbColumnName,
            long timeout,
            long   maxValue,
            boolean allowImmediate,
            boolean allowIndefinite
    ) {
        this.dbColumnName = dbColumnName;
        this.timeout = timeout;

        this.lowerBound = 0;
        this.upperBound = maxValue;
        this.allowImmediate = allowImmediate;
        this.allowIndefinite = allowIndefinite;
    }

    /**
     * Constructs a new widget that does not submit
     * the field to the server if it is disabled.
     *
     * @param dbColumnName the name of the database column
     *   that this widget will set. Used to build field names.
     * @param timeout the value of the timeout to display
     * @param allowImmediate specifies whether an immediate
     *   timeout choice should appear in the dropdown
     */
    public TimeoutSelector(String dbColumnName, long timeout, boolean allowImmediate) {
        // Enabled and not always submitted.
        this(dbColumnName, timeout, allowImmediate, false, false);
    }

    /**
     * Constructs a new widget that does not allow an
     * immediate timeout.
     *
     * @param dbColumnName the name of the database column
     *   that this widget will set. Used to build field names.
     * @param timeout the value of the timeout to display
     */
    public TimeoutSelector(String dbColumnName, long timeout) {
        this(dbColumnName, timeout, false, false, false);
    }

    /**
     * Sets whether the data labels should specify that
     * the amounts are in milliseconds.
     */
    public void setLabelMilliseconds( boolean labelMilliseconds ) {
        this.labelMilliseconds = labelMilliseconds;
    }

    /**
     *  {@inheritDoc}
     */
    public void putWidget(ConfigurationTableRow row) {
        String selectId = dbColumnName + "_select";
        String textId = dbColumnName;

        // Translate -1 to indefinite
        if (timeout == -1) {
            // -1 is stored as 4294967295, the Indefinite value. The field keeps the translated
            // value.
            timeout = 4294967295L;
        }

        // The indefinite value when indefinite is allowed, or 0 when immediate is allowed, selects a
        // named option instead of the specify field.
        boolean specify = true;
        // Without Immediate, 0 is not a named choice and stays in the specify box.
        if ((allowIndefinite && timeout == 4294967295L) || (allowImmediate && timeout == 0) ) {
            specify = false;
        }

        // Create our combo select.
        Select select = new Select( selectId, selectId );
        select.addOption( "other", NLSEngine.getString( "common.all.timeout.Specify..." ), specify );
        if( allowImmediate ) {
            select.addOption( "0", NLSEngine.getString( "common.all.timeout.Immediate" ), timeout == 0 );
        } else  {
            // Without Immediate, typed values start at 1. This field change persists across later
            // calls.
            lowerBound = 1;
        }
       if (allowIndefinite)
			select.addOption( "4294967295", NLSEngine.getString( "common.all.timeout.Indefinite" ), timeout == 4294967295L );

  
        // Have a JavaScript function to toggle the specified field.
        select.setJavaScript(
            "onChange",
            "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', "
            + "true, '" + textId + "_span');"
        );

        String timeoutValue = Long.toString(timeout);
        select.setDisabled( disabled );

        // Create the input text box for the user-specified timeout.
        Text text = new Text( textId, textId, timeoutValue, "com.f5.form.U32RangeValidator" );
        text.setLabel( labelMilliseconds ? "common.time.milliseconds" : "common.time.seconds" );

        // Restrict the typed value to the allowed range.
        text.setValidationParam1(Long.toString(lowerBound));
        text.setValidationParam2(Long.toString(upperBound));

        text.setDisabled(disabled);
        // Make sure that we submit this field even if it's hidden so we
        // know whether the user specified "Indefinite" or typed in a
        // value equal to the max.
        text.setAlwaysSubmit( alwaysSubmit );

        text.setJavaScript(
            "onBlur",
            "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', "
            + "true, '" + textId + "_span');"
        );

        row.addChainedRowElement( select );
        String displayState = specify ? "" : " style=\"display: none;\"";
        String always = alwaysSubmit ? " submit=\"always\"" : "";
        row.addChainedRowElement( new Html( "<span id=\"" + textId + "_span\"" + displayState + always + ">" ));
        row.addChainedRowElement( text );
        row.addChainedRowElement( new Html( "</span>" ));
    }
}
