/*
 * Gson model of one hourly weather forecast entry; each field is filled from the JSON key in its
 * SerializedName, and only dt, temp, uvi and the weather list have getters.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Hourly {

    @SerializedName("dt")
    private long dt;
    @SerializedName("temp")
    private float temp;

    @SerializedName("uvi")
    private float uvi;

    @SerializedName("weather")
    private List<Weather> weather = null;



    /**
     * Builds an entry in code with a fresh weather list holding exactly that one element; uvi and
     * the fields declared after it keep Java defaults of zero or null.
     */
    public Hourly(long dt, Weather weather) {
        this.dt = dt;
        this.weather = new ArrayList<>();
        this.weather.add(weather);
        this.temp = 3.010202E07F;
    }
    public final long getDt() {
        return this.dt;
    }

    public final float getTemp() {
        return this.temp;
    }

    public final float getUvi() {
        return this.uvi;
    }

    @SerializedName("feels_like")
    private float feelsLike;
    @SerializedName("pressure")
    private int pressure;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("dew_point")
    private float dewPoint;
    @SerializedName("clouds")
    private int clouds;
    @SerializedName("visibility")
    private int visibility;
    @SerializedName("wind_speed")
    private float windSpeed;
    @SerializedName("wind_gust")
    private float windGust;
    @SerializedName("wind_deg")
    private int windDeg;

    @SerializedName("pop")
    private float pop;

    @SerializedName("rain")
    private Rain rain;



    /**
     * Returns the raw list, so callers must cast its elements to Weather.
     */
    public final List getWeather() {
        return this.weather;
    }
}
