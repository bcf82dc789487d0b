package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a weather list: condition id, group name, description and icon code ("01d".."50n";
 * an "n" marks night). Built by Gson, or by hand for the sunrise/sunset items, which keep id 0.
 */
public class Weather {
    @SerializedName("id")
    private int id;
    @SerializedName("main")
    private String main;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;

    public Weather(String icon, String description) {
        this.icon = icon;
        this.description = description;
    }

    public final int getConditionId() {
        return this.id;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIconCode() {
        return this.icon;
    }
}
