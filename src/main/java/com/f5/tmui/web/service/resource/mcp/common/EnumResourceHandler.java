package com.f5.tmui.web.service.resource.mcp.common;

import com.f5.mcp.schema.SchemaEnum;
import com.f5.tmui.web.service.WebServiceRequest;
import com.f5.tmui.web.service.resource.ResourceException;
import com.f5.tmui.web.service.resource.ResourceHandler;

import java.lang.reflect.Type;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of a resource handler for enum types, only GET requests
 * for single enum resources are serviced.
 */
public class EnumResourceHandler extends ResourceHandler<EnumResource> {

	@Override
	public Type getResourceType() {
		return null;
	}

	/** Operation is not supported */
	@Override
	public List<EnumResource> query(WebServiceRequest request) throws ResourceException {
		return null;
	}

	@Override
	public EnumResource get(WebServiceRequest request) throws ResourceException {
		
		// The result starts with every field null, so a missing name, an unknown enum or an
		// unknown entry all return this empty resource instead of an error.
		EnumResource result = new EnumResource();
		
		// Should have a parameter called "name" that identifies the enum to query, if not,
		// we simply return an empty resource
		String enum_name = request.getParameter("name");
		
		if( enum_name != null ) {
			
			// Query the schema enum, make sure it is valid
			SchemaEnum schema_enum = SchemaEnum.getEnum(enum_name);
			
			if( schema_enum != null ) {
				
				// There may also be a "entry" parameter that indicates that we are to query a particular
				// key/value pair, if not, we basically do a dump of the entire enum
				String enum_entry = request.getParameter("entry");
				
				
				// Without an entry only entry_map is filled and entry and value stay null; with an
				// entry, entry_map stays null.
				if( enum_entry == null ) {
				
					Enumeration enumeration = schema_enum.tokens();
					
					// Pack all the entries into the HashMap field
					result.entry_map = new HashMap<String,Integer>();
					while( enumeration.hasMoreElements() ) {
						SchemaEnum entry = (SchemaEnum)enumeration.nextElement();
						// Keys are token names; if two tokens share a name, the later put
						// overwrites the earlier value.
						result.entry_map.put(entry.name(), entry.intValue());
					}

				} else {
					
					SchemaEnum entry = schema_enum.getToken(enum_entry);
					// An entry name the enum does not know leaves entry and value null.
					if( entry != null ) {
						result.entry = entry.name();
						result.value = entry.intValue();
					}
		
				}

			}
		}
		
		return result;
		
	}

	/** Operation is not supported */
	@Override
	public void save(WebServiceRequest request, EnumResource resource) throws ResourceException {}

	/** Operation is not supported */
	@Override
	public void remove(WebServiceRequest request) throws ResourceException {}

	/** Operation is not supported */
	@Override
	public int count(WebServiceRequest request) throws ResourceException {
		return 0;
	}
}
