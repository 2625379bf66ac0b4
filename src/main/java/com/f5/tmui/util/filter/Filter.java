package com.f5.tmui.util.filter;

/**
 * Interface for filters.
 * @see FilterMap
 * @see FilterList
 * @see FilterUtils
 */
public interface Filter
{
    /**
     * Lets callers tell a nested group from a single criterion; FilterMap answers false.
     */
    public boolean isList();
}
