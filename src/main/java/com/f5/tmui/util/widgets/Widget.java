package com.f5.tmui.util.widgets;

import com.f5.view.web.pagerenderer.ConfigurationTableRow;

/**
 * A widget is a piece of input to the user. This class is useful when
 * you have, for example, a protocol property with four possible options. You
 * can put some logic to use different widgets based on the value of that 
 * property and keep that away from the JSFs.
 */
public abstract class Widget {    
    /**
     * Implementations append their form elements to the row in display order.
     */
    public abstract void putWidget(ConfigurationTableRow row);
}
