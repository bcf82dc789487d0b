/*
 * Maps a weather JSON response through Gson: coordinates, a timezone name and its offset, a place
 * name, and current, hourly and daily sections. After parsing, only latitude, longitude and name
 * can be changed.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemWeather {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("name")
    private String name;
    /**
     * Read from the JSON key timezone_offset, which differs from the field name.
     */
    @SerializedName("timezone_offset")
    private int timezoneOffset;
    @SerializedName("current")
    private Current current;
    /**
     * hourly and daily stay null when the JSON lacks them, so callers of getHourly and getDaily
     * must check for null.
     */
    @SerializedName("hourly")
    private List<Hourly> hourly = null;
    @SerializedName("daily")
    private List<Daily> daily = null;

    public final Current getCurrent() {
        return current;
    }

    public final List getDaily() {
        return daily;
    }

    public final List getHourly() {
        return hourly;
    }

    public final double getLat() {
        return lat;
    }

    public final double getLon() {
        return lon;
    }

    public final String getName() {
        return name;
    }

    public final String getTimezone() {
        return timezone;
    }

    public final int getTimezoneOffset() {
        return timezoneOffset;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
