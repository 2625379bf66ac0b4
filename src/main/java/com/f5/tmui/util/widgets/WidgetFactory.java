package com.f5.tmui.util.widgets;

import com.f5.view.web.pagerenderer.ConfigurationTableRow;

/**
 * Helper that puts widgets into configuration table rows.
 */
public abstract class WidgetFactory {

    /**
     * Delegates to the widget, passing the row unchanged.
     */
    public static void putWidget(ConfigurationTableRow row, Widget widget) {
        widget.putWidget(row);
    }

}
