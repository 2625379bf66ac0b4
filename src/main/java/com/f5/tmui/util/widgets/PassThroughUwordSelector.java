package com.f5.tmui.util.widgets;

import com.f5.util.NLSEngine;
import com.f5.view.web.pagerenderer.ConfigurationTableRow;
import com.f5.view.web.pagerenderer.Select;
import com.f5.view.web.pagerenderer.Text;

/**
 * This widget provides an interface
 * where a selection of "Pass Through"
 * and a "Specify..." text box
 * is displayed.
 */
public class PassThroughUwordSelector extends Widget
{
    private String textId;
    private int value;
    private boolean disabled;
    private boolean required;
    private boolean addMimic;

    /**
     * Constructs a new widget where:
     * <ul>
     *  <li> User is able to edit the textbox </li>
     *  <li> Value can be anything because it is required
     *  <li> Mimic is not an option
     * </ul>
     *
     * @param textId the text field's ID
     * @param value the value of the text field
     */
    public PassThroughUwordSelector(String textId, int value) {
        // Defaults to an editable, required field with no Mimic option.
        this(textId, value, false, true);
    }

    /**
     * Constructs a new widget where a
     * value could be anything or nothing.
     * Mimic is not an option
     *
     * @param textId the text field's ID
     * @param value the value of the text field
     * @param disabled specifies whether the text field is read-only
     * @param required specifies whether the row is required
     */
    public PassThroughUwordSelector(String textId, int value, boolean disabled, boolean required) {
        this(textId, value, disabled, required, false);
    }

    /**
     * Constructs a new widget.
     *
     * @param textId the text field's ID
     * @param value the value of the text field
     * @param disabled specifies whether the text field is read-only
     * @param required specifies whether the row is required
     * @param addMimic specifies whether an option to Mimic
     * should be added
     */
    public PassThroughUwordSelector(
            String textId,
            int value,
            boolean disabled,
            boolean required,
            boolean addMimic
            )
    {
        this.textId = textId;
        this.value = value;
        this.disabled = disabled;
        this.required = required;
        this.addMimic = addMimic;
    }

    /**
     *  {@inheritDoc}
     */
    public void putWidget(ConfigurationTableRow row) {
        // Determine if this value is NOT special (!valueIsSpecial)
        boolean specify = !valueIsSpecial(value);

        // Create options to choose Specify...  vs.  Pass Through
        Select select = new Select(textId + "_select", textId + "_select");
        select.addOption("specify", NLSEngine.getString("common.all.timeout.Specify..."), specify);
        // 65535 is the pass-through value. The onChange script below writes it into the hidden
        // box, so the box still submits a number.
        select.addOption("pass", NLSEngine.getString("common.all.PassThrough"), value == 65535 /* (long)0xffff */);
        if (addMimic)
        {
            select.addOption("mimic", NLSEngine.getString("common.all.Mimic"), value == 65534 /* (long)0xfffe */);
        }

        // Empty without Mimic, so the script goes straight from the specify branch to the else
        // branch.
        String mimicElseIf = "";
        if (addMimic)
        {
            mimicElseIf =
                "else if (this.value == 'mimic') "
                + "{    hideObj('" + textId + "');"
                + "    findObj('" + textId + "').value = " + 65534 + ";"
                + "}";
        }       
        // Show and clear the text box for "specify"; otherwise hide it and store the special value
        select.setJavaScript(
            "onChange",
            "if (this.value == 'specify') "
            + "{    findObj('" + textId + "').value = '';"
            + "    showObj('" + textId + "');"
            + "}"
            + mimicElseIf
            + "else {"
            + "    hideObj('" + textId + "');"
            + "    findObj('" + textId + "').value = " + 65535 + ";"
            + "}");

        select.setDisabled( disabled );

        // Create a "specify" text box
        Text input = new Text( textId, textId, Integer.toString( value ), "com.f5.form.U16Validator" );
        input.setDisabled( disabled );

        // Display the text box only for a specified value, and always submit it
        // so that the special value is sent even while the box is hidden.
        input.setDisplayed( !valueIsSpecial(value) );
        input.setAlwaysSubmit( true );

        // setRequired takes an int flag: 1 for required, 0 for optional.
        input.setRequired( required ? 1 : 0 );

        row.addChainedRowElement( select );
        row.addChainedRowElement( input );
    }

    /**
     * 65535 is always special. 65534 is special only when the Mimic option is present. Without
     * Mimic, 65534 is treated as an ordinary value: Specify... is selected and 65534 shows in the
     * box.
     */
    private boolean valueIsSpecial(int aValue)
    {
        boolean rc = false;

        if( addMimic )
        {
            if( aValue == 65535 /* (long)0xffff */ || aValue == 65534 /* (long)0xfffe */ )
            {
                rc = true;
            }
        }
        else
        {
            if( aValue == 65535 /* (long)0xffff */ )
            {
                rc = true;
            }
        }

        return rc;
    }
}
