package com.f5.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fields of a posted form, by name, and the messages of a failed check of it.
 */
public class Form {

	/**
	 * Field names mapped to their posted values, in posting order.
	 */
	private Map fields = new LinkedHashMap();

	/**
	 * Messages telling the user why the form was not accepted.
	 */
	private List failedMessages = new ArrayList();

	/**
	 * False once a check of the form has failed.
	 */
	private boolean allIsGood = true;

	public Form() {
	}

	/**
	 * Sets the posted value of a field.
	 */
	public void setFieldValue(String name, String value) {
		fields.put(name, value);
	}

	/**
	 * @return The names of the posted fields.
	 */
	public Set getFieldNames() {
		return fields.keySet();
	}

	/**
	 * @return The posted value of the field, or null when it was not posted.
	 */
	public String getFieldValue(String name) {
		return (String) fields.get(name);
	}

	/**
	 * @return The posted value of the field as a number.
	 * @throws NumberFormatException when the field is missing or not a number.
	 */
	public int getIntValue(String name) {
		return Integer.parseInt(getFieldValue(name));
	}

	/**
	 * @return The field as posted, or null when it was not posted.
	 */
	public Object getField(String name) {
		return fields.get(name);
	}

	/**
	 * A submit button posts its name, so the button was pressed when the form holds that field.
	 */
	public boolean wasButtonPressed(String name) {
		return fields.containsKey(name);
	}

	public void addFailedMessage(String message) {
		failedMessages.add(message);
	}

	/**
	 * @return The messages added by addFailedMessage, in order.
	 */
	public List getFailedMessages() {
		return failedMessages;
	}

	public void setAllIsGood(boolean allIsGood) {
		this.allIsGood = allIsGood;
	}
}
