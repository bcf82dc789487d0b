/*
 * Captures ItemRemiWidget as a Gson TypeToken so that onCreate can parse the widget JSON.
 */
package com.pellelor.aestheticwidgets.activiity.DayCounter;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

class ItemRemiWidgetType extends TypeToken<ItemRemiWidget> {
    public ItemRemiWidgetType() {
    }
}
