/*
 * Gson model of one icon: its name, an integer size and a list of ItemPaths.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemIcon {

    @SerializedName("name")
    public String name;
    @SerializedName("size")
    public int size;
    @SerializedName("paths")
    public ArrayList<ItemPaths> paths;
}
