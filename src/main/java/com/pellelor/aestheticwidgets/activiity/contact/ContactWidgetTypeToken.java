/*
 * Gson type token that carries the ItemRemiWidget type for deserialization.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemRemiWidget;

class ContactWidgetTypeToken extends TypeToken<ItemRemiWidget> {
}
