/*
 * Gson type token for ArrayList<ItemRemiWidget>, which MyShare.loadWidgets needs to parse typed
 * list items.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MyShareWidgetListToken extends TypeToken<ArrayList<ItemRemiWidget>> {
    public MyShareWidgetListToken() {
    }
}
