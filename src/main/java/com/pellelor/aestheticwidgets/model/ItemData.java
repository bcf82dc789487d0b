/*
 * Gson model of a named group whose icons list holds ItemIcon entries.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemData {
    @SerializedName("name")
    public String name;
    @SerializedName("icons")
    public ArrayList<ItemIcon> icons;
}
