/*
 * Gives Gson the ItemRemiWidget type used to parse the "data_widget" extra.
 */
package com.pellelor.aestheticwidgets.activiity.Calender;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

class CalenderWidgetTypeToken extends TypeToken<ItemRemiWidget> {
}
