/*
 * Renders an editable list of strings: a text box with an Add button, a list of current entries
 * with a Delete button, and a hidden field that carries the whole list on submit. Element ids all
 * derive from hiddenInputName with fixed suffixes, and the client handlers receive just that base
 * name. The getters and setters hold the state that putWidget reads, so setter changes affect only
 * later putWidget calls.
 */
package com.f5.tmui.util.widgets;

import com.f5.view.web.pagerenderer.Button;
import com.f5.view.web.pagerenderer.ConfigurationTableRow;
import com.f5.view.web.pagerenderer.Data;
import com.f5.view.web.pagerenderer.Hidden;
import com.f5.view.web.pagerenderer.Html;
import com.f5.view.web.pagerenderer.Select;
import com.f5.view.web.pagerenderer.Text;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;

public class StringListMaker extends Widget {

    private String instruction;
    private String title;
    private String hiddenInputName;
    private String[] hiddenInputValue;
    private boolean disabled;
    private String validator;

    /**
     * Null instruction or title become "", while a null value array is handled at render time.
     */
    public StringListMaker(String hiddenInputName, String[] hiddenInputValue, String instruction, String title, String validator, boolean disabled) {
        this.hiddenInputName = hiddenInputName;
        this.hiddenInputValue = hiddenInputValue;
        this.instruction = instruction == null ? "" : instruction ;
        this.title =  title == null ? "" :  title ;
        this.disabled = disabled;
        this.validator = validator;
    }

    public void putWidget(ConfigurationTableRow row) {

        Data instructionData = new Data(getInstruction());

        // Starts empty on each render; the existing entries go into the select and the hidden
        // field instead.
        Text userInput = new Text(getHiddenInputName() + "_userInput",
                                  getHiddenInputName()  + "_userInput",
                                  "",
                                  "");
        userInput.setDisabled(isDisabled());
        
        Data titleData = new Data(getTitle());
        
        // Entries are joined with single spaces, so ["a b", "c"] yields "a b c", the same as three
        // entries would; null yields "".
        String currentValue = getHiddenInputValue() == null ? "" : StringUtils.join(getHiddenInputValue(), ' ');

        Button addButton = new Button(getHiddenInputName() + "_addBtn",
                                      getHiddenInputName() + "_addBtn",
                                      "common.all.Add");
        addButton.setJavaScript("onClick", "stringListMakerHandleAdd('" + getHiddenInputName() + "');");
        addButton.setDisabled(isDisabled());
        
        Select select = new Select(getHiddenInputName() + "_select",
                                   getHiddenInputName() +  "_select",
                                   5);
        
        // A null array becomes an empty list so addOptions always gets a non-null list.
        select.addOptions(Arrays.asList(getHiddenInputValue() == null ? new String[0] : getHiddenInputValue()));
        select.setDisabled(isDisabled());

        Button deleteButton = new Button(getHiddenInputName() + "_deleteBtn",
                                         getHiddenInputName() +  "_deleteBtn",
                                         "common.all.Delete");
        deleteButton.setDisabled(isDisabled());
        deleteButton.setJavaScript("onClick", "stringListMakerHandleDelete('" + getHiddenInputName() + "');");

        
        // Holds the space-joined list, is checked with the given validator, and is always
        // submitted; the disabled flag is never applied to it.
        Hidden hiddenInput = new Hidden(getHiddenInputName(), getHiddenInputName(), currentValue);
        hiddenInput.setValidation(validator);
        hiddenInput.setAlwaysSubmit(true);
       
        // The order of chained elements fixes the layout: instruction, then input with Add, then
        // title, then the list, then Delete outside the list's div, and finally the hidden field.
        row.addChainedRowElement(new Html("<div style=\"margin-bottom:3px;\">"));
        row.addChainedRowElement(instructionData);
        row.addChainedRowElement(new Html("</div>"));
        
        row.addChainedRowElement(new Html("<div style=\"margin-bottom:3px;margin-top:3px;\">"));
        row.addChainedRowElement(userInput);
        row.addChainedRowElement(addButton);
        row.addChainedRowElement(new Html("</div>"));
        
        row.addChainedRowElement(new Html("<div>"));
        row.addChainedRowElement(titleData);
        row.addChainedRowElement(new Html("</div>"));
        
        row.addChainedRowElement(new Html("<div>"));
        row.addChainedRowElement(select);
        row.addChainedRowElement(new Html("</div>"));
        row.addChainedRowElement(deleteButton);

        row.addChainedRowElement(hiddenInput);
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHiddenInputName() {
        return hiddenInputName;
    }

    public void setHiddenInputName(String hiddenInputName) {
        this.hiddenInputName = hiddenInputName;
    }

    /**
     * Returns the stored array itself, which may be null.
     */
    public String[] getHiddenInputValue() {
        return hiddenInputValue;
    }

    public void setHiddenInputValue(String[] hiddenInputValue) {
        this.hiddenInputValue = hiddenInputValue;
    }
    
    public boolean isDisabled(){
        return disabled;
    }

    /**
     * Takes effect on the text box, both buttons and the select at the next putWidget call, but
     * not on the hidden field.
     */
    public void setDisabled(boolean disabled){
        this.disabled = disabled;
    }
    
    public String getValidator () {
        return validator;
    }

    public void setValidator (String validator) {
        this.validator = validator;
    }
    
}
