package com.f5.tmui.locallb.handler.profile;

import com.f5.tmui.util.StatUtils;
import com.f5.util.TabSet;
import com.f5.view.web.pagerenderer.TabColumn;

import java.util.Iterator;

/**
 * Helpers for the profile pages.
 */
public class ProfileUtils {

    /**
     * Returns the "profiles" tab set, keeping only what the licence allows
     * (see StatUtils.getLicensedTabSet).
     *
     * @param name the name of the profile whose tabs are shown
     * @param partition the partition of that profile
     */
    public static TabSet getLicensedTabSet(String name, String partition) {
        return StatUtils.getLicensedTabSet("profiles", name, partition);
    }

    /**
     * Removes the columns that have no elements left.
     */
    public static void pruneAllowedTabset(TabSet tabSet) {
        Iterator it = tabSet.iterator();
        while (it.hasNext()) {
            Object entry = it.next();
            if (entry instanceof TabColumn && ((TabColumn) entry).getTabColumnElements().length == 0) {
                it.remove();
            }
        }
    }
}
