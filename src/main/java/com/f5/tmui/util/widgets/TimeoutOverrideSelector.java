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
public class TimeoutOverrideSelector extends Widget {
    private String dbColumnName;
    private long timeout;
    private boolean allowImmediate;
    private boolean allowIndefinite;
    private boolean alwaysSubmit;
    private boolean labelMilliseconds;
    private boolean disabled;

    /**
     * Constructs a new widget.
     *
     * @param dbColumnName the name of the database column
     *   that this widget will set. Used to build field names.
     * @param timeout the value of the timeout to display
     * @param allowImmediate specifies whether an immediate
     *   timeout choice should appear in the dropdown
     * @param allowIndefinite specifies whether an indefinite
     *   timeout choice should appear in the dropdown
     * @param disabled specifies whether the timeout is read-only
     * @param alwaysSubmit specifies whether the data will be
     *   submitted to the server even if it's disabled
     */
    public TimeoutOverrideSelector(
            String dbColumnName,
            long timeout,
            boolean allowImmediate,
            boolean allowIndefinite,
            boolean disabled,
            boolean alwaysSubmit
    ) {
        this.dbColumnName = dbColumnName;
        this.timeout = timeout;
        this.allowImmediate = allowImmediate;
        this.allowIndefinite = allowIndefinite;
        this.disabled = disabled;
        // Labels default to seconds.
        labelMilliseconds = false;
        this.alwaysSubmit = alwaysSubmit;
    }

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
    public TimeoutOverrideSelector(
            String dbColumnName,
            long timeout,
            boolean allowImmediate,
            boolean disabled,
            boolean alwaysSubmit
    ) {
        // This constructor always offers the Indefinite option.
        this( dbColumnName, timeout, allowImmediate, true, disabled, alwaysSubmit );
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
            // -1 is stored as 4294967295, the largest unsigned 32-bit value. The field keeps the
            // translated value.
            timeout = 4294967295L;
        }

        // Check if the specified timeout is in the range allowed.  If so,
        // then we need to make sure that the named options are not
        // selected.
        //
        // If the user is allowed to do "indefinite" timeout, check to see
        // if their timeout is max.  If so, it wins over the specify; so
        // does 0 where the immediate option is offered.
        boolean specify = true;
        // With Indefinite offered, typed values stop at 4294967294, which reserves 4294967295 for
        // the named option. Without it, the full range up to 4294967295 can be typed.
        long maxTimeout = 4294967294L;
        if (allowIndefinite) {
            if ((timeout == 4294967295L || (allowImmediate && timeout == 0)) ) {
                specify = false;
            }
        } else {
            maxTimeout = 4294967295L;
            if (allowImmediate && timeout == 0) {
                specify = false;
            }
        }

        // Create our combo select.
        Select select = new Select( selectId, selectId );
        select.addOption( "other", NLSEngine.getString( "common.all.timeout.Specify..." ), specify );
        if( allowImmediate ) {
            // Here 0 is labelled Disabled, not Immediate.
            select.addOption( "0", NLSEngine.getString( "common.all.Disabled" ), timeout == 0 );
        }
        if (allowIndefinite) {
            select.addOption( "4294967295", NLSEngine.getString( "common.all.timeout.Indefinite" ), timeout == 4294967295L );
        }

        // Have a JavaScript function to toggle the specified field.
        select.setJavaScript(
            "onChange",
            "updateSelectInputPair(event.type, this.form, '" + selectId + "', '" + textId + "', "
            + "true, '" + textId + "_span');"
        );
        // Taken after the -1 translation, so the box shows 4294967295 in place of -1.
        String timeoutValue = Long.toString(timeout);
        select.setDisabled(disabled);

        // Create the input text box for the user-specified timeout.
        Text text = new Text( textId, textId, timeoutValue, "com.f5.form.U32Validator" );
        text.setLabel( labelMilliseconds ? "common.time.milliseconds" : "common.time.seconds" );

        // If they can set indefinite, then we shall not allow them to type in
        // the max. Otherwise, it shares positive values with a default
        // state. So we must prohibit this value to ensure we know how to
        // treat it.
        text.setValidationParam1("1");
        text.setValidationParam2(Long.toString(maxTimeout));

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
        // The span starts hidden whenever a named option is selected.
        String displayState = specify ? "" : " style=\"display: none;\"";
        String always = alwaysSubmit ? " submit=\"always\"" : "";
        row.addChainedRowElement( new Html( "<span id=\"" + textId + "_span\"" + displayState + always + ">" ));
        row.addChainedRowElement( text );
        row.addChainedRowElement( new Html( "</span>" ));
    }
}
