/*
 * Tests the HTML that selector widgets render once WidgetFactory puts them in a
 * ConfigurationTableRow. Checks look for substrings, so the markup around them can change without
 * failing a test. The expected input tags show the attribute order id, name, disabled, submit,
 * value, validator, validation params, required, style. Each selector is checked with a value that
 * matches a named option and one that does not.
 */
package com.f5.tmui.util.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.f5.view.web.pagerenderer.ConfigurationTableRow;

import java.util.LinkedHashMap;

import org.junit.Test;

public class WidgetRenderTest {

    /**
     * A new row for each widget, so the output holds only that widget wrapped in tr and td.
     */
    private static String html(Widget widget) {
        ConfigurationTableRow row = new ConfigurationTableRow();
        WidgetFactory.putWidget(row, widget);
        return row.toHtml();
    }

    private static void has(String html, String... parts) {
        for (String part : parts) {
            // The failure message shows both the missing part and the whole HTML.
            assertTrue(part + " not in " + html, html.contains(part));
        }
    }

    @Test
    public void passThroughUwordSelector() {
        // 65535 selects Pass Through, and the text box is hidden but stays required. Without the
        // mimic flags no mimic option appears.
        String pass = html(new PassThroughUwordSelector("pt", 65535));
        has(pass, "<tr><td><select id=\"pt_select\" name=\"pt_select\" onChange=\"if (this.value == 'specify') {    findObj('pt').value = '';",
            "<option value=\"pass\" selected>Pass Through</option>",
            "<input type=\"text\" id=\"pt\" name=\"pt\" submit=\"always\" value=\"65535\" validator=\"com.f5.form.U16Validator\" required style=\"display: none;\">");
        assertFalse(pass.contains("mimic"));
        // Without Mimic 65534 is an ordinary value; with it, the Mimic option.
        has(html(new PassThroughUwordSelector("pt", 65534, true, false)),
            "<option value=\"specify\" selected>", " disabled submit=\"always\" value=\"65534\" validator=\"com.f5.form.U16Validator\">");
        // With these flags 65534 selects Mimic, and the onChange script hides the box for that
        // choice.
        has(html(new PassThroughUwordSelector("pt", 65534, false, true, true)),
            "<option value=\"mimic\" selected>Mimic</option>", "else if (this.value == 'mimic') {    hideObj('pt');", "required style=\"display: none;\"");
    }

    @Test
    public void servicePortSelector() {
        String known = html(new ServicePortSelector("port", "80", false, true));
        // A known port puts the text box first and then the select, whose option labels come from
        // the service names.
        has(known, "<tr><td><input type=\"text\" id=\"port\" name=\"port\" onBlur=\"updateSelectInputPair(",
            " submit=\"always\" value=\"80\" validator=\"com.f5.form.ServiceNumberValidator\" required><select id=\"port_select\" name=\"port_select\"",
            "<option value=\"80\" selected>HTTP</option>", "<option value=\"other\">Other:</option></select></td></tr>");
        // 8080 has no named option, so Other is selected and HTTP stays unselected.
        has(html(new ServicePortSelector("port", "8080")), "<option value=\"80\">HTTP</option>", "<option value=\"other\" selected>");
        String none = html(new ServicePortSelector("port", null));
        has(none, "<option value=\"\" selected>Select...</option><option value=\"*\">* All Ports</option>");
        // Splitting on " selected" and subtracting one counts its uses: only the empty Select...
        // option is selected.
        assertEquals(1, none.split(" selected").length - 1);
        // With the third argument true the widget renders as plain text: the service name, * All
        // Ports for 0, or the raw value HTML-escaped.
        assertEquals("<tr><td>HTTP</td></tr>", html(new ServicePortSelector("port", "80", true)));
        assertEquals("<tr><td>* All Ports</td></tr>", html(new ServicePortSelector("port", "0", true)));
        assertEquals("<tr><td>&lt;8080&gt;</td></tr>", html(new ServicePortSelector("port", "<8080>", true)));
    }

