/*
 * Gson type token for reading an ItemRemiWidget back from JSON.
 */
package com.pellelor.aestheticwidgets.activiity.Countdown;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

class CountdownWidgetTypeToken extends TypeToken<ItemRemiWidget> {
}
