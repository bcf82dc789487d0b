package com.pellelor.aestheticwidgets.activiity.contact;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemContact;

import java.util.ArrayList;

/**
 * Gson needs this subclass to keep the ArrayList<ItemContact> element type at runtime.
 */
class ActivityAllContact$1 extends TypeToken<ArrayList<ItemContact>> {
}
