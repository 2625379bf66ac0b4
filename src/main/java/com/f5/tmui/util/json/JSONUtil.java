package com.f5.tmui.util.json;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Utility to handle JSON conversions and output management.
 */
public class JSONUtil
{
    /**
     * Convert a ResultSet to a JSONObject.
     * <code>
     *  {
     *   result : "success",
     *   rows : count,
     *   data : [ { columnName : value, ... }, ... ]
     *  }
     * </code>
     * On an SQL error the object holds result "failure" and the error message.
     * @param rs ResultSet to convert
     * @return JSONObject containing the resultSet
     */
    public static final JSONObject convertResultSetToJSONObject(ResultSet rs) {
        JSONObject element = null;
        JSONArray jsonObjectArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        int totalLength =0;

        ResultSetMetaData resultSetMetaData = null;
        String columnName = null;
        String columnValue = null;

        try
        {
            resultSetMetaData = rs.getMetaData();
            while (rs.next())
            {
                element = new JSONObject();

                // JDBC column indexes start at 1, hence iColumn+1.
                for (int iColumn=0; iColumn<resultSetMetaData.getColumnCount(); iColumn++)
                {
                    columnName = resultSetMetaData.getColumnName(iColumn+1);
                    // Values are read by name. If two columns share a name, JDBC returns the first
                    // match, and accumulate turns the repeated key into an array.
                    columnValue = rs.getString(columnName);
                    element.accumulate(columnName, columnValue);
                }
                jsonObjectArray.add(element);
                totalLength++;
            }
            jsonObject.accumulate("result", "success");
            // rows always equals the length of data. For example, three rows give rows:3 and three
            // entries in data.
            jsonObject.accumulate("rows", totalLength);
            jsonObject.accumulate("data", jsonObjectArray);
        }
        catch (SQLException e)
        {
            // On an SQL error, rows read so far are dropped. The object then holds only result and
            // error.
            jsonObject.accumulate("result", "failure");
            jsonObject.accumulate("error", e.getMessage());
        }

        // Never null; callers check "result" to tell success from failure.
        return jsonObject;
    }

    /**
     * Creates the JSON string out of a text.
     * 
     * @param errorText the plain text
     * @return The text in JSON format
     */
    public static String getErrorJSONString(String errorText)
    {
        JSONObject errorObject = new JSONObject();
        // put replaces any existing key, unlike accumulate, so each key has exactly one value.
        errorObject.put("result", "failure");
        errorObject.put("reason", errorText);
        return errorObject.toString();
    }

    /**
     * Creates a JSON string with success content.
     *
     * @return JSON string indicating success
     */
    public static String getSuccessJSONString()
    {
        JSONObject successObject = new JSONObject();
        successObject.put("result", "success");
        return successObject.toString();
    }

    /**
     * Create the JSONString out of a text for the given request.
     * 
     * @param errorText the plain text
     * @param requestId The associated request ID
     * @return The text in JSON format
     */
    public static String getErrorJSONString(String errorText, String requestId)
    {
        JSONObject errorObject = new JSONObject();
        errorObject.put("result", "failure");
        errorObject.put("reason", errorText);
        // requestId is added as given, so callers can match this error to their request.
        errorObject.put("requestId", requestId);
        return errorObject.toString();
    }

}
