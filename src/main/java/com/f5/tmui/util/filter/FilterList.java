package com.f5.tmui.util.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A nested group of filters, in the order given.
 * @see FilterMap
 * @see FilterUtils
 */
public class FilterList extends ArrayList<Filter> implements Filter
{
    /**
     * @param filters the filters of the group; they are copied into this list
     */
    public FilterList(List<Filter> filters)
    {
        super(filters);
    }

    public boolean isList()
    {
        return true;
    }
}
