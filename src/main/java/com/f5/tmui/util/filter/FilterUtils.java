package com.f5.tmui.util.filter;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONUtils;

/**
 * Utility class used for stripping in ArrayList from a JSON filter.
 * @see FilterConst
 * @see FilterMap
 * @see FilterList
 */
public class FilterUtils
{
    /**
     * Default constructor.  As a static utility class, instances of this
     * class aren't required.
     */
    public FilterUtils() { }

    /**
     * This method takes a stringified JSON object or array and parses the
     * complete array structure into a 1 dimensional array with nested "arrays"
     * preserved.
     * The JSON format is defined as an array with either an object or an
     * array.  The end outcome of this method is a single array of objects
     * which contains an array of objects if applicable.
     * 
     * <code>
     *  [ [{"object1":"value", "obj2":"val2"}], {"obj3", "val3"} ]
     * </code>
     * 
     * becomes
     * 
     * <code>
     * [[{"object1":"value", "obj2":"val2"}],{"obj3", "val3"}]
     * </code>
     * @param q Json object or array as a string
     * @return List of filter objects
     */
    public static List<Filter> getFilterList(String q)
    {
        List<Filter> result = new ArrayList<Filter>();
        try
        {
            if (q == null || q.length() < 1)
                result = new ArrayList<Filter>();

            if (q.trim().startsWith("{"))
                result = getFilterList(JSONObject.fromObject(q));

            // we have an array
            result = getFilterList(JSONArray.fromObject(q));
        }
        catch (Exception e)
        { }
        // Parse errors never propagate. The method always returns a non-null list, possibly empty.
        return result;
    }

    private static List<Filter> getFilterList(JSONObject jo)
    {
        return getFilterList(jo, new ArrayList<Filter>());
    }

    /**
     * Appends to the given list and returns that same list, so every element of one array ends up
     * in one result.
     */
    private static List<Filter> getFilterList(JSONObject jo, List<Filter> list)
    {
        // toBean fills a new FilterMap through its put method, one entry per JSON key.
        FilterMap filter = (FilterMap) JSONObject.toBean(jo, FilterMap.class);
        if (filter != null)
            list.add(filter);

        return list;
    }

    private static List<Filter> getFilterList(JSONArray ja)
    {
        return getFilterList(ja, new ArrayList<Filter>());
    }

    private static List<Filter> getFilterList(JSONArray ja, List<Filter> list)
    {
        for(Object o: ja)
        {
            // An object becomes a FilterMap in this list. Any other element is parsed as an array
            // and added as a single FilterList, so the nesting depth is kept.
            if (JSONUtils.isObject(o))
               getFilterList(JSONObject.fromObject(o), list);
            else
                list.add(new FilterList(getFilterList(JSONArray.fromObject(o))));
        }
        return list;
    }
}
