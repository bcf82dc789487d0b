/*
 * Gson model of six float values keyed by their JSON names. Absent keys stay 0, and only day, min
 * and max have getters.
 */
package com.pellelor.aestheticwidgets.model;

import com.google.gson.annotations.SerializedName;

public class Temp {
    @SerializedName("day")
    private float day;

    @SerializedName("min")
    private float min;

    @SerializedName("max")
    private float max;

    @SerializedName("night")
    private float night;

    @SerializedName("eve")
    private float eve;

    @SerializedName("morn")
    private float morn;

    public  float getDay(){
        return day;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
