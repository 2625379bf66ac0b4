package com.f5.tmui.web.service.resource.mcp.common;

import com.f5.tmui.web.service.resource.Resource;

import java.util.Map;

/** Resource class for representing a set of enumeration key to numeric value mappings */
public class EnumResource extends Resource {
	
	/** The selected entry key for the value of the enumeration */
	String entry;
	
	/** The integer value field, this may be null if no value is assigned, for example in the case where only an enumeration was requested without an entry key*/
	Integer value;
	
	/** A mapping of the complete set of key-values that comprise the requested enumeration type */
	Map<String,Integer> entry_map;
	
};
