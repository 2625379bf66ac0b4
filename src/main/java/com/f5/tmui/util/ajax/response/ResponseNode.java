package com.f5.tmui.util.ajax.response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A named tree node with attributes and ordered children. It holds either a single value or
 * key/value attributes, as chosen by responseType.
 */
public class ResponseNode
{
	public enum ResponseType
	{
		KEY_VALUE_RESPONSE,
		VALUE_RESPONSE
	}

	private HashMap<String, Object> attributes;
	private ArrayList<ResponseNode> children;
	private ResponseType responseType;
	
	private String name;
	private String value;
	/**
	 * writeName, writeEmptyChildren and arrayWrap default to false. This class only stores and
	 * returns them.
	 */
	private boolean writeName;
	private boolean writeEmptyChildren;
	private boolean arrayWrap;
	
	private ResponseNode()
	{
		attributes = new HashMap<String, Object>();
		children = new ArrayList<ResponseNode>();
		// Every node starts as KEY_VALUE_RESPONSE, and only setValue or setResponseType changes
		// that.
		this.setResponseType(ResponseType.KEY_VALUE_RESPONSE);
	}

	/**
	 * Creates a ResponseNode with the given name.
	 * All other members keep their defaults.
	 *
	 * @param inputNodeName The name of this ResponseNode
	 */
	public ResponseNode(String inputNodeName)
	{
		this();
		this.setName(inputNodeName);
	}

	/**
	 * This returns the live map, so changes made through it affect this node.
	 */
	public HashMap<String, Object> getAttributes()
	{
		return attributes;
	}

	public ArrayList<ResponseNode> getChildren()
	{
		return children;
	}

	/**
	 * Appends the given ResponseNode to the end of this ResponseNode's
	 * child nodes.
	 *
	 * @param newChild The ResponseNode to add.
	 */
	public void addChild(ResponseNode newChild)
	{
		// Null and duplicate children are accepted, and the order of addition is kept.
		this.children.add(newChild);
	}

	/**
	 * Sets the value of a key/value attribute for the Response Node
	 * by simply overwriting the current value of that key.
	 *
	 * @param key The key whose value is being set
	 * @param value The value of the key.
	 */
	public void putAttribute(String key, Object value)
	{
		this.attributes.put(key, value);
	}

	/**
	 * Sets the value of the Response Node and switches its ResponseType
	 * to VALUE_RESPONSE.
	 *
	 * @param inputValue A String representation of the node's internal value.
	 */
	public void setValue(String inputValue)
	{
		// The type is switched even for a null value. A later setResponseType does not clear the
		// stored value.
		this.setResponseType(ResponseType.VALUE_RESPONSE);
		this.value = inputValue;
	}

	/**
	 * Gets a string representation of the node's value.
	 *
	 * @return The string representation of the value.
	 */
	public String getValue()
	{
		return this.value;
	}

	/**
	 * This is used to set the Response Node to be either a Single Value
	 * for a Key/Value-pair In the response writer, or a value set of Key/value
	 * attributes.
	 *
	 * @param inputType Either KEY_VALUE_RESPONSE or VALUE_RESPONSE
	 */
	public void setResponseType(ResponseType inputType)
	{
		this.responseType = inputType;
	}

	public ResponseType getResponseType()
	{
		return this.responseType;
	}

	public void setName(String inputName)
	{
		this.name = inputName;
	}

	public String getName()
	{
		return this.name;
	}

	public void setWriteEmptyChildren(boolean inputFlag)
	{
		this.writeEmptyChildren = inputFlag;
	}

	public boolean isWriteEmptyChildren()
	{
		return this.writeEmptyChildren;
	}

	public void setWriteName(boolean inputFlag)
	{
		this.writeName = inputFlag;
	}

	public boolean isWriteName()
	{
		return this.writeName;
	}

	public void setArrayWrap(boolean newFlag)
	{
		this.arrayWrap = newFlag;
	}

	public boolean isArrayWrap()
	{
		return this.arrayWrap;
	}
}
