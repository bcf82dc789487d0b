/*
 * Gson model of one daily forecast entry, with each field filled from the JSON key named in its
 * annotation. Gson leaves keys missing from the JSON at Java defaults: 0 for the numbers and null
 * for temp, feelsLike and weather. Only sunrise, sunset, pop, temp, weather and dt are exposed;
 * the rest are filled in but unread here.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Daily {
    @SerializedName("clouds")
    private int clouds;

    @SerializedName("temp")
    private Temp temp;

    @SerializedName("feels_like")
    private FeelsLike feelsLike;

    @SerializedName("pressure")
    private int pressure;

    @SerializedName("humidity")
    private int humidity;

    @SerializedName("dew_point")
    private float dewPoint;

    @SerializedName("wind_speed")
    private float windSpeed;

    @SerializedName("wind_deg")
    private int windDeg;

    @SerializedName("moon_phase")
    private float moon_phase;

    @SerializedName("dt")
    private long dt;

    @SerializedName("sunrise")
    private long sunrise;

    @SerializedName("sunset")
    private long sunset;

    @SerializedName("moonrise")
    private long moonrise;

    @SerializedName("moonset")
    private long moonset;

    @SerializedName("weather")
    private List<Weather> weather;

    @SerializedName("rain")
    private float rain;

    @SerializedName("snow")
    private float snow;

    @SerializedName("pop")
    private float pop;

    @SerializedName("uvi")
    private float uvi;

    public final long getSunrise() {
        return this.sunrise;
    }

    public final long getSunset() {
        return this.sunset;
    }

    public final float getPop() {
        return this.pop;
    }

    public final Temp getTemp() {
        return this.temp;
    }

    /**
     * Returns the raw List type, so callers must cast each element to Weather.
     */
    public final List getWeather() {
        return this.weather;
    }

    public final long getDt() {
        return this.dt;
    }
}