    @Test
    public void stringComboboxSelector() {
        LinkedHashMap options = new LinkedHashMap();
        options.put("a", "Alpha");
        options.put("b", "common.all.Add");
        // The label common.all.Add is looked up and shown as Add, while Alpha passes through as
        // given. Value b selects Add and keeps the specify span hidden.
        has(html(new StringComboboxSelector("col", "b", options, false, true)),
            "<option value=\"a\">Alpha</option><option value=\"b\" selected>Add</option><option value=\"other\">Specify...</option>",
            "<span id=\"col_span\" style=\"display: none;\" submit=\"always\"><input type=\"text\" id=\"col\" name=\"col\"");
        // z" is not an option key, so other is selected, the span shows, and the disabled box
        // holds the value escaped as z&quot;.
        has(html(new StringComboboxSelector("col", "z\"", options, true, false)),
            "<option value=\"b\">Add</option><option value=\"other\" selected>", "<span id=\"col_span\"><input",
            " disabled value=\"z&quot;\"></span></td></tr>");
    }

    @Test
    public void stringListMaker() {
        // The values become select options and one space-joined hidden value, each escaped, so b<
        // becomes b&lt;.
        has(html(new StringListMaker("hosts", new String[] {"a", "b<"}, "Type a host", "common.all.Add", "com.f5.form.HostValidator", false)),
            "<div style=\"margin-bottom:3px;\">Type a host</div>",
            "<input type=\"text\" id=\"hosts_userInput\" name=\"hosts_userInput\"><input type=\"button\" id=\"hosts_addBtn\" name=\"hosts_addBtn\" onClick=\"stringListMakerHandleAdd('hosts');\" value=\"Add\"></div>",
            "<div>Add</div><div><select id=\"hosts_select\" name=\"hosts_select\" size=\"5\"><option value=\"a\">a</option><option value=\"b&lt;\">b&lt;</option></select></div>",
            "value=\"Delete\">",
            "<input type=\"hidden\" id=\"hosts\" name=\"hosts\" submit=\"always\" value=\"a b&lt;\" validator=\"com.f5.form.HostValidator\"></td></tr>");
        // With null values, prompt, button key and validator, the select is empty and the hidden
        // input has no value or validator attribute.
        has(html(new StringListMaker("hosts", null, null, null, null, true)),
            "<select id=\"hosts_select\" name=\"hosts_select\" disabled size=\"5\"></select>",
            "<input type=\"hidden\" id=\"hosts\" name=\"hosts\" submit=\"always\">");
    }

    @Test
    public void timeoutSelectors() {
        // 30 matches no named choice, so Specify... is selected and the box shows 30 with the
        // range 1 to 4294967295 and the label seconds.
        has(html(new TimeoutSelector("t", 30)), "<option value=\"other\" selected>Specify...</option><option value=\"4294967295\">",
            "<span id=\"t_span\"><input", "value=\"30\" validator=\"com.f5.form.U32RangeValidator\" validationParam1=\"1\" validationParam2=\"4294967295\"> seconds</span>");
        // -1 is written as 4294967295 and selects Indefinite, hiding the box; here the lower bound
        // becomes 0.
        has(html(new TimeoutSelector("t", -1, true)), "<option value=\"4294967295\" selected>Indefinite</option>",
            "<span id=\"t_span\" style=\"display: none;\">", "value=\"4294967295\"", "validationParam1=\"0\"");
        TimeoutSelector immediate = new TimeoutSelector("t", 0, true, true, true);
        // Switches the unit label from seconds to milliseconds.
        immediate.setLabelMilliseconds(true);
        has(html(immediate), "<option value=\"0\" selected>Immediate</option>", "disabled submit=\"always\" value=\"0\"", "validationParam2=\"4294967295\"> milliseconds</span>");
        // The override selector's range tops out at 4294967294, one below the plain selector's.
        has(html(new TimeoutOverrideSelector("t", 30, false, false, false)), "<option value=\"other\" selected>",
            "validationParam1=\"1\" validationParam2=\"4294967294\"");
        has(html(new TimeoutOverrideSelector("t", 0, true, false, false)), "<option value=\"0\" selected>Disabled</option>");
        // Without the immediate option, 0 has no named choice and stays in the shown box.
        has(html(new TimeoutOverrideSelector("t", 0, false, false, false)), "<option value=\"other\" selected>", "<span id=\"t_span\"><input");
        // With the last flag false -1 has no named choice, so Specify... is selected and
        // 4294967295 goes into the box, checked by U32Validator.
        has(html(new TimeoutOverrideSelector("t", -1, false, false, false, false)), "<option value=\"other\" selected>Specify...</option></select>",
            "value=\"4294967295\" validator=\"com.f5.form.U32Validator\" validationParam1=\"1\" validationParam2=\"4294967295\"");
    }
}
