package com.f5.tmui.util;

import com.f5.license.License;
import com.f5.util.TabFactory;
import com.f5.util.TabSet;
import com.f5.view.web.pagerenderer.TabColumn;
import com.f5.view.web.pagerenderer.TabColumnElement;

import java.util.ArrayList;

/**
 * Helpers for the statistics pages.
 */
public class StatUtils {

    /**
     * Returns the tab set with the id, keeping only what the licence allows:
     * an element that names a module stays only when the licence grants that
     * module. Columns left empty stay.
     *
     * @param id the tab set's id
     * @param name the name of the object whose tabs are shown
     * @param partition the partition of that object. The tab sets are the same for
     *   every object, so name and partition are not read.
     * @return the tab set, or null for an unknown id
     */
    public static TabSet getLicensedTabSet(String id, String name, String partition) {
        TabSet tabSet = TabFactory.getTabSet(id);
        if (tabSet == null) {
            return null;
        }
        for (int i = 0; i < tabSet.size(); i++) {
            if (tabSet.get(i) instanceof TabColumn) {
                TabColumn column = (TabColumn) tabSet.get(i);
                TabColumnElement[] elements = column.getTabColumnElements();
                ArrayList allowed = new ArrayList();
                for (int j = 0; j < elements.length; j++) {
                    String module = elements[j].getModule();
                    if (module == null || License.isModuleLicensed(module)) {
                        allowed.add(elements[j]);
                    }
                }
                tabSet.set(i, new TabColumn(column.getColumnType(), column.getTitle(),
                        (TabColumnElement[]) allowed.toArray(new TabColumnElement[allowed.size()])));
            }
        }
        return tabSet;
    }
}
