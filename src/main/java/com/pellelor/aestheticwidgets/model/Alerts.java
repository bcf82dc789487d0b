/*
 * Gson model for one alert entry. Each field is filled from the JSON key in its annotation, with
 * start and end read as ints.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

public class Alerts {
    @SerializedName("description")
    private String description;
    @SerializedName("end")
    private int end;
    @SerializedName("event")
    private String event;
    @SerializedName("sender_name")
    private String sender_name;
    @SerializedName("start")
    private int start;
}
