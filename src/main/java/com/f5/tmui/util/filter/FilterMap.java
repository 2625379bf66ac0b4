package com.f5.tmui.util.filter;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Filter object used for passing criteria around to further limit a query.
 * This implementation delegates all Map operations to a wrapped map.
 * @see FilterConst
 * @see FilterList
 * @see FilterUtils
 */
public class FilterMap implements Filter, Map<String, String>, Serializable
{
    /**
     * Keep this value fixed so serialized filters stay readable. The wrapped map is not transient,
     * so serialization fails if it is not itself Serializable.
     */
    private static final long serialVersionUID = -6958216506140205442L;

    /**
     * Every Map call is forwarded to this map, so it must not be null.
     */
    private Map<String, String> filter = null;

    /**
     * Default constructor.
     */
    public FilterMap()
    {
        // A HashMap keeps no key order and accepts null keys and values.
        filter = new HashMap<String, String>();
    }

    /**
     * Constructor
     *
     * @param filter The filter map to use as the base set of filter criteria
     */
    public FilterMap(Map<String, String> filter)
    {
        // The given map is wrapped, not copied. Changes made through this FilterMap show up in the
        // caller's map, and the reverse.
        this.filter = filter;
    }

        public boolean isList()
        {
                // A map is one set of criteria, never a nested group.
                return false;
        }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#clear()
     */
    public void clear()
    {
        filter.clear();
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#containsKey(java.lang.Object)
     */
    public boolean containsKey(Object key)
    {
        return filter.containsKey(key);
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#containsValue(java.lang.Object)
     */
    public boolean containsValue(Object value)
    {
        return filter.containsValue(value);
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#entrySet()
     */
    public Set<Entry<String, String>> entrySet()
    {
        // The returned view belongs to the wrapped map, so changing it changes this filter.
        return filter.entrySet();
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#get(java.lang.Object)
     */
    public String get(Object key)
    {
        return filter.get(key);
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#isEmpty()
     */
    public boolean isEmpty()
    {
        return filter.isEmpty();
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#keySet()
     */
    public Set<String> keySet()
    {
        return filter.keySet();
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#put(java.lang.Object, java.lang.Object)
     */
    public String put(String key, String value)
    {
        return filter.put(key, value);
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#putAll(java.util.Map)
     */
    public void putAll(Map<? extends String, ? extends String> m)
    {
        filter.putAll(m);
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#remove(java.lang.Object)
     */
    public String remove(Object key)
    {
        return filter.remove(key);
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#size()
     */
    public int size()
    {
        return filter.size();
    }

    /**
     * 
     * {@inheritDoc}
     * @see java.util.Map#values()
     */
    public Collection<String> values()
    {
        return filter.values();
    }

    /**
    * 
    * {@inheritDoc}
    * @see java.lang.Object#toString()
    */
   public String toString()
   {
      // Output follows the wrapped map's own toString format.
      return filter.toString();
   }
}
