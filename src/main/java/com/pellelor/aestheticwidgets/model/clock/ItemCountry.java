/*
 * Gson fills these public fields from a country JSON object, and its "timezones" array becomes a
 * list of ItemTimeZone entries.
 */
package com.pellelor.aestheticwidgets.model.clock;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemCountry {
    @SerializedName("alpha2")
    public String alpha2;
    @SerializedName("alpha3")
    public String alpha3;
    @SerializedName("name")
    public String name;
    @SerializedName("timezones")
    public ArrayList<ItemTimeZone> timezones;
}
