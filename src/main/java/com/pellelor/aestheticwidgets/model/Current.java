package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The current conditions, filled from JSON by Gson. dt is in Unix seconds; weather stays null
 * when absent from the JSON.
 */
public class Current {
    @SerializedName("dt")
    private long dt;
    @SerializedName("temp")
    private float temp;
    @SerializedName("humidity")
    private int humidity;
    @SerializedName("wind_speed")
    private float windSpeed;
    @SerializedName("weather")
    private List<Weather> weather = null;

    public final long getTimestamp() {
        return this.dt;
    }

    public final float getTemp() {
        return this.temp;
    }

    public final int getHumidity() {
        return this.humidity;
    }

    public final float getWindSpeed() {
        return this.windSpeed;
    }

    /**
     * Raw List whose elements are Weather objects; it can be null.
     */
    public final List getWeather() {
        return this.weather;
    }
}
