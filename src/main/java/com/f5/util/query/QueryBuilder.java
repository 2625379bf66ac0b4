/*
 * Runs a parameterized SQL query, where subclasses supply the statement text and its bound values.
 * execute logs both at debug level and passes them to DBConnection.execute, returning its
 * ResultSet.
 */
package com.f5.util.query;

import com.f5.log.F5Logger;
import com.f5.model.db.DBConnection;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class QueryBuilder {
	
    private static F5Logger log = F5Logger.getLogger(QueryBuilder.class);
    
    public abstract String getPreparedStatement();
    public abstract Object[] getPreparedObjects();
    
    public ResultSet execute() throws SQLException {
        String preparedStatement = this.getPreparedStatement();
        Object[] preparedObjects = this.getPreparedObjects();
        
        log.debug(preparedStatement);
        log.debug(toString(preparedObjects));
        
        return DBConnection.execute(preparedStatement, preparedObjects);
    }

    /**
     * Each value is rendered through String.valueOf, so nulls print as null; for example, {5,
     * null} becomes "[ [5], [null], ]".
     */
    private static String toString(Object[] objects) {
    	StringBuilder str = new StringBuilder("[ ");
	    for (int i=0;i<objects.length;i++)
	    	str.append("[").append(String.valueOf(objects[i])).append("], ");
	        
	    str.append("]");
	
	    return str.toString();
    }
}
