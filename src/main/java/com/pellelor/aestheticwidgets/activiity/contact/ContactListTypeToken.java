/*
 * Gson type token, so fromJson builds an ArrayList of ItemContact for ContactPickerResultCallback.
 */
package com.pellelor.aestheticwidgets.activiity.contact;

import com.google.gson.reflect.TypeToken;
import com.pellelor.aestheticwidgets.model.ItemContact;

import java.util.ArrayList;

class ContactListTypeToken extends TypeToken<ArrayList<ItemContact>> {
}
