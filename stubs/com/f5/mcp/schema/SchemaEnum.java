// Stand-in for the enum base class of the configuration server's schema library, which can't be had here.
package com.f5.mcp.schema;

import com.f5.mcp.schema.ltm.McpVirtualTypeT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A token of a schema enum, with its name and int value. Each enum is a subclass whose
 * constants are its tokens; they register under the subclass's simple name.
 */
public abstract class SchemaEnum {

	/**
	 * The tokens of each enum, in order of creation, by enum name. Set before the static
	 * block below, since the enum classes that it loads register into it at once.
	 */
	private static final Map<String,List<SchemaEnum>> registry = new HashMap<String,List<SchemaEnum>>();

	static {
		// Loads the enum classes, so that their tokens are registered whichever class is
		// loaded first
		try {
			Class.forName(McpVirtualTypeT.class.getName());
		} catch(ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** The token name */
	private final String name;

	/** The token value */
	private final int value;

	protected SchemaEnum(String name, int value) {
		this.name = name;
		this.value = value;
		String enum_name = getClass().getSimpleName();
		List<SchemaEnum> tokens = registry.get(enum_name);
		if( tokens == null ) {
			tokens = new ArrayList<SchemaEnum>();
			registry.put(enum_name, tokens);
		}
		tokens.add(this);
	}

	/**
	 * @param name - The enum name, e.g. "McpVirtualTypeT"
	 * @return The enum, as its first token, or null if no enum has that name
	 */
	public static SchemaEnum getEnum(String name) {
		List<SchemaEnum> tokens = registry.get(name);
		return (tokens != null ? tokens.get(0) : null);
	}

	/** @return All tokens of this token's enum */
	public Enumeration tokens() {
		return Collections.enumeration(registry.get(getClass().getSimpleName()));
	}

	/**
	 * @param name - The token name
	 * @return The token of this token's enum with that name, or null if none
	 */
	public SchemaEnum getToken(String name) {
		for( SchemaEnum token : registry.get(getClass().getSimpleName()) ) {
			if( token.name.equals(name) ) {
				return token;
			}
		}
		return null;
	}

	/** @return The token name */
	public String name() {
		return name;
	}

	/** @return The token value */
	public int intValue() {
		return value;
	}

}
