/*
 * Pairs a weather code and a night flag, both fixed at construction, with a mutable name read from
 * the JSON key "path"; setName can change the name afterwards.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

public class ItemBgWeather {

    @SerializedName("path")
    private String name;
    @SerializedName("code")
    private final int code;
    @SerializedName("isNight")
    private final boolean isNight;

    public final int getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean isNight() {
        return this.isNight;
    }

    public ItemBgWeather(int code, boolean isNight) {
        this.code = code;
        this.isNight = isNight;
    }
}
