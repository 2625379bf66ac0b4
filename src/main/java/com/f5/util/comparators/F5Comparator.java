/*
 * Base comparator that carries the sort direction read by subclasses.
 */
package com.f5.util.comparators;

import java.util.Comparator;

public abstract class F5Comparator implements Comparator
{
    /**
     * Defaults to ascending; false makes subclasses swap their operands.
     */
    protected boolean _ascending = true;

    public void setAscending(boolean ascending) {
        _ascending = ascending;
    }
}
