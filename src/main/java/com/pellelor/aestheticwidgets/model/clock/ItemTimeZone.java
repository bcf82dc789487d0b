/*
 * Gson fills these three public string fields from a single time-zone JSON object, matched by
 * their SerializedName keys.
 */
package com.pellelor.aestheticwidgets.model.clock;

import com.google.gson.annotations.SerializedName;

public class ItemTimeZone {
    @SerializedName("name")
    public String name;
    @SerializedName("offset")
    public String offset;
    @SerializedName("shortname")
    public String shortname;
}
